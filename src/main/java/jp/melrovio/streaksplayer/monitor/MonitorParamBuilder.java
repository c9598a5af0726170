/*
 * Builds the parameter map sent with each monitoring event from one shared store of current
 * values. Callers record values with putParam or setParam. Each build method starts a fresh map
 * with the core fields session, time, seq and project, then copies a fixed group of keys from the
 * store. Player values, rendition fields, QoS metrics and per-event counts are sent as deltas: the
 * sent* maps remember what was last emitted, and values that have not changed are left out until
 * reset() clears that memory. Sequence numbers rise with every build, and a clock that runs
 * backwards raises TurnBackTimeException once the map is filled.
 */
package jp.melrovio.streaksplayer.monitor;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MonitorParamBuilder {
    @SuppressWarnings("SpellCheckingInspection")
    private static final String[] coreKeys = new String[]{"session", "time", "seq", "project"};
    @SuppressWarnings("SpellCheckingInspection")
    private static final String[] commonKeys = new String[]{"os", "catalog", "osVersion", "deviceType", "deviceCode", "deviceVendor", "deviceBrand", "deviceModel", "deviceUUID", "ua", "vpn", "tor", "hosting", "publicProxy", "country", "page", "referer", "userId", "userType", "pingTime", "title", "mediaId", "mediaRefId", "epgId", "contentId", "contentType", "tags", "appName", "appVersion", "playerName", "playerVersion"};
    private static final String[] mediaKeys = new String[]{"sourceId", "epgId", "streamingType", "cdn", "playbackPolicy", "drmType", "channel", "program"};
    private static final String[] joinKeys = new String[]{"joinDuration", "live"};
    private static final String[] durationKeys = new String[]{"duration", "live", "bufferDuration"};
    @SuppressWarnings("SpellCheckingInspection")
    private static final String[] bufferDurationKeys = new String[]{"bufferDuration"};
    private static final String[] playbackKeys = new String[]{"duration", "diffTime", "pingTime", "playhead", "playheadAsUTC", "playrate", "live"};
    private static final String[] adPlaybackKeys = new String[]{"adDuration", "diffTime", "pingTime", "adPlayhead", "playrate", "live"};
    /**
     * Player-state keys: "qos" and "rendition" are built as nested maps, and the rest are sent
     * only when they have changed.
     */
    private static final String[] playerKeys = new String[]{"vt", "pt", "volume", "pip", "playerSize", "rendition", "fullscreen", "background", "qos"};
    /**
     * The ad-playback variant of playerKeys, without "vt" and "pip".
     */
    private static final String[] playerQosKeys = new String[]{"pt", "volume", "playerSize", "rendition", "fullscreen", "background", "qos"};
    private static final String[] renditionKeys = new String[]{"resolution", "bitrate", "videoCodec", "audioCodec", "frameRate", "audioSamplingRate", "channels"};
    private static final String[] qosMetricKeys = new String[]{"bandwidth", "throughput", "events", "frames"};

    /**
     * Names of the per-event values nested under qos.events; each is sent only when it differs
     * from the last value sent.
     */
    private static final String[] eventNames = new String[]{"loadstart", "firstplay", "canplay", "canplaythrough", "durationchange", "volumechange", "loadeddata",
            "loadedmetadata", "renditionswitch", "play", "playing", "pause", "ended", "stalled", "abort", "waiting", "ratechange", "timeupdate",
            "seeking", "seeked", "error", "srcchange", "visibilitychange"};
    /**
     * Copies nothing, so a buffer map carries only the core fields plus bufferSeq.
     */
    private static final String[] emptyKeys = new String[0];
    private static final String[] errorKeys = new String[]{"errorCode", "msg"};
    private static final String[] breakKeys = new String[]{"breakId", "breakTimeOffset", "breakType"};
    private static final String[] adKeys = new String[]{"breakId", "adId", "adTitle", "breakTimeOffset", "adSystem", "adDescription", "adContentType", "adCreativeId"};
    private static final String[] adErrorKeys = new String[]{"breakId", "errorCode", "adId", "adTitle"};
    private static final String[] adBreakKeys = new String[]{"breakId", "adDuration", "live", "bufferDuration"};

    /**
     * Thrown by the build methods when the wall clock reads earlier than the last accepted time.
     */
    public static final class TurnBackTimeException extends RuntimeException {
    }

    /**
     * Latest value for each key, shared by all build methods; null values are stored but never
     * copied into a map.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Last emitted value for each key in the delta-encoded groups; together with the clock guard,
     * these four maps are what reset() clears.
     */
    private final Map<String, Object> sentParams = new HashMap<>();
    private final Map<String, Object> sentRenditionParams = new HashMap<>();
    private final Map<String, Object> sentEvents = new HashMap<>();
    private final Map<String, Object> sentQosMetrics = new HashMap<>();

    /**
     * Starts at -1 so the first map gets seq 0; reset() leaves both counters as they are.
     */
    private int seqCounter = -1;
    private int bufferSeqCounter = -1;

    /**
     * -1 accepts any first reading; it is updated only when the clock has not gone backwards.
     */
    private long lastTimeMillis = -1;
    private synchronized int nextSeq() {
        return ++seqCounter;
    }

    private synchronized int nextBufferSeq() {
        return ++bufferSeqCounter;
    }

    /**
     * Equal readings pass, so two builds in the same millisecond get the same time. On a backward
     * step lastTimeMillis is not updated, so later calls keep throwing until the clock passes the
     * earlier reading or reset() sets it back to -1.
     */
    private long currentTimeChecked() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < lastTimeMillis) {
            throw new TurnBackTimeException();
        }
        lastTimeMillis = currentTimeMillis;
        return currentTimeMillis;
    }

    private void addCoreParams(Map<String, Object> params) {
        TurnBackTimeException turnBack = null;
        for (String key : coreKeys) {
            switch (key) {
                case "seq": {
                    params.put("seq", nextSeq());
                    break;
                }
                case "time": {
                    try {
                        params.put("time", currentTimeChecked());
                    } catch (TurnBackTimeException e) {
                        // The map still gets the current reading. For example, with lastTimeMillis
                        // at 5000 and the clock at 4990, time becomes 4990, seq and project are
                        // still added, and the exception is rethrown after the loop.
                        turnBack = e;
                        params.put("time", System.currentTimeMillis());
                    }
                    break;
                }
                default: {
                    Object val = this.params.get(key);
                    if (val != null) {
                        params.put(key, val);
                    }
                }
            }
        }

        if (turnBack != null) {
            // seq増分後にClock巻き戻りを通知
            throw turnBack;

        }
    }

    private void putParams(String[] keys, Map<String, Object> params) {
        putChangedParams(keys, params, null);
    }

    /**
     * Without a sent map, every non-null value is copied. With one, a value equal by equals to the
     * last sent value is skipped; otherwise it is copied and recorded. For example, once bitrate
     * 800000 has been sent, 800000 again is skipped, while 1200000 is sent and becomes the new
     * record. A key whose stored value becomes null keeps its old record.
     */
    private void putChangedParams(String[] keys, Map<String, Object> params, Map<String, Object> changedSentParams) {
        for (String key : keys) {
            Object val = this.params.get(key);
            if (val == null) {
                continue;
            }
            if (changedSentParams != null) {
                Object sent = changedSentParams.get(key);
                if (sent != null && sent.equals(val)) {
                    continue;
                }
                params.put(key, val);
                changedSentParams.put(key, val);
            } else {
                params.put(key, val);
            }
        }
    }

    /**
     * Two nulls match, and null against a non-null value does not. "frames" is compared by
     * identity: the same instance matches even if its contents changed, and a new instance never
     * matches. Integer[][] arrays compare element by element with deepEquals, and anything else
     * uses equals on the first argument.
     */
    private boolean isSameValue(String key, Object init, Object next) {
        boolean ret = true;
        if (init == null && next == null) {
            ret = true;
        } else if ("frames".equals(key)) {
            ret = init == next;
        } else if (init instanceof Integer[][] && next instanceof Integer[][]) {
            //noinspection MismatchedReadAndWriteOfArray
            Integer[][] oldVal = (Integer[][]) init;
            //noinspection MismatchedReadAndWriteOfArray
            Integer[][] newVal = (Integer[][]) next;
            ret = Arrays.deepEquals(oldVal, newVal);
        } else if (init == null || !init.equals(next)) {
            ret = false;
        }
        return ret;
    }

    private void addPlayerParams(Map<String, Object> params) {
        putParams(playbackKeys, params);
        putPlayerValues(playerKeys, params);
    }

    /**
     * "qos" and "rendition" are built as nested maps and added only when non-empty; any stored
     * values under those two names are not read. Every other name is checked against sentParams
     * with plain equals.
     */
    private void putPlayerValues(String[] keys, Map<String, Object> params) {
        for (String name : keys) {
            switch (name) {
                case "qos": {
                    Map<String, Object> qos = new HashMap<>();
                    addQosParams(qos);
                    if (!qos.isEmpty()) {
                        params.put(name, qos);
                    }
                    continue;
                }
                case "rendition": {
                    Map<String, Object> ri = new HashMap<>();
                    putChangedParams(renditionKeys, ri, sentRenditionParams);
                    if (ri.isEmpty()) {
                        continue;
                    }
                    params.put(name, ri);
                    continue;
                }
            }
            Object val = this.params.get(name);
            if (val != null) {
                Object sent = sentParams.get(name);
                if (sent != null && (sent.equals(val))) {
                    continue;
                }
                params.put(name, val);
                sentParams.put(name, val);
            }
        }
    }

    private void addAdPlayerParams(Map<String, Object> params) {
        putParams(adPlaybackKeys, params);
        putPlayerValues(playerQosKeys, params);
    }

    /**
     * Metric values are read from the shared store, that is the field params and not the output
     * map. Event counts go through sentEvents. The other metrics use isSameValue against
     * sentQosMetrics, so "frames" is sent again whenever a new instance is stored.
     */
    private void addQosParams(Map<String, Object> qos) {
        for (String name : qosMetricKeys) {
            if ("events".equals(name)) {
                Map<String, Object> qosEvent = new HashMap<>();
                putChangedParams(eventNames, qosEvent, sentEvents);
                if (!qosEvent.isEmpty()) {
                    qos.put(name, qosEvent);
                }
            } else {
                Object val = params.get(name);
                if (val != null) {
                    Object sent = sentQosMetrics.get(name);
                    if (sent != null && isSameValue(name, val, sent)) {
                        continue;
                    }
                    qos.put(name, val);
                    sentQosMetrics.put(name, val);

                }
            }
        }
    }

    /**
     * Drops each event count whose related value is missing from this same map: volumechange needs
     * volume, durationchange needs duration or adDuration, visibilitychange needs background, and
     * renditionswitch needs rendition. The dropped counts were already recorded in sentEvents, so
     * they are sent later only after their value changes or after reset(). Any exception, such as
     * a failed cast, leaves the map as it was at that point.
     */
    private synchronized void removeInvalidEvents(Map<String, Object> params) {
        try {
            if (!params.containsKey("qos")) {
                return;
            }
            Object q = params.get("qos");
            if (!(q instanceof Map)) {
                return;
            }
            Map<String, Object> qos = (Map<String, Object>) q;
            if (!qos.containsKey("events")) {
                return;
            }
            Object val = qos.get("events");
            if (!(val instanceof Map)) {
                return;
            }
            Map<String, Object> events = (Map<String, Object>) val;
            if (events.containsKey("volumechange") && !params.containsKey("volume")) {
                events.remove("volumechange");
            }
            if (events.containsKey("durationchange") && !params.containsKey("duration") && !params.containsKey("adDuration")) {
                events.remove("durationchange");
            }
            if (events.containsKey("visibilitychange") && !params.containsKey("background")) {
                events.remove("visibilitychange");
            }
            if (events.containsKey("renditionswitch") && !params.containsKey("rendition")) {
                events.remove("renditionswitch");
            }

            // An empty events map is removed so that qos carries no empty entry.
            if (events.isEmpty()) {
                qos.remove("events");
            }
        } catch (Exception ignored) {
        }

    }

    public Map<String, Object> buildBreakParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        putParams(breakKeys, params);
        return params;
    }

    @SuppressWarnings({"SameParameterValue"})
    public synchronized Map<String, Object> buildParams(boolean buffer, boolean ad) {
        Map<String, Object> params = new HashMap<>();
        // If the clock stepped back, the exception leaves here before any delta group runs, so the
        // sent* maps do not advance for a map the caller never receives.
        addCoreParams(params);

        if (buffer) {
            putParams(bufferDurationKeys, params);
        }
        if (ad) {
            addAdPlayerParams(params);
        } else {
            addPlayerParams(params);
        }

        // Runs last because it checks which player keys ended up in this map.
        removeInvalidEvents(params);

        return params;
    }

    /**
     * Stores the value in every case except an empty key. It returns false when the key is empty,
     * which is not stored, and when the key already held a value that isSameValue treats as equal.
     * For example, putParam("volume", 1.0) on a new key returns true, repeating it returns false,
     * and a new key with null returns true.
     */
    public boolean putParam(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        boolean ret = true;
        if (params.containsKey(key)) {
            Object val = params.get(key);
            if (isSameValue(key, value, val)) {
                ret = false;

            }
        }
        params.put(key, value);
        return ret;
    }

    public Map<String, Object> buildAdErrorParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        putParams(adErrorKeys, params);
        putParams(commonKeys, params);
        return params;
    }

    /**
     * Stores the value without the change check and reports nothing back.
     */
    public void setParam(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        params.put(key, value);
    }

    public Map<String, Object> buildAdParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        putParams(adKeys, params);
        return params;
    }

    public Map<String, Object> buildAdBreakParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        putParams(adBreakKeys, params);
        return params;
    }

    public Map<String, Object> buildBufferParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        putParams(emptyKeys, params);
        // bufferSeq has its own counter, starting at 0 and separate from seq.
        params.put("bufferSeq", nextBufferSeq());
        return params;
    }

    public Map<String, Object> buildErrorParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        putParams(errorKeys, params);
        putParams(commonKeys, params);
        return params;
    }

    public Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        putParams(commonKeys, params);
        return params;
    }

    public Map<String, Object> buildJoinParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        putParams(joinKeys, params);
        return params;
    }

    public Map<String, Object> buildPlayerOnlyParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        addPlayerParams(params);
        return params;
    }

    public Map<String, Object> buildSourceParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);

        putParams(mediaKeys, params);
        return params;
    }

    /**
     * Catching the clock exception still yields a full set of core fields, because addCoreParams
     * puts session, time, seq and project before it throws; the player params are then added as
     * usual.
     */
    public Map<String, Object> buildPlayerOnlyParamsSafely() {
        Map<String, Object> params = new HashMap<>();
        try {
            addCoreParams(params);
        } catch (TurnBackTimeException ignored) {
        }
        addPlayerParams(params);
        return params;
    }

    public Map<String, Object> buildDurationParams() {
        Map<String, Object> params = new HashMap<>();
        addCoreParams(params);
        putParams(durationKeys, params);
        return params;
    }

    /**
     * Makes the next builds send every player, rendition, QoS and event value again, and accepts
     * any clock reading. The stored values and both sequence counters are kept.
     */
    public void reset() {
        sentParams.clear();
        sentRenditionParams.clear();
        sentEvents.clear();
        sentQosMetrics.clear();
        lastTimeMillis = -1;
    }
}
