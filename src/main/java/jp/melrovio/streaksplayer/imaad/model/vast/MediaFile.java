/*
 * Parses one MediaFile element. The URI is taken from a URL child when present, otherwise from the
 * element text. The delivery mode, MIME type and bitrate are also read, and LinearAd uses them to
 * filter and pick a file.
 */
package jp.melrovio.streaksplayer.imaad.model.vast;

import android.text.TextUtils;

import java.io.Serializable;

import jp.melrovio.streaksplayer.imaad.model.MimeType;
import jp.melrovio.streaksplayer.imaad.xml.XMLDomParseException;
import jp.melrovio.streaksplayer.imaad.xml.XMLObject;

public class MediaFile implements Serializable {

  private static final long serialVersionUID = -4262165375567640552L;



  public enum MediaDelivery {
    Streaming, Progressive, Unknown;

    /**
     * Matching is exact and case-sensitive, so "Streaming" or any other value gives Unknown.
     */
    public static final MediaDelivery fromString(String delivery) {
      if (TextUtils.isEmpty(delivery)) {
        return Unknown;
      }

      if (delivery.equals("streaming")) {
        return Streaming;
      } else if (delivery.equals("progressive")) {
        return Progressive;
      } else {
        return Unknown;
      }
    }
  }


  public String id;
  public String uri;
  public int width;
  public int height;
  public MediaDelivery delivery;
  public int bitrate;
  public MimeType type;
  public String apiFramework;
  public boolean scalable;
  public boolean maintainAspectRatio;


  public MediaFile(XMLObject root) throws XMLDomParseException {
    id = root.optAttribute("id", (String) null);

    if (root.hasChild("URL")) {
      uri = root.getChildText("URL");
    } else {
      uri = root.getText();
    }
    width = root.optIntAttribute("width", 0);
    height = root.optIntAttribute("height", 0);
    scalable = root.optBooleanAttribute("scalable", false);
    apiFramework = root.optAttribute("apiFramework", (String) null);

    // Optional
    String value = root.optAttribute("delivery", (String) null);
    // Delivery stays null when the attribute is absent and is Unknown only when the attribute has
    // an unrecognised value.
    if (value != null) {
      this.delivery = MediaDelivery.fromString(value);
    }

    // The MIME type is always created, with an empty type string when the attribute is missing, so
    // type is never null after parsing.
    type = new MimeType(uri, root.optAttribute("type", ""));
    // -1 marks a missing bitrate; it sorts last in LinearAd and fits under any bandwidth cap of -1
    // or more.
    bitrate = root.optIntAttribute("bitrate", -1);
  }
  

  public boolean hasSize() {
    return width > 0 && height > 0;
  }

  /**
   * Only a null URI fails here; an empty string passes.
   */
  public boolean isValid() {
    if (uri == null) {
      return false;
    }
    return true;
  }
  

  @Override
  public String toString() {
    return "MediaFile{size:[" + width + ":" + height + "], bitrate=" + bitrate + ", type=" + type.getTypeStr() + "}";
  }
}
