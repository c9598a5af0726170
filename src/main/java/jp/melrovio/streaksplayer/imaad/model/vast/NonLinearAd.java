/*
 * Parses a NonLinearAd element on top of the tracking events and AdParameters read by the base
 * constructor. Width and height come from getIntAttribute. Expanded sizes default to -1, the two
 * booleans to false, and every string field to null when absent. The static resource is parsed
 * into its own object only when present.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class NonLinearAd extends AbsCreativeAd {

  private static final long serialVersionUID = -5881186911372028541L;

  public String id;
  public int width;
  public int height;
  public int expandedWidth;
  public int expandedHeight;
  public boolean scalable;
  public boolean maintainAspectRatio;
  public String minSuggestedDuration;
  public String apiFramework;
  public StaticResource staticResource;
  public String htmlResource;
  public String iFrameResource;
  public String nonLinearClickThrough;


  public NonLinearAd(XMLObject root) throws XMLDomParseException {
    super(root);

    id = root.optAttribute("id", (String) null);
    height = root.getIntAttribute("height");
    width = root.getIntAttribute("width");
    // -1 means the expanded size is not given.
    expandedWidth = root.optIntAttribute("expandedWidth", -1);
    expandedHeight = root.optIntAttribute("expandedHeight", -1);
    scalable = root.optBooleanAttribute("scalable", false);
    maintainAspectRatio = root.optBooleanAttribute("maintainAspectRatio", false);
    minSuggestedDuration = root.optAttribute("minSuggestedDuration", (String) null);
    apiFramework = root.optAttribute("apiFramework", (String) null);

    iFrameResource = root.optChildText("IFrameResource", null);
    htmlResource = root.optChildText("HTMLResource", null);

    XMLObject staticResourece = root.optChild("StaticResource");
    if (null != staticResourece) {
      this.staticResource = new StaticResource(staticResourece);
    }

    nonLinearClickThrough = root.optChildText("NonLinearClickThrough", null);
  }

}
