/*
 * Fetches media details through the inherited polling machinery and hands each STRMedia or failure
 * to every registered PlaybackApiCallback.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.PlaybackRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;

public class PlaybackRequester extends ModelPoller<PlaybackApiSettings, StreaksApiCallback.PlaybackApiCallback, STRMedia> {
    private final ApiRequest.ResultCallback<STRMedia> responseCallback =
            new ApiRequest.ResultCallback<STRMedia>() {
                @Override
                public void onSuccess(STRMedia responseModel) {
                    // Listeners are called inline, not through handler.post, and null models are
                    // not filtered out.
                    for (StreaksApiCallback.PlaybackApiCallback callback : callbacks) {
                        callback.onGetMedia(responseModel);
                    }
                }

                @Override
                public void onFail(Exception error) {
                    // Failures go through the base StreaksApiCallback type, so onGetModelFailed is
                    // the only listener method used here.
                    for (StreaksApiCallback apiCallback : callbacks) {
                        apiCallback.onGetModelFailed(error);
                    }
                }
            };

    @Override
    ApiRequest.ResultCallback<STRMedia> createResultCallback() {
        return responseCallback;
    }

    @Override
    ApiRequest<PlaybackApiSettings, STRMedia> createRequest() {
        return new PlaybackRequest(handler.getLooper());
    }
}
