/*
 * Fetches live info through the inherited polling machinery and passes each result or error to
 * every registered LiveInfoCallback.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.model.STRLiveInfo;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.LiveInfoRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings;

/**
 * LiveInfoリクエストを実行して結果を通知します。
 */
public class LiveInfoRequester extends ModelPoller<LiveInfoSettings, StreaksApiCallback.LiveInfoCallback, STRLiveInfo> {
    private final ApiRequest.ResultCallback<STRLiveInfo> responseCallback =
            new ApiRequest.ResultCallback<STRLiveInfo>() {
                @Override
                public void onSuccess(STRLiveInfo responseModel) {
                    // Listeners are called inline, not posted to the handler as EPGRequester does,
                    // and a null model is passed on unchanged.
                    for (StreaksApiCallback.LiveInfoCallback callback : callbacks) {
                        callback.onGetInfo(responseModel);
                    }
                }

                @Override
                public void onFail(Exception error) {
                    for (StreaksApiCallback apiCallback : callbacks) {
                        apiCallback.onGetModelFailed(error);
                    }
                }
            };

    @Override
    ApiRequest.ResultCallback<STRLiveInfo> createResultCallback() {
        return responseCallback;
    }

    @Override
    ApiRequest<LiveInfoSettings, STRLiveInfo> createRequest() {
        // The request is bound to the handler's looper.
        return new LiveInfoRequest(handler.getLooper());
    }
}
