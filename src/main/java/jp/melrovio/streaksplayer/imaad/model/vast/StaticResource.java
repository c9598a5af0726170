/*
 * Parses a StaticResource element: the creativeType attribute becomes a MIME type and the element
 * text becomes the resource URI.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import java.io.Serializable;

import jp.melrovio.streaksplayer.imaad.model.MimeType;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class StaticResource implements Serializable {

  private static final long serialVersionUID = -3201566958436056542L;
  
  public MimeType creativeType;
  public String resourceUri;


  public StaticResource(XMLObject root) throws XMLDomParseException {
    // An empty URI is passed, so MimeType receives only the creativeType attribute value.
    creativeType = new MimeType("", root.getAttribute("creativeType"));
    resourceUri = root.getText();
  }
}
