/*
 * Holder for an ad extension's type and content strings, filled by AdParser.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

public class AdExtension {
    public String content;
    public String type;
}
