/*
 * Configuration for a questionnaire prompt: texts, a URL, a last date and settings for passing the
 * advertising ID as a query parameter. Every value comes in through setters; the class does not
 * parse, format or combine any of them.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * Extending DataModel makes two questionnaires equal only when every field below matches,
 * including the boolean flag.
 */
public class Questionnaire extends DataModel {

    /**
     * 最終日時（テキスト）
     */
    private String lastDate;

    /**
     * タイトル
     */
    private String title;

    /**
     * 初回時のメッセージ
     */
    private String initialMessage;

    /**
     * 初回以外のメッセージ
     */
    private String retentionMessage;

    /**
     * URL
     */
    private String url;

    /**
     * 広告IDを連携することを許可するのか
     */
    private boolean advertisingIdSendEnabled;

    /**
     * 広告IDをqueryParameterに付与する際のkey
     */
    private String queryParamAdvertisingId;

    /**
     * The last date is handed back as the raw text it was set with and is never parsed into a date
     * here.
     */
    public String getLastDate() {
        return lastDate;
    }

    public String getTitle() {
        return title;
    }

    public String getInitialMessage() {
        return initialMessage;
    }

    public String getRetentionMessage() {
        return retentionMessage;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Defaults to false until set, and is stored apart from the query key; nothing in this class
     * builds a URL from the two.
     */
    public boolean isAdvertisingIdSendEnabled() {
        return advertisingIdSendEnabled;
    }

    public String getQueryParamAdvertisingId() {
        return queryParamAdvertisingId;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInitialMessage(String initialMessage) {
        this.initialMessage = initialMessage;
    }

    public void setRetentionMessage(String retentionMessage) {
        this.retentionMessage = retentionMessage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAdvertisingIdSendEnabled(boolean advertisingIdSendEnabled) {
        this.advertisingIdSendEnabled = advertisingIdSendEnabled;
    }

    public void setQueryParamAdvertisingId(String queryParamAdvertisingId) {
        this.queryParamAdvertisingId = queryParamAdvertisingId;
    }
}
