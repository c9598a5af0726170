/*
 * Builds the click data of a linear VAST creative from an XML element: the click-through link,
 * plus lists of ClickTracking and CustomClick entries. Each list is tagged with its own
 * TrackingEvent so that callers can tell the two kinds apart.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class VideoClicks implements Serializable {

    private static final long serialVersionUID = 980480171390259432L;

    /** クリックスルーリンク */
    public String clickThrough;

    /** ビデオクリック時に送信する ClickTracking の一覧 */
    public ArrayList<Tracking> clickTrackings;

    /** ビデオクリック時に送信する CustomClick の一覧 */
    public ArrayList<Tracking> customClicks;

    public VideoClicks(XMLObject xml) throws XMLDomParseException {
        // A missing ClickThrough element leaves the field null, and hasClickThrough treats null
        // the same as an empty string.
        clickThrough = xml.getChildText("ClickThrough", null);

        clickTrackings = new ArrayList<Tracking>();
        clickTrackings = Tracking.createFromXML(xml, "ClickTracking", TrackingEvent.LinearVideoClickTracking);

        customClicks = Tracking.createFromXML(xml, "CustomClick", TrackingEvent.LinearVideoCustomClick);
    }

    /**
     * @return クリックスルーが設定されている場合 true を返す
     */
    public boolean hasClickThrough() {
        // TextUtils.isEmpty is true for both null and zero-length text, so only a non-empty link
        // counts.
        return ! TextUtils.isEmpty(clickThrough);
    }
}
