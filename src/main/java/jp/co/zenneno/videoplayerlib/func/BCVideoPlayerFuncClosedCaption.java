/*
 * Selects a closed-caption track on a Brightcove video view by emitting a player event.
 * selectCaption looks up the video's caption sources for a language code. When it finds a match
 * with a non-empty URI, it emits the selection and records that caption data exists.
 * getJapaneseLanguage can supply that code from a list of codes. clear drops the view reference,
 * so selection has to happen before it.
 */
package jp.co.zenneno.videoplayerlib.func;

import android.net.Uri;
import android.util.Pair;

import com.brightcove.player.captioning.BrightcoveCaptionFormat;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BCVideoPlayerFuncClosedCaption {

    private BrightcoveVideoView mVideoView;
    private boolean mHasClosedCaptionData = false;

    public BCVideoPlayerFuncClosedCaption(BrightcoveVideoView videoView) {
        mVideoView = videoView;
    }

    /**
     * Reads the video's "captionSources" property and returns the first (URI, format) pair whose
     * format language equals languageCode exactly. Returns null when the video is null, the
     * property is not a List, or nothing matches.
     */
    @SuppressWarnings("unchecked")
    private Pair<Uri, BrightcoveCaptionFormat> getCaptionsForLanguageCode(Video video, String languageCode) {
        Object captionSources =
                video == null ? null
                        : video.getProperties().get("captionSources");
        if (captionSources instanceof List<?>) {
            for (Pair<Uri, BrightcoveCaptionFormat> captionSource : (List<Pair<Uri, BrightcoveCaptionFormat>>) captionSources) {
                BrightcoveCaptionFormat format = captionSource.second;
                if (format.language().equals(languageCode)) {
                    return captionSource;
                }
            }
        }
        return null;
    }

    public void clear() {
        mVideoView = null;
    }

    /**
     * 日本語のcaptionを取得
     */
    public String getJapaneseLanguage(List<String> languageCodeList) {
        // Matching is by substring, so codes such as "ja-JP" or "jpn" are accepted. The first
        // match wins, and an empty string is returned when none matches or the list is empty.
        String result = ""; // default
        for (String languageCode : languageCodeList) {
            if (languageCode.contains("ja") || languageCode.contains("jp")) {
                result = languageCode;
                break;
            }
        }

        return result;
    }

    public void selectCaption(Video video, String languageCode) {
        final String KEY_FORMAT = "captionFormat";
        final String KEY_URI = "captionUri";

        Pair<Uri, BrightcoveCaptionFormat> trackInfo = getCaptionsForLanguageCode(video, languageCode);
        // A pair whose URI equals Uri.EMPTY counts as no track, so no event is emitted and the
        // flag stays unchanged.
        if (trackInfo != null && !trackInfo.first.equals(Uri.EMPTY)) {
            trackInfo.first.toString().startsWith("brightcove://");
            Map<String, Object> details = new HashMap<>();
            details.put(KEY_FORMAT, trackInfo.second);
            details.put(KEY_URI, trackInfo.first);
            // The format and URI reach the player's event emitter under the captionFormat and
            // captionUri keys of the selectClosedCaptionTrack event.
            mVideoView.getEventEmitter().emit("selectClosedCaptionTrack", details);
            // Once set, the flag stays true for this instance; nothing here resets it.
            mHasClosedCaptionData = true;
        }
    }

    public boolean hasClosedCaptionData() {
        return mHasClosedCaptionData;
    }
}
