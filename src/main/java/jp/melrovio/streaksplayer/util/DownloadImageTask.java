/*
 * Downloads an image from a URL and decodes it into a Bitmap on a caller-supplied ExecutorService,
 * then either reports the result through a Callback or hands back a Future. Both paths run the
 * same ImageDownloader callable. execute posts its outcome to the Handler captured at
 * construction, while submit leaves reading the result and cancelling to the caller.
 */
package jp.melrovio.streaksplayer.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.util.Util;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class DownloadImageTask {
    public static final String TAG = "DownloadImageTask";

    private final ExecutorService executor;
    private final Handler handler;

    public DownloadImageTask(ExecutorService executor) {
        this.executor = executor;
        // Binds to the constructing thread's Looper, so that thread must have one, and every
        // callback from execute runs there rather than on the executor thread.
        this.handler = new Handler(Looper.myLooper());
    }

    public void execute(String url, Callback callback) {
        executor.execute(() -> {
            try {
                Bitmap bitmap = new ImageDownloader(url).call();
                // A null callback still performs the download; the result or error is simply
                // dropped.
                if (null != callback) {
                    handler.post(() -> callback.onComplete(bitmap));
                }
            } catch (Exception e) {
                if (null != callback) {
                    handler.post(() -> callback.onError(e));
                }
            }
        });
    }

    /**
     * Cancelling the returned Future with interruption is noticed by the interrupt checks in call,
     * which then throw InterruptedException.
     */
    public Future<Bitmap> submit(String url) {
        return executor.submit(new ImageDownloader(url));
    }

    public static class ImageDownloader implements Callable<Bitmap> {
        private String url;

        public ImageDownloader(String url) {
            this.url = url;
        }

        @Override
        public Bitmap call() throws IOException, InterruptedException {
            InputStream is = null;
            Bitmap bitmap;
            try {
                URL mUrl = new URL(url);
                is = mUrl.openStream();
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                bitmap = BitmapFactoryInstrumentation.decodeStream(is);
            } catch (Exception e) {
                throw e;
            } finally {
                Util.closeQuietly(is);
            }
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            return bitmap;
        }
    }

    public interface Callback {
        void onComplete(Bitmap bitmap);
        void onError(Exception e);
    }
}
