/*
 * Implements the IMA UniversalAdId interface with two mutable strings that callers set after
 * construction.
 */
package jp.melrovio.streaksplayer.model;

import com.google.ads.interactivemedia.v3.api.UniversalAdId;

public class STRUniversalAdId implements UniversalAdId {

    /**
     * Both values read as "unknown" until the matching setter runs; the setters store whatever is
     * passed, including null.
     */
    private String adIdValue = "unknown";
    private String adIdRegistry= "unknown";

    @Override
    public String getAdIdRegistry() {
        return adIdRegistry;
    }

    @Override
    public String getAdIdValue() {
        return adIdValue;
    }

    public void setAdIdValue(String adIdValue) {
        this.adIdValue = adIdValue;
    }

    public void setAdIdRegistry(String adIdRegistry) {
        this.adIdRegistry = adIdRegistry;
    }

    @Override
    public String toString() {
        return "STRUniversalAdId{" +
                "adIdValue='" + adIdValue + '\'' +
                ", adIdRegistry='" + adIdRegistry + '\'' +
                '}';
    }
}
