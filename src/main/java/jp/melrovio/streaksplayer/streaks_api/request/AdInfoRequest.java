/*
 * Fetches SSAI ad avails with a GET that uses the settings' base URL as the full address, and
 * parses the body with AdParser.parseAvails.
 */
package jp.melrovio.streaksplayer.streaks_api.request;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;

import jp.melrovio.streaksplayer.ssai.api.ad.AdParser;
import jp.melrovio.streaksplayer.ssai.api.ad.AvailsResponse;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;

public class AdInfoRequest extends ApiRequest<StreaksApiSettings, AvailsResponse> {

	public AdInfoRequest(Looper looper) {
		super(looper);
	}

	@Override
	public AvailsResponse parse(Uri uri, InputStream inputStream) throws IOException {
		try {
			// レスポンスボディを解析
			final String content = Util.a(Util.a(inputStream));
			return AdParser.parseAvails(content);
		} catch (Exception e) {
			// Any exception during parsing, runtime ones included, is rethrown as IOException with
			// its cause kept, so the loader sees a single failure type.
			throw new IOException("SSAI向けadInfoのパースに失敗しました。", e);
		}
	}

	@Override
	public ParsingLoadable<AvailsResponse> getLoadable(StreaksApiSettings settings) {
		// No default and no path segments are added here, unlike the other requests, so the base
		// URL is used exactly as given.
		String path = settings.getBaseUrl();
		return makeGetLoadable(path, settings);
	}
}
