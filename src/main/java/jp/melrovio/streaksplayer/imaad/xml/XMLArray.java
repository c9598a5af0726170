/*
 * Wraps the child elements XMLObject matched. length, getObject and iteration all read the list
 * given at construction, so a bad index throws from List.get.
 */
package jp.melrovio.streaksplayer.imaad.xml;

import java.util.Iterator;
import java.util.List;

/** 同じ名前の子要素の並びです. */
public class XMLArray implements Iterable<XMLObject> {
    private final List<XMLObject> items;

    XMLArray(List<XMLObject> items) {
        this.items = items;
    }

    public int length() {
        return items.size();
    }

    public XMLObject getObject(int index) {
        return items.get(index);
    }

    @Override
    public Iterator<XMLObject> iterator() {
        return items.iterator();
    }
}
