/*
 * Holds one tracking entry read from VAST or VMAP, and createFromXML turns the tagName children of
 * a parsed element into a list of them. Each child's trimmed text is the URL and its event
 * attribute picks the trigger through TrackingEvent.fromString. The offset attribute is kept as
 * raw text, or null when absent.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.util.ArrayList;

import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

/** VAST/VMAP のトラッキング URL (Tracking, Impression など) です. */
public class Tracking {
    /** 送信の契機. */
    public TrackingEvent event;
    /** 送信先 URL. */
    public String url;
    /** progress イベントの offset 属性. */
    public String offset;

    public Tracking(TrackingEvent event, String url, String offset) {
        this.event = event;
        this.url = url;
        this.offset = offset;
    }

    /**
     * parent の子要素 tagName を読みます. event 属性があればその契機、無ければ defaultEvent です.
     * URL が空の要素は含めません.
     */
    public static ArrayList<Tracking> createFromXML(XMLObject parent, String tagName, TrackingEvent defaultEvent) {
        ArrayList<Tracking> list = new ArrayList<Tracking>();
        // A null parent gives an empty list, never null, so callers can iterate without checks.
        if (parent == null) {
            return list;
        }
        XMLArray array = parent.optChildren(tagName);
        for (int i = 0; i < array.length(); i++) {
            XMLObject xml = array.getObject(i);
            String url = xml.getText();
            // getText trims its result, so a whitespace-only element is skipped as well.
            if (url.isEmpty()) {
                continue;
            }
            String eventName = xml.optAttribute("event", null);
            // <Tracking event="start"> uses fromString("start"), while an <Impression> with no
            // event attribute takes defaultEvent.
            TrackingEvent event = eventName != null ? TrackingEvent.fromString(eventName) : defaultEvent;
            list.add(new Tracking(event, url, xml.optAttribute("offset", null)));
        }
        return list;
    }
}
