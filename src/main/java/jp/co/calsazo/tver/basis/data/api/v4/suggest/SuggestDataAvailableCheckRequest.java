/*
 * A request with no fields of its own; its type alone tells the data manager which check to run.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class SuggestDataAvailableCheckRequest extends DataRequest {

	private static final String TAG = SuggestDataAvailableCheckRequest.class
			.getSimpleName();

	public SuggestDataAvailableCheckRequest() {
	}

}
