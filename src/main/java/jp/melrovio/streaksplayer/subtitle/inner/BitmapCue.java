/*
 * Builds a cue with the timing of a parsed WebVTT cue but with rewritten text. The text is the
 * given source string, combined with the cue's own text through i0.a when that text exists, then
 * passed through an optional CueTextConverter.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.android.exoplayer2.util.i0;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.model.STRWebvttCueInfo;
import jp.melrovio.streaksplayer.subtitle.CueTextConverter;

public class BitmapCue extends STRWebvttCueInfo {

    Bitmap bitmap;

    public BitmapCue(STRCue cue, long startTimeUs, long endTimeUs) {
        super(cue, startTimeUs, endTimeUs);
    }

    public static BitmapCue convertCue(STRWebvttCueInfo cue, final String src, CueTextConverter converter) {

        // A null cue text leaves src as the text. An empty or null converter result keeps the text
        // from before conversion, and the cue's other settings carry over through buildUpon.
        CharSequence treeText = cue.cue.text;
        String text = src;
        if (treeText != null) {
            text = i0.a(src, treeText.toString());
        }
        if (!TextUtils.isEmpty(text) && converter != null) {
            String changed = converter.exec(text);
            if (!TextUtils.isEmpty(changed)) {
                text = changed;
            }
        }

        STRCue resendCue = cue.cue.buildUpon().setText(text).build();

        return new BitmapCue(resendCue, cue.startTimeUs, cue.endTimeUs);
    }
}
