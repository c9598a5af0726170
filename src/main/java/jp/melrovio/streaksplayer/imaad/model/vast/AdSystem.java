/*
 * Holds the text of an AdSystem element as name and its optional version attribute, or null.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class AdSystem {
  public String name;
  public String version;

  public AdSystem(XMLObject root) {
    name = root.getText();
    version = root.optAttribute("version", (String) null);
  }
}
