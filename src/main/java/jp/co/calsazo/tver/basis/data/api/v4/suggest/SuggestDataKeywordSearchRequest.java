/*
 * Carries a search keyword and one match mode, which is partial by default and can be switched by
 * the setters.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class SuggestDataKeywordSearchRequest extends DataRequest {

	private static final String TAG = SuggestDataKeywordSearchRequest.class
			.getSimpleName();

	private static final int MATCH_TYPE_PARTIAL_MATCH  = 0;
	private static final int MATCH_TYPE_FORWARD_MATCH  = 1;
	private static final int MATCH_TYPE_BACKWARD_MATCH = 2;

	private String keyword;

	/**
	 * Always holds exactly one of the three constants. So exactly one of the is methods returns
	 * true, and each setter replaces the previous choice.
	 */
	private int matchType;

	public SuggestDataKeywordSearchRequest(String keyword) {

		this.keyword = keyword;

		this.matchType = MATCH_TYPE_PARTIAL_MATCH;
	}

	public void setPartialMatch() {
		this.matchType = MATCH_TYPE_PARTIAL_MATCH;
	}

	public void setForwardMatch() {
		this.matchType = MATCH_TYPE_FORWARD_MATCH;
	}

	public void setBackwardMatch() {
		this.matchType = MATCH_TYPE_BACKWARD_MATCH;
	}

	public String getKeyword() {
		return this.keyword;
	}

	public boolean isPartialMatch() {
		return this.matchType == MATCH_TYPE_PARTIAL_MATCH;
	}

	public boolean isForwardMatch() {
		return this.matchType == MATCH_TYPE_FORWARD_MATCH;
	}

	public boolean isBackwardMatch() {
		return this.matchType == MATCH_TYPE_BACKWARD_MATCH;
	}
}
