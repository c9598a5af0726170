/*
 * Sends monitoring requests as URLs whose query is built from a params map, loads them through a
 * StreaksLoader and reports success or failure to a LoadCallback on the Handler's thread.
 * toStringValue turns map values into text: numbers and booleans become strings, arrays become
 * JSON array text and maps become JSON object text. fetch replaces the stored loader, callback and
 * error policy on each call, while the load callbacks keep their own request's loader and
 * callback. setDisabled makes fetch report success without loading.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.source.o;
import com.google.android.exoplayer2.upstream.StreaksLoader;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.upstream.q;
import com.google.android.exoplayer2.upstream.s;
import com.google.android.exoplayer2.util.j0;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;

import jp.melrovio.streaksplayer.streaks_api.StreaksLoadErrorPolicy;

public class MonitorRequester {

    public static final String TAG = "d";

    private final Handler handler;
    private StreaksLoader loader;
    private LoadCallback listener;
    private StreaksLoadErrorPolicy apiClient;
    private final String host;
    private final String userAgent;

    private boolean disabled = false;

    public MonitorRequester(final String host, final String userAgent, final Context context) {
        this.host = host;
        this.userAgent = userAgent;
        // new Handler() uses the constructing thread's Looper, so the requester must be built on a
        // thread that has one, and every callback runs there.
        handler = new Handler();
    }

    /**
     * Non-String keys and values that convert to null are skipped. Values starting with { or [ are
     * inserted as nested JSON and others go in quotes, so numbers become strings: {n=1, m={k=v}}
     * gives {"n":"1","m":{"k":"v"}}. An empty result is null, which drops the key from any parent.
     */
    private String buildJsonObject(final Map map) {
        final StringBuilder json = new StringBuilder();
        for (Object key : map.keySet()) {
            if (!(key instanceof String)) {
                continue;
            }
            final String k = (String) key;
            final String v = toStringValue(map.get(k));
            if (v == null) {
                continue;
            }
            if (json.length() != 0) {
                json.append(",");
            }
            final boolean putStr = !v.startsWith("{") && !v.startsWith("[");
            json.append('"').append(k).append('"')
                    .append(":");
            if (putStr) {
                json.append('"');
            }
            json.append(v);
            if (putStr) {
                json.append('"');
            }
        }
        if (json.length() == 0) {
            return null;
        }
        return "{" + json.toString() + "}";
    }

    /**
     * Blank elements are skipped and each kept one is quoted, so {"x", "", 2} gives ["x","2"]. If
     * nothing is kept, the result is an empty string, not [].
     */
    private String buildJsonArray(final Object[] v) {
        final StringBuilder json = new StringBuilder();
        for (Object s : v) {
            final String e = toStringValue(s);
            if (TextUtils.isEmpty(e)) {
                continue;
            }
            json.append((json.length() == 0) ? "[" : ",");
            json.append('"')
                    .append(e)
                    .append('"');
        }
        if (0 != json.length()) {
            json.append("]");
        }
        return json.toString();
    }

    private void cancelLoad() {
        if (loader != null) {
            loader.e();
        }
    }

    /**
     * Plain String is not listed here; buildUrl handles it separately. String[] counts, but other
     * array types do not.
     */
    private boolean isSimpleValue(final Object v) {
        return v instanceof Integer
                || v instanceof Long
                || v instanceof Boolean
                || v instanceof Float
                || v instanceof String[]
                || v instanceof Map;
    }

    /**
     * Any failure yields null: a null value fails at getClass, a primitive array fails the
     * Object[] cast, and other non-String objects fail the String cast.
     */
    private String toStringValue(final Object v) {
        try {
            if (v instanceof Integer
                    || v instanceof Long
                    || v instanceof Boolean
                    || v instanceof Float) {
                return String.valueOf(v);
            } else if (v.getClass().isArray()) {
                return buildJsonArray((Object[]) v);
            } else if (v instanceof Map) {
                return buildJsonObject((Map) v);
            } else {
                return (String) v;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    private void notifyLoadResult(final boolean success) {
        notifyLoadResult(success, loader, listener);
    }

    /**
     * e is called on the given loader before the result is posted; with no callback, nothing is
     * posted.
     */
    private void notifyLoadResult(final boolean success, final StreaksLoader target, final LoadCallback callback) {
        if (target != null) {
            target.e();
        }
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            if (success) {
                callback.onLoadSuccess();
            } else {
                callback.onLoadFailure();
            }
        });
    }

    /**
     * The streaks.monitor.url system property replaces the https base when set. Keys are added in
     * the map's iteration order, simple values that convert to null or empty are left out, and
     * unsupported types are skipped, so {id=5, tags=[a, b]} gives path?id=5&tags=["a","b"] before
     * URL encoding.
     */
    public String buildUrl(final String path, final Map<String, Object> params) {
        // 明示的にhttpsを指定する
        final String url = System.getProperty("streaks.monitor.url", "https://" + host);
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendPath(path);
        if (params != null) {
            final Set<String> paramKeys = params.keySet();
            for (String key : paramKeys) {
                final Object param = params.get(key);
                String value;
                if (isSimpleValue(param)) {
                    value = toStringValue(param);
                    if (TextUtils.isEmpty(value)) {
                        // 空文字はセットしない
                        continue;
                    }
                } else if (param instanceof String) {
                    value = (String) param;
                } else {
                    continue;
                }
                builder.appendQueryParameter(key, value);
            }
        }
        return builder.build().toString();
    }

    public void fetch(final String path, final Map<String, Object> params, final LoadCallback callback) {

        this.listener = callback;

        loader = new StreaksLoader("MonitorRequest-" + path);
        // The fields are overwritten on every call, and requestLoader captures this request's
        // loader so its callbacks never touch one started by a later fetch.
        final StreaksLoader requestLoader = loader;

        apiClient = new StreaksLoadErrorPolicy(3);

        final String url = buildUrl(path, params);
        final Uri uri = Uri.parse(url);

        // When disabled, the URL is still built but no load starts; success is reported at once
        // through the current fields.
        if (disabled) {
            notifyLoadResult(true);
            return;
        }

        final n dataSpec = new n.b()
                .a(userAgent)
                .a();

        final s loadable = new s<>(
                dataSpec,
                uri,
                10001,
                new StringResponseParser()
        );

        try {
            loader.a(loadable, new StreaksLoader.b<s<String>>() {

                @Override
                public StreaksLoader.c onLoadError(
                        final s<String> loadable,
                        final long elapsedRealtimeMs,
                        final long loadDurationMs,
                        final IOException error,
                        final int errorCount) {

                    final long loadTaskId = loadable.b;

                    // 読み込みイベントの情報
                    final l loadEventInfo = new l(
                            loadTaskId,
                            loadable.c,
                            loadable.d(),
                            loadable.b(),
                            elapsedRealtimeMs,
                            loadDurationMs,
                            loadable.a());

                    // メディア情報
                    final o mediaLoadData = new o(loadable.d);

                    final long retryDelay = apiClient.a(
                            new q.c(loadEventInfo, mediaLoadData, error, errorCount)
                    );

                    // 再試行しない場合は時刻未設定値が返る
                    final boolean errorHandled = retryDelay == C.TIME_UNSET;

                    // After each error, a check runs 100 ms later. The callback hears of a failure
                    // only if maybeThrowError throws at that point, not from this method's return
                    // value.
                    handler.postDelayed(() -> {
                        try {
                            requestLoader.maybeThrowError();
                        } catch (Exception e) {
                            notifyLoadResult(false, requestLoader, callback);
                        }
                    }, 100);

                    // When the policy returns C.TIME_UNSET, the loader gets StreaksLoader.h;
                    // otherwise it gets StreaksLoader.a with the policy's delay.
                    return errorHandled ? StreaksLoader.h : StreaksLoader.a(false, retryDelay);
                }

                @Override
                public void onLoadCompleted(s<String> loadable, long elapsedRealtimeMs, long loadDurationMs) {
                    notifyLoadResult(true, requestLoader, callback);
                }

                @Override
                public void onLoadCanceled(
                        s<String> loadable,
                        long elapsedRealtimeMs,
                        long loadDurationMs,
                        boolean released) {
                    // 読み込みをキャンセルする際に呼び出される
                }
            }, apiClient.a(10001));
        } catch (Exception e) {
            // A synchronous failure in starting the load is reported through the fields, which at
            // this point still hold this call's loader and callback.
            notifyLoadResult(false);
        }

    }

    public void setDisabled(final boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Both methods default to no-ops, so callers override only the outcome they need.
     */
    public interface LoadCallback {

        default void onLoadSuccess() {
        }
        default void onLoadFailure() {
        }
    }

    /**
     * Reads the body line by line, trimming each line and joining with \n, so "  ok \r\n done"
     * gives "ok\ndone". IOExceptions pass through unchanged, and any other exception is wrapped in
     * an IOException.
     */
    static class StringResponseParser implements s.a<String> {

        @Override
        public String parse(Uri uri, InputStream stream) throws IOException {
            final BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            final StringBuilder builder = new StringBuilder();
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    if (builder.length() != 0) {
                        builder.append("\n");
                    }
                    builder.append(line);
                }
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException("結果のパースに失敗しました。", e);
            } finally {
                j0.a(reader);
            }
            return builder.toString();
        }
    }
}
