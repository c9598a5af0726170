/*
 * Settings for a consent dialog: texts, button labels, a URL and a terms title. The class does no
 * parsing of its own; every value arrives through a setter and stays null until then.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * Through DataModel, equals, hashCode and toString cover every field here, so a field added to
 * this class also changes equality.
 */
public class Agree extends DataModel {
    private String title;

    private String message;

    private String visibleButtonName;
    private String agreeButtonName;
    private String closeButtonName;

    private String url;

    private String termsTitle;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getVisibleButtonName() {
        return visibleButtonName;
    }

    public String getAgreeButtonName() {
        return agreeButtonName;
    }

    public String getCloseButtonName() {
        return closeButtonName;
    }

    public String getUrl() {
        return url;
    }

    public String getTermsTitle() {
        return termsTitle;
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

    public void setAgreeButtonName(String agreeButtonName) {
        this.agreeButtonName = agreeButtonName;
    }

    public void setCloseButtonName(String closeButtonName) {
        this.closeButtonName = closeButtonName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTermsTitle(String termsTitle) {
        this.termsTitle = termsTitle;
    }
}
