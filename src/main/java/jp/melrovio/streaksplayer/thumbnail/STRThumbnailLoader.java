/*
 * Downloads thumbnail WebVTT files and turns each one into an STRThumbnail. execute cancels any
 * earlier requests, starts one download per non-null URI and keeps the request handles so cancel
 * can stop them. Each download's callback converts the cues with toThumbnail and passes the
 * result, or the failure with its URI, to every registered listener.
 */
package jp.melrovio.streaksplayer.thumbnail;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.model.STRThumbnailCue;
import jp.melrovio.streaksplayer.model.STRWebvttCueInfo;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleDownloadTask;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * サムネイルの WebVTT を読み、{@link STRThumbnail} にします.
 * <p>
 * 各キューの本文は画像のファイル名 (VTT の URL からの相対) で、"#" の後にタイル配置
 * "列,行,幅,高さ[,間隔]" を付けられます (例: sprite.jpg#5,4,160,90,2).
 * </p>
 */
public class STRThumbnailLoader {

    public interface STRThumbnailListener {
        void onParseFinished(STRThumbnail thumbnail);

        void onParseFailed(Exception ex, String thumbnailURI);
    }

    /**
     * A copy-on-write list lets a listener add or remove listeners from inside a callback without
     * a ConcurrentModificationException.
     */
    private final List<STRThumbnailListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ApiRequest.RequestHandle> handles = new ArrayList<>();

    public void addListener(STRThumbnailListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(STRThumbnailListener listener) {
        listeners.remove(listener);
    }

    /** 各 URL を読みます. 読めたものごとに onParseFinished、失敗ごとに onParseFailed です. */
    public void execute(String[] uris) {
        // Earlier requests are cancelled first, so callbacks only come from the latest call.
        cancel();
        for (final String uri : uris) {
            if (uri == null) {
                continue;
            }
            // Each URI gets its own task and settings, built with the default user agent and
            // client values from STRUtil.
            handles.add(new STRSubtitleDownloadTask(Looper.getMainLooper()).getModel(
                    new StreaksApiSettings(uri, STRUtil.getDefaultUserAgent(null), STRUtil.getStreaksApiStreaksClient(null)),
                    new ApiRequest.ResultCallback<List<STRWebvttCueInfo>>() {
                        @Override
                        public void onSuccess(List<STRWebvttCueInfo> result) {
                            STRThumbnail thumbnail = toThumbnail(uri, result);
                            // The same thumbnail object is given to every listener.
                            for (STRThumbnailListener l : listeners) {
                                l.onParseFinished(thumbnail);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            for (STRThumbnailListener l : listeners) {
                                l.onParseFailed(e, uri);
                            }
                        }
                    }));
        }
    }

    public void cancel() {
        for (ApiRequest.RequestHandle handle : handles) {
            handle.cancel();
        }
        handles.clear();
    }

    static STRThumbnail toThumbnail(String vttUri, List<STRWebvttCueInfo> cueInfos) {
        // The base is everything up to and including the last slash, so "media/thumbs/index.vtt"
        // gives "media/thumbs/"; file names in the cues are relative to it.
        String baseUrl = vttUri.substring(0, vttUri.lastIndexOf('/') + 1);
        List<STRThumbnailCue> cues = new ArrayList<>();
        STRThumbnailCue.Builder builder = new STRThumbnailCue.Builder().setBaseUrl(baseUrl);
        for (STRWebvttCueInfo info : cueInfos) {
            String text = info.cue.text == null ? "" : info.cue.text.toString().trim();
            int hash = text.indexOf('#');
            // The builder is shared across cues, so it is reset first to keep fields from the
            // previous cue out of this one.
            builder.reset();
            // Example: the text "sprite.jpg#5,4,160,90,2" gives file name "sprite.jpg" and tile
            // layout "5,4,160,90,2"; text without "#" has a null layout.
            builder.setFileName(hash >= 0 ? text.substring(0, hash) : text)
                    .setCrwhi(hash >= 0 ? text.substring(hash + 1) : null)
                    .setStartTime(info.startTimeUs)
                    .setEndTime(info.endTimeUs);
            cues.add(builder.build());
        }
        return new STRThumbnail(cues);
    }
}
