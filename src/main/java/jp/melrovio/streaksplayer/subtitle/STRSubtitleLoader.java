/*
 * Loads and parses several WebVTT files in parallel and delivers them as a single subtitle.
 * execute cancels any earlier run and starts one download task per non-null URL. Each task is
 * tracked in a map keyed by URL, and a counter holds how many are still pending. Each finishing
 * task records its result in cleanUp; a failure is reported to listeners at once. When the counter
 * reaches zero, the cue lists from successful files are merged, sorted by start time and sent to
 * every listener. cancel stops pending tasks and nulls the map, which makes later results no-ops.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.os.Looper;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.melrovio.streaksplayer.model.STRWebvttCueInfo;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * 字幕のファイルパースと字幕インスタンスの作成を担う.
 * */
public class STRSubtitleLoader {

    public static final String TAG = STRSubtitleLoader.class.getName();

    /**
     * Status values for a ParseUnit; this class itself sets only PARSE_START, PARSE_SUCCESS and
     * PARSE_FAIL, and units start at PARSE_NOT_START.
     */
    private static final int PARSE_NOT_START = 0;
    private static final int PARSE_START = 1;
    private static final int PARSE_SUCCESS = 2;
    private static final int PARSE_FAIL = 3;
    private static final int PARSE_CANCEL = 4;

    @IntDef({PARSE_NOT_START, PARSE_START, PARSE_SUCCESS, PARSE_FAIL, PARSE_CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PARSE_RESULT {
    }

    /**
     * A plain list; listener calls and list changes happen on whatever thread calls into this
     * class.
     */
    private List<STRSubtitleListener> mListeners = new ArrayList<>();
    //キャンセル済みの場合はnull
    private Map<String, ParseUnit> mParseTarget;
    //cleanUpの排他制御用
    private final Object lock = new Object();
    /**
     * Number of non-null URLs from the last execute whose task has not yet finished.
     */
    private int unitCounter;

    /**
     * 個々のVTTファイルの作用単位ごとの管理用クラス.
     */
    class ParseUnit {
        String url;
        @PARSE_RESULT
        int status = PARSE_NOT_START;
        //非同期処理
        ApiRequest.RequestHandle mTask;
        /**
         * Remains null when the download fails, which is how the merge step skips that file.
         */
        List<STRWebvttCueInfo> cues;

        ParseUnit(String url, ApiRequest.RequestHandle task) {
            this.url = url;
            mTask = task;
        }
    }

    /**
     * 呼び出し元への字幕作用成功/失敗の通知手段を提供するリスナークラス.
     * */
    public interface STRSubtitleListener {
        void onParseFinished(STRWebvttSubtitle parseVTT);

        void onParseFailed(Exception e, String url);
    }

    /**
     * 登録された全てのクライアントに解析成功を通知する.
     *
     * @param subtitle vtt解析結果
     */
    private void callSuccess(final STRWebvttSubtitle subtitle) {
        //nullのリスナーには通知せず、リストから除去する
        final List<Integer> clearIndex = new ArrayList<>();
        // Walks the list by index and collects null entries, removing them only after the loop so
        // the indices stay valid while it runs.
        for (int idx = 0; idx < mListeners.size(); idx++) {
            final STRSubtitleListener clientListener = mListeners.get(idx);
            if (clientListener == null) {
                //コールバックを実行出来ないリスナーはリスト内からクリア予定
                clearIndex.add(idx);
            } else {
                clientListener.onParseFinished(subtitle);
            }
        }
        STRUtil.clearListItem(clearIndex, mListeners);
    }

    /**
     * 登録された全てのクライアントに解析失敗を通知する.
     *
     * @param parseException 解析時に発生したException
     * @param url            解析に失敗したVTTのURL
     */
    private void callFail(final Exception parseException, final String url) {
        //nullのリスナーには通知せず、リストから除去する
        final List<Integer> clearIndex = new ArrayList<>();
        for (int idx = 0; idx < mListeners.size(); idx++) {
            final STRSubtitleListener clientListener = mListeners.get(idx);
            if (clientListener == null) {
                //コールバックを実行出来ないリスナーはリスト内からクリア予定
                clearIndex.add(idx);
            } else {
                clientListener.onParseFailed(parseException, url);
            }
        }
        STRUtil.clearListItem(clearIndex, mListeners);
    }

    /**
     * 非同期解析処理の結果を受けて、残りの項目の待ち合わせ管理を担う.
     *
     * @param vttPath  非同期処理が終わったvttのURL
     * @param status   処理結果
     * @param result   正常処理の場合に渡されるパース結果
     * @param fail     異常処理の場合に渡される発生例外
     */
    private void cleanUp(final String vttPath, @PARSE_RESULT int status,
                         List<STRWebvttCueInfo> result, Exception fail) {
        // Guards the map lookup and the counter update against concurrent completions.
        synchronized (lock) {
            if (mParseTarget == null) {
                //キャンセル済みの場合
                return;
            }
            // A path absent from the current map is ignored.
            final ParseUnit unit = mParseTarget.get(vttPath);
            if (unit == null) {
                return;
            }
            // Counted down on both success and failure, so every finished file moves the run
            // toward the final merge.
            unitCounter--;

            unit.status = status;
            unit.cues = result;
            unit.mTask = null;
            // A failure is reported right away, before the merge; a later success callback still
            // delivers the other files' cues.
            if (fail != null) {
                callFail(fail, vttPath);
            }
        }

        // Only the completion that brings the count to zero builds the merged subtitle. Example:
        // with three URLs, the third completion does it.
        if (unitCounter > 0) {
            return;
        }

        // 全ての解析処理が完了したときに一連の情報をSTRWebvttSubtitleとして集約
        List<STRWebvttCueInfo> cueInfos = new ArrayList<>();
        // Iterates in HashMap order, not URL order; the sort below fixes the final order.
        for (final ParseUnit parseUnit : this.mParseTarget.values()) {
            List<STRWebvttCueInfo> items = parseUnit.cues;
            if (items == null) {
                // 解析に失敗した場合
                continue;
            }
            cueInfos.addAll(items);
        }

        // cueの開始時間でソート
        Collections.sort(cueInfos, new Comparator<STRWebvttCueInfo>() {
            @Override
            public int compare(STRWebvttCueInfo a, STRWebvttCueInfo b) {
                // Sorts by start time only; Collections.sort is stable, so cues with equal starts
                // keep their merge order.
                return Long.valueOf(a.startTimeUs).compareTo(b.startTimeUs);
            }
        });

        // Sent even if every file failed, in which case the subtitle has no cues. Example: with
        // two URLs where one fails, listeners get one onParseFailed and then one onParseFinished
        // with the other file's cues.
        callSuccess(new STRWebvttSubtitle(cueInfos));
    }

    /**
     * VTT解析の非同期処理を実行する.
     * 解析対象のURLとその解析単位を対応付けて登録する.
     *
     * @param vttPath vttファイルのURL
     */
    private void callParseAsyncTask(final String vttPath) {
        // After cancel() the map is null, so no new task is started.
        if (mParseTarget == null) {
            //キャンセル済みの場合は何もしない
            return;
        }
        //URLごとに解析単位として登録(PARSE_START)する
        ParseUnit unit = new ParseUnit(vttPath, new STRSubtitleDownloadTask(Looper.getMainLooper()).getModel(new StreaksApiSettings(vttPath,
                STRUtil.getDefaultUserAgent(null),
                STRUtil.getStreaksApiStreaksClient(null)), new ApiRequest.ResultCallback<List<STRWebvttCueInfo>>() {
            // Results are delivered through a task built with the main looper.
            @Override
            public void onSuccess(List<STRWebvttCueInfo> result) {
                cleanUp(vttPath, PARSE_SUCCESS, result, null);
            }

            @Override
            public void onFail(Exception e) {
                cleanUp(vttPath, PARSE_FAIL, null, e);
            }
        }));
        // Marks the unit as running; cleanUp later sets it to PARSE_SUCCESS or PARSE_FAIL.
        unit.status = PARSE_START;
        // Keyed by URL, so a repeated URL replaces the earlier unit. Both tasks still reach that
        // unit in cleanUp, which decrements the counter twice, so the count still reaches zero.
        mParseTarget.put(vttPath, unit);
    }

    /**
     * 解析結果の通知先リスナーを登録する.
     *
     * @param listener 非同期処理の完了通知における通知先
     */
    public void addListener(final STRSubtitleListener listener) {
        if (listener == null) {
            return;
        }
        mListeners.add(listener);
    }

    /**
     * 字幕の解析処理をキャンセルする.
     */
    public void cancel() {
        // A second cancel, or a cancel before execute, does nothing.
        if (mParseTarget == null) {
            return;
        }
        // Finished units have a null mTask, so only tasks still pending are cancelled.
        for (ParseUnit target : mParseTarget.values()) {
            if (target.mTask != null) {
                target.mTask.cancel();
            }
        }
        // Null marks the run as cancelled; cleanUp and callParseAsyncTask both check for it.
        mParseTarget = null;
    }

    /**
     * 解析対象を登録しつつ、非同期解析処理を起動する.
     *
     * @param urls vttのURL
     */
    public void execute(final String[] urls) {
        // Any previous run is cancelled first, so its pending results never reach listeners.
        cancel();
        mParseTarget = new HashMap<>();
        // Starts at the array length and is lowered once per null entry. Example: {"a.vtt", null}
        // leaves a count of 1. An empty array leaves 0, and then no callback ever fires.
        unitCounter = urls.length;
        //解析後、解析URLも含めて一纏めに管理する
        for (final String vttPath : urls) {
            if (vttPath == null) {
                unitCounter--;
                continue;
            }
            callParseAsyncTask(vttPath);
        }
    }

    /**
     * リスナーの登録を解除する.
     *
     * @param listener 解除対象
     */
    public void removeListener(final STRSubtitleListener listener) {
        if (listener == null) {
            return;
        }
        // Removes only the first matching entry; the same listener added twice stays registered
        // once.
        mListeners.remove(listener);
    }
}
