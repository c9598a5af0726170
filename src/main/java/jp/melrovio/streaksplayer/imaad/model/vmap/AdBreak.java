/*
 * Models one VMAP ad break: its type, where in playback it fires, the AdSource that supplies its
 * ad, and the tracking URLs tied to it. Breaks come either from parsed XML or from two factories,
 * each building a linear break at the start offset from an ad tag URI or from an already parsed
 * VAST. A mutable appeared flag, changed through setAppeared and resetAppeared, lets VMAP skip
 * breaks that have already been shown.
 */
package jp.melrovio.streaksplayer.imaad.model.vmap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.imaad.model.TimeOffset;
import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.model.vast.Creative;
import jp.melrovio.streaksplayer.imaad.model.vast.Tracking;
import jp.melrovio.streaksplayer.imaad.model.vast.VAST;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class AdBreak implements Serializable {

    private static final long serialVersionUID = 7494334079495239728L;

    public enum BreakType {
        None,
        Linear,
        NonLinear,
        Companion,
        ;

        /**
         * Matches the breakType attribute text exactly and case-sensitively. Null, empty or
         * unknown text gives None, so "Linear" with a capital L becomes None and isLinear then
         * returns false.
         */
        static public final BreakType fromString(@Nullable String breakTtypeStr) {
            if (TextUtils.isEmpty(breakTtypeStr)) {
                return None;

            } else if (breakTtypeStr.equals("linear")) {
                return Linear;

            } else if (breakTtypeStr.equals("nonlinear")) {
                return NonLinear;

            } else if (breakTtypeStr.equals("dispaly")) {
                return Companion;

            } else {
                // イレギュラーにより none に変換する
                return None;
            }
        }

    }

    public BreakType breakType;
    public AdSource adSource;
    public TimeOffset timeOffset;

    /**
     * Raw attribute text as read, null when the attribute is absent; only the XML constructor sets
     * it.
     */
    public String brakeTypeStr;
    @Nullable
    public String breakId;

    /**
     * The no-argument constructor leaves this null, while the XML constructor and createStartBreak
     * always assign a list.
     */
    public ArrayList<Tracking> trackingEvents;

    private boolean isAppeared;

    public AdBreak() {
        adSource = new AdSource();
        // An empty offset string together with type None marks a break with no position or kind
        // yet.
        timeOffset = new TimeOffset("");
        breakType = BreakType.None;
    }

    public AdBreak(XMLObject xml) throws XMLDomParseException {
        brakeTypeStr = xml.getAttribute("breakType", (String) null);
        breakType = BreakType.fromString(brakeTypeStr);

        breakId = xml.getAttribute("breakId", (String) null);
        // A missing timeOffset attribute reaches TimeOffset as an empty string rather than null.
        timeOffset = new TimeOffset(xml.getAttribute("timeOffset", ""));

        XMLObject adSourceXML = xml.getChild("AdSource");
        adSource = new AdSource(adSourceXML);

        trackingEvents = new ArrayList<Tracking>();
        XMLObject trackingEventsXML = xml.optChild("TrackingEvents");
        if (trackingEventsXML != null) {
            // The empty list is replaced only when a TrackingEvents element exists, so a break
            // without one still gets an empty, non-null list.
            trackingEvents = Tracking.createFromXML(trackingEventsXML, "Tracking", null);
        }
    }

    /**
     * プリロール動画の表示を行うための AdBreak を事前に定義する
     * AdTagURI のみを設定する
     *
     * @param adTagURI 広告タグURI
     * @return プリロールを再生するための AdBreak
     */
    static
    public final AdBreak createPreAdBreakWithAdTag(@NonNull String adTagURI) {
        final AdBreak newBreak = new AdBreak();
        newBreak.breakType = BreakType.Linear;

        // Only adTagURI is set, leaving vastAdData null, so AdSource.pullAd must fetch the tag
        // before any ad is available.
        final AdSource source = new AdSource();
        source.adTagURI = adTagURI;

        newBreak.adSource = source;
        newBreak.timeOffset = new TimeOffset("start");

        return newBreak;
    }


    /**
     * VAST から開始位置の Linear AdBreak を生成する
     *
     * @param vastAdData AdSource に設定する VAST
     * @return VastAdData が設定された AdSource を含む AdBreak を返す
     */
    static
    public final AdBreak createStartBreak(@NonNull VAST vastAdData) {
        final AdBreak newBreak = new AdBreak();
        newBreak.breakType = BreakType.Linear;
        newBreak.adSource.vastAdData = vastAdData;

        final Creative creative;
        newBreak.trackingEvents = new ArrayList<Tracking>();
        // A wrapper takes priority: only its tag URI is copied and no tracking is gathered, so
        // inline impressions and creative tracking are used only when there is no wrapper.
        if (vastAdData.ad.hasWrapper()) {
            newBreak.adSource.adTagURI = vastAdData.ad.wrapper.vastAdTagUri;

        } else if (vastAdData.ad.hasInLine()) {
            // Impressions もトラッキングとして追加する
            newBreak.trackingEvents.addAll(vastAdData.ad.inline.impressions);

            // Only the creative returned by getNextLinearCreative adds tracking events; when it is
            // null, the list holds just the impressions.
            creative = vastAdData.ad.inline.getNextLinearCreative();
            if (creative != null) {
                newBreak.trackingEvents.addAll(creative.linearAd.trackingEvents);
            }
        }

        newBreak.timeOffset = new TimeOffset("start");
        return newBreak;
    }

    @NonNull
    public List<Tracking> getTracking(@NonNull TrackingEvent trackingEvent) {
        final ArrayList<Tracking> results = new ArrayList<Tracking>();
        // Scans in list order and keeps every match, so duplicate entries for one event are all
        // returned.
        for (Tracking tracking : trackingEvents) {
            if (tracking.event.equals(trackingEvent)) {
                results.add(tracking);
            }
        }

        return results;
    }

    public boolean isAppeared() {
        return isAppeared;
    }

    public boolean isLinear() {
        return breakType == BreakType.Linear;
    }

    /**
     * Hands the current position in milliseconds and the total duration to TimeOffset, which
     * decides whether this break's position has been passed.
     */
    public boolean isOvered(int currentMilli, int totalDuration) {
        return timeOffset.isOvered(currentMilli, totalDuration);
    }

    public void resetAppeared() {
        isAppeared = false;
    }

    public void setAppeared() {
        isAppeared = true;
    }
}
