/*
 * Holds the list of ad configurations. The getter hands back the stored list itself, which is null
 * until it is set.
 */
package jp.co.calsazo.tver.basis.model.config;

import java.util.List;

public class AdsConfigResult {

    private List<AdsConfigs> ads_configs;

    public List<AdsConfigs> getAdsConfigs() {
        return ads_configs;
    }

    public void setAdsConfigs(List<AdsConfigs> ads_configs) {
        this.ads_configs = ads_configs;
    }
}
