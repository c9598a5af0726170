/*
 * Checked exception XMLObject throws when parsing fails or a get* lookup finds nothing; the
 * two-argument form keeps the parser or number error as its cause.
 */
package jp.melrovio.streaksplayer.imaad.xml;

/** VAST/VMAP の XML を読めなかったことを表す例外です. */
public class XMLDomParseException extends Exception {
    public XMLDomParseException(String message) {
        super(message);
    }

    public XMLDomParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
