/*
 * Builds two groups of query parameters for beacons. The first is made per call, from the OS
 * release, a sequence number and the app name tagged with the SDK label. The second comes from
 * config values, the stored UUID and the session ID.
 */
package jp.co.cylaro.interactive.logic;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import jp.co.cylaro.interactive.VrInteractiveTrackingSpec;
import jp.co.cylaro.interactive.domain.Counter;
import jp.co.cylaro.interactive.domain.SessionID;
import jp.co.cylaro.interactive.domain.UUID;
import jp.co.cylaro.interactive.domain.config.Config;
import jp.co.cylaro.interactive.domain.model.QueryParameter;
import jp.co.cylaro.interactive.domain.model.QueryParameters;

class VQueryParameter implements Parameter {

    /**
     * Each instance owns its counter, so seq numbers advance independently per object.
     */
    private Counter counter;

    public VQueryParameter() {
        counter = new Counter();
    }

    public QueryParameters toQueryParameters(VrInteractiveTrackingSpec trackingSpec) {
        List<QueryParameter> queries = new ArrayList<>();
        queries.add(new QueryParameter("dcosver", "AndroidOS" + Build.VERSION.RELEASE));
        // Only the tracking-spec overload increments the counter, so the config overload never
        // shifts the sequence.
        queries.add(new QueryParameter("seq", String.valueOf(counter.increment())));
        queries.add(new QueryParameter("vrsdk", trackingSpec.getAppName() + ",VrTrackingSDK6.1"));
        return new QueryParameters(queries);
    }

    public QueryParameters toQueryParameters(Config config, UUID uuid, SessionID sessionID) {
        List<QueryParameter> queries = new ArrayList<>();
        queries.add(new QueryParameter("a", config.getA()));
        queries.add(new QueryParameter("dcos", config.getDcos()));
        queries.add(new QueryParameter("luid", uuid.load()));
        queries.add(new QueryParameter("seid", sessionID.getSessionID()));
        return new QueryParameters(queries);
    }
}
