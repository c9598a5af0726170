/*
 * Downloads one URI into a local file and reports a result of type T through a Callback posted on
 * a Handler. exec fails at once when no output file could be resolved and reports success straight
 * away when the file already exists. Otherwise it posts a call that hands this task, as both the
 * loadable and its callback, to a StreaksLoader. load copies the response into the file until the
 * data ends or a cancel is seen. The loader hooks then either post success with the subclass's
 * getResult, delete the file on cancel, or consult StreaksLoadErrorPolicy for a retry delay and
 * schedule a failure report.
 */
package jp.melrovio.streaksplayer.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;
import com.google.android.exoplayer2.upstream.StreaksLoader;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import jp.melrovio.streaksplayer.streaks_api.StreaksLoadErrorPolicy;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * T is the result type that subclasses build in getResult and that Callback receives.
 */
public abstract class STRDownloadTask<T>
        implements StreaksLoader.e, StreaksLoader.b<STRDownloadTask> {
    public static final String TAG = "STRDownloadTask";

    /** ダウンロード用データソース*/
    protected final StatsDataSource dataSource;

    /** HTTP通信用データソース*/
    protected final StreaksHttpDataSource httpDataSource;

    /** ダウンロード対象のDataSpec*/
    protected final DataSpec dataSpec;

    /** コールバック通知用ハンドラ*/
    protected final Handler handler;

    /** リトライ数管理*/
    protected StreaksLoadErrorPolicy errorHandlingPolicy;

    /** 取得したファイルの出力先*/
    protected File downloadedFile;

    /** 取得先*/
    protected final Uri uri;

    /** ロードキャンセル済みかどうか*/
    protected volatile boolean loadCanceled;

    /** ダウンロードタイプ*/
    public final int type = 10001;

    /** ロードID*/
    public final long loadTaskId = LoadEventInfo.getNewId();

    /** ローダ*/
    private final StreaksLoader loader;

    /** 結果通知先*/
    private Callback<T> callback;

    /**
     * コンストラクタ
     *
     * @param looper コールバックを通知するLooper
     * @param uri URI
     * @param out 出力先ファイル
     * @param userAgent ユーザーエージェント
     * @param callback 結果通知先
     */
    public STRDownloadTask(
            final Looper looper,
            final Uri uri,
            final File out,
            final String userAgent,
            final Callback<T> callback) {
        this.uri = uri;
        // A null looper falls back to the main looper, so callbacks always run on a looper thread.
        this.handler =
                new Handler(looper == null ? Objects.requireNonNull(Looper.getMainLooper()) : looper);

        // リトライハンドラ生成
        this.errorHandlingPolicy = new StreaksLoadErrorPolicy(2);
        this.callback = callback;
        // ユーザーエージェントと接続・読み込みタイムアウト(10秒)を指定
        httpDataSource =
                new n.b()
                        .a(userAgent)
                        .a(10000)
                        .b(10000)
                        .a();

        // Wraps the HTTP source so load can reset the byte count and onLoadError can read bytes
        // and the last response headers.
        this.dataSource = new StatsDataSource(httpDataSource);

        // Requests the whole resource with gzip allowed.
        this.dataSpec =
                new DataSpec.Builder()
                        .setUri(uri)
                        .setFlags(DataSpec.FLAG_ALLOW_GZIP)
                        .build();

        this.loader = new StreaksLoader("Loader:" + this.dataSpec.uri);

        // Without an explicit file, the URI path segments are joined under the offline manager's
        // base directory. A null segment list leaves downloadedFile null, which exec reports as a
        // failure.
        if (out == null) {
            List<String> list = uri.getPathSegments();
            if (list == null) {
                return;
            }
            String downloadBaseDirectory = STROfflinePlaybackManager.getInstance().getPath();
            this.downloadedFile = resolveInBaseDirectory(downloadBaseDirectory, STRUtil.join(list));
        } else {
            downloadedFile = out;
        }
    }

    /** 保存先ディレクトリ配下に収まる場合のみファイルを返す*/
    private static File resolveInBaseDirectory(final String baseDirectory, final String relativePath) {
        File file = new File(baseDirectory, relativePath);
        try {
            // Canonical paths resolve ".." and symbolic links, so a URI path a/../../x under base
            // /data/dl becomes /data/x, fails the prefix test and yields null.
            String basePath = new File(baseDirectory, ".").getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/dl2 from matching base
            // /data/dl; the base itself is accepted when the relative path is empty.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.equals(basePath) || filePath.startsWith(prefix) ? file : null;
        } catch (IOException e) {
            // A path that cannot be resolved is treated as lying outside the base.
            return null;
        }
    }

    /** 処理失敗時*/
    private void postFail(final Exception e) {
        // Results are always delivered by posting, never inline, and are dropped when no callback
        // was given.
        if (this.handler != null && this.callback != null) {
            this.handler.post(() -> this.callback.onFail(e));
        }
    }

    /** 処理成功時*/
    private void postSuccess(final T result) {
        if (this.handler != null && this.callback != null) {
            this.handler.post(() -> this.callback.onSuccess(result));
        }
    }

    public void cancel() {
        // Returns without effect unless loader.d() is true; loadCanceled is not set here, only in
        // cancelLoad.
        if (this.loader.d()) {
            // ロード中の場合のみキャンセルする
        } else {
            return;
        }

        // ロード中をキャンセルする
        this.loader.a();
    }

    public void exec() {
        if (this.loader.d()) {
            // すでにロード中の場合は何もしない
            return;
        }

        // A file location is required before any network work is done.
        if (this.downloadedFile == null) {
            Exception e =
                    new IllegalArgumentException(
                            "URLの形式からファイル名が得られません。uri:" + this.uri);
            postFail(e);
            return;
        }

        // An existing file counts as a finished download, so no request is made and getResult
        // works on the file already on disk; this is why partial files are deleted on cancel and
        // on error.
        if (this.downloadedFile.exists()) {
            T result = getResult();
            postSuccess(result);
        } else {
            // ロード開始
            this.loadCanceled = false;
            // loadCanceled is cleared just before, so a cancel from an earlier run does not stop
            // this one. The start is posted to the handler, so it happens after exec returns.
            this.handler.post(
                    ()
                            -> this.loader.a(
                                    this,
                                    this,
                                    this.errorHandlingPolicy.a(type)));
        }
    }
    /** ダウンロード実行結果・目的じ応じたデータ構造体*/
    protected abstract T getResult();

    /** コールバック返却インターフェース*/
    public interface Callback<T> {
        void onSuccess(T result);

        void onFail(Exception e);
    }

    //--------------------------------------------
    // StreaksLoader.e
    //--------------------------------------------
    /**
     * ファイルをダウンロードする
     *
     * @throws IOException 読み込み・書き込みに失敗した場合
     */
    @Override
    public void load() throws IOException {
        // 読み込みバイト数をリセット
        this.dataSource.resetBytesRead();
        // With the byte count reset just before, getBytesRead in onLoadError reflects only this
        // attempt.
        DataSourceInputStream sourceInputStream = new DataSourceInputStream(this.dataSource, dataSpec);

        DataOutputStream dos = null;
        try {
            // データダウンロード開始
            sourceInputStream.open();
            // FileOutputStream creates or truncates the file, so each attempt starts from an empty
            // file.
            dos =
                    new DataOutputStream(
                            new BufferedOutputStream(new FileOutputStream(this.downloadedFile)));

            byte[] buffer = new byte[4096];

            int len;
            // データが読み終わるか、キャンセルになるまで繰り返す
            while (true) {
                // read returns -1 at end of data. The cancel flag is checked after each read, so
                // the chunk read when a cancel arrives is not written.
                len = sourceInputStream.read(buffer);
                if (-1 == len) {
                    break;
                }
                if (this.loadCanceled) {
                    break;
                }
                dos.write(buffer, 0, len);
            }
        } finally {
            // Both streams are closed even when read or write throws; here the file is deleted
            // only for a cancel, while onLoadError deletes it after failures.
            Util.closeQuietly(sourceInputStream);
            Util.closeQuietly(dos);
            // キャンセルで中断した場合は途中まで書き込んだファイルを削除する
            if (this.loadCanceled) {
                this.downloadedFile.delete();
            }
        }
    }

    /** キャンセル時にコールする*/
    @Override
    public void cancelLoad() {
        // Only raises the flag; load notices it after its next read returns.
        this.loadCanceled = true;
    }

    //--------------------------------------------
    // StreaksLoader.b
    //--------------------------------------------
    /**
     * ロード完了時に呼ばれる。
     *
     * @param loadable ローダ。
     * @param elapsedRealtimeMs システムが起動されてからの経過時間。
     * @param loadDurationMs ローダがロード操作を呼び出してから、onLoadCompleted または onLoadCanceled 呼び出しへ返すまでの経過時間。
     */
    @Override
    public void onLoadCompleted(
            STRDownloadTask loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // The result is built from the completed file and delivered through the handler.
        T result = getResult();
        postSuccess(result);
    }

    /**
     * ロードキャンセル時に呼ばれる。
     *
     * @param loadable ローダ。
     * @param elapsedRealtimeMs システムが起動されてからの経過時間。
     * @param loadDurationMs ロードが開始されてキャンセルが返ってくるまでの経過時間。
     * @param released ローダがすでにリリースされていたか。
     */
    @Override
    public void onLoadCanceled(
            STRDownloadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        // キャンセル時は途中まで書き込んだファイルを削除する
        if (this.downloadedFile != null) {
            this.downloadedFile.delete();
        }
    }

    /**
     * ロードエラー時に呼ばれる。
     *
     * @param loadable ローダ。
     * @param elapsedRealtimeMs システムが起動されてからの経過時間。
     * @param loadDurationMs ロードが開始されてエラーが返ってくるまでの経過時間。
     * @param error エラー。
     * @param errorCount リトライしている場合のリトライ回数。
     * @return リトライ動作。
     */
    @Override
    public StreaksLoader.c onLoadError(
            STRDownloadTask loadable,
            long elapsedRealtimeMs,
            long loadDurationMs,
            IOException error,
            int errorCount) {
        if (this.downloadedFile != null) {
            // Removing the partial file stops a later exec from treating it as complete.
            if (this.downloadedFile.delete()) {
                this.downloadedFile.getPath();
            }
        }

        // Describes this attempt, including its response headers and bytes read, for the retry
        // policy.
        LoadEventInfo loadEventInfo =
                new LoadEventInfo(
                        loadable.loadTaskId,
                        loadable.dataSpec,
                        loadable.uri,
                        loadable.dataSource.getLastResponseHeaders(),
                        elapsedRealtimeMs,
                        loadDurationMs,
                        loadable.dataSource.getBytesRead());
        MediaLoadData mediaLoadData = new MediaLoadData(loadable.type);

        // The policy returns a delay before retrying, or C.TIME_UNSET to stop.
        long retryDelayMs =
                this.errorHandlingPolicy.a(
                        new LoadErrorHandlingPolicy.LoadErrorInfo(
                                loadEventInfo, mediaLoadData, error, errorCount));

        boolean dontRetry;

        if (retryDelayMs == C.TIME_UNSET) {
            dontRetry = true;
        } else {
            dontRetry = false;
        }

        // After 100 ms, unless cancelled, the loader is asked to rethrow its stored error; if it
        // throws, loader.e() runs and the exception goes to the callback's onFail.
        this.handler.postDelayed(
                () -> {
                    if (this.loadCanceled) {
                        return;
                    }
                    try {
                        this.loader.maybeThrowError();
                    } catch (Exception e) {
                        e.toString();
                        this.loader.e();
                        postFail(e);
                    }
                },
                100);

        Objects.toString(loadable.dataSpec.uri);
        Objects.toString(error);

        return dontRetry ? StreaksLoader.h : StreaksLoader.a(false, retryDelayMs);
    }
}
