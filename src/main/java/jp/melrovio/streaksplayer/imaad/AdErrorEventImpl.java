/*
 * Holds an AdError together with an arbitrary request context for ad-load failure listeners; both
 * getters return the constructor arguments unchanged.
 */
package jp.melrovio.streaksplayer.imaad;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public class AdErrorEventImpl implements AdErrorEvent {
    private final AdError error;
    private final Object userRequestContext;

    /**
     * Package-private, so events are built only inside this package, as AdLoadManager.onError
     * does.
     */
    AdErrorEventImpl(AdError error, Object userRequestContext) {
        super();
        this.error = error;
        this.userRequestContext = userRequestContext;
    }

    @Override
    public final AdError getError() {
        return error;
    }

    @Override
    public final Object getUserRequestContext() {
        return userRequestContext;
    }
}
