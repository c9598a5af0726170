/*
 * Privacy policy revision settings: the revision text and whether agreement is required. The flag
 * defaults to false until setRequireAgreement is called.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

public class PrivacyPolicyRevision extends DataModel {
    private static final String TAG = PrivacyPolicyRevision.class.getSimpleName();

    private String text;

    private boolean requireAgreement;

    public String getText() {
        return text;
    }

    public boolean getRequireAgreement() {
        return requireAgreement;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setRequireAgreement(boolean requireAgreement) {
        this.requireAgreement = requireAgreement;
    }
}
