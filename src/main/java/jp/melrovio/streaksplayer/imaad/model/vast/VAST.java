/*
 * Parses a VAST root element and keeps only its first Ad. The second constructor wraps an Ad that
 * is already built.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.io.Serializable;
import java.util.ArrayList;

import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class VAST implements Serializable {

  private static final long serialVersionUID = -6270578956592243750L;

  public Ad ad;


  public VAST(XMLObject root) throws XMLDomParseException {
    XMLArray adsArray = root.optChildren("Ad");
    ArrayList<Ad> ads = new ArrayList<Ad>();
  
    if (null == adsArray) {
      throw new XMLDomParseException("no Ad Element found.");
    }
  
    int size = adsArray.length();
    // Every Ad child is parsed even though only the first is kept, so a parse error in any later
    // Ad fails the whole document.
    for (int i = 0; i < size; i++) {
      ads.add(new Ad(adsArray.getObject(i)));
    }
  
    // Throws when the Ad list exists but is empty, just as it does when Ad children are absent.
    if (ads.size() == 0) {
      throw new XMLDomParseException("no Ad list Element found.");
    }
  
    this.ad = ads.get(0);
  }

  public VAST(Ad ad) {
    this.ad = ad;
  }
}
