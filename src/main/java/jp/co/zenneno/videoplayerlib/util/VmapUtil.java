/*
 * Builds a timeline parameter string from a Brightcove Video's duration and cue points,
 * alternating content sections and ad sections. getTimeline walks the cue points twice: first to
 * learn whether an ad already sits at the video end, then to emit, for each cue, a content section
 * for the gap before it followed by an ad section. A trailing content section is added when no end
 * ad was found. appendTimelineParameter builds each comma-separated key:value section, and
 * appendTimelineUrlParameter joins sections with "&tl=". getPositionType resolves each cue's
 * placement, using the cue's name when its type is POINT_IN_TIME.
 */
package jp.co.zenneno.videoplayerlib.util;

import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class VmapUtil {

    // TL params
    private static final String TL_URL_PARAM = "tl";
    /**
     * Keys and values share letters: "l" is both the lots key and the linear value, and "p" is
     * both the position key and the pre-roll value. Only the side of the colon a letter sits on
     * tells them apart.
     */
    private static final String TL_KEY_CONTENT_TYPE = "c";
    private static final String TL_VALUE_CONTENT_TYPE_LINEAR = "l";
    private static final String TL_VALUE_CONTENT_TYPE_NONLINEAR = "n";
    private static final String TL_KEY_POD_POSITION = "p";
    private static final String TL_VALUE_MIDROLL = "m";
    private static final String TL_VALUE_POSTROLL = "t";
    private static final String TL_VALUE_PREROLL = "p";
    private static final String TL_KEY_POD_DURATION = "d";
    private static final String TL_KEY_LOTS = "l";

    // BC cue point name
    private static final String BC_CUEPOINT_NAME_PRE  = "PRE-ROLL";
    /**
     * Matched as upper-case prefixes of a cue's name. VmapXmlParser names its cues "Pre-roll" and
     * "Post-roll", which match once upper-cased.
     */
    private static final String BC_CUEPOINT_NAME_POST = "POST-ROLL";

    // ================================================================================
    //  Public
    // ================================================================================

    /**
     * キューポイントを元に、コンテンツ区間と広告区間を順に並べたTLパラメータを生成する。
     * @param pVideo Brightcove Video（動画長とキューポイントを参照する）
     * @return TLパラメータ文字列
     */
    public static String getTimeline(Video pVideo) {
        String timeline = null;
        int oldPosition = 0;
        // Whole seconds, truncated, so 90999 ms gives 90; content durations below use these
        // seconds.
        int durationSec = pVideo.getDuration() / 1000;

        // First pass: a cue ends the video if it resolves to AFTER or if its whole-second position
        // equals the duration. The > 0 test keeps a cue at 0 in a sub-second video from counting.
        // This flag alone decides whether the trailing content section is written.
        boolean bContainsEndCue = false;
        Iterator<CuePoint> iterator = pVideo.getCuePoints().iterator();
        while (iterator.hasNext()) {
            CuePoint curCue = iterator.next();
            int positionSec = curCue.getPosition() / 1000;
            if (VmapUtil.getPositionType(curCue) == CuePoint.PositionType.AFTER) {
                bContainsEndCue = true;
                break;
            }
            if (positionSec > 0 && positionSec == durationSec) {
                bContainsEndCue = true;
                break;
            }
        }

        // The first section written is stored bare and each later one is appended as
        // "&tl=<section>", giving for example "c:l,l:1,d:100,p:p&tl=c:n,l:0,d:120&tl=...".
        boolean isFirst = true;
        // cue の数だけループ
        iterator = pVideo.getCuePoints().iterator();
        // Example: for a 300 s video with a BEFORE cue at 0, an unnamed point-in-time cue at
        // 120000 ms and an AFTER cue, the first cue adds only the pre-roll ad. The second adds
        // c:n,l:0,d:120 and then an ad with p:m. The third is moved to 300 and adds c:n,l:0,d:180
        // and then an ad with p:t.
        while (iterator.hasNext()) {
            CuePoint curCue = iterator.next();
            int positionSec = curCue.getPosition() / 1000;
            // A post-roll always sits at the video end, whatever position it carries.
            if (VmapUtil.getPositionType(curCue) == CuePoint.PositionType.AFTER)
                positionSec = durationSec;
            // POD_DURATION（コンテンツ長）の計算
            int podDuration = positionSec - oldPosition;
            // Clamped at 0: a cue whose position is below the previous one would otherwise
            // give a negative duration.
            if (podDuration <= 0)
                podDuration = 0;

            // 位置が0のときはコンテンツの最初が広告なので、コンテンツ区間は追加しない
            if (positionSec != 0) {
                String timelineSection = null;
                // CONTENT_TYPE（コンテンツ区間は n）
                timelineSection = appendTimelineParameter(timelineSection, TL_KEY_CONTENT_TYPE, TL_VALUE_CONTENT_TYPE_NONLINEAR);
                // LOTS（コンテンツ区間は 0）
                timelineSection = appendTimelineParameter(timelineSection, TL_KEY_LOTS, String.valueOf(0));
                // DURATION（ここの尺）の事
                timelineSection = appendTimelineParameter(timelineSection, TL_KEY_POD_DURATION, String.valueOf(podDuration));
                if (!isFirst)
                    timelineSection = appendTimelineUrlParameter(timeline, TL_URL_PARAM, timelineSection);

                timeline = timelineSection;
                isFirst = false;
            }

            // CONTENT_TYPE（ここは広告です）のステップ
            String timelineSection = null;
            // Each ad section gets lots 1 and a fixed duration value of 100 whatever the cue, then
            // the pod position from getPositionType.
            timelineSection = appendTimelineParameter(timelineSection, TL_KEY_CONTENT_TYPE, TL_VALUE_CONTENT_TYPE_LINEAR);
            timelineSection = appendTimelineParameter(timelineSection, TL_KEY_LOTS, String.valueOf(1));
            timelineSection = appendTimelineParameter(timelineSection, TL_KEY_POD_DURATION, String.valueOf(100));
            if (VmapUtil.getPositionType(curCue) == CuePoint.PositionType.BEFORE) {
                timelineSection = appendTimelineParameter(timelineSection, TL_KEY_POD_POSITION, TL_VALUE_PREROLL);
            } else if (VmapUtil.getPositionType(curCue) == CuePoint.PositionType.AFTER) {
                timelineSection = appendTimelineParameter(timelineSection, TL_KEY_POD_POSITION, TL_VALUE_POSTROLL);
            } else {
                timelineSection = appendTimelineParameter(timelineSection, TL_KEY_POD_POSITION, TL_VALUE_MIDROLL);
            }

            if (!isFirst)
                timelineSection = appendTimelineUrlParameter(timeline, TL_URL_PARAM, timelineSection);

            timeline = timelineSection;
            isFirst = false;

            oldPosition = positionSec;
        }

        // 終了位置の広告が無い場合、動画長との差分を最後のコンテンツ区間として追記
        if (!bContainsEndCue) {
            // Example: a 300 s video whose last cue was a mid-roll at 120 s ends with
            // c:n,l:0,d:180. With no cue points, isFirst is still true and c:n,l:0,d:300 alone is
            // the result.
            int lastSectionDuration = durationSec - oldPosition;
            if (lastSectionDuration <= 0)
                lastSectionDuration = 0;

            String timelineSection = null;
            timelineSection = appendTimelineParameter(timelineSection, TL_KEY_CONTENT_TYPE, TL_VALUE_CONTENT_TYPE_NONLINEAR);
            timelineSection = appendTimelineParameter(timelineSection, TL_KEY_LOTS, String.valueOf(0));
            timelineSection = appendTimelineParameter(timelineSection, TL_KEY_POD_DURATION, String.valueOf(lastSectionDuration));
            if (!isFirst)
                timelineSection = appendTimelineUrlParameter(timeline, TL_URL_PARAM, timelineSection);

            timeline = timelineSection;
        }

        Util.dlog("# timeline_param = " + timeline);
        return timeline;
    }


   /**
     * TLパラメータのセクションに「key:value」を連結する
     * （例： "c:n,l:0,d:3400"）。
     * @param pTL 追記先
     * @param pKey 追記するKey
     * @param pValue 追記する値
     * @return 連結後の文字列
     */
    private static String appendTimelineParameter(String pTL, String pKey, String pValue) {
        // An empty key returns the input unchanged. The value is not checked, so StringBuilder
        // writes a null value as the text "null".
        if (Util.isEmpty(pKey)) {
            return pTL;
        }

        StringBuilder tbuf = new StringBuilder();
        // The comma goes only between pairs: starting from null gives "c:n", then "c:n,l:0". Input
        // already ending in a comma gets no second one.
        if (!Util.isEmpty(pTL)) {
            tbuf.append(pTL);
            // 末尾が区切り文字でなければ追加する
            if (!tbuf.toString().endsWith(",")) {
                tbuf.append(",");
            }
        }
        tbuf.append(pKey)
                .append(":")
                .append(pValue);
        return tbuf.toString();
    }

    /**
     * 一つ前のパラメータに「key=value」形式のセクション
     * （例： "tl=c:n,l:0,d:3400"）を「&」区切りで結合する。
     * @param pURL 追記先
     * @param pKey 追記するKey
     * @param pValue 追記する値
     * @return 連結後の文字列
     */
    private static String appendTimelineUrlParameter(String pURL, String pKey, String pValue) {
        // Same joining rule, with "&" between entries and "=" inside: ("c:n,l:0,d:30", "tl",
        // "c:l,l:1,d:100,p:p") gives "c:n,l:0,d:30&tl=c:l,l:1,d:100,p:p".
        if (Util.isEmpty(pKey)) {
            return pURL;
        }

        StringBuilder tbuf = new StringBuilder();
        if (!Util.isEmpty(pURL)) {
            tbuf.append(pURL);
            // 末尾が区切り文字でなければ追加する
            if (!pURL.endsWith("&")) {
                tbuf.append("&");
            }
        }
        tbuf.append(pKey)
                .append("=")
                .append(pValue);
        return tbuf.toString();
    }

    /**
     * cue point のポジションタイプを取得する。
     * POINT_IN_TIME の場合は、名前の接頭辞（PRE-ROLL / POST-ROLL）から判断する。
     * @param pCue 対象の cue point
     * @return ポジションタイプ
     */
    private static CuePoint.PositionType getPositionType(CuePoint pCue) {
        // BEFORE and AFTER are returned as they are, since only POINT_IN_TIME is refined, so a
        // name cannot override an explicit type.
        CuePoint.PositionType posType = pCue.getPositionType();
        if (posType == CuePoint.PositionType.POINT_IN_TIME) {
            // cue name で判断する
            posType = getPositionTypeByName(pCue);
        }
        return posType;
    }
    /**
     * CuePoint プロパティに設定されている名前を元に、ポジションタイプを判断する
     * @param pCue 対象の cue point
     * @return BEFORE / AFTER、該当しない場合は POINT_IN_TIME
     */
    private static CuePoint.PositionType getPositionTypeByName(CuePoint pCue) {
        CuePoint.PositionType result = CuePoint.PositionType.POINT_IN_TIME;

        // With no properties map or no name, POINT_IN_TIME is kept, and getTimeline treats that as
        // a mid-roll. A non-String value under "name" throws ClassCastException at the cast.
        Map<String, Object> cuePointProperties = pCue.getProperties();
        if (cuePointProperties != null) {
            String cueTitle = (String)cuePointProperties.get("name");
            if (cueTitle != null) {
                // Locale.ENGLISH keeps upper-casing independent of the device locale. With the
                // prefix test "Pre-roll 2" matches too, while "Mid-roll1" matches neither.
                String cueTitleUp = cueTitle.toUpperCase(Locale.ENGLISH);
                if (cueTitleUp.startsWith(BC_CUEPOINT_NAME_PRE)) {
                    result = CuePoint.PositionType.BEFORE;
                } else if (cueTitleUp.startsWith(BC_CUEPOINT_NAME_POST)) {
                    result = CuePoint.PositionType.AFTER;
                }
            }
        }
        return result;
    }

}
