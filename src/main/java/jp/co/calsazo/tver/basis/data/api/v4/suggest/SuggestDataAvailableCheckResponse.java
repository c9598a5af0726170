/*
 * Holds an expiry time and reports whether the current time is still before it.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import java.util.Date;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class SuggestDataAvailableCheckResponse extends DataResponse {

	private static final String TAG = SuggestDataAvailableCheckResponse.class
			.getSimpleName();

	private long availableUntil;

	protected SuggestDataAvailableCheckResponse(long baseTime, long ttl) {

		// Both values are in epoch milliseconds to match Date.getTime. For example, baseTime 1000
		// and ttl 500 keep the data available while now is below 1500.
		this.availableUntil = baseTime + ttl;
	}

	public boolean dataIsAvailable() {

		Date now = new Date();

		return now.getTime() < availableUntil;
	}

}
