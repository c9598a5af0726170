// Stand-in for androidx.ads.identifier (androidx.ads:ads-identifier): the advertising ID value type.
package androidx.ads.identifier;

/** AdvertisingIdInfo: the ID and the limit-ad-tracking flag. */
public final class AdvertisingIdInfo {
    private final String id;
    private final boolean limitAdTrackingEnabled;

    public AdvertisingIdInfo(String id, boolean limitAdTrackingEnabled) {
        this.id = id;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
        return id;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }
}
