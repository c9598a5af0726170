/*
 * A request with no fields of its own; its type alone identifies a refresh.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class SuggestDataRefreshRequest extends DataRequest {

	private static final String TAG = SuggestDataRefreshRequest.class
			.getSimpleName();

	public SuggestDataRefreshRequest() {
	}
}
