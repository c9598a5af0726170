/*
 * Fetches EPG data through the inherited polling machinery and flattens its events into parallel
 * arrays of start times and events. It also runs a 500 ms loop that maps the player's UTC position
 * onto those arrays to detect program changes. Each result reaches responseCallback, which
 * rebuilds the arrays with updateEvents; only when something changed does it refresh the held
 * program and post onModelUpdated. Listener calls are posted to the inherited handler, not made
 * inline.
 */
package jp.melrovio.streaksplayer.streaks_api;

import com.google.android.exoplayer2.util.j0;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.melrovio.streaksplayer.model.STREPG;
import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.EpgRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;

/**
 * EPG情報を取得し、コンテンツ内のプログラム状況を確認するクラスです。
 */
public class EPGRequester extends ModelPoller<EPGSettings, StreaksApiCallback.EPGCallback, STREPG> {
    public static final String TAG = "b";

    /** Requestリクエスト処理の結果を取得するコールバックです。 */
    private final ApiRequest.ResultCallback<STREPG> responseCallback =
            new ApiRequest.ResultCallback<STREPG>() {
                @Override
                public void onSuccess(STREPG responseModel) {
                    // A null model is reported as a failure and leaves the arrays and the current
                    // program untouched.
                    if (responseModel == null) {
                        String unused = TAG;
                        notifyFailed(new IllegalStateException("取得結果が空です。"));
                        return;
                    }

                    // 以降はModelが更新されたことを通知する。
                    // 定期的な更新判定のため、変更前後のイベント一覧を使用して、配列を更新する。
                    if (updateEvents(responseModel)) {
                        // イベント一覧の更新が発生しなかったら終了
                        return;
                    }
                    // This runs before the onModelUpdated posts, so on the same handler any
                    // onProgramUpdated post is queued ahead of them.
                    updateCurrentProgram();

                    String unused = TAG;
                    for (StreaksApiCallback.EPGCallback callback : callbacks) {
                        // Each listener gets its own copy() of the model, made when the posted
                        // runnable runs.
                        handler.post(() -> callback.onModelUpdated(
                                responseModel.copy()
                        ));
                    }
                }

                @Override
                public void onFail(Exception error) {
                    notifyFailed(error);
                }
            };

    /**
     * 各EPGイベントの開始時刻(UTC, millisecond)の配列です。<br>
     */
    private Long[] positions;

    /**
     * EPGイベントの配列
     * {@link #positions}と{@link #events}は {@link #updateEvents(STREPG)}で作成・更新されます。
     */
    private STREPGEvent[] events;

    /** 現在取得されているプログラムの{@link STREPGEvent}です。 */
    private STREPGEvent currentProgram;

    /** {@link #events}内の現在のプログラムのインデックス */
    private int currentIndex = -1;

    /** 画面から参照される再生状況を取得するVideoPlayer */
    private EPGChecker.VideoPlayer videoPlayer;

    /** {@link #positions}および{@link #events}を同期して更新・参照するためのロックです。 */
    private static final Object LOCK = new Object();

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

    /**
     * プログラムの開始・終了を判定して、通知するためのループ処理です。
     * 500ms毎に実行されるように、postDelayed処理が実行されます。<br>
     */
    private final Runnable watchRunnable = this::checkWatchEventChange;

    private void notifyFailed(Exception exception) {
        for (StreaksApiCallback.EPGCallback callback : callbacks) {
            handler.post(() -> callback.onGetModelFailed(exception));
        }
    }

    /**
     * 取得したEPGイベントをもとに、各イベントの開始時刻とイベントを配列として保持する。<br>
     * 開始時刻はUTCのmillisecondに変換して保持する。<br>
     * 同時刻の以前のイベントと比較して、変更がある場合は配列を更新する。
     *
     * @param responseModel EPG情報取得結果が格納されたモデル
     * @return 以前のイベント一覧と変更後のイベント一覧が一致したらtrue、一致していなかったらfalse
     */
    private boolean updateEvents(STREPG responseModel) {
        // This is measured from the previous arrays before anything is replaced. The lists
        // declared below shadow the fields, so inside the loop this.positions and this.events
        // still mean the old data.
        int previousLength = positions == null ? 0 : positions.length;
        int newIndex = -1;
        if (responseModel != null && responseModel.getItems() != null && !responseModel.getItems().isEmpty()) {
            int modelSize = responseModel.getItems().size();
            List<STREPGEvent> newList = responseModel.getItems();
            boolean isModified = false;
            // The held program's id lets the current index carry over to the rebuilt arrays; with
            // no program yet, newIndex stays -1.
            String programId = currentProgram == null ? null : currentProgram.getUniqueProgramId();
            List<Long> positions = new ArrayList<>();
            List<STREPGEvent> events = new ArrayList<>();
            for (int i = 0; i < modelSize; i++) {
                STREPGEvent event = newList.get(i);
                if (event == null) {
                    continue;
                }

                long startTime = 0;
                try {
                    startTime = j0.i(event.getStartAt());
                } catch (Exception ignore) {}
                // An event is dropped if j0.i throws on its getStartAt or returns 0 or less.
                if (startTime <= 0) {
                    continue;
                }

                positions.add(startTime);
                events.add(event);

                String newProgramId = event.getUniqueProgramId();
                // 変更先のインデックスを取得する
                if (programId != null && programId.equals(newProgramId)) {
                    // If several kept events share the id, the last one wins, and the index also
                    // counts SPACE entries added before it.
                    newIndex = positions.size() - 1;
                }

                // 次のイベントとの間に1秒を超える空白がある場合、または最後のイベントの後には空白イベントを挟む
                STREPGEvent nextEvent = modelSize == (i + 1) ? null : newList.get(i + 1);
                long endTime = startTime + (long) (event.getDuration() * 1000);
                // Example: an event starting at T with duration 1800 ends at T+1800000. A next
                // start at T+1805000 leaves a 5000 ms gap and adds a SPACE entry at T+1800000,
                // while a 500 ms gap adds none. The last event, or one followed by a null element,
                // always gets a SPACE entry.
                if (nextEvent == null || endTime < nextEvent.getStartAtMs() && 1000 < nextEvent.getStartAtMs() - endTime) {
                    positions.add(endTime);
                    events.add(new STREPGEvent.STREPGSpaceEventBuilder().eventId(event.getProgramUniqueKey() + "_space").title("SPACE").build());
                }

                // Only real events are checked, not SPACE entries, and checking stops after the
                // first change. An event counts as changed if no old entry has its start time, or
                // if j0.a is false for the old entry at that time.
                if (previousLength != 0 && !isModified) {
                    boolean found = false;
                    for (int j = 0; j < previousLength; j++) {
                        if (startTime == this.positions[j]) {
                            found = true;
                            // 同時刻の既存イベントと内容が異なる場合、更新検出
                            isModified = !j0.a(this.events[j], event);
                        }
                    }
                    if (!found) {
                        // 同時刻の既存イベントがない場合も更新検出
                        isModified = true;
                    }
                }
            }

            // Counts include SPACE entries, so a gap opening or closing is enough to force an
            // update.
            if (previousLength != positions.size()) {
                // プログラムの数が変わっている場合は更新するべきデータ
                isModified = true;
            }

            // All three fields are swapped together under LOCK; when nothing changed, currentIndex
            // also keeps its old value.
            if (isModified) {
                synchronized (LOCK) {
                    this.positions = positions.toArray(new Long[0]);
                    this.events = events.toArray(new STREPGEvent[0]);
                    this.currentIndex = newIndex;
                }
            }
            // Inverted: true means unchanged, which makes onSuccess return without notifying.
            return !isModified;
        } else {
            // With no usable list the arrays and index are cleared. An empty result stays silent
            // only if there were no events before; losing earlier events still notifies.
            synchronized (LOCK) {
                this.positions = null;
                this.events = null;
                this.currentIndex = -1;
                // イベントがなかった場合、以前にイベントがなければtrue、あればfalseを返す
                return previousLength == 0;
            }
        }
    }

    /**
     * {@link #currentIndex}に該当するイベントを{@link #events}から取得し、{@link #currentProgram}と比較する。<br>
     * 異なる場合は{@link #currentProgram}を更新し、
     * {@link StreaksApiCallback.EPGCallback#onProgramUpdated(STREPGEvent)}を呼び出す。<br>
     */
    private void updateCurrentProgram() {
        // This acts only once the watch loop has set a program. After a clear, currentIndex is -1,
        // so the test stops before reading the null events array.
        if (currentProgram != null && currentIndex >= 0 && events.length > currentIndex) {
            STREPGEvent newProgram = events[currentIndex];
            // If j0.a is true for the held and indexed events, no listener is called; otherwise
            // the held program is replaced and onProgramUpdated is posted.
            if (j0.a(currentProgram, newProgram)) {
                return;
            }

            currentProgram = newProgram;
            for (StreaksApiCallback.EPGCallback callback : callbacks) {
                handler.post(() -> callback.onProgramUpdated(newProgram));
            }
        }
    }

    /**
     * プログラムの切り替わりを自動チェックし、切り替わりがあった場合は結果を通知します。<br>
     * 動画が再生されているのか不明のため、500ms毎に状況を確認します。<br>
     */
    private void checkWatchEventChange() {
        // Removing any queued run first means a call from start while a run is queued does not
        // leave two loops.
        handler.removeCallbacks(watchRunnable);

        // The loop goes on only while settings ask for watching; once stopWatchEventChange turns
        // that off, nothing is reposted.
        if (settings != null && settings.isNeedWatchEventChange()) {
            if (videoPlayer != null) {
                long pointer = videoPlayer.getCurrentPositionAsUtc();
                STREPGEvent newProgram = null;
                // A position of 0 or less, or no arrays yet, skips the lookup but still reposts.
                if (0 < pointer && positions != null) {
                    int length = positions.length;
                    synchronized (LOCK) {
                        // Scans backwards for the last start strictly before the position. With
                        // positions 1000, 5000 and 9000, a pointer of 6000 selects index 1, 5000
                        // selects index 0, and 900 selects nothing.
                        for (int i = length - 1; i >= 0; i--) {
                            if (positions[i] < pointer) {
                                newProgram = events[i];
                                break;
                            }
                        }
                    }

                    // Only a different unique program id counts as a change, so a refreshed copy
                    // of the same program is not reported again.
                    if (newProgram != null && (currentProgram == null || !j0.a((Object) currentProgram.getUniqueProgramId(), (Object) newProgram.getUniqueProgramId()))) {
                        currentProgram = newProgram;
                        handler.post(() -> {
                            for (StreaksApiCallback.EPGCallback callback : callbacks) {
                                // currentProgram is read when the posted runnable runs, and each
                                // listener gets a fresh instance from buildUpon().build().
                                callback.onProgramChanged(currentProgram.buildUpon().build());
                            }
                        });
                    }
                }
            }

            // Reposting at the end keeps the loop going every 500 ms, even while no player is set.
            handler.postDelayed(watchRunnable, 500);
        }
    }

    @Override
    public void stop() {
        super.stop();
        handler.removeCallbacks(watchRunnable);
    }

    /**
     * プレイヤーを設定します。<br>
     * 設定されたプレイヤーの位置をもとにして、[STREPGEvent]の切り替えを通知します。<br>
     *
     * @param player 再生位置を返すプレイヤー
     */
    public void setVideoPlayer(EPGChecker.VideoPlayer player) {
        // The player may be set before or after start; until it is set, each watch run skips the
        // lookup.
        this.videoPlayer = player;
    }

    /**
     * リクエストの開始処理をします。<br>
     *
     * @param settings EPG取得の設定
     */
    public void start(EPGSettings settings, long repeatInterval) {
        super.start(settings, repeatInterval);
        // The first watch check runs at once instead of after 500 ms; it keeps looping only if the
        // settings then in effect ask for watching.
        checkWatchEventChange();
    }

    @Override
    ApiRequest.ResultCallback<STREPG> createResultCallback() {
        return responseCallback;
    }

    /**
     * 保持している現在のEPGEventを返します<br>
     */
    public STREPGEvent getCurrentProgram() {
        return currentProgram;
    }

    @Override
    EpgRequest createRequest() {
        return new EpgRequest(handler.getLooper());
    }

    public void stopWatchEventChange() {
        if (settings != null) {
            // The settings are rebuilt with watching off, so a run already in progress ends
            // without reposting.
            settings = settings.buildUpon().needWatchEventChange(false).build();
        }

        handler.removeCallbacks(watchRunnable);
    }
}
