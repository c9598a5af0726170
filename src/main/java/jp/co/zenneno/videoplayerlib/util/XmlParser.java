/*
 * Parses an XML string into a tree of XmlElement nodes with an XmlPull parser, and offers
 * case-insensitive lookup by child name or by slash-separated path. parse runs parseInCurrentTag
 * at document level. Each start tag creates an element whose contents are parsed by a recursive
 * call before it is attached to its parent, and only the first top-level element is returned. Each
 * recursive call consumes events up to its own end tag, so the parser's position is the state
 * shared across the recursion. Pull-parser and I/O failures are printed and give null.
 */
package jp.co.zenneno.videoplayerlib.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Simple XML parser.
 */
public class XmlParser {

    public static class XmlElement {
        public static final String PATH_SEPARATOR = "/";

        private String name;
        /**
         * attributes and children stay null until the first set or add, so getChildren() can
         * return null while getChildren(String) always returns a new list.
         */
        private Map<String, String> attributes;
        private List<XmlElement> children;
        /**
         * Holds only text that forms an element's whole content before its end tag; see the
         * three-argument parseInCurrentTag.
         */
        private String text;

        public XmlElement(String name) {
            if (name == null) {
                throw new NullPointerException("element name is null.");
            }
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAttribute(String name) {
            if (attributes == null) {
                return null;
            }
            return attributes.get(name);
        }

        public void setAttribute(String name, String value) {
            if (attributes == null) {
                attributes = new HashMap<String, String>();
            }
            attributes.put(name, value);
        }

        public List<XmlElement> getChildren() {
            return children;
        }

        /**
         * Direct children only, compared ignoring case against the full name. The factory does not
         * enable namespaces, so names keep a prefix such as "vmap:AdBreak".
         */
        public List<XmlElement> getChildren(String name) {
            List<XmlElement> childList = new ArrayList<XmlElement>();
            if (children != null) {
                for (XmlElement child : children) {
                    if (child.getName().equalsIgnoreCase(name)) {
                        childList.add(child);
                    }
                }
            }
            return childList;
        }

        public void addChild(XmlElement child) {
            if (children == null) {
                children = new ArrayList<XmlElement>();
            }
            children.add(child);
        }

        public String getTrimmedText() {
            if (text == null) {
                return null;
            }
            return text.trim();
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * パスを指定して「スラッシュ」区切りでXmlの階層指定する。
         * 見つからない場合も null ではなく空の要素を返す。
         * @param path 検索するパス
         * @return 見つかった要素、または空の要素
         */
        public XmlElement safeFind(String path) {
            return this.safeFind(path, PATH_SEPARATOR);
        }
        /**
         * The placeholder has no text or children, so calls chained on a failed lookup return null
         * instead of throwing.
         */
        public XmlElement safeFind(String path, String separator) {
            XmlElement elem = find(path, separator);
            if (elem == null) {
                elem = new XmlElement("");  // 見つからない場合は空の要素を返す
            }
            return elem;
        }
        /**
         * パスを指定して「スラッシュ」区切りでXmlの階層指定する。
         * 見つからない場合は null を返す。
         * @param path 検索するパス
         * @return 見つかった要素、または null
         */
        public XmlElement find(String path) {
            return this.find(path, PATH_SEPARATOR);
        }
        public XmlElement find(String path, String separator) {
            XmlElement elem = null;

            if (path == null || separator == null) {
                throw new NullPointerException("path or separator parameters is null.");
            }

            // The separator is a regular expression for String.split. A path of only separators
            // splits to nothing and gives null, while "vmap:AdSource/vmap:AdTagURI" is matched one
            // level per name.
            String[] splits = path.split(separator);
            if (splits.length == 0) {
                return elem;
            }

            elem = find(this, splits, 0);
            return elem;
        }

        /**
         * Only the first child matching each step is followed, with no retry on later siblings. If
         * the first "Ad" has no "Wrapper", a second "Ad" that has one is not searched.
         */
        private static XmlElement find(XmlElement parent, String[] paths, int match) {
            XmlElement foundChild = null;
            List<XmlElement> children = parent.getChildren();
            if (children != null) {
                String pt = paths[match];
                // 自分の子に、該当するものがあるかどうか調べる
                for (int n = 0; n < children.size(); n++) {
                    XmlElement child = children.get(n);
                    String chName = child.getName();
                    if (chName.equalsIgnoreCase(pt)) {
                        if (paths.length > match+1) {
                            foundChild = find(child, paths, match+1);
                        } else {
                            foundChild = child;
                        }
                        break;
                    }
                }
            }
            return foundChild;
        }
    }

    /**
     * Called with the parser on a START_TAG. Both implementations here consume through that
     * element's END_TAG by calling parseInCurrentTag, which the caller's loop relies on.
     */
    public interface DetectStartTagListener {
        void onDetected(XmlPullParser parser) throws IOException, XmlPullParserException;
    }

    public interface DetectTextListener {
        void onDetected(String text);
    }

    public static XmlElement parse(String xml) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            StringReader reader = new StringReader(xml);
            parser.setInput(reader);

            // Top-level elements; with a single document root this holds one element.
            final List<XmlElement> elements = new ArrayList<XmlElement>();
            parseInCurrentTag(parser, new DetectStartTagListener() {
                @Override
                public void onDetected(XmlPullParser parser) throws IOException, XmlPullParserException {
                    XmlElement e = new XmlElement(parser.getName());
                    for (int i=0; i<parser.getAttributeCount(); i++) {
                        String name = parser.getAttributeName(i);
                        String value = parser.getAttributeValue(null, name);
                        e.setAttribute(name, value);
                    }
                    parseInCurrentTag(parser, e);
                    elements.add(e);
                }
            });

            if (elements.size() > 0) {
                return elements.get(0);
            } else {
                return null;
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parse in the current tag which the parser specified.
     * @param parser XmlPullParser.
     * @param parent Parent XmlElement.
     * @throws IOException
     * @throws XmlPullParserException
     */
    protected static void parseInCurrentTag(final XmlPullParser parser, final XmlElement parent)
            throws IOException, XmlPullParserException {
        // A child is attached only after its own subtree is parsed, which keeps document order
        // among siblings.
        parseInCurrentTag(parser, new DetectStartTagListener() {
            @Override
            public void onDetected(XmlPullParser childParser) throws IOException, XmlPullParserException {
                XmlElement e = new XmlElement(childParser.getName());
                for (int i=0; i<childParser.getAttributeCount(); i++) {
                    String name = childParser.getAttributeName(i);
                    String value = childParser.getAttributeValue(null, name);
                    e.setAttribute(name, value);
                }

                parseInCurrentTag(childParser, e);
                parent.addChild(e);
            }
        }, new DetectTextListener() {
            @Override
            public void onDetected(String text) {
                parent.setText(text);
            }
        });
    }

    /**
     * Parse in the current tag which the parser specified.
     * @param parser XmlPullParser.
     * @param listener DetectStartTagListener.
     * @throws IOException
     * @throws XmlPullParserException
     */
    protected static void parseInCurrentTag(XmlPullParser parser, DetectStartTagListener listener) throws IOException, XmlPullParserException {
        // No text listener is passed, so text at this level is ignored; parse uses this at
        // document level.
        parseInCurrentTag(parser, listener, null);
    }

    /**
     * Parse in the current tag which the parser specified.
     * @param parser XmlPullParser.
     * @param startTagListener DetectStartTagListener.
     * @param textListener DetectTextListener.
     * @throws IOException
     * @throws XmlPullParserException
     */
    protected static void parseInCurrentTag(XmlPullParser parser,
              DetectStartTagListener startTagListener, DetectTextListener textListener)
            throws IOException, XmlPullParserException {
        // The loop stops at the END_TAG of this depth, leaving the parser there for the caller's
        // next(). At document level the depth is 0, and no end tag has that depth, so the loop
        // runs to END_DOCUMENT.
        int startDepth = parser.getDepth();

        parser.next();

        int eventType = parser.getEventType();
        boolean isChild = false;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Text is kept only before any child element and only when the next event is this
            // element's end tag, so whitespace before a child and mixed content are dropped.
            // next() reports CDATA as TEXT, so CDATA-wrapped URLs are caught too. The already-read
            // event then falls through to the tag checks.
            if (eventType == XmlPullParser.TEXT && !isChild) {
                String text = parser.getText();
                eventType = parser.next();
                if (eventType == XmlPullParser.END_TAG) {
                    if (textListener != null) {
                        textListener.onDetected(text);
                    }
                }
            }

            // 開始タグがある場合は再帰で子を探る
            if (eventType == XmlPullParser.START_TAG) {
                if (startTagListener != null) {
                    // The listener returns on the child's END_TAG, one level deeper than
                    // startDepth, so that end tag does not end this loop.
                    startTagListener.onDetected(parser);
                }
                isChild = true;
            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == startDepth) {
                break;
            }
            eventType = parser.next();
        }
    }
}
