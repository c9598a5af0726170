/*
 * Parses one Creative element into at most one linear ad plus optional lists of non-linear and
 * companion ads. It also carries a one-way appeared flag, which InLine.getNextLinearCreative reads
 * to choose the next linear creative to play. A VAST 1 Video is wrapped through
 * createFromVideoLinearAd instead of being parsed from XML.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.io.Serializable;
import java.util.ArrayList;

import jp.melrovio.streaksplayer.imaad.xml.XMLArray;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class Creative implements Serializable {

  private static final long serialVersionUID = 6824898756522599695L;


  public String id;
  public String adId;
  /**
   * Defaults to 0 when the sequence attribute is absent; Ad.Wrapper sorts its creatives by this
   * value.
   */
  public int sequense;



  public LinearAd linearAd;


  public ArrayList<NonLinearAd> nonLinearAds;


  public ArrayList<CompanionAd> companionAds;

  
  /**
   * Starts false and only ever becomes true through setAppeared; nothing shown resets it.
   */
  private boolean isAppeared;


  public Creative(XMLObject root) throws XMLDomParseException {
    this.id = root.optAttribute("id", (String) null);
    this.adId = root.optAttribute("AdID", (String) null);
    this.sequense = root.optIntAttribute("sequence", 0);

    XMLObject linear = root.optChild("Linear");
    if (null != linear) {
      this.linearAd = new LinearAd(linear);
    }

    // Stays null when NonLinearAds is absent, and becomes an empty list when the element exists
    // but has no NonLinearAd children; the companion list below follows the same rule.
    XMLObject nonLinearAds = root.optChild("NonLinearAds");
    if (null != nonLinearAds) {
      this.nonLinearAds = new ArrayList<NonLinearAd>();

      XMLArray nonLinenrs = nonLinearAds.optChildren("NonLinearAd");

      if (nonLinenrs != null) {
        for (Object noninear : nonLinenrs) {
          this.nonLinearAds.add(new NonLinearAd((XMLObject) noninear));
        }
      }
    }

    XMLObject companionAds = root.optChild("CompanionAds");
    if (null != companionAds) {
      this.companionAds = new ArrayList<CompanionAd>();

      XMLArray companionAd = companionAds.optChildren("CompanionAd");

      if (null != companionAd) {
        for (Object companion : companionAd) {
          this.companionAds.add(new CompanionAd((XMLObject) companion));
        }
      }
    }
  }

  /**
   * empty constructor for VAST1.x
   */
  private Creative() {

  }

  /**
   * The resulting creative has null id and AdID, sequence 0 and null non-linear and companion
   * lists.
   */
  public static final Creative createFromVideoLinearAd(LinearAd linearAd) {
    Creative creative = new Creative();
    creative.linearAd = linearAd;
    return creative;
  }
  
  
  public boolean isAppeared() {
    return isAppeared;
  }
  
  public void setAppeared() {
    isAppeared = true;
  }
}
