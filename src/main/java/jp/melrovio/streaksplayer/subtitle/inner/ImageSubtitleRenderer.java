/*
 * Loads image subtitle bitmaps in the background around the playback position and lays out the
 * cues due at a given time in the subtitle container. setSubtitle hands the cues to a loader
 * thread, which indexes them by second and then sets setupCompleted. From then on, updatePosition
 * asks the loader for a new window whenever the position nears the end of the loaded range or
 * falls before it. The loader frees bitmaps outside the window, fetches the missing ones one at a
 * time through an executor with retries, and reports buffering and failures to the listener
 * through mainHandler. loadCuesAt turns cues whose bitmaps are present into positioned cues and
 * posts them to the UI thread, where CueLayoutTask centres the container and shows them; the cue
 * bitmap fields are the state shared between the two sides.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.model.STRWebvttCueInfo;
import jp.melrovio.streaksplayer.subtitle.ImageSubtitleListener;
import jp.melrovio.streaksplayer.subtitle.STRWebvttSubtitle;
import jp.melrovio.streaksplayer.util.DownloadImageTask;

public class ImageSubtitleRenderer extends BaseSubtitleRenderer {

    /**
     * Chooses the layout in layoutCue: 1 scales the image to the video area once setVideoSize has
     * given a size, and any other value uses the fitted layout.
     */
    private int renderMode = 0;

    /**
     * Width in seconds of the last requested preload window, as set by loadCuesAround: 60 before a
     * first complete preload and 120 after. updatePosition uses it to spot a position that has
     * fallen before the window.
     */
    private AtomicInteger preloadWindow = new AtomicInteger(0);

    /**
     * Exclusive end second of the last requested window, set before its bitmaps finish loading. It
     * is 0 after construction and after stop, which makes the next updatePosition request a load.
     */
    private AtomicInteger loadedUntilSecond = new AtomicInteger(0);

    private ImageSubtitleListener imageListener;

    private BitmapCueLoader cueLoader;

    private CueLayoutTask cueLayoutTask;

    /**
     * Stays 0 until setVideoSize gets a nonzero pair, and while either value is 0 the fitted
     * layout is used.
     */
    private int videoWidth = 0;

    private int videoHeight = 0;

    public ImageSubtitleRenderer(ViewGroup subtitleParent, int renderMode, ImageSubtitleListener imageListener) {
        super(subtitleParent, renderMode, imageListener);
        this.renderMode = renderMode;
        this.imageListener = imageListener;
        // createLoader is called from this constructor, so a subclass override runs before the
        // subclass's own constructor body has run.
        this.cueLoader = createLoader();
    }

    /**
     * Places the bitmap in the container at its own pixel size, shrinking it only when it is
     * larger than the container. The result is converted into container fractions with start
     * anchors, and without a container the raw cue is returned unchanged.
     */
    private BitmapCue layoutFittedCue(BitmapCue bitmapCueRaw, Bitmap bitmap) {
        // 出力先のレイアウトが無い場合はアサインレイアウトを省略
        if (subtitleContainer == null) return bitmapCueRaw;

        // 大きな画像の場合は縮小する
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The container's layout params hold its size in pixels; setLayoutSize and onLayout write
        // them.
        int allocatedHeight = subtitleContainer.getLayoutParams().height;
        int allocatedWidth = subtitleContainer.getLayoutParams().width;

        // Negative offsets count as no padding.
        int topPadding = Math.max(0, topOffset);
        int bottomPadding = Math.max(0, bottomOffset);

        // 大きすぎる場合は縮小する
        if (allocatedWidth < bitmapWidth || allocatedHeight < bitmapHeight) {
            // The ratios are compared as floats, so close ratios such as 1920/1080 and 1280/1080
            // stay distinct; equal ratios go to the width-limited branch.
            float allocatedApectRatio = (float) allocatedWidth / (float) allocatedHeight;
            float bitmapAspectRatio = (float) bitmapWidth / (float) bitmapHeight;

            // A bitmap that is relatively taller than the container is limited by height, and any
            // other bitmap by width, keeping its aspect ratio. Example: a 1280x720 container and a
            // 1920x540 bitmap give ratios 1.78 and 3.56, so the width branch yields 1280x360.
            if (bitmapAspectRatio < allocatedApectRatio) {
                bitmapWidth = allocatedHeight * bitmapWidth / bitmapHeight;
                bitmapHeight = allocatedHeight;
            } else {
                bitmapHeight = allocatedWidth * bitmapHeight / bitmapWidth;
                bitmapWidth = allocatedWidth;
            }
        }

        int computedX;
        int computedY;

        STRCue cue = bitmapCueRaw.cue;

        // X座標の計算 (アンカー: 0=始点, 1=中央, 2=終点)
        if (cue.position != -Float.MAX_VALUE) {
            // position is a fraction of the container width, and -Float.MAX_VALUE marks it unset,
            // which centres the image. Example: width 1280, position 0.5, anchor 1 and a 400-wide
            // image give X = (1280 - 400) / 2 = 440.
            computedX = Math.round(allocatedWidth * cue.position);

            if (cue.positionAnchor == 2) {
                computedX -= bitmapWidth;
            } else if (cue.positionAnchor == 1) {
                computedX = ((computedX * 2) - bitmapWidth) / 2;
            }
            // Clamps at the left edge first; the check below then pulls back an image that
            // overruns the right edge.
            computedX = Math.max(computedX, 0);
        } else {
            computedX = (allocatedWidth - bitmapWidth) / 2;
        }

        if ((computedX + bitmapWidth) > allocatedWidth) {
            computedX = (allocatedWidth - bitmapWidth);
        }

        // Y座標の計算
        if (cue.line != -Float.MAX_VALUE) {
            // lineType 0 treats line as a fraction of the container height. Otherwise line counts
            // image heights, from the top when it is non-negative and from the bottom when it is
            // negative. Example: line -1 gives 0 * height + allocatedHeight, the bottom edge,
            // which the overflow check then moves up to allocatedHeight - bitmapHeight.
            if (cue.lineType == 0) {
                computedY = Math.round(allocatedHeight * cue.line);
            } else {
                if (cue.line >= 0) {
                    computedY = Math.round(cue.line * bitmapHeight);
                } else {
                    computedY = Math.round((1 + cue.line) * bitmapHeight) + allocatedHeight;
                }
            }

            if (cue.lineAnchor == 2) {
                computedY -= bitmapHeight;
            } else if (cue.lineAnchor == 1) {
                computedY = ((computedY * 2) - bitmapHeight) / 2;
            }

            // An image that would overrun the bottom is moved up to sit on it; otherwise it is
            // only kept from going above the top.
            if ((computedY + bitmapHeight) <= allocatedHeight) {
                computedY = Math.max(computedY, 0);
            } else {
                computedY = (allocatedHeight - bitmapHeight);
            }
        } else {
            // An unset line places the image on the bottom edge.
            computedY = (allocatedHeight - bitmapHeight);
        }

        // The top offset is applied only if the image still ends strictly above the container
        // bottom, and then the bottom offset is taken off. Example: height 720, a 100-high image
        // on the bottom edge (Y 620) and offsets 20 and 50: 640 + 100 is not below 720, so Y stays
        // 620 and the shifted value is 570.
        int fixedY = computedY + topPadding;
        if ((fixedY + bitmapHeight) < allocatedHeight) {
            computedY = fixedY;
        }
        fixedY = computedY - bottomPadding;

        // 元cueのレイアウトに画像レイアウトを反映する
        float x = (float) computedX / (float) allocatedWidth;
        // The bottom-shifted Y is used only while it stays greater than the top offset; otherwise
        // the unshifted Y is kept. Continuing the example, 570 > 20, so y = 570 / 720, about 0.79.
        float y = (topPadding < fixedY) ? ((float) fixedY / (float) allocatedHeight) : ((float) computedY / (float) allocatedHeight);

        float xResizeRatio = (float) bitmapWidth / (float) allocatedWidth;
        float yResizeRatio = (float) bitmapHeight / (float) allocatedHeight;

        // Builds a new cue instead of editing the raw one, so the raw cue keeps its original
        // position, line and anchors for the next layout. Size and bitmap height are the image's
        // share of the container width and height.
        STRCue cueResult = new STRCue.Builder()
                    .setBitmap(bitmap)
                    .setPosition(x)
                    .setPositionAnchor(0)
                    .setLine(y, 0)
                    .setLineAnchor(0)
                    .setSize(xResizeRatio)
                    .setBitmapHeight(yResizeRatio)
                    .setVerticalType(Integer.MIN_VALUE)
                .build();

        return new BitmapCue(cueResult, bitmapCueRaw.startTimeUs, bitmapCueRaw.endTimeUs);
    }

    /**
     * Sizes the image against the area the video fills inside the container, not against its own
     * pixel size, so the image can be enlarged as well as shrunk. This method is only reached when
     * videoWidth and videoHeight are positive, so the video ratios below never divide by zero.
     */
    private BitmapCue layoutScaledCue(BitmapCue bitmapCueRaw, Bitmap bitmap) {
        // 出力先のレイアウトが無い場合はアサインレイアウトを省略
        if (subtitleContainer == null) return bitmapCueRaw;

        // 大きな画像の場合は縮小する
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int allocatedHeight = subtitleContainer.getLayoutParams().height;
        int allocatedWidth = subtitleContainer.getLayoutParams().width;

        int topPadding = Math.max(0, topOffset);
        int bottomPadding = Math.max(0, bottomOffset);

        float scaledWidth;
        float scaledHeight;
        int resizedWidth;
        int resizedHeight;

        float videoWidthFloat = (float) videoWidth;
        float videoHeightFloat = (float) videoHeight;
        float videoAspectRatio = videoWidthFloat / videoHeightFloat;

        float videoHeightPerWidthRatio = videoHeightFloat / videoWidthFloat;

        float allocatedWidthFloat = (float) allocatedWidth;
        float allocatedHeightFloat = (float) allocatedHeight;
        float allocatedAspectRatio = allocatedWidthFloat / allocatedHeightFloat;

        // A video that is relatively narrower than the container fills its height, and otherwise
        // its width. Example: a 1920x1080 container and a 1280x720 video have equal ratios, so the
        // else branch gives 1920x1080.
        if (videoAspectRatio < allocatedAspectRatio) {
            scaledWidth = videoAspectRatio * allocatedHeightFloat;
            resizedHeight = allocatedHeight;
            resizedWidth = (int)(scaledWidth);
        } else {
            scaledHeight = videoHeightPerWidthRatio * allocatedWidthFloat;
            resizedWidth = allocatedWidth;
            resizedHeight = (int) scaledHeight;
        }

        // A portrait bitmap keeps the video height and derives its width; any other bitmap keeps
        // the video width and derives its height. Example: a 1280x200 bitmap on a 1920-wide video
        // area becomes 1920x300.
        if (bitmapWidth < bitmapHeight) {
            resizedWidth = bitmapWidth * resizedHeight / bitmapHeight;
        } else {
            resizedHeight = bitmapHeight * resizedWidth / bitmapWidth;
        }

        int computedX = 0;
        int computedY = 0;

        STRCue cue = bitmapCueRaw.cue;

        // X座標の計算
        if (resizedWidth < resizedHeight) {
            // The cue position is honoured only for a portrait image, and an unset position puts
            // the image at the left edge. A landscape or square image is always centred.
            if (cue.position != -Float.MAX_VALUE) {
                computedX = Math.round(allocatedWidthFloat * cue.position);

                if (cue.positionAnchor == 2) {
                    computedX -= resizedWidth;
                } else if (cue.positionAnchor == 1) {
                    computedX = ((computedX * 2) - resizedWidth) / 2;
                }
                computedX = Math.max(computedX, 0);
            } else {
                computedX = 0;
            }
        } else {
            computedX = (allocatedWidth - resizedWidth) / 2;
        }

        if ((computedX + resizedWidth) > allocatedWidth) {
            computedX = (allocatedWidth - resizedWidth);
        }

        // Y座標の計算
        if (resizedHeight < resizedWidth) {
            // The cue line is honoured only for a landscape image; a portrait or square image
            // keeps Y at 0, the top, before the offsets are applied.
            if (cue.line != -Float.MAX_VALUE) {
                if (cue.lineType == 0) {
                    computedY = Math.round(allocatedHeightFloat * cue.line);
                } else {
                    if (cue.line >= 0) {
                        computedY = Math.round(cue.line * resizedHeight);
                    } else {
                        computedY = Math.round((1 + cue.line) * resizedHeight) + allocatedHeight;
                    }
                }

                if (cue.lineAnchor == 2) {
                    computedY -= resizedHeight;
                } else if (cue.lineAnchor == 1) {
                    computedY = ((computedY * 2) - resizedHeight) / 2;
                }

                if ((computedY + resizedHeight) <= allocatedHeight) {
                    computedY = Math.max(computedY, 0);
                } else {
                    computedY = (allocatedHeight - resizedHeight);
                }
            } else {
                computedY = (allocatedHeight - resizedHeight);
            }
        }

        // The offsets and the final conversion to fractions follow the same rules as in the fitted
        // layout.
        int fixedY = computedY + topPadding;
        if ((fixedY + resizedHeight) < allocatedHeight) {
            computedY = fixedY;
        }
        fixedY = computedY - bottomPadding;

        // 元cueのレイアウトに画像レイアウトを反映する
        float x = (float) computedX / allocatedWidthFloat;
        float y = (topPadding < fixedY) ? ((float) fixedY / allocatedHeightFloat) : ((float) computedY / allocatedHeightFloat);

        float xResizeRatio = (float) resizedWidth / allocatedWidthFloat;
        float yResizeRatio = (float) resizedHeight / allocatedHeightFloat;

        STRCue cueResult = new STRCue.Builder()
                .setBitmap(bitmap)
                .setPosition(x)
                .setPositionAnchor(0)
                .setLine(y, 0)
                .setLineAnchor(0)
                .setSize(xResizeRatio)
                .setBitmapHeight(yResizeRatio)
                .setVerticalType(Integer.MIN_VALUE)
                .build();

        return new BitmapCue(cueResult, bitmapCueRaw.startTimeUs, bitmapCueRaw.endTimeUs);
    }

    private BitmapCue layoutCue(BitmapCue bitmapCueRaw, Bitmap bitmap) {

        // renderMode が 1 で動画サイズが分かっている場合は動画サイズに合わせて配置する
        if ((renderMode == 1) && (videoWidth > 0) && (videoHeight > 0)) {
            // The scaled layout needs renderMode 1 and a known video size; everything else falls
            // back to the fitted layout.
            return layoutScaledCue(bitmapCueRaw, bitmap);
        } else {
            return layoutFittedCue(bitmapCueRaw, bitmap);
        }
    }

    /**
     * Called by the loader once the cue index is built, on the loader thread rather than the UI
     * thread.
     */
    public interface SetupFinishListener {
        void setupFinish();
    }

    // 非同期タスク
    class BitmapCueLoader extends Object {
        /**
         * Position of the last accepted load request. -1 lets the next request through, and it is
         * set back to -1 whenever a window finishes loading.
         */
        private AtomicLong lastLoadMillis = new AtomicLong(-1L);

        private HandlerThread loaderThread;

        private Handler loaderHandler;

        /**
         * Maps each int key from a cue's getTimeRange to every cue covering it, so a cue spanning
         * several keys sits in several lists. It is built and read only on loaderThread.
         */
        private TreeMap<Integer, ArrayList<BitmapCue>> cuesByTime;

        /**
         * Cues of the current window still waiting for a bitmap; emptying this list ends
         * buffering.
         */
        private ArrayList<BitmapCue> pendingCues;

        /**
         * Futures being awaited, kept so that cancelPending can cancel them.
         */
        private ArrayList<Future<Bitmap>> pendingBitmaps;

        /**
         * loadCuesAround waits on each future, including retries, before submitting the next one,
         * so its loads run one at a time.
         */
        private final ExecutorService executor = Executors.newFixedThreadPool(3);

        /**
         * Set from the calling thread to stop further submits at once, and reset only by a task
         * queued on loaderThread after the work ahead of it has drained.
         */
        private volatile boolean cancelRequested = false;

        /**
         * The future that loaderThread is blocked on, published so that another thread can cancel
         * it.
         */
        private volatile Future<Bitmap> currentLoad;

        BitmapCueLoader() {

            // The thread is started here and lives until shutdown queues its quit.
            loaderThread = new HandlerThread("SubtitleImageLoadThread");
            loaderThread.start();
            loaderHandler = new Handler(loaderThread.getLooper());

            pendingCues = new ArrayList<>();
            pendingBitmaps = new ArrayList<>();
        }

        /**
         * Runs on loaderThread and replaces any previous index; every cue of the subtitle must be
         * a BitmapCue or the cast throws. Setting setupCompleted at the end lets updatePosition
         * start requesting loads.
         */
        void indexCues(STRWebvttSubtitle subtitle, SetupFinishListener listener) {
            if (loaderHandler == null) return;

            loaderHandler.post(new Runnable() {
                @Override
                public void run() {
                    cuesByTime = new TreeMap<>();
                    for (STRWebvttCueInfo cueInfo : subtitle.getAllCues()) {
                        BitmapCue bitmapCue = (BitmapCue) cueInfo;

                        for (int timeKey : bitmapCue.getTimeRange()) {
                            if (false == cuesByTime.containsKey(timeKey)) {
                                cuesByTime.put(timeKey, new ArrayList<BitmapCue>());
                            }
                            ArrayList<BitmapCue> cueList = cuesByTime.get(timeKey);
                            if (null != cueList) {
                                cueList.add(bitmapCue);
                            }
                        }
                    }

                    setupCompleted.set(true);
                    if (null != listener) {
                        listener.setupFinish();
                    }
                }
            });
        }

        /**
         * Cancelling the running future here, outside loaderThread, wakes the blocked get. The
         * remaining cues of that pass see cancelRequested and return, and only then does the
         * queued task clear the lists and reset the flag.
         */
        void clearPending() {
            if (null == loaderHandler) return;

            cancelRequested = true;
            cancelCurrentLoad();
            loaderHandler.post(new Runnable() {
                @Override
                public void run() {
                    cancelPending();
                    cancelRequested = false;
                }
            });
        }

        private void cancelCurrentLoad() {
            Future<Bitmap> running = currentLoad;
            if (running != null) {
                running.cancel(true);
            }
        }

        /**
         * Accepts a request only when the position has moved forward by at least 1000 since the
         * last accepted one, or after a reset to -1. Example: after 5000 is accepted, 5600 is
         * dropped and 6000 is queued; a jump back to 2000 gives a negative difference and is
         * dropped too.
         */
        void requestLoad(final long positionUs) {
            if (loaderHandler == null) return;

            // 最後の更新から1秒未満の場合はイベント発火しない
            long lastMillis = lastLoadMillis.get();
            if (lastMillis == -1L || (positionUs - lastMillis) >= 1000L) {
                lastLoadMillis.set(positionUs);

                loaderHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadCuesAround(positionUs);
                    }
                });
            }
        }

        /**
         * 60 seconds ahead until a window has fully loaded once, then 120.
         */
        private int getPreloadSize() {
            return 10 + 50 + (preloadFinished.get() ? 60 : 0);
        }

        /**
         * Frees bitmaps well behind and well beyond the window, then queues the missing ones
         * inside it. Example at second 100 with preloadFinished set: bitmaps of keys below 90 are
         * dropped, the window is keys 100 to 219, and anything from key 230 up to the previous
         * loadedUntilSecond is dropped. Keys 90 to 99 and 220 to 229 keep what they have.
         */
        private void loadCuesAround(final long position2) {
            if (null != cuesByTime && null != pendingCues) {

                // Passes the listener, before any work, whether a full preload has already
                // completed.
                postStartBuffering(preloadFinished.get());

                int currentSecond = (int)Math.floor(position2 / 1000.0);

                // 現在位置より前の画像を解放する
                Map<Integer, ArrayList<BitmapCue>> previewSubMap = cuesByTime.subMap(0, Math.max(0, (currentSecond - 10)));
                for (ArrayList<BitmapCue> previewWaste : previewSubMap.values()) {
                    for (BitmapCue cue : previewWaste) {
                        if (null != cue.bitmap) {
                            cue.bitmap = null;
                        }
                    }
                }

                // 先読み範囲より後の画像を解放する
                int laterPoint = (currentSecond + 10 + getPreloadSize());
                Map<Integer, ArrayList<BitmapCue>> laterSubMap = cuesByTime.subMap(laterPoint, Math.max(laterPoint, loadedUntilSecond.get()));
                for(ArrayList<BitmapCue> laterWaste : laterSubMap.values()) {
                    for (BitmapCue cue : laterWaste) {
                        if (null != cue.bitmap) {
                            cue.bitmap = null;
                        }
                    }
                }

                System.gc();

                preloadWindow.set(getPreloadSize());
                int preloadUntil = currentSecond + preloadWindow.get();
                // loadedUntilSecond moves forward now, before the bitmaps arrive, so
                // updatePosition does not request the same window again in the meantime.
                loadedUntilSecond.set(preloadUntil);
                Map<Integer, ArrayList<BitmapCue>> preloadSubMap = cuesByTime.subMap(currentSecond, preloadUntil);

                pendingCues.clear();

                for (List<BitmapCue> cueSet : preloadSubMap.values()) {
                    if (cueSet == null) continue;

                    for (BitmapCue cue : cueSet) {
                        // A cue spanning several keys is queued once, and cues that already hold a
                        // bitmap are skipped.
                        if (cue.bitmap == null && !pendingCues.contains(cue)) {
                            pendingCues.add(cue);
                        }
                    }
                }

                // A window with nothing to fetch counts as a completed preload: the throttle is
                // reset, buffering ends and the next window is 120 seconds.
                if (0 == pendingCues.size()) {
                    lastLoadMillis.set(-1L);
                    postBufferingComplete();
                    preloadFinished.set(true);
                    return;
                }

                // Iterates over a copy because each successful or abandoned load removes its cue
                // from pendingCues.
                BitmapCue[] cuesToLoad = pendingCues.toArray(new BitmapCue[pendingCues.size()]);

                for (BitmapCue cue : cuesToLoad) {
                    loadCueBitmap(cue, 3);
                }
            }
        }

        /**
         * Runs on loaderThread and blocks until the download ends. tries counts the retries left,
         * so a start value of 3 allows four attempts before the failure is reported.
         */
        private void loadCueBitmap(final BitmapCue cue, final int tries) {
            // Skips the cue once cancellation is requested or the cue has left the pending list.
            if (cancelRequested || null == pendingCues || false == pendingCues.contains(cue) || null == pendingBitmaps) return;

            Future<Bitmap> future = null;
            Bitmap bitmap;
            try {
                String data = cue.cue.text.toString();

                future = submitBitmapLoad(data, executor);
                currentLoad = future;
                // Catches a cancel that arrived between submit and publishing currentLoad, which
                // cancelCurrentLoad would have missed.
                if (cancelRequested) {
                    future.cancel(true);
                }

                pendingBitmaps.add(future);

                // Blocks loaderThread. clearPending or shutdown cancel this load directly from the
                // calling thread.
                bitmap = future.get();

                pendingBitmaps.remove(future);
            } catch (CancellationException e) {
                // A cancelled load is dropped without a retry or a failure report.
                if (null != future) {
                    pendingBitmaps.remove(future);
                }
                return;
            } catch (Exception e) {
                // Any other failure, including an interrupted wait, goes to the retry path.
                if (null != future) {
                    pendingBitmaps.remove(future);
                }
                retryCueBitmap(cue, tries);
                return;
            }

            // The pending list may have been cleared while waiting, and the bitmap is then
            // discarded.
            if (!pendingCues.contains(cue)) {
                return;
            }

            // A null bitmap is handled like a failure and retried.
            if (null != bitmap) {
                cue.bitmap = bitmap;
                removePendingCue(cue);
            } else {
                retryCueBitmap(cue, tries);
            }
        }

        /**
         * Retries by calling loadCueBitmap again on the same stack, so each attempt adds a nested
         * call. When tries is 0, the failure is posted with the cue text (empty if there is none)
         * and the cue leaves the pending list, which can still complete the window.
         */
        private void retryCueBitmap(BitmapCue cue, int tries) {
            if (null == pendingCues || false == pendingCues.contains(cue)) return;

            if (null == cue) {
                return;
            }

            String subtitleText = "";
            if (null != cue.cue && null != cue.cue.text) {
                subtitleText = cue.cue.text.toString();
            }

            if (tries == 0) {
                long start = cue.startTimeUs;
                postImageLoadFailure(subtitleText, cue.startTimeUs);
                removePendingCue(cue);
            } else {
                long start = cue.startTimeUs;
                loadCueBitmap(cue, tries - 1);
            }
        }

        private void removePendingCue(BitmapCue cue) {
            if (null == pendingCues) return;

            pendingCues.remove(cue);

            // The last cue to leave the list, whether by success or by giving up, ends buffering
            // in the same way as an empty window.
            if (pendingCues.size() == 0) {
                    lastLoadMillis.set(-1L);
                    postBufferingComplete();
                    preloadFinished.set(true);
            }
        }

        /**
         * Runs on loaderThread and cancels every awaited future with interruption.
         */
        private void cancelPending() {
            if (null != pendingCues) {
                pendingCues.clear();
            };

            if (null != pendingBitmaps) {
                if (false == pendingBitmaps.isEmpty()) {
                    for (Future<Bitmap> pendingJob : pendingBitmaps) {
                        if (pendingJob != null) {
                            pendingJob.cancel(true);
                        }
                    }
                }
            }
        }

        /**
         * Downloads through DownloadImageTask; ZipBitmapCueLoader overrides this method to read
         * images from a zip archive.
         */
        Future<Bitmap> submitBitmapLoad(String data, ExecutorService executor) {
            return new DownloadImageTask(executor).submit(data);
        }

        /**
         * Cancels the running load at once, then cancels jobs and quits the thread on the loader
         * thread itself, after any queued work.
         * The executor is shut down immediately, so later submits are rejected.
         */
        public void shutdown() {
            if (loaderHandler != null) {
                cancelRequested = true;
                cancelCurrentLoad();
                loaderHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cancelPending();
                        if (loaderThread != null) {
                            loaderThread.quitSafely();
                            loaderThread = null;
                        }
                        loaderHandler = null;
                    }
                });
            }
            executor.shutdown();
        }
    }

    /**
     * This and the two notifications below are dropped when mainHandler is null. They reach the
     * listener on the UI thread, where the listener is checked for null at run time.
     */
    private void postImageLoadFailure(String text, long startTimeUs) {
        if (null == mainHandler) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != imageListener) {
                    imageListener.imageLoadFail(text, startTimeUs);
                }
            }
        });
    }

    private void postStartBuffering(final boolean buffering) {
        if (null == mainHandler) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != imageListener) {
                    imageListener.startBuffering(buffering);
                }
            }
        });
    }

    private void postBufferingComplete() {
        if (null == mainHandler) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != imageListener) {
                    imageListener.bufferingComplete();
                }
            }
        });
    }

    // レイアウトを整える
    private class CueLayoutTask implements Runnable {
        private long positionUs;
        private List<STRCue> cues;

        private int lastHeight;
        private int lastWidth;
        private int lastDrawWidth;
        private int lastDrawHeight;

        public void setPosition(long positionUs) {
            this.positionUs = positionUs;
        }

        public void setCues(List<STRCue> cues) {
            this.cues = cues;
        }

        private Rect drawingRect;

        @Override
        public void run() {

            // All three views must exist; otherwise the run does nothing and the cues are not
            // shown.
            if (subtitleView == null || playerView == null || subtitleContainer == null) {
                return;
            }

            if (drawingRect == null) {
                drawingRect = new Rect();
            }

            playerView.getDrawingRect(drawingRect);

            int overlayHeight = subtitleContainer.getLayoutParams().height;
            int overlayWidth = subtitleContainer.getLayoutParams().width;
            int drawingWidth = drawingRect.right - drawingRect.left;
            int drawingHeight = drawingRect.bottom - drawingRect.top;

            // Margins are recomputed only when the container size or the player's drawing area
            // changes, and they centre the container. Example: a 1920x1080 drawing area with a
            // 1440x1080 container gives margins of 240 and 0.
            if ((lastHeight != overlayHeight) || (lastWidth != overlayWidth) || (lastDrawWidth != drawingWidth) || (lastDrawHeight != drawingHeight)) {

                // margin の値を設定する
                lastHeight = overlayHeight;
                lastWidth = overlayWidth;
                lastDrawWidth = drawingWidth;
                lastDrawHeight = drawingHeight;

                int marginLeft = (drawingWidth - overlayWidth) / 2;
                int marginTop = (drawingHeight - overlayHeight) / 2;

                // The container must sit in a RelativeLayout, or this cast throws.
                RelativeLayout.LayoutParams rlParam = (RelativeLayout.LayoutParams) subtitleContainer.getLayoutParams();
                rlParam.leftMargin = marginLeft;
                rlParam.topMargin = marginTop;
                subtitleContainer.requestLayout();
            }

            subtitleView.setCues(cues);
        }
    }

    // 再生位置が先読み範囲から外れそうな場合は画像を読み込む
    @Override
    public void updatePosition(long positionMs) {
        super.updatePosition(positionMs);
        // Nothing is requested until the cue index exists.
        if (!setupCompleted.get()) {
            return;
        }
        int currentSecond = (int) Math.floor(positionMs / 1000.0);
        // Requests a load when the second is past loadedUntilSecond minus 30, or before the window
        // start. Example: a window of 120 ending at 220 triggers above second 190 or below 100,
        // and before any load both values are 0, so any non-negative second triggers. requestLoad
        // may still drop the request under its 1000 throttle.
        if (currentSecond > loadedUntilSecond.get() - 30 || currentSecond < loadedUntilSecond.get() - preloadWindow.get()) {
            cueLoader.requestLoad(positionMs);
        }
    }

    @Override
    void scheduleCueLayout(List<STRCue> cues, long positionUs) {
        // subtitleViewはnullであることが許容される

        if (null == mainHandler) {
            return;
        }
        // UIスレッドで実行するメインタスク
        if (cueLayoutTask == null) {
            cueLayoutTask = new CueLayoutTask();
        }

        // The single task is updated and posted again, so when several posts are queued, each run
        // shows the cues set last.
        cueLayoutTask.setCues(cues);
        cueLayoutTask.setPosition(positionUs);
        mainHandler.post(cueLayoutTask);
    }

    public void setSubtitle(STRWebvttSubtitle subtitle, SetupFinishListener setupFinishListener) {
        this.subtitle = subtitle;

        // Cues are indexed on the loader thread, and updatePosition requests nothing until that
        // finishes.
        if (cueLoader != null) {
            cueLoader.indexCues(subtitle, setupFinishListener);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Does nothing unless autoResize is set. On a changed layout, the container takes the
        // parent's measured size and layoutDirty is raised.
        if(autoResize == false) {
            return;
        }
        if (changed) {
            if (subtitleContainer != null && parentLayout != null) {
                ViewGroup.LayoutParams lp = subtitleContainer.getLayoutParams();
                if (lp == null) {
                    return;
                }
                int oldWidth = lp.width;
                int oldHeight = lp.height;

                int layoutWidth = parentLayout.getMeasuredWidth();
                int layoutHeight = parentLayout.getMeasuredHeight();

                lp.width = parentLayout.getMeasuredWidth();
                lp.height = parentLayout.getMeasuredHeight();
                subtitleContainer.setLayoutParams(lp);

                layoutDirty = true;
            }
        }
    }

    @Override
    public void clearBitmaps() {
        super.clearBitmaps();

        // BitmapCue のキャッシュをクリアする
        if (subtitle != null && subtitle.getAllCues() != null) {
            // The raw cast requires every cue to be a BitmapCue. Dropping the references makes the
            // loader fetch the images again the next time their window loads.
            for (BitmapCue cue : (List<BitmapCue>) (List) subtitle.getAllCues()) {
                if (cue.bitmap != null) {
                    cue.bitmap = null;
                }
            }
        }
    }

    @Override
    public void setLayoutSize(int width, int height) {
        // subtitleContainer must be non-null here.
        android.view.ViewGroup.LayoutParams layoutParams = subtitleContainer.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        subtitleContainer.setLayoutParams(layoutParams);
    }

    @Override
    void loadCuesAt(long positionUs) {
        if (subtitle == null) {
            return;
        }

        // The position is multiplied by 1000 before the lookup.
        List<STRWebvttCueInfo> cues = subtitle.getCueInfos(positionUs * 1000L);

        if (cues != null) {
            List<STRCue> actualCues = new ArrayList<>();

            for (BitmapCue rawCue : (List<BitmapCue>) (List) cues) {
                Bitmap bitmap = rawCue.bitmap;

                if (bitmap != null) {
                    BitmapCue layoutedCue = layoutCue(rawCue, bitmap);
                    actualCues.add(layoutedCue.cue);
                } else {
                    // One cue without a loaded bitmap clears the display for the whole position.
                    // The method then returns before layoutDirty and lastPosition are updated.
                    scheduleCueLayout(null, positionUs);
                    return;
                }
            }

            scheduleCueLayout(actualCues, positionUs);
        } else {
            scheduleCueLayout(null,positionUs);
        }

        layoutDirty = false;
        lastPosition = positionUs;
    }

    @Override
    public void stop() {
        if (cueLoader != null) {
            cueLoader.clearPending();
        }
        // Resetting both values makes the next updatePosition request a load with the 60-second
        // window.
        loadedUntilSecond.set(0);
        preloadFinished.set(false);
        super.stop();
    }

    protected BitmapCueLoader createLoader() {
        return new BitmapCueLoader();
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        // A zero in either value is ignored, and the previous size is kept.
        if(videoWidth != 0 && videoHeight != 0) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
        }
    }

    @Override
    public void destroy() {
        if (cueLoader != null) {
            cueLoader.shutdown();
        }
        super.destroy();
    }
}
