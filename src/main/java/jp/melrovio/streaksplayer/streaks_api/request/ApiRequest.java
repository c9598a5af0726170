/*
 * Base for API calls. A subclass builds a ParsingLoadable with makeGetLoadable or
 * makePostLoadable. getModel runs it on a new StreaksLoader and posts either the parsed value or
 * the exception to a ResultCallback through the handler, on the given looper or the main one.
 * Retry decisions come from errorHandlingPolicy. makeHeaders is the override point for extra
 * request headers, and parse turns the response stream into the result type.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;
import com.google.android.exoplayer2.upstream.StreaksLoader;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jp.melrovio.streaksplayer.streaks_api.StreaksLoadErrorPolicy;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * apiからの情報取得を実装するクラス
 *
 * @param <T> API呼び出しに必要なパラメータを格納したSettingsクラス
 * @param <V> API応答を格納するクラス
 */
public abstract class ApiRequest<T extends StreaksApiSettings, V> implements ParsingLoadable.Parser<V> {

	public static final String TAG = "f";
	protected final Handler handler;
	/**
	 * Not final, so a subclass can assign another policy. getModel reads it each time it starts a
	 * load and on each error.
	 */
	protected StreaksLoadErrorPolicy errorHandlingPolicy;

	public ApiRequest(Looper looper) {
		// With no looper given, results are delivered on the main thread.
		handler = new Handler(looper != null ? looper : Objects.requireNonNull(Looper.getMainLooper()));
		// Every request gets its own error policy built with the value 2.
		errorHandlingPolicy = new StreaksLoadErrorPolicy(2);
	}

	/**
	 * @param settings 各種パラメータ集合
	 */
	@NonNull
	public abstract ParsingLoadable<V> getLoadable(T settings);

	/**
	 * @param settings 各種パラメータ集合
	 */
	public RequestHandle getModel(T settings, ResultCallback<V> callback) {

		final String className = getClass().getSimpleName();

		// The subclass supplies the request. An exception thrown here escapes getModel before any
		// loader exists.
		ParsingLoadable<V> loadable = getLoadable(settings);
		// The loader name joins the subclass name with loadable.c.a, or with an empty string when
		// loadable.c is null.
		StreaksLoader loader = new StreaksLoader("Loader:" + getClass().getSimpleName() + "-"
				+ (loadable.c != null ? loadable.c.a : ""));

		try {
			// Starting the load sits inside try, so a synchronous failure still reaches the
			// callback through postFail.
			loader.a(loadable, new StreaksLoader.b<ParsingLoadable<V>>() {
				@Override
				public StreaksLoader.c onLoadError(ParsingLoadable<V> loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
					// Wraps the loadable's details so that the error policy can decide on a retry;
					// errorCount is passed through unchanged.
					LoadEventInfo loadEventInfo = new LoadEventInfo(loadable.b, loadable.c,
							loadable.d(), loadable.b(), elapsedRealtimeMs, loadDurationMs, loadable.a());
					MediaLoadData mediaLoadData = new MediaLoadData(loadable.d);

					// 再試行しない値が返された場合は致命的エラーとして扱う
					long retryInMs = errorHandlingPolicy.a(
							new LoadErrorHandlingPolicy.LoadErrorInfo(loadEventInfo, mediaLoadData, error, errorCount));
					final boolean isFatalError = retryInMs == C.TIME_UNSET;
					// 100 ms later the loader is checked for a stored error; if one is found, the
					// loader is torn down and the failure is posted once.
					handler.postDelayed(() -> {
						try {
							loader.maybeThrowError();
						} catch (Exception e) {
							loader.e();
							postFail(callback, e);
						}
					}, 100);
					// A fatal error returns StreaksLoader.h. Otherwise the policy's delay is
					// returned through StreaksLoader.a(false, retryInMs).
					return isFatalError ? StreaksLoader.h : StreaksLoader.a(false, retryInMs);
				}

				@Override
				public void onLoadCompleted(ParsingLoadable<V> loadable, long elapsedRealtimeMs, long loadDurationMs) {
					loader.e();
					// The loader is released before the parsed result is posted.
					postSuccess(callback, loadable.c());
				}

				@Override
				public void onLoadCanceled(ParsingLoadable<V> loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
				}
			}, errorHandlingPolicy.a(10001));
		} catch (Exception e) {
			// Releases the loader and reports the failure on the handler. Even an immediate
			// failure therefore reaches the callback asynchronously, never inside getModel.
			loader.e();
			postFail(callback, e);
		}
		// Callers use this handle to cancel the load; ModelPoller cancels the previous handle
		// before starting the next load.
		return new RequestHandle(loader);
	}

	/**
	 * A null callback drops the result. Because the call is always posted, even from the handler's
	 * own thread, onFail runs later on the handler's looper and never inline.
	 */
	private void postFail(ResultCallback<V> callback, final Exception exception) {
		if (callback != null) {
			handler.post(() -> callback.onFail(exception));
		}
	}

	/**
	 * Follows the same delivery rule as postFail. model may be null if the parsed result was null.
	 */
	private void postSuccess(ResultCallback<V> callback, V model) {
		if (callback != null) {
			handler.post(() -> callback.onSuccess(model));
		}
	}

	/**
	 * settings must not be null, because getUserAgent is called on it before makeHeaders' null
	 * check can apply.
	 */
	protected ParsingLoadable<V> makeGetLoadable(String path, T settings) {

		// User-Agentが設定されていない場合はデフォルトのUser-Agentを使用する
		String userAgent = settings.getUserAgent();
		// An empty User-Agent is treated the same as a missing one.
		if (TextUtils.isEmpty(userAgent)) userAgent = STRUtil.getDefaultUserAgent(null);

		StreaksHttpDataSource src = new n.b().a(userAgent)
				.a(settings.getConnectTimeoutMs())
				.b(settings.getReadTimeoutMs())
				.a(settings.isFollowRedirects())
				.a();

		Map<String, String> headers = makeHeaders(settings);
		if (headers != null) {
			for (String key : headers.keySet()) {
				String value = headers.get(key);
				// Headers with null values are skipped instead of being sent empty.
				if (value == null) continue;
				src.a(key, value);
			}
		}

		// The numeric arguments are passed to DataSpec.Builder as they are. makePostLoadable
		// differs by using b(2) and adding a body.
		DataSpec loadDataSpec = new DataSpec.Builder().b(path).b(1)
				.a(1).a();

		return new ParsingLoadable<V>(
				src,
				loadDataSpec, 10001, this::parse);
	}

	/**
	 * Subclasses can override this to add headers. The base version returns an empty map when
	 * getStreaksClient is null, and a map with X-Streaks-Client otherwise.
	 */
	protected Map<String, String> makeHeaders(T settings) {
		// Returning null here makes the callers skip adding headers.
		if (settings == null) return null;

		final HashMap<String, String> headers = new HashMap<>();
		if (settings.getStreaksClient() != null) {
			headers.put("X-Streaks-Client", settings.getStreaksClient());
		}
		return headers;
	}

	/**
	 * Builds the data source exactly as makeGetLoadable does, with the same requirement that
	 * settings is not null.
	 */
	protected ParsingLoadable<V> makePostLoadable(String path, T settings, String postMessage) {
		// User-Agentが設定されていない場合はデフォルトのUser-Agentを使用する
		String userAgent = settings.getUserAgent();
		if (TextUtils.isEmpty(userAgent)) userAgent = STRUtil.getDefaultUserAgent(null);

		StreaksHttpDataSource src = new n.b().a(userAgent)
				.a(settings.getConnectTimeoutMs())
				.b(settings.getReadTimeoutMs())
				.a(settings.isFollowRedirects())
				.a();
		Map<String, String> headers = makeHeaders(settings);
		if (headers != null) {
			for (String key : headers.keySet()) {
				String value = headers.get(key);
				if (value == null) continue;
				src.a(key, value);
			}
		}

		// A null postMessage sends a POST request with no body.
		byte[] postBody = null;
		try {
			if (postMessage != null) {
				// If this conversion throws, the exception is swallowed, postBody stays null and
				// Content-Type is not set.
				postBody = Util.d(postMessage);
			}
			// The Content-Type header is set even when there is no body.
			src.a("Content-Type", "application/JSON; charset=utf-8");
		} catch (Exception e) {
		}
		DataSpec loadDataSpec = new DataSpec.Builder().b(path).b(2)
				.a(postBody)
				.a(1).a();

		return new ParsingLoadable<V>(
				src,
				loadDataSpec, 10001, this::parse);
	}


	/**
	 * Both loadables use this method as their parser through this::parse.
	 */
	public abstract V parse(Uri data, InputStream stream) throws IOException;

	/**
	 * Both methods run on the request's handler looper, because getModel delivers results only
	 * through postSuccess and postFail.
	 */
	public interface ResultCallback<T> {
		void onSuccess(T model);

		void onFail(Exception exception);
	}

	/**
	 * Wraps the loader of one getModel call and is the only outside way to stop that load.
	 */
	public static class RequestHandle {
		private final StreaksLoader loader;

		public RequestHandle(StreaksLoader loader) {
			this.loader = loader;
		}

		public void cancel() {
			// The loader is stopped only while it is still loading, but it is always released, so
			// cancel() also works after the load has finished.
			if (loader.d()) {
				loader.a();
			}
			loader.e();
		}
	}
}
