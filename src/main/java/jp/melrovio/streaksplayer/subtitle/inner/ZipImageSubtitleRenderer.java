/*
 * Reads subtitle images from a local zip archive instead of downloading them. The loader returned
 * by createLoader submits a ZipBitmapCallable, which treats the cue text as a URI, looks up its
 * last path segment as an entry name and decodes that entry. clearBitmaps also closes the archive.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.exoplayer2.util.Util;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jp.melrovio.streaksplayer.subtitle.ImageSubtitleListener;

public class ZipImageSubtitleRenderer extends ImageSubtitleRenderer {

    public static final String TAG = "b";

    private ZipFile zipFile;

    /**
     * super runs createLoader before zipFile is assigned, which works because the loader reads
     * zipFile each time it submits. If opening fails, zipFile stays null, every read yields no
     * bitmap, and each cue ends in a reported failure after its retries.
     */
    public ZipImageSubtitleRenderer(ViewGroup subtitleParent, String fileName, int renderMode, ImageSubtitleListener imageListener) {
        super(subtitleParent, renderMode, imageListener);

        try {
            zipFile = new ZipFile(fileName);
        } catch (Exception e) {}
    }

    static class ZipBitmapCallable implements Callable<Bitmap> {
        private final ZipFile zipFile;

        private final String entryUri;

        public ZipBitmapCallable(ZipFile zipFile, String entry) {
            this.zipFile = zipFile;
            this.entryUri = entry;
        }

        /**
         * Any read or decode error, including a missing entry, is swallowed and gives a null
         * bitmap, which the loader retries. The interrupt checks let a cancelled load stop before
         * and after decoding, and Thread.interrupted also clears the flag.
         */
        @Override
        public Bitmap call() throws InterruptedException {
            Bitmap bitmap = null;
            InputStream is = null;
            try {
                String name = Uri.parse(entryUri).getLastPathSegment();
                ZipEntry entry = zipFile.getEntry(name);
                is = zipFile.getInputStream(entry);
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                bitmap = BitmapFactoryInstrumentation.decodeStream(is);
            } catch (Exception e) {
                e.getMessage();
            } finally {
                Util.closeQuietly(is);
            }
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            return bitmap;
        }
    }

    @Override
    public void clearBitmaps() {
        super.clearBitmaps();

        // After closing, zipFile is null, so later loads fail in the same way as when the archive
        // could not be opened.
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (Exception e) {
            }
            zipFile = null;
        }
    }

    @Override
    protected BitmapCueLoader createLoader() {
        return new ZipBitmapCueLoader();
    }

    class ZipBitmapCueLoader extends BitmapCueLoader {
        @Override
        Future<Bitmap> submitBitmapLoad(String data, ExecutorService executor) {
            return executor.submit(new ZipBitmapCallable(zipFile, data));
        }
    }
}
