/*
 * Fetches SSAI sessions using HeaderSettings and delivers only the entries that match the auth
 * token, each with its tracking URL extended by query parameters. onSuccess filters the parsed
 * list and rebuilds each kept entry. It then calls onSessionReceived on every listener with the
 * result list, or reports a failure when nothing matched. Listeners are called inline, not posted
 * to the handler.
 */
package jp.melrovio.streaksplayer.streaks_api;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.util.j0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.melrovio.streaksplayer.ssai.api.session.SsaiSessionResponse;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.SsaiSessionRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.HeaderSettings;

public class SsaiSessionRequester extends ModelPoller<HeaderSettings, StreaksApiCallback.SsaiSessionCallback, List<SsaiSessionResponse>> {
    /** Requestリクエスト処理の結果を取得するコールバックです。 */
    private final ApiRequest.ResultCallback<List<SsaiSessionResponse>> responseCallback =
            new ApiRequest.ResultCallback<List<SsaiSessionResponse>>() {
                @Override
                public void onSuccess(List<SsaiSessionResponse> responseList) {
                    int size = responseList.size();
                    List<SsaiSessionResponse> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        SsaiSessionResponse response = responseList.get(i);
                        // An entry is kept only when j0.a holds for its id and
                        // settings.getAuthToken(); null entries are skipped.
                        if (response != null && j0.a((Object) response.id, (Object) settings.getAuthToken())) {
                            // The new parameters follow any existing query in this order: id, then
                            // each header, then token. Example: a tracking URL without a query,
                            // token abc, one header k=v and referer r gives ?id=abc&k=v&token=r.
                            Uri.Builder trackingUrlBuilder = Uri.parse(response.trackingUrl).buildUpon();
                            String token = settings.getAuthToken();
                            if (!TextUtils.isEmpty(token)) {
                                trackingUrlBuilder.appendQueryParameter("id", token);
                            }
                            Map<String, String> headers = settings.getHeaders();
                            if (headers != null) {
                                // Header order follows the map's keySet iteration, and a null
                                // header value becomes an empty parameter such as k=.
                                for (String key : headers.keySet()) {
                                    String value = headers.get(key);
                                    if (value == null) {
                                        value = "";
                                    }
                                    trackingUrlBuilder.appendQueryParameter(key, value);
                                }
                            }
                            String referer = settings.getReferer();
                            if (!TextUtils.isEmpty(referer)) {
                                // The referer is added under the name token, not referer.
                                trackingUrlBuilder.appendQueryParameter("token", referer);
                            }

                            // A new instance carries the built URL, so the parsed entry in
                            // responseList keeps its original trackingUrl.
                            SsaiSessionResponse ssaiSessionResponse = new SsaiSessionResponse();
                            ssaiSessionResponse.id = response.id;
                            ssaiSessionResponse.query = response.query;
                            ssaiSessionResponse.trackingUrl = trackingUrlBuilder.build().toString();
                            ssaiSessionResponse.expiresIn = response.expiresIn;
                            list.add(ssaiSessionResponse);
                        }
                    }

                    // No matching entry is treated as a failure, not as an empty success.
                    if (list.isEmpty()) {
                        notifyFailed(new IllegalStateException("sourceIdが合致する結果が得られませんでした"));
                    } else {
                        for (StreaksApiCallback.SsaiSessionCallback callback : callbacks) {
                            // Every listener receives the same list instance.
                            callback.onSessionReceived(list);
                        }
                    }
                }

                @Override
                public void onFail(Exception error) {
                    notifyFailed(error);
                }
            };

    private void notifyFailed(Exception exception) {
        for (StreaksApiCallback.SsaiSessionCallback callback : callbacks) {
            callback.onGetModelFailed(exception);
        }
    }

    @Override
    ApiRequest.ResultCallback<List<SsaiSessionResponse>> createResultCallback() {
        return responseCallback;
    }

    @Override
    ApiRequest<HeaderSettings, List<SsaiSessionResponse>> createRequest() {
        // The request is bound to the handler's looper.
        return new SsaiSessionRequest(handler.getLooper());
    }
}
