package jp.co.calsazo.tver.basis.model.config;

/**
 * One entry of AdsConfigResult: the ad URI for a device kind.
 */
public class AdsConfigs {
    /**
     * A read-only pair, and either getter returns null when the value was never filled.
     */
    private String device;
    private String uri;

    public String getDevice() {
        return device;
    }

    public String getUri() {
        return uri;
    }
}
