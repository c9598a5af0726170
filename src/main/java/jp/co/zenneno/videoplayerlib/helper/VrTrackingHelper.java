/*
 * Wraps one process-wide VrInteractiveTracking kept in a static field. initVrTracking creates it
 * once. When the tracker reports success, it loads the vrTrackingConfig.xml settings under a Fire
 * TV or Android TV identity chosen by a system feature check and passes the outcome to the
 * caller's listener. sendBeacon merges primary and fallback option values into numbered option
 * slots, sends the beacon, and reports either the configured tag id or SEND_BEACON_FAIL.
 * sendBeacon throws when called before the tracker exists.
 */
package jp.co.zenneno.videoplayerlib.helper;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.co.zenneno.videoplayerlib.util.Util;
import jp.co.cylaro.interactive.VrInteractiveData;
import jp.co.cylaro.interactive.VrInteractiveTracking;

public class VrTrackingHelper {

    public static final String EVENT_NAME_PLAYING_MOVIE = "movie";

    public static final String EVENT_NAME_SEND_MONITOR_ID = "Link_panel";

    /**
     * アプリ起動時
     */
    public static final String EVENT_NAME_CREATE_INSTANCE = "startup";

    public static final String IDENTITY_ANDROID_TV = "tver-androidtv";
    public static final String IDENTITY_FIRE_TV = "tver-fireos";

    //ビーコン送信失敗時のビーコン値
    public static final String SEND_BEACON_FAIL = "send_beacon_fail";

    /**
     * Null until initVrTracking assigns the tracker returned by getTracker; every static method
     * here shares it.
     */
    private static VrInteractiveTracking vrInteractiveTracking;

    private static final String FILE_NAME = "vrTrackingConfig.xml";

    public interface OnCompletionListener {
        void onResult(boolean result);
    }

    public interface OnSendBeaconListener {
        void onResult(String vrBeconValue);
    }

    public static class VrTrackingNotInitializedException extends Exception {
    }

    /**
     * Synchronized, and returns at once without calling the listener when a tracker already
     * exists. instType is URL-encoded as UTF-8 first, so "a b" becomes "a+b".
     */
    public static synchronized void initVrTracking(final Activity activity, String instType, final OnCompletionListener listener) {
        if (vrInteractiveTracking != null) {
            return;
        }

        VrInteractiveData.getInstance();
        try {
            vrInteractiveTracking = VrInteractiveData.getTracker(
                            activity,
                            URLEncoder.encode(instType, "UTF-8"),
                            EVENT_NAME_CREATE_INSTANCE,
                            "",
                            new VrInteractiveTracking.OnConstructorListener() {
                                @Override
                                public void onSuccess() {
                                    // Config is loaded under the identity chosen here; sendBeacon
                                    // receives its identity separately from its caller.
                                    if (activity.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
                                        // FireTVの場合
                                        loadConfigServer(IDENTITY_FIRE_TV, new OnCompletionListener() {
                                            @Override
                                            public void onResult(boolean result) {
                                                if (listener != null) {
                                                    listener.onResult(result);
                                                }
                                            }
                                        });
                                    } else {
                                        // 他TVの場合
                                        loadConfigServer(IDENTITY_ANDROID_TV, new OnCompletionListener() {
                                            @Override
                                            public void onResult(boolean result) {
                                                if (listener != null) {
                                                    listener.onResult(result);
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailured() {
                                    if (listener != null) {
                                        listener.onResult(false);
                                    }
                                }
                            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing, and so never calls listener, while the tracker field is null. Otherwise the
     * load result is passed on as true or false.
     */
    private static void loadConfigServer(String identity, final OnCompletionListener listener) {
        if (vrInteractiveTracking != null) {
            vrInteractiveTracking.loadConfig(FILE_NAME, identity,
                    new VrInteractiveTracking.OnLoadConfigListener() {
                        @Override
                        public void onLoadSuccess() {
                            listener.onResult(true);
                        }

                        @Override
                        public void onLoadFailed() {
                            listener.onResult(false);
                        }
                    });
        }
    }

    /**
     * ビーコン送信メソッド
     * @param eventName イベント名
     * @param listener 送信結果
     * @param identity  this.IDENTITY_ANDROID_TV or this.IDENTITY_FIRE_TV
     */
    public static void sendBeacon(String eventName, String metaVal, String optNo, String [] OptVal,
                                  String [] optValFallBack, OnSendBeaconListener listener , String identity )
            throws VrTrackingNotInitializedException  {
        if (vrInteractiveTracking == null) {
            throw new VrTrackingNotInitializedException();
        }
        Util.dlog("vr beacon event name = " + eventName);
        // Walks to the longer array's length and treats missing entries as null. For OptVal {"a",
        // "", null} and fallback {"x", "y"}, slot 1 gets "x" because a non-empty fallback wins and
        // slot 2 gets "y". Slot 3 is not set, because both of its values are null.
        int maxLength = Math.max(OptVal.length, optValFallBack.length);
        for (int i = 0; i < maxLength; i++) {
            String OptVal2 = i < OptVal.length ? OptVal[i] : null;
            String optValFallBack2 = i < optValFallBack.length ? optValFallBack[i] : null;
            String valInUse = OptVal2;
            boolean isValInUseNotVaild = ((OptVal2 == null) || (OptVal2.isEmpty()));
            boolean isFallBackValNotVaild = ((optValFallBack2 == null) || (optValFallBack2.isEmpty()));
            /** プライマリ値が使えない、またはバックアップ値がある場合はバックアップ値を使う */
            if ((isValInUseNotVaild) || (!isFallBackValNotVaild)) {
                // When the primary is unusable and the fallback is "", that empty fallback is
                // used, so "" is still set.
                valInUse = optValFallBack2;
            }

            if (valInUse != null) {
                // Option slots are 1-based: array index 0 fills slot 1.
                vrInteractiveTracking.setVrOptValue(i + 1, valInUse);

            }
            Util.dlog("vr beacon opt = " + valInUse);
        }

        // identity selects which loaded config the beacon and its result use.
        vrInteractiveTracking.sendBeacon(eventName, metaVal, optNo,
                new VrInteractiveTracking.OnSendBeaconListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            // On success the listener gets the vrTagId2 value from the config for
                            // the same identity.
                            listener.onResult(vrInteractiveTracking.getConfigParams(identity).getVrTagId2());
                        }
                    }
                    @Override
                    public void onFailured() {
                        if (listener != null) {
                            listener.onResult(SEND_BEACON_FAIL);
                        }
                    }
                }, identity);
    }

    /**
     * Returns null until initVrTracking has created the tracker.
     */
    public static VrInteractiveTracking getVrInteractiveTracking() {
        return vrInteractiveTracking;
    }
}
