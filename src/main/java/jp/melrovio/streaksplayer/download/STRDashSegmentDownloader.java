/*
 * Downloads every segment of a DASH stream as separate files, with a cap on how many run at once.
 * download fetches the manifest through the subclass, optionally narrows it to the requested
 * stream keys, asks the subclass for its segments and turns each distinct segment URL into a
 * LongDownloadTask with no output file. Tasks wait in a queue guarded by this object's lock, and
 * loadDividedly starts them until LOAD_MAX are in flight. Each task callback runs on the main
 * looper, updates the atomic counters, reports progress and calls finishLoad, which frees a slot
 * and starts the next queued task. A failure with an HTTP code listed in the subclass's
 * DashSkipOption, for a URL among getLastSegmentUrls, counts as finished instead of being
 * reported. download returns once the first batch is started, so completion is seen only through
 * the listeners.
 */
package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import jp.melrovio.streaksplayer.LongDownloadTask;
import jp.melrovio.streaksplayer.download.enums.DownloadError;
import jp.melrovio.streaksplayer.download.interfaces.StreaksDownloadErrorListener;
import jp.melrovio.streaksplayer.model.DashSkipOption;

/**
 * A downloader for DASH streams.
 *
 * @param <M> The type of the manifest object.
 */
public abstract class STRDashSegmentDownloader<M extends FilterableManifest<M>> implements Downloader {
    private static final String DOWNLOAD_TAG = "DOWNLOAD_TAG";
    /** 同時ロード上限 */
    private static final int LOAD_MAX = 4;

    private static final int BUFFER_SIZE_BYTES = 128 * 1024;
    /**
     * Built once with gzip allowed and read again on every download call, so the manifest is
     * fetched anew each time.
     */
    private final DataSpec manifestDataSpec;
    /**
     * Own copy of the caller's keys; an empty list means the manifest is used unfiltered.
     */
    private final ArrayList<StreamKey> streamKeys;
    /**
     * Used here only for the manifest and segment-list requests; each task fetches its segment
     * with its own data source.
     */
    private final DataSource dataSource;
    /**
     * Set by cancel and never cleared in this class, so once set, every later download call
     * returns before queuing any task.
     */
    private final AtomicBoolean isCanceled;
    private String TAG = "STRDashSegmentDownloader";
    private Downloader.ProgressListener mListener;
    private StreaksDownloadErrorListener mDownloadErrorListener;
    /**
     * Tasks created but not yet started; loadDividedly takes them from the front.
     */
    private final List<STRDownloadTask<?>> waitingTasks = new ArrayList<>();
    /**
     * Tasks already started, kept so clearTask can cancel them.
     */
    private final List<STRDownloadTask<?>> execTasks = new ArrayList<>();
    private String userAgent;
    boolean isManifestDownload = false;
    boolean isDownloading = false;
    /**
     * Started tasks whose callback has not yet run: raised before exec and lowered in finishLoad.
     */
    private volatile AtomicInteger loadingTaskCount = new AtomicInteger(0);

    private ProgressNotifier progressNotifier;
    /**
     * Count of distinct segment URLs, the denominator of getDownloadPercentage; C.LENGTH_UNSET
     * until download sets it.
     */
    private volatile int totalSegments;
    /**
     * Segments finished or skipped; replaced with a fresh counter at the start of each download.
     */
    private volatile AtomicInteger downloadedSegments;
    private volatile AtomicLong downloadedBytes;

    /**
     * @param context Any context.
     * @param userAgent User agent
     * @param manifestUri The {@link Uri} of the manifest to be downloaded.
     * @param streamKeys Keys defining the streams to be downloaded. May be null.
     */
    public STRDashSegmentDownloader(
            Context context, String userAgent, Uri manifestUri, List<StreamKey> streamKeys) {
        this.manifestDataSpec = getCompressibleDataSpec(manifestUri);
        this.streamKeys = streamKeys == null ? new ArrayList<>() : new ArrayList<StreamKey>(streamKeys);
        dataSource =
                new DefaultDataSource(
                        context,
                        userAgent,
                        /* allowCrossProtocolRedirects= */ true);
        isCanceled = new AtomicBoolean();
        this.userAgent = userAgent;
        // All counters start unset, so progress reads NaN until download has counted the segments.
        resetCounters();
    }

    /** スキップ対象かチェックする */
    private boolean checkSkipOption(final String url, final int responseCode) {
        // A null URL is never skipped.
        if (url == null) {
            return false;
        }

        DashSkipOption skipOption = getSkipOption();
        // All three must hold: skipping is enabled, error codes are listed, and the URL is one of
        // the subclass's last segment URLs. The codes are then scanned in order; with codes {404,
        // 410}, a listed URL and response 410, the second pass returns true.
        if (skipOption != null && skipOption.isSkipWhenLastFail) {
            if (skipOption.skipErrorCode != null && getLastSegmentUrls().contains(url)) {
                int codeLen = skipOption.skipErrorCode.length;
                for (int i = 0; i < codeLen; i++) {
                    if (skipOption.skipErrorCode[i] == responseCode) {
                        // スキップ対象
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** ロード中のインスタンスをクリア */
    private void clearTask() {
        synchronized (this) {
            // Nothing to cancel when both lists are empty.
            if (waitingTasks.isEmpty() && execTasks.isEmpty()) {
                return;
            }
            // Queued tasks are cancelled as well as running ones, then both lists are emptied so
            // loadDividedly cannot start them afterwards.
            for (STRDownloadTask<?> t : waitingTasks) {
                if (t == null) {
                    continue;
                }
                t.cancel();
            }
            waitingTasks.clear();
            for (STRDownloadTask<?> t : execTasks) {
                if (t == null) {
                    continue;
                }
                t.cancel();
            }
            execTasks.clear();
        }
    }

    private void finishLoad() {
        // The slot is freed before refilling; otherwise loadDividedly would still see the pool as
        // full.
        loadingTaskCount.decrementAndGet();
        loadDividedly();
    }

    protected abstract DashSkipOption getSkipOption();

    protected abstract List<String> getLastSegmentUrls();

    /**
     * Returns {@link DataSpec} of the manifest which will allow the manifest to be compressed.
     */
    protected static DataSpec getCompressibleDataSpec(Uri uri) {
        // Asks for the whole resource from position 0 with no length limit and lets the server
        // gzip it.
        return new DataSpec(
                uri,
                /* position= */ 0,
                /* length= */ C.LENGTH_UNSET,
                /* key= */ null,
                /* flags= */ DataSpec.FLAG_ALLOW_GZIP);
    }

    public final void remove() {
    }

    /** ダウンロード キャンセル */
    @Override
    public void cancel() {
        // Set before release, so a download call still fetching the manifest sees it under the
        // lock and queues nothing.
        isCanceled.set(true);
        release();
    }

    /** ダウンロード */
    @Override
    public final void download(ProgressListener listener) throws IOException {
        // Cancels and drops tasks left over from an earlier call before new ones are made.
        clearTask();
        mListener = listener;
        // フィルタリング
        M manifest = getManifest(dataSource, manifestDataSpec);
        // Uses a copy narrowed to the requested streams; with no keys the full manifest is kept.
        if (!streamKeys.isEmpty()) {
            manifest = manifest.copy(streamKeys);
        }

        // マニフェストから総セグメントを取得
        List<Segment> segments = getSegments(dataSource, manifest, false);
        int size = segments.size();

        // Segments that share a URL collapse to one entry, so each file is fetched once; 12
        // segments over 3 URLs give totalSegments 3. HashSet order is unspecified, so tasks start
        // in no set order.
        Set<String> urlSet = new HashSet<>();

        for (int i = 0; i < size; i++) {
            DataSpec dataSpec = segments.get(i).dataSpec;
            urlSet.add(dataSpec.uri.toString());
        }

        totalSegments = urlSet.size();
        // Counters start at zero here, so progress climbs from 0 and not from C.LENGTH_UNSET.
        downloadedSegments = new AtomicInteger(0);
        downloadedBytes = new AtomicLong(0);
        Iterator<String> it = urlSet.iterator();

        List<LongDownloadTask> tasks = new ArrayList<>();
        while (it.hasNext()) {
            String key = it.next();
            // makeTask returns null for an empty URL, so such entries are left out.
            LongDownloadTask task = makeTask(key);
            if (task != null) {
                tasks.add(task);
            }
        }

        // The cancel check and the insert share the lock with clearTask. A racing cancel therefore
        // either stops the insert or cancels the tasks once queued.
        synchronized (this) {
            if (isCanceled.get()) {
                return;
            }
            waitingTasks.addAll(tasks);
        }

        // 同時ロード上限までタスクを開始
        loadDividedly();
        // Built with the full segment count, duplicates included; the task callbacks report
        // progress through notifyListener instead.
        progressNotifier = null;
        if (listener != null) {
            progressNotifier = new ProgressNotifier(listener, C.LENGTH_UNSET, size, 0, 0);
        }
    }

    protected abstract M getManifest(DataSource dataSource, DataSpec dataSpec) throws IOException;

    /**
     * Returns a list of all downloadable {@link Segment}s for a given manifest.
     *
     * @throws IOException Thrown if there is an error downloading.
     */
    protected abstract List<Segment> getSegments(
            DataSource dataSource, M manifest, boolean allowIncompleteList) throws IOException;

    @Override
    public void release() {
        // With both listeners cleared, callbacks still pending on the main looper report nothing.
        clearTask();
        mListener = null;
        mDownloadErrorListener = null;
    }

    private LongDownloadTask makeTask(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Passing a null output file makes STRDownloadTask derive the file location from the URL
        // path. Callbacks are posted to the main looper, so they run one at a time on that thread.
        return new LongDownloadTask(
                Looper.getMainLooper(),
                Uri.parse(url),
                null,
                userAgent,
                new STRDownloadTask.Callback<Long>() {
                    @Override
                    public void onSuccess(Long result) {
                        // Bytes are added and the segment counted before reporting, so the
                        // listener sees this segment included.
                        downloadedBytes.addAndGet(result);
                        downloadedSegments.incrementAndGet();

                        notifyListener();
                        finishLoad();
                    }

                    @Override
                    public void onFail(Exception e) {

                        StreaksHttpDataSource.InvalidResponseCodeException he = null;
                        if (e instanceof StreaksHttpDataSource.InvalidResponseCodeException) {
                            // Only HTTP response-code failures can be skipped. On a match the
                            // segment counts as done with no bytes added, and the slot is freed
                            // without reporting an error.
                            he = (StreaksHttpDataSource.InvalidResponseCodeException) e;

                            // スキップ対象かチェックする
                            if (checkSkipOption(url, he.d)) {
                                // エラー無視とするのでインクリメントしてリスナー通知
                                downloadedSegments.incrementAndGet();
                                notifyListener();
                                finishLoad();
                                return;
                            }
                        }

                        // 通知を行って終了
                        notifyExceptionListener(
                                new STRDownloadException(
                                        DownloadError.ERROR_DOWNLOAD_FAILURE, e.toString(), ""));
                        // The slot is freed even after a reported failure, so the rest of the
                        // queue keeps going; the failed segment is never counted, so progress
                        // stays below 100.
                        finishLoad();
                    }
                });
    }

    /** セグメントを分割してロードする */
    private void loadDividedly() {

        // セグメントロード中の件数を取得
        int count = loadingTaskCount.get();

        // セグメントロード中件数が同時ロード上限に達している場合は、ここで終了
        if (LOAD_MAX <= count) {
            return;
        }

        // Free slots are LOAD_MAX minus the running count, capped by the queue length. With 2
        // running and 10 queued, 2 tasks start; with 4 running the method has already returned.
        synchronized (this) {
            // ロード待ちタスク数と同時ロード上限数の差分(追加可能なセグメント)を求める
            int diffCount = Math.min(waitingTasks.size(), LOAD_MAX - count);

            for (int sub = 0; sub < diffCount; sub++) {
                // Taken from the front so tasks start in queue order; the running count is raised
                // before exec starts the task.
                STRDownloadTask task = waitingTasks.remove(0);
                if (task != null) {
                    loadingTaskCount.incrementAndGet();
                    task.exec();
                    execTasks.add(task);
                }
            }
        }
    }

    /** ダウンロード進捗を通知 */
    private void notifyListener() {
        // The field is read once, so a concurrent release cannot null it between the check and the
        // call.
        Downloader.ProgressListener listener = mListener;
        if (listener != null) {
            // Total length is reported as unknown; the percentage comes from segment counts.
            listener.onProgress(C.LENGTH_UNSET, downloadedBytes.get(), getDownloadPercentage());
        }
    }

    /** ダウンロード状態をカウントするカウンターをリセット */
    private void resetCounters() {
        totalSegments = C.LENGTH_UNSET;
        downloadedSegments = new AtomicInteger(C.LENGTH_UNSET);
        downloadedBytes = new AtomicLong(C.LENGTH_UNSET);
    }

    /**
     * 現在のダウンロード処理情報を返す
     *
     * @return ダウンロード進捗率
     */
    private float getDownloadPercentage() {
        // A local copy, so the check and the division see the same value.
        int totalSegments = this.totalSegments;
        // 取得ができていない場合は、NAN
        if (totalSegments == C.LENGTH_UNSET) {
            return Float.NaN;
        }

        // Before download has run the counters hold C.LENGTH_UNSET and the result is NaN. A
        // download with no segment URLs reports 100; otherwise 3 of 8 segments gives 37.5.
        int segmentCount = this.downloadedSegments.get();
        if (segmentCount == C.LENGTH_UNSET) {
            return Float.NaN;
        }

        // 0除算対策
        return totalSegments == 0 ? 100 : segmentCount * 100f / totalSegments;
    }

    protected void notifyExceptionListener(Exception error) {
        // Same single read as notifyListener; with no listener the error is dropped.
        StreaksDownloadErrorListener listener = mDownloadErrorListener;
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void setDownloadErrorListener(StreaksDownloadErrorListener listener) {
        this.mDownloadErrorListener = listener;
    }

    /**
     * A downloadable segment.
     *
     * <p>Segments are comparable by start time, with the segment with the earlier start time being
     * smaller.
     */
    protected static class Segment implements Comparable<Segment> {

        /**
         * The start time of the segment in microseconds.
         */
        public final long startTimeUs;

        /**
         * The {@link DataSpec} of the segment.
         */
        public final DataSpec dataSpec;

        /**
         * @param startTimeUs The start time of the segment in microseconds.
         * @param dataSpec The {@link DataSpec} of the segment.
         */
        public Segment(long startTimeUs, DataSpec dataSpec) {
            this.startTimeUs = startTimeUs;
            this.dataSpec = dataSpec;
        }

        @Override
        public int compareTo(Segment other) {
            // Orders segments by start time, earliest first.
            return Util.compareLong(startTimeUs, other.startTimeUs);
        }
    }

    /** Listener notified when download progress is updated. */
    private static final class ProgressNotifier {

        private final ProgressListener progressListener;
        private final int totalSegments;
        private final long contentLength;

        private long bytesDownloaded;
        private int segmentsDownloaded;

        public ProgressNotifier(
                ProgressListener progressListener,
                long contentLength,
                int totalSegments,
                long bytesDownloaded,
                int segmentsDownloaded) {
            this.progressListener = progressListener;
            this.contentLength = contentLength;
            this.totalSegments = totalSegments;
            this.bytesDownloaded = bytesDownloaded;
            this.segmentsDownloaded = segmentsDownloaded;
        }

        public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
            // Only the new bytes are added to the running total before reporting.
            bytesDownloaded += newBytesCached;
            progressListener.onProgress(contentLength, bytesDownloaded, getPercentDownloaded());
        }

        public void onSegmentDownloaded() {
            segmentsDownloaded++;
            progressListener.onProgress(contentLength, bytesDownloaded, getPercentDownloaded());
        }

        /**
         * Uses the byte ratio when the content length is known and non-zero, else the segment
         * ratio, else C.PERCENTAGE_UNSET. download builds it with C.LENGTH_UNSET, so 5 of 20
         * segments gives 25.
         */
        private float getPercentDownloaded() {
            if (contentLength != C.LENGTH_UNSET && contentLength != 0) {
                return (bytesDownloaded * 100f) / contentLength;
            } else if (totalSegments != 0) {
                return (segmentsDownloaded * 100f) / totalSegments;
            } else {
                return C.PERCENTAGE_UNSET;
            }
        }
    }
}
