/*
 * Builds and parses the three-day EPG events request. getLoadable resolves a base URL, appends the
 * project and EPG ids as path segments and issues a GET. parse turns the body into an STREPG and
 * wraps any failure in IOException.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;

import jp.melrovio.streaksplayer.model.STREPG;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;

public class EpgRequest extends ApiRequest<EPGSettings, STREPG> {

	public EpgRequest(Looper looper) {
		super(looper);
	}

	@Override
	public ParsingLoadable<STREPG> getLoadable(EPGSettings settings) {

		// EPGの取得用URLを作成
		final String BASE_URL = settings.getBaseUrl() == null ? System.getProperty("streaks.epg.url", "https://epg.api.media-platform.example/v1") : settings.getBaseUrl();
		final Uri url = buildEpgUrl(BASE_URL, settings.getProjectId(), settings.getEpgId());
		final String path = url.toString();

		return makeGetLoadable(path, settings);
	}


	/**
	 * {projectId}と{epgId}のEPG取得URLを作成
	 *
	 * @return {projectId}と{epgId}のEPG取得URL
	 */
	@NonNull
	private Uri buildEpgUrl(String baseUrl, String projectId, String epgId) {
		Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
		// appendPath percent-encodes each id, so an id containing a slash stays one segment; with
		// projectId p1 and epgId e1 the path ends in /projects/p1/epgs/e1/3days_events.
		builder.appendPath("projects").appendPath(projectId);
		builder.appendPath("epgs").appendPath(epgId);
		builder.appendPath("3days_events");

		return builder.build();
	}

	@Override
	public STREPG parse(Uri uri, InputStream inputStream) throws IOException {
		try {
			// レスポンスボディを解析
			final String contents = Util.a(Util.a(inputStream));
			return STREPG.parse(contents);
		} catch (Exception e) {
			throw new IOException("STREPGのパースに失敗しました。", e);
		}
	}
}
