/*
 * Empty class with no state and only a public no-argument constructor.
 */
package jp.melrovio.streaksplayer.model;

public class STRApiObject {


    /* constructors */
    public STRApiObject(){
    }
}
