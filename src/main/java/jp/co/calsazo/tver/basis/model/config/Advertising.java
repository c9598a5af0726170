package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

/**
 * Plain holder of one ad's id, image URL, link URL and start and finish dates. Every field starts
 * null and is set only through its setter. The dates stay strings, and nothing here parses or
 * checks them.
 */
public class Advertising extends DataModel {
    private String adId;
    private String adImageUrl;
    private String adUrl;
    private String adStartDate;
    private String adFinishDate;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdStartDate() {
        return adStartDate;
    }

    public void setAdStartDate(String adStartDate) {
        this.adStartDate = adStartDate;
    }

    public String getAdFinishDate() {
        return adFinishDate;
    }

    public void setAdFinishDate(String adFinishDate) {
        this.adFinishDate = adFinishDate;
    }
}
