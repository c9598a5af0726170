/*
 * Defines the listener types that the API pollers and requests notify. The root interface gives
 * onGetModel and onGetModelFailed default empty bodies, so each nested interface adds only the
 * method for its own result: EPG and program updates, thumbnails, playback media, live info or
 * SSAI session responses. A listener therefore needs no failure handling to register for its model
 * type.
 */
package jp.melrovio.streaksplayer.streaks_api.callbacks;

import java.util.List;

import jp.melrovio.streaksplayer.model.STREPG;
import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.model.STRLiveInfo;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.ssai.api.session.SsaiSessionResponse;
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail;

/**
 * streaks api 呼び出しに対するコールバック
 */
public interface StreaksApiCallback {
    @Deprecated
    default void onGetModel(String message) {
    }

    /**
     * TracksPoller posts request errors, null results and thumbnail parse errors here, and the
     * default body ignores them.
     */
    default void onGetModelFailed(Exception ex) {
    }

    /**
     * 3days_eventsの取得結果を通知する
     */
    interface EPGCallback extends StreaksApiCallback {
        /**
         * EPGの更新を通知する<br/>
         *
         * @param epg EPG番組表情報
         */
        void onModelUpdated(STREPG epg);


        /**
         * 現在の番組が変わったことを通知する<br/>
         *
         * @param program 番組
         */

        <T extends STREPGEvent> void onProgramChanged(T program);

        /**
         * 番組が更新されたことを通知する<br/>
         *
         * @param program 番組
         */
        <T extends STREPGEvent> void onProgramUpdated(T program);
    }


    /**
     * tracksの取得結果を通知する
     */
    interface TracksCallback extends StreaksApiCallback {

        /**
         * サムネイル情報の更新を通知する
         */
        void onThumbnailUpdated(STRThumbnail thumbnail);

    }

    interface PlaybackApiCallback extends StreaksApiCallback {
        void onGetMedia(STRMedia media);
    }

    interface LiveInfoCallback extends StreaksApiCallback {
        void onGetInfo(STRLiveInfo liveInfo);
    }

    interface SsaiSessionCallback extends StreaksApiCallback {
        void onSessionReceived(List<SsaiSessionResponse> responses);
    }
}
