// Stand-in for the Brightcove IMA plugin's com.brightcove.ima.GoogleIMAComponent (not served by any registry).
// When the video view reaches a cue point of type AD it pauses the content and emits adsRequestForVAST with the
// cue points and an empty list "adTagUrls" that the app fills. It fetches each ad tag (a VAST document) on a
// worker thread and plays its ads in one break: adBreakStarted, then per ad adStarted, adProgress every 500 ms
// and adCompleted (each with the IMA AdEvent under "adEvent"), then adBreakCompleted, and the content plays on.
// An ad tag that can't be fetched or has no ad gives didFailToPlayAd.
package com.brightcove.ima;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoogleIMAComponent {
    private static final Pattern AD = Pattern.compile("<Ad\\s+id=\"([^\"]*)\"(.*?)</Ad>", Pattern.DOTALL);
    private static final Pattern DURATION = Pattern.compile("<Duration>\\s*(\\d+):(\\d+):(\\d+)(?:\\.(\\d+))?\\s*</Duration>");
    private static final Pattern CREATIVE = Pattern.compile("<Creative\\s+[^>]*?id=\"([^\"]*)\"(?:[^>]*?adId=\"([^\"]*)\")?");

    private final BaseVideoView videoView;
    private final EventEmitter eventEmitter;
    private final GoogleIMAVideoAdPlayer adPlayer = new GoogleIMAVideoAdPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GoogleIMAComponent(BaseVideoView videoView, EventEmitter eventEmitter) {
        this.videoView = videoView;
        this.eventEmitter = eventEmitter;
        eventEmitter.on(EventType.CUE_POINT, event -> {
            @SuppressWarnings("unchecked")
            List<CuePoint> cuePoints = (List<CuePoint>) event.properties.get("cue_points");
            List<CuePoint> ads = new ArrayList<>();
            for (CuePoint cp : cuePoints) {
                if ("AD".equalsIgnoreCase(cp.getCuePointType())) ads.add(cp);
            }
            if (!ads.isEmpty()) requestAds(ads);
        });
    }

    public GoogleIMAVideoAdPlayer getVideoAdPlayer() {
        return adPlayer;
    }

    private void requestAds(List<CuePoint> cuePoints) {
        List<String> adTagUrls = new ArrayList<>();
        Map<String, Object> p = new HashMap<>();
        p.put("cuePoints", cuePoints);
        // The app fills this list with ad tag URL strings, where the Brightcove plugin takes IMA
        // AdsRequest objects under "adsRequests".
        p.put("adTagUrls", adTagUrls);
        eventEmitter.emit(EventType.ADS_REQUEST_FOR_VAST, p);
        if (adTagUrls.isEmpty()) return;
        videoView.pause();
        new Thread(() -> {
            List<Map<String, Object>> ads = new ArrayList<>();
            for (String url : adTagUrls) {
                // Each ad tag is read as one document and VAST wrappers are not followed, unlike
                // IMA, which resolves a wrapper to its inline ad.
                try (InputStream in = new URL(url).openStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    Matcher m = AD.matcher(out.toString("UTF-8"));
                    while (m.find()) {
                        Map<String, Object> ad = new HashMap<>();
                        ad.put("getAdId", m.group(1));
                        Matcher d = DURATION.matcher(m.group(2));
                        // Fractional seconds are dropped: a Duration of 00:00:15.500 gives 15.0,
                        // where IMA reports 15.5.
                        double sec = d.find() ? Integer.parseInt(d.group(1)) * 3600 + Integer.parseInt(d.group(2)) * 60
                                + Integer.parseInt(d.group(3)) : 0;
                        ad.put("getDuration", sec);
                        Matcher c = CREATIVE.matcher(m.group(2));
                        ad.put("getCreativeId", c.find() ? c.group(1) : "");
                        ad.put("getCreativeAdId", c.groupCount() >= 2 && c.group(2) != null ? c.group(2) : "");
                        ads.add(ad);
                    }
                } catch (Exception e) {
                    // an unreachable ad tag plays no ad
                }
            }
            handler.post(() -> playBreak(ads));
        }).start();
    }

    private void playBreak(List<Map<String, Object>> ads) {
        if (ads.isEmpty()) {
            eventEmitter.emit(EventType.DID_FAIL_TO_PLAY_AD);
            videoView.start();
            return;
        }
        eventEmitter.emit(EventType.AD_BREAK_STARTED);
        playAd(ads, 0);
    }

    private void playAd(List<Map<String, Object>> ads, int index) {
        if (index >= ads.size()) {
            adPlayer.playing = false;
            adPlayer.ad = null;
            eventEmitter.emit(EventType.AD_BREAK_COMPLETED);
            videoView.start();
            return;
        }
        Map<String, Object> values = new HashMap<>(ads.get(index));
        values.put("getTotalAds", ads.size());
        values.put("getAdPosition", index + 1);
        AdPodInfo podInfo = proxy(AdPodInfo.class, values);
        values.put("getAdPodInfo", podInfo);
        Ad ad = proxy(Ad.class, values);
        adPlayer.ad = ad;
        adPlayer.adPositionMs = 0;
        adPlayer.adDurationMs = (long) ((Double) values.get("getDuration") * 1000);
        adPlayer.playing = true;
        eventEmitter.emit(EventType.AD_STARTED, adEventProps(AdEvent.AdEventType.STARTED, ad));
        // No ad media plays here; progress is only a timer adding 500 ms up to the VAST duration,
        // so a 15 s ad gives 29 progress events, then completes, where IMA plays the creative and
        // reports its real position.
        Runnable progress = new Runnable() {
            @Override
            public void run() {
                adPlayer.adPositionMs = Math.min(adPlayer.adDurationMs, adPlayer.adPositionMs + 500);
                if (adPlayer.adPositionMs < adPlayer.adDurationMs) {
                    eventEmitter.emit(EventType.AD_PROGRESS, adEventProps(AdEvent.AdEventType.AD_PROGRESS, ad));
                    handler.postDelayed(this, 500);
                } else {
                    eventEmitter.emit(EventType.AD_COMPLETED, adEventProps(AdEvent.AdEventType.COMPLETED, ad));
                    playAd(ads, index + 1);
                }
            }
        };
        handler.postDelayed(progress, 500);
    }

    private Map<String, Object> adEventProps(AdEvent.AdEventType type, Ad ad) {
        Map<String, Object> values = new HashMap<>();
        values.put("getType", type);
        values.put("getAd", ad);
        values.put("getAdData", new HashMap<String, String>());
        Map<String, Object> p = new HashMap<>();
        p.put("adEvent", proxy(AdEvent.class, values));
        return p;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Map<String, Object> values) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            if (values.containsKey(method.getName())) return values.get(method.getName());
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == double.class) return 0d;
            if (r == float.class) return 0f;
            if (method.getName().equals("toString")) return type.getSimpleName() + values;
            return null;
        });
    }
}
