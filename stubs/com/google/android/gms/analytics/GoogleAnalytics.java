// Plain stand-in for Google Analytics (com.google.android.gms.analytics, not served here): trackers
// keep the hits they are given, in order, instead of sending them.
package com.google.android.gms.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Hits stay in the hits list here, where the real library sends them.
 */
public final class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();
    /** Every hit sent by any tracker. */
    public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }
}
