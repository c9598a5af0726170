/*
 * Parses a CompanionAd element on top of the tracking events and AdParameters read by the base
 * constructor. Width and height are read with getIntAttribute, while id, apiFramework, the three
 * resource forms and the click-through stay null when absent.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class CompanionAd extends AbsCreativeAd {

  private static final long serialVersionUID = -7161081194103798263L;

  public String id;
  public int width;
  public int height;
  public int expandedWidth;
  public int expandedHeight;
  public String apiFramework;
  public StaticResource staticResource;
  public String htmlResource;
  public String iFrameResource;
  public String companionClickThrough;

  public CompanionAd(XMLObject root) throws XMLDomParseException {
    super(root);

    id = root.optAttribute("id", (String) null);
    height = root.getIntAttribute("height");
    width = root.getIntAttribute("width");
    // -1 marks an expanded size that is not given, which keeps it apart from a real size.
    expandedWidth = root.optIntAttribute("expandedWidth", -1);
    expandedHeight = root.optIntAttribute("expandedHeight", -1);

    apiFramework = root.optAttribute("apiFramework", (String) null);
    iFrameResource = root.optChildText("IFrameResource", null);
    htmlResource = root.optChildText("HTMLResource", null);

    XMLObject staticResourece = root.optChild("StaticResource");
    if (null != staticResourece) {
      this.staticResource = new StaticResource(staticResourece);
    }

    companionClickThrough = root.optChildText("CompanionClickThrough", null);
  }

}
