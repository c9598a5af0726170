/*
 * Opens an SSAI session. getLoadable builds the URL
 * projects/{projectId}/medias/{mediaId}/ssai/session under a base URL, builds a JSON body from the
 * settings' auth token, referer and header map, and sends it with makePostLoadable. parse turns
 * the response into a list of SsaiSessionResponse and wraps any failure in IOException.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.melrovio.streaksplayer.ssai.api.session.SsaiSessionResponse;
import jp.melrovio.streaksplayer.streaks_api.settings.HeaderSettings;

import org.json.JSONObject;

/**
 * SSAIセッションのリクエスト
 */
public class SsaiSessionRequest extends ApiRequest<HeaderSettings, List<SsaiSessionResponse>> {

	public SsaiSessionRequest(Looper looper) {
		super(looper);
	}

	@Override
	public ParsingLoadable<List<SsaiSessionResponse>> getLoadable(HeaderSettings settings) {

		// The base URL comes from the settings first, then from the streaks.ssai.url system
		// property, then from a built-in default.
		final String BASE_URL = settings.getBaseUrl() == null ? System.getProperty("streaks.ssai.url", "https://ssai.api.media-platform.example/v1") : settings.getBaseUrl();
		final Uri url = buildSessionUrl(BASE_URL, settings.getProjectId(), settings.getMediaId());
		String path = url.toString();
		JSONObject sessionBody = buildSessionBody(settings.getAuthToken(), settings.getReferer(), settings.getHeaders());

		return makePostLoadable(path, settings, sessionBody.toString());
	}

	@NonNull
	private JSONObject buildSessionBody(String authToken, String referer, Map<String, String> adsParams) {
		JSONObject body = new JSONObject();
		try {
			// The auth token goes in "id" and the referer in "token". A null auth token leaves
			// "id" out, since JSONObject.put removes the key for a null value, whereas a null
			// referer is sent as "".
			body.put("id", authToken);
			body.put("token", referer == null ? "" : referer);

			JSONObject adsParamsJson = new JSONObject();
			if (adsParams != null) {
				final Iterator<String> iterator = adsParams.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// Null or empty keys are dropped and null values become "", so headers {"":
					// "x", "k": null} give ads_params {"k": ""}.
					if (TextUtils.isEmpty(key)) continue;
					String value = adsParams.get(key);
					if (value == null) {
						value = "";
					}
					adsParamsJson.put(key, value);
				}
			}
			body.put("ads_params", adsParamsJson);
		} catch (Exception e) {

		}

		return body;
	}


	public Uri buildSessionUrl(String baseUrl, String projectId, String mediaId) {
		Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
		// Both ids are appended without encoding here; for example, projectId p and mediaId m give
		// <base>/projects/p/medias/m/ssai/session.
		builder.appendPath("projects").appendEncodedPath(projectId);
		builder.appendPath("medias").appendEncodedPath(mediaId);
		builder.appendPath("ssai").appendPath("session");

		return builder.build();
	}

	@Override
	public List<SsaiSessionResponse> parse(Uri uri, InputStream inputStream) throws IOException {
		try {
			// レスポンスボディを解析
			final String contents = Util.a(Util.a(inputStream));
			return SsaiSessionResponse.parseList(contents);
		} catch (Exception e) {
			throw new IOException("SsaiSessionのパースに失敗しました。", e);
		}
	}
}
