/*
 * Specialises the poller for tracks. Each successful response is scanned for tracks whose type is
 * "thumbnails", and their src values go to a thumbnail loader that is created on first use. Parsed
 * thumbnails are pushed to every registered callback. API failures, a null response and thumbnail
 * parse failures all reach callbacks as onGetModelFailed, posted through the shared handler, and
 * reset also cancels the loader and detaches its listener.
 */
package jp.melrovio.streaksplayer.streaks_api;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRTracks;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback.TracksCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.TracksRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings;
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail;
import jp.melrovio.streaksplayer.thumbnail.STRThumbnailLoader;

/**
 * tracksをポーリングする
 */
public class TracksPoller extends ModelPoller<TracksSettings, TracksCallback, STRTracks> {

	public static final String TAG = "k";
	private STRThumbnailLoader thumbnailLoader;
	private final ApiRequest.ResultCallback<STRTracks> modelCallback = new ApiRequest.ResultCallback<STRTracks>() {
		@Override
		public void onSuccess(STRTracks model) {

			// A null model is reported as a failure, not treated as an empty track list.
			if (model == null) {
				notifyFailure(new IllegalStateException("取得結果が空です。"));
				return;
			}

			List<String> uris = new ArrayList<>();
			for (STRTracks.STRTrack track : model.getTracks()) {
				// Null tracks and tracks of any other type are skipped, but a matching track's src
				// is added even if it is null.
				if (track == null) continue;
				String type = track.getType();
				if (!"thumbnails".equals(type)) continue;
				String src = track.getSrc();
				uris.add(src);
			}

			// The loader is kept across refreshes, and only reset discards it.
			if (thumbnailLoader == null) {
				thumbnailLoader = new STRThumbnailLoader();
				thumbnailLoader.addListener(thumbnailListener);
			}
			// This runs even when no thumbnail track matched, with an empty array.
			thumbnailLoader.execute(uris.toArray(new String[0]));
		}

		@Override
		public void onFail(Exception exception) {
			notifyFailure(exception);
		}
	};

	private void notifyFailure(final Exception exception) {
		for (final TracksCallback callback : callbacks) {
			// Posted rather than called inline, so failures arrive on the handler's thread after
			// the current call returns.
			handler.post(() -> callback.onGetModelFailed(exception));
		}
	}

	private final STRThumbnailLoader.STRThumbnailListener thumbnailListener = new STRThumbnailLoader.STRThumbnailListener() {
		@Override
		public void onParseFailed(Exception ex, String thumbnailURI) {
			notifyFailure(ex);
		}

		@Override
		public void onParseFinished(STRThumbnail thumbnail) {
			for (TracksCallback callback : callbacks) {
				// Called directly on whatever thread the loader reports on, unlike failures, which
				// are posted.
				callback.onThumbnailUpdated(thumbnail);
			}
		}
	};

	@Override
	ApiRequest.ResultCallback<STRTracks> createResultCallback() {
		return modelCallback;
	}

	@Override
	public void reset() {
		super.reset();
		if (thumbnailLoader != null) {
			thumbnailLoader.cancel();
			thumbnailLoader.removeListener(thumbnailListener);
			thumbnailLoader = null;
		}
	}

	@Override
	TracksRequest createRequest() {
		return new TracksRequest(handler.getLooper());
	}
}
