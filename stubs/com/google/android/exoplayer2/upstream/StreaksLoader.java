// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loader: runs a loadable on its own thread and reports back on the calling thread's looper.
 * a(loadable, callback, retryCount) starts, d() = isLoading, a() = cancelLoading, e() = release,
 * maybeThrowError(). Static h = DONT_RETRY_FATAL, a(reset, delay) = createRetryAction.
 */
public final class StreaksLoader {
  /** Loadable. */
  public interface e {
    void cancelLoad();

    void load() throws IOException;
  }

  /** Callback. */
  public interface b<T extends e> {
    void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    c onLoadError(T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
  }

  /** LoadErrorAction. */
  public static final class c {
    final boolean retry;
    final boolean fatal;
    final long retryDelayMs;

    c(boolean retry, boolean fatal, long retryDelayMs) {
      this.retry = retry;
      this.fatal = fatal;
      this.retryDelayMs = retryDelayMs;
    }
  }

  public static final class UnexpectedLoaderException extends IOException {
    public UnexpectedLoaderException(Throwable cause) {
      super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
  }

  public static final c h = new c(false, true, 0);

  public static c a(boolean resetErrorCount, long retryDelayMs) {
    // resetErrorCount is ignored, while the library's retry action with it set restarts the error
    // count at 1.
    return new c(true, false, retryDelayMs);
  }

  private final ExecutorService executor;
  private volatile Task<?> current;
  private IOException fatalError;

  public StreaksLoader(String threadName) {
    executor = Executors.newSingleThreadExecutor(r -> new Thread(r, threadName));
  }

  public boolean d() {
    return current != null;
  }

  public void a() {
    Task<?> task = current;
    if (task != null) task.cancel(false);
  }

  public void e() {
    Task<?> task = current;
    if (task != null) task.cancel(true);
    executor.shutdown();
  }

  public void maybeThrowError() throws IOException {
    if (fatalError != null) throw fatalError;
    Task<?> task = current;
    if (task != null && task.currentError != null && task.errorCount > task.minRetryCount) {
      throw task.currentError;
    }
  }

  public <T extends e> long a(T loadable, b<T> callback, int defaultMinRetryCount) {
    // Falls back to the main looper, while the library requires the calling thread to have one and
    // throws otherwise.
    Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    Task<T> task = new Task<>(new Handler(looper), loadable, callback, defaultMinRetryCount);
    fatalError = null;
    // Replaces a running task unchecked, while the library throws IllegalStateException when a
    // load is already in progress.
    current = task;
    task.start(0);
    return SystemClock.elapsedRealtime();
  }

  private final class Task<T extends e> {
    final Handler handler;
    final T loadable;
    final b<T> callback;
    final int minRetryCount;
    final long startTimeMs = SystemClock.elapsedRealtime();
    IOException currentError;
    int errorCount;
    volatile boolean canceled;

    Task(Handler handler, T loadable, b<T> callback, int minRetryCount) {
      this.handler = handler;
      this.loadable = loadable;
      this.callback = callback;
      this.minRetryCount = minRetryCount;
    }

    void start(long delayMs) {
      handler.postDelayed(() -> {
        if (canceled || executor.isShutdown()) return;
        executor.execute(this::run);
      }, delayMs);
    }

    void cancel(boolean released) {
      canceled = true;
      loadable.cancelLoad();
      if (current == this) current = null;
      handler.post(() -> callback.onLoadCanceled(loadable, SystemClock.elapsedRealtime(),
          SystemClock.elapsedRealtime() - startTimeMs, released));
    }

    private void run() {
      IOException error = null;
      try {
        loadable.load();
      } catch (IOException e) {
        error = e;
      } catch (RuntimeException e) {
        error = new UnexpectedLoaderException(e);
      }
      final IOException failure = error;
      handler.post(() -> {
        if (canceled) return;
        long now = SystemClock.elapsedRealtime();
        if (failure == null) {
          current = null;
          callback.onLoadCompleted(loadable, now, now - startTimeMs);
          return;
        }
        currentError = failure;
        errorCount++;
        c action = callback.onLoadError(loadable, now, now - startTimeMs, failure, errorCount);
        if (action.fatal) {
          fatalError = failure;
        } else if (action.retry && errorCount <= minRetryCount) {
          start(action.retryDelayMs);
        }
      });
    }
  }
}
