/*
 * Adapts a DOM NodeList to Iterator so it can drive a for-each loop; remove detaches the last
 * returned node from its parent.
 */
package jp.melrovio.streaksplayer.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * NodeListIterator make to correspond NodeList with Iterator that supports "for" construct.
 */

public class NodeListIterator implements Iterator<Node> {

    private int index = 0;
    private NodeList nodeList;
    private Node cache = null;

    public NodeListIterator(NodeList n) {
        this.nodeList = n;
    }

    @Override
    public boolean hasNext() {
        return (index < nodeList.getLength());
    }

    @Override
    public Node next() {
        Node node = nodeList.item(index++);
        cache = node;
        if (node == null) {
            throw new NoSuchElementException();
        }
        return node;
    }

    @Override
    public void remove() {
        if (cache == null) {
            throw new IllegalStateException();
        }

        cache.getParentNode().removeChild(cache);
        cache = null;
        // Assumes a live NodeList: removal shifts later items down one, so stepping index back
        // makes the next call return the node that filled the gap.
        --index;
    }
}
