/*
 * Companion id and size, kept as the raw strings from the JSON.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

public class CompanionAttributes {
    public String id;
    public String height;
    public String width;
}
