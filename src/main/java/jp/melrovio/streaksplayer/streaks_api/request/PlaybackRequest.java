/*
 * Fetches media information from the Playback API. getModel records the settings' platform, then
 * the base class loads a GET built by getLoadable, with the API key header added by makeHeaders.
 * parse converts the body with STRMediaUtil.fromJson using that recorded platform. The URL is
 * projects/{projectId}/medias/{mediaId} under a base URL taken from the settings, the
 * streaks.playback.url system property or a built-in default.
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

import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.platform.STRPlatform;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;
import jp.melrovio.streaksplayer.util.STRMediaUtil;

/**
 * メディア Playback api からメディア情報を取得するrequest
 */
public class PlaybackRequest extends ApiRequest<PlaybackApiSettings, STRMedia> {

	/**
	 * getModel writes this field and parse reads it, so parse uses the platform from the most
	 * recent getModel call on this instance.
	 */
	private STRPlatform platform;

	public PlaybackRequest(Looper looper) {
		super(looper);
	}

	@Override
	public ParsingLoadable<STRMedia> getLoadable(PlaybackApiSettings settings) {
		// メディア情報の取得用URLを作成
		final String BASE_URL = settings.getBaseUrl() == null ? System.getProperty("streaks.playback.url", "https://playback.api.media-platform.example/v1") : settings.getBaseUrl();
		final Uri baseUrl = buildPlaybackUrl(BASE_URL, settings.getProjectId(), settings.getMediaId());
		final String path = baseUrl.toString();

		return makeGetLoadable(path, settings);
	}

	@Override
	protected Map<String, String> makeHeaders(PlaybackApiSettings settings) {
		final Map<String, String> headers = super.makeHeaders(settings);
		if (settings.getApiKey() != null) {
			headers.put("X-Streaks-Api-Key", settings.getApiKey());
		}
		return headers;
	}

	@Override
	public STRMedia parse(Uri uri, InputStream inputStream) throws IOException {
		try {
			// レスポンスボディを解析
			final String contents = Util.a(Util.a(inputStream));
			return STRMediaUtil.fromJson(contents, platform);
		} catch (Exception e) {
			throw new IOException("STRMediaのパースに失敗しました。", e);
		}
	}

	@Override
	public RequestHandle getModel(PlaybackApiSettings settings, ResultCallback<STRMedia> callback) {
		// This must be stored before super.getModel starts the load, because parse reads it when
		// the response arrives.
		this.platform = settings.getPlatform();
		return super.getModel(settings, callback);
	}

	/**
	 * <code>{mediaId}</code> のメディア情報取得URLを作成
	 *
	 * @param mediaId メディアID
	 * @return <code>{mediaId}</code> のメディア情報取得URL
	 */
	@NonNull
	private Uri buildPlaybackUrl(String baseUrl, String projectId, String mediaId) {
		Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
		builder.appendPath("projects").appendPath(projectId);
		// mediaId is appended without encoding, so slashes in it become extra path segments, while
		// projectId is encoded.
		builder.appendPath("medias").appendEncodedPath(mediaId);
		return builder.build();
	}
}
