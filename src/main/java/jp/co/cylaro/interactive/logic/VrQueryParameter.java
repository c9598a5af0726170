/*
 * Builds the parameter groups for the Vr beacon. The per-send group holds the URL, a sequence
 * number, the send time in seconds, the OS release, an app/SDK label and the tid. The other group
 * comes from the config tag IDs and the stored UUID. Per-send values prefer the beacon spec and
 * fall back to the tracking spec when the beacon's value is empty.
 */
package jp.co.cylaro.interactive.logic;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cylaro.interactive.VrInteractiveBeaconSpec;
import jp.co.cylaro.interactive.VrInteractiveTrackingSpec;
import jp.co.cylaro.interactive.commons.StringUtils;
import jp.co.cylaro.interactive.domain.Counter;
import jp.co.cylaro.interactive.domain.UUID;
import jp.co.cylaro.interactive.domain.config.Config;
import jp.co.cylaro.interactive.domain.model.QueryParameter;
import jp.co.cylaro.interactive.domain.model.QueryParameters;

class VrQueryParameter implements Parameter {

    /**
     * Names three of the option keys this class fills itself: the counter, the time and the OS
     * release.
     */
    protected static final List<String> ENCODE_EXCLUDE_KEYS = Arrays.asList("vr_opt10", "vr_opt11", "vr_opt12");

    /**
     * The counter belongs to this instance, so each instance numbers its sends from its own start.
     */
    private Counter counter;

    public VrQueryParameter() {
        counter = new Counter();
    }

    public QueryParameters toQueryParameters(final VrInteractiveTrackingSpec trackingSpec,
                                             final VrInteractiveBeaconSpec beaconSpec) {
        List<QueryParameter> queries = new ArrayList<>();
        // An empty beacon event name falls back to the tracking spec's name, which is used as is
        // without a further check.
        String url = StringUtils.isNotEmpty(beaconSpec.getEventName()) ? beaconSpec.getEventName()
                : trackingSpec.getEventName();

        queries.add(new QueryParameter("url", url));
        queries.add(new QueryParameter("vr_opt10", String.valueOf(counter.increment())));
        // Integer division truncates to whole seconds, e.g. 12999 ms gives 12.
        queries.add(new QueryParameter("vr_opt11", String.valueOf(System.currentTimeMillis() / 1000)));
        queries.add(new QueryParameter("vr_opt12", "AndroidOS" + Build.VERSION.RELEASE));
        queries.add(new QueryParameter("vr_opt13", trackingSpec.getAppName() + ",VrTrackingSDK6.1"));

        // Uses the same fallback as the URL, applied to the monitor ID.
        String tid = StringUtils.isNotEmpty(beaconSpec.getMonitorId()) ? beaconSpec.getMonitorId()
                : trackingSpec.getMonitorId();

        queries.add(new QueryParameter("vr_tid", tid));
        return new QueryParameters(queries);
    }

    public QueryParameters toQueryParameters(Config config, UUID uuid) {
        List<QueryParameter> queries = new ArrayList<>();
        queries.add(new QueryParameter("vr_tagid1", config.getVrTagId1()));
        queries.add(new QueryParameter("vr_tagid2", config.getVrTagId2()));
        queries.add(new QueryParameter("id1", uuid.load()));
        return new QueryParameters(queries);
    }
}
