/*
 * Describes where and how one beacon is sent: the config, a query spec, an optional direct URL
 * that overrides the config's beacon URL, and the listener to notify. SendHttpRepositoryImpl
 * splits the chosen URL through getBaseUrl, getPath and getQueryMap to build its request.
 * BeaconProvider reads the config, identity, direct URL and listener back when it rebuilds a
 * queued beacon.
 */
package jp.co.cylaro.interactive.domain.publish;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import jp.co.cylaro.interactive.VrInteractiveTracking;
import jp.co.cylaro.interactive.commons.LOG;
import jp.co.cylaro.interactive.commons.StringUtils;
import jp.co.cylaro.interactive.domain.config.Config;
import jp.co.cylaro.interactive.domain.config.ConfigFileProvider;
import jp.co.cylaro.interactive.domain.model.QueryParameter;
import jp.co.cylaro.interactive.domain.model.QueryParameters;
import jp.co.cylaro.interactive.domain.model.QuerySpec;

public class URI {

    private Config config;

    private QuerySpec spec;

    private String dfUrl;

    private VrInteractiveTracking.OnSendBeaconListener listener;

    public URI(Config config, QuerySpec querySpec, String dfUrl, VrInteractiveTracking.OnSendBeaconListener listener) {
        this.config = config;
        // The URI keeps its own QuerySpec wrapping the parameters' clone() rather than the
        // caller's spec; with a null querySpec, spec stays null.
        if (querySpec != null) {
            QueryParameters clone = querySpec.getQueryParameters().clone();
            this.spec = new QuerySpec().withQueryPrameters(clone);
        }
        this.dfUrl = dfUrl;
        this.listener = listener;
    }

    public String getBaseUrl() {
        try {
            URL url = new URL(getUrlPath());
            // Uses scheme and host only, with '/' appended; a system property under
            // ConfigFileProvider.SERVER_PROPERTY replaces them when it is set. A malformed URL is
            // logged and rethrown as IllegalStateException.
            return System.getProperty(ConfigFileProvider.SERVER_PROPERTY, url.getProtocol() + "://" + url.getHost()) + "/";
        } catch (MalformedURLException e) {
            LOG.e("url format is invalid! " + getUrlPath(), e);
            throw new IllegalStateException("url format is invalid! " + getUrlPath());
        }
    }

    public String getPath() {
        try {
            URL url = new URL(getUrlPath());
            // Drops the leading slash of the URL path, so a path of /a/b gives a/b, which joins
            // cleanly after getBaseUrl's trailing '/'.
            return url.getPath().substring(url.getPath().indexOf("/") + 1, url.getPath().length());
        } catch (MalformedURLException e) {
            LOG.e("url format is invalid! " + getUrlPath(), e);
            throw new IllegalStateException("url format is invalid! " + getUrlPath());
        }
    }

    public Map<String, String> getQueryMap() {
        return spec.getQueryParameters().asMap();
    }

    private String getUrlPath() {
        if (StringUtils.isNotEmpty(dfUrl)) {
            return dfUrl;
        }

        return config.getBeaconUrl();
    }

    public int getBeaconTimeout() {
        return config.getBeaconTimeout();
    }

    public Config getConfig() {
        return config;
    }

    public String getIdentity() {
        return config.getIdentity();
    }

    public VrInteractiveTracking.OnSendBeaconListener getListener() {
        return listener;
    }

    public String getDfUrl() {
        return dfUrl;
    }

    public QuerySpec getQuerySpec() {
        return spec;
    }

    @Override
    public String toString() {
        List<QueryParameter> qp = this.spec.getQueryParameters().asList();
        // Builds ?k1=v1&k2=v2 from the parameters in list order, with values appended as stored;
        // with no parameters the suffix is just ?.
        StringBuffer queryPath = new StringBuffer("?");
        for (int i = 0; i < qp.size(); i++) {
            QueryParameter p = qp.get(i);
            queryPath.append(p.getKey() + "=");
            queryPath.append(p.getValue());
            if (i < qp.size() - 1) {
                queryPath.append("&");
            }
        }
        return getBaseUrl() + getPath() + queryPath.toString();
    }
}
