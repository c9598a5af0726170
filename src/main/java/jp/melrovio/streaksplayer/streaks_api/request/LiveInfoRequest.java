/*
 * Requests live information for one media. getLoadable builds a GET to
 * projects/{projectId}/lives/{mediaId} under a base URL, makeHeaders adds the API key header when
 * one is set, and parse converts the body to an STRLiveInfo.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import jp.melrovio.streaksplayer.model.STRLiveInfo;
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings;

/**
 * ライブ情報をリクエストする
 */
public class LiveInfoRequest extends ApiRequest<LiveInfoSettings, STRLiveInfo> {

	public LiveInfoRequest(Looper looper) {
		super(looper);
	}

	@Override
	public ParsingLoadable<STRLiveInfo> getLoadable(LiveInfoSettings settings) {
		// ライブ情報の取得用URLを作成
		final String BASE_URL = settings.getBaseUrl() == null ? System.getProperty("streaks.data.url", "https://data.api.media-platform.example/v1") : settings.getBaseUrl();
		final Uri baseUrl = buildLiveInfoUrl(BASE_URL, settings.getProjectId(), settings.getMediaId());
		final String path = baseUrl.toString();

		return makeGetLoadable(path, settings);
	}

	/**
	 * <code>{mediaId}</code> のライブ情報取得URLを作成
	 *
	 * @param mediaId メディアID
	 * @return <code>{mediaId}</code> のライブ情報取得URL
	 */
	@NonNull
	private Uri buildLiveInfoUrl(String baseUrl, String projectId, String mediaId) {
		Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
		builder.appendPath("projects").appendPath(projectId);
		// Unlike projectId, the media id is appended already encoded, so mediaId "a/b" yields
		// /lives/a/b as two segments, and reserved characters in it are not escaped.
		builder.appendPath("lives").appendEncodedPath(mediaId);

		return builder.build();
	}

	@Override
	protected Map<String, String> makeHeaders(LiveInfoSettings settings) {
		final Map<String, String> headers = super.makeHeaders(settings);
		// The key header is sent only when an API key is set; the other headers come from the base
		// class unchanged.
		if (settings.getApiKey() != null) {
			headers.put("X-Streaks-Api-Key", settings.getApiKey());
		}
		return headers;
	}

	@Override
	public STRLiveInfo parse(Uri uri, InputStream inputStream) throws IOException {
		try {
			// レスポンスボディを解析
			final String content = Util.a(Util.a(inputStream));
			return STRLiveInfo.parse(content);
		} catch (Exception e) {
			e.toString();
			// The cause is kept, so the underlying parse error stays visible to whoever handles
			// the IOException.
			throw new IOException("STRLiveInfoのパースに失敗しました。", e);
		}
	}
}
