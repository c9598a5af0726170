/*
 * Result of a keyword search. It is built from a suggestion list on success, or from an error code
 * and DataError on failure.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;
import jp.co.calsazo.tver.basis.model.Suggest;

public class SuggestDataKeywordSearchResponse extends DataResponse {

	private static final String TAG = SuggestDataKeywordSearchResponse.class
			.getSimpleName();

	private List<Suggest> suggests;

	public SuggestDataKeywordSearchResponse(List<Suggest> suggests) {

		this.suggests = suggests;
	}

	public SuggestDataKeywordSearchResponse(int errorCode, DataError dataError) {

		super(errorCode, dataError);
	}

	/**
	 * Null for a response built with the error constructor, since that constructor never sets the
	 * list.
	 */
	public List<Suggest> getSuggests() {
		return this.suggests;
	}

}
