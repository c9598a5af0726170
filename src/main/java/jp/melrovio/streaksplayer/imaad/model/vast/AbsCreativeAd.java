/*
 * Base for the linear, non-linear and companion creative types. It reads the optional
 * TrackingEvents and AdParameters children of a creative element. getTracking then filters the
 * parsed trackings by event type; when the TrackingEvents element is absent, the list stays empty
 * rather than null.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.imaad.model.TrackingEvent;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

abstract class AbsCreativeAd implements Serializable {

  private static final long serialVersionUID = 5697814857971491862L;

  public ArrayList<Tracking> trackingEvents = new ArrayList<Tracking>();


  public String AdParameters;


  protected AbsCreativeAd() {

  }


  public AbsCreativeAd(XMLObject root) throws XMLDomParseException {

    XMLObject te = root.optChild("TrackingEvents");
    if (te != null) {
      trackingEvents = Tracking.createFromXML(te, "Tracking", null);
    }

    AdParameters = root.optChildText("AdParameters", null);
  }

  /**
   * Builds a new list on each call, keeping file order, of every tracking whose event equals the
   * requested one; the result is empty when nothing matches.
   */
  public List<Tracking> getTracking(TrackingEvent event) {
    ArrayList<Tracking> tracking = new ArrayList<Tracking>();

    for (Tracking tk : trackingEvents) {
      if (tk.event.equals(event)) {
        tracking.add(tk);
      }
    }

    return tracking;
  }

}
