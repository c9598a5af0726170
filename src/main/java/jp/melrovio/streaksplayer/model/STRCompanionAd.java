/*
 * Mutable implementation of the IMA SDK's CompanionAd interface. It holds the framework name,
 * resource value, size, static resource and click-through of one companion ad, all set and read
 * without checks.
 */
package jp.melrovio.streaksplayer.model;

import com.google.ads.interactivemedia.v3.api.CompanionAd;

public class STRCompanionAd implements CompanionAd {

    private String apiFramework;
    private String resourceValue;
    /**
     * Width and height stay 0 until set.
     */
    private int width;
    private int height;
    /**
     * These two are public, so they can be written directly as well as through their setters, and
     * toString leaves both out.
     */
    public String staticResource;
    public String companionClickThrough;

    public String getApiFramework() {
        return apiFramework;
    }

    public String getCompanionClickThrough() {
        return companionClickThrough;
    }

    public int getHeight() {
        return height;
    }

    public String getResourceValue() {
        return resourceValue;
    }

    public String getStaticResource() {
        return staticResource;
    }

    public int getWidth() {
        return width;
    }

    public void setApiFramework(String apiFramework) {
        this.apiFramework = apiFramework;
    }

    public void setCompanionClickThrough(String companionClickThrough) {
        this.companionClickThrough = companionClickThrough;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setResourceValue(String resourceValue) {
        this.resourceValue = resourceValue;
    }

    public void setStaticResource(String staticResource) {
        this.staticResource = staticResource;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "STRCompanionAd{" +
                "apiFramework='" + apiFramework + '\'' +
                ", resourceValue='" + resourceValue + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
