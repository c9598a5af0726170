/*
 * Base class for pollers that fetch a model through an ApiRequest and fetch it again on a timer.
 * start stores the settings and interval and calls refresh, which cancels any load in flight and
 * issues a new one with the subclass's result callback. refresh then posts itself again on the
 * handler while the interval is positive. reset clears the pending post, the load handle and the
 * request, so the next start builds a fresh request; everything runs on the Looper of the thread
 * that built the poller.
 */
package jp.melrovio.streaksplayer.streaks_api;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

/**
 * 各種APIからのレスポンスを定期的にポーリングする
 */
public abstract class ModelPoller<T extends StreaksApiSettings, V extends StreaksApiCallback, Y> {

	final CopyOnWriteArrayList<V> callbacks = new CopyOnWriteArrayList<>();
	T settings;
	/**
	 * Bound to the constructing thread's Looper, so building a poller on a thread without one
	 * throws NullPointerException.
	 */
	final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
	private final Runnable refreshTask = ModelPoller.this::refresh;
	private long intervalMs = 30000L;
	private ApiRequest.RequestHandle loadHandle;
	private ApiRequest<T, Y> request;

	private void refresh() {
		handler.removeCallbacks(refreshTask);
		if (settings != null) {
			// Only one load is outstanding at a time, because the older one is cancelled before a
			// new one is issued.
			if (loadHandle != null) {
				loadHandle.cancel();
				loadHandle = null;
			}
			if (request == null) {
				request = createRequest();
			}
			loadHandle = request.getModel(settings, createResultCallback());
		}
		// Example: start(s, 30000) fetches again every 30000 ms, while start(s, 0) or start(s, -1)
		// fetches once.
		if (0 < intervalMs) {
			handler.postDelayed(refreshTask, intervalMs);
		}
	}

	abstract ApiRequest.ResultCallback<Y> createResultCallback();

	public void stop() {
		reset();
	}

	public void addCallback(V callback) {
		callbacks.addIfAbsent(callback);
	}

	/**
	 * @param intervalMs 常時取得する場合は正数値 1回のみ取得する場合は「0以下」
	 */
	public void start(T settings, long intervalMs) {
		if (settings == null) return;
		this.settings = settings;
		this.intervalMs = intervalMs;
		refresh();
	}

	/**
	 * ポーリングを停止し、実行中のリクエストを破棄する
	 */
	public void reset() {
		handler.removeCallbacks(refreshTask);
		// The negative interval stops refresh from rescheduling if it runs again before the next
		// start.
		intervalMs = -1;
		if (loadHandle != null) {
			loadHandle.cancel();
			loadHandle = null;
		}
		request = null;
	}

	public void removeCallback(V callback) {
		callbacks.remove(callback);
	}

	abstract ApiRequest<T, Y> createRequest();
}
