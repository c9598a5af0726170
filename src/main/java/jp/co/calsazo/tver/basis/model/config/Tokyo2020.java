/*
 * Settings for the Tokyo2020 feature: an API endpoint, a date text and an expiry text, each a
 * plain string set through setters.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * Inherits reflective equals, hashCode and toString from DataModel, so all three strings take part
 * in them.
 */
public class Tokyo2020 extends DataModel {

    // Tokyo2020 api endpoint
    private String apiEndpoint;

    // Text of Tokyo2020 date
    private String dateText;

    // Expired message of Tokyo2020
    private String expireText;

    public String getApiEndpoint() {
        return apiEndpoint;
    }

    public void setApiEndpoint(String apiEndpoint) {
        this.apiEndpoint = apiEndpoint;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getExpireText() {
        return expireText;
    }

    public void setExpireText(String expireText) {
        this.expireText = expireText;
    }
}
