// Stand-in for androidx.ads.identifier (androidx.ads:ads-identifier): no advertising ID provider is installed here.
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** AdvertisingIdClient: this device has no advertising ID provider. */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /**
     * Always false, unlike androidx, which looks for an installed provider app.
     */
    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return false;
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(new IllegalStateException("No advertising ID provider"));
    }
}
