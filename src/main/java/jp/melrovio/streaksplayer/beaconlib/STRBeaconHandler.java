package jp.melrovio.streaksplayer.beaconlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconHandler;
import jp.melrovio.streaksplayer.beaconlib.feature.manager.UuidListener;
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideo;
import jp.melrovio.streaksplayer.player.STRPlayBackController;

/**
 * Beacon Handler
 *
 * Handles beacons for a video played by your own player.
 *
 * To get a UUID please register a UuidChangeListener.
 *
 * In order to send a beacon it is necessary to give a BeaconVideo and an STRPlayBackController to prepare() method.
 *
 * When a playback object or media item has been released call release().
 *
 * Call destory() when this handler is no longer used.
 */
public class STRBeaconHandler implements UuidListener {
    private final Handler mainHandler;
    private BeaconHandler handler;
    private String uuid = null;
    private final STRBeaconConfig config;

    private UuidChangeListener listener;
    public static final String TAG = "STRBeaconHandler";

    STRBeaconHandler(STRBeaconConfig config, BeaconHandler handler) {
        this.config = config;
        this.handler = handler;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Null and empty UUIDs are never forwarded.
     */
    private void notifyUuidChanged() {
        if (uuid == null) {
            return;
        }
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        // The listener is read when the post runs, so a listener replaced or cleared in the
        // meantime is the one used.
        mainHandler.post(() -> {
            UuidChangeListener current = listener;
            if (current != null) current.onUuidChanged(uuid);
        });
    }

    /**
     * Starts beacon handling for the given video and playback controller.
     *
     * @param mStrpItem the video to track.
     * @param mController the controller of the player playing it.
     * @param playWhenReadyPlayer passed on to the underlying handler.
     * @throws IllegalStateException if this handler has been destroyed.
     */
    public void prepare(BeaconVideo mStrpItem, STRPlayBackController mController, Boolean playWhenReadyPlayer) {
        // A null handler means destory() was called; release() alone keeps the handler usable.
        if (handler != null) {
            // The controller's current rate is passed at attach time; a null controller throws
            // here.
            handler.attach(mStrpItem, mController, mController.getRate(), playWhenReadyPlayer);
        } else {
            throw new IllegalStateException(TAG + ": Released");
        }
    }

    /**
     * Starts beacon handling for the given video and playback controller.
     *
     * @param mStrpItem the video to track.
     * @param mController the controller of the player playing it.
     */
    public void prepare(BeaconVideo mStrpItem, STRPlayBackController mController) {
        prepare(mStrpItem, mController, false);
    }

    /**
     * Sets the listener notified when the UUID changes.
     * A newly set listener is notified of an already known UUID.
     *
     * @param listener the listener to call back.
     */
    public void setBeaconListener(UuidChangeListener listener) {
        // Only a change from no listener to a listener replays the known UUID; swapping one
        // listener for another does not.
        var notify = this.listener == null && listener != null;
        this.listener = listener;
        if (notify) {
            notifyUuidChanged();
        }
    }

    /**
     * Stops beacon handling of the current video.
     */
    public void release() {
        if (handler != null) {
            handler.release();
        }
    }

    /**
     * End of the lifecycle of this instance.
     */
    public void destory() {
        release();
        // After this, prepare throws and the other methods do nothing.
        handler = null;
    }

    /**
     * Called when the UUID is updated; forwards it to the registered listener on the main thread.
     *
     * @param uuid the new UUID.
     */
    @Override
    public void onUuidChanged(String uuid) {
        // Stored even when empty, but only non-empty values reach the listener.
        this.uuid = uuid;
        notifyUuidChanged();
    }

    /**
     * Clears the offset-time state of the underlying handler.
     */
    public void clearIsOffsetTime() {
        if (handler != null) {
            // Despite the name, this calls start() on the underlying handler.
            handler.start();
        }
    }

    /**
     * Requests a periodic update from the underlying handler.
     */
    public void update() {
        if (handler != null) {
            handler.reportPeriodic();
        }
    }

    public void updateProgramId(String programId) {
        if (handler != null) {
            handler.setProgramId(programId);
        }
    }

    public interface UuidChangeListener {
        void onUuidChanged(String uuid);
    }

}
