/*
 * Settings for an info notice: a message, button labels and a web view title with its URL. Every
 * value is set through setters and is null until set.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * Through DataModel, these fields decide equals, hashCode and toString with no overrides here.
 */
public class Info extends DataModel {
    private String title;

    private String message;

    private String visibleButtonName;
    private String closeButtonName;

    private String webViewTitle;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getVisibleButtonName() {
        return visibleButtonName;
    }

    public String getCloseButtonName() {
        return closeButtonName;
    }

    public String getWebViewTitle() {
        return webViewTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVisibleButtonName(String visibleButtonName) {
        this.visibleButtonName = visibleButtonName;
    }

    public void setCloseButtonName(String closeButtonName) {
        this.closeButtonName = closeButtonName;
    }

    public void setWebViewTitle(String webViewTitle) {
        this.webViewTitle = webViewTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
