/*
 * Outcome of a refresh: either a boolean result, or an error code with a DataError.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;

public class SuggestDataRefreshResponse extends DataResponse {

	private static final String TAG = SuggestDataRefreshResponse.class
			.getSimpleName();

	private boolean result;

	public SuggestDataRefreshResponse(boolean result) {
		
		this.result = result;
	}

	public SuggestDataRefreshResponse(int errorCode, DataError dataError) {

		super(errorCode, dataError);
	}

	/**
	 * False for an error-built response, because that constructor leaves the field at its default.
	 */
	public boolean isResult() {
		return result;
	}

}
