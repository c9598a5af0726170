/*
 * Parses an XML string into a DOM and walks it by the names of direct child elements. Parsing is
 * not namespace aware, so the lookups compare names after the prefix. The string constructor puts
 * the parsed root under an extra element, so callers start with getChild on the root's own name.
 * Every lookup goes through children, which makes a new wrapper for each matching element and
 * gives each one the same context. Readers come in pairs: the throwing ones report absence as
 * XMLDomParseException, and the others return the caller's default.
 */
package jp.melrovio.streaksplayer.imaad.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * VAST/VMAP の XML 要素を読むための DOM の薄いラッパです.
 * <p>
 * 要素名は名前空間の接頭辞を除いた名前で比べます (vmap:AdBreak は AdBreak). get* は無いときに
 * XMLDomParseException を投げ、opt* は既定値を返します.
 * </p>
 */
public class XMLObject {
    private final Element element;
    /**
     * A caller's value that is passed unchanged to every wrapper made from this one; this class
     * never reads it.
     */
    private final Object context;

    /** 要素を持たない空のオブジェクトです. */
    public XMLObject() {
        // With no element every lookup finds nothing. hasChild is false, the opt methods give null
        // or defaults, the get methods throw, and getText returns an empty string.
        this.element = null;
        this.context = null;
    }

    public XMLObject(String xml) throws XMLDomParseException {
        this(xml, null);
    }

    /** 文字列を読み、その文書を根に持つオブジェクトを作ります. */
    public XMLObject(String xml, Object context) throws XMLDomParseException {
        // Null, empty or whitespace-only input is refused before a parser is built.
        if (xml == null || xml.trim().isEmpty()) {
            throw new XMLDomParseException("empty XML");
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness, node names keep their prefix, and localName strips it
            // when names are compared.
            factory.setNamespaceAware(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // An external entity or DTD reads as empty, so a document cannot pull in a file or URL.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            // The trim matters because an XML declaration is only allowed at the very start of a
            // document, so leading whitespace would make the parse fail.
            Element root = builder.parse(new InputSource(new StringReader(xml.trim()))).getDocumentElement();
            // The document node itself wraps the root, so getChild(rootName) finds the root.
            this.element = root.getOwnerDocument().createElement("xml-root");
            this.element.appendChild(root);
        } catch (Exception e) {
            // Any failure, whether in parser setup, parsing or reading, comes out as one
            // XMLDomParseException that carries the cause.
            throw new XMLDomParseException("XML parse error: " + e.getMessage(), e);
        }
        this.context = context;
    }

    /**
     * Used by children to wrap an element that already belongs to a parsed tree.
     */
    XMLObject(Element element, Object context) {
        this.element = element;
        this.context = context;
    }

    public Object getContext() {
        return context;
    }

    private static String localName(Node node) {
        String name = node.getNodeName();
        // Only the first colon is cut, so a:b:C becomes b:C. A name with no colon comes back
        // unchanged.
        int colon = name.indexOf(':');
        return colon >= 0 ? name.substring(colon + 1) : name;
    }

    /**
     * Collects only direct child elements, in document order. Text, comments and grandchildren are
     * skipped, and names are compared case-sensitively. Each call builds new wrappers, and nothing
     * is cached.
     */
    private List<XMLObject> children(String name) {
        List<XMLObject> list = new ArrayList<>();
        if (element == null) {
            return list;
        }
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && localName(node).equals(name)) {
                list.add(new XMLObject((Element) node, context));
            }
        }
        return list;
    }

    public boolean hasChild(String name) {
        return !children(name).isEmpty();
    }

    public XMLObject optChild(String name) {
        List<XMLObject> list = children(name);
        // When several children share the name, the first in document order is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    public XMLObject getChild(String name) throws XMLDomParseException {
        XMLObject child = optChild(name);
        if (child == null) {
            throw new XMLDomParseException("no " + name + " element found.");
        }
        return child;
    }

    public XMLArray optChildren(String name) {
        // Never fails: no match gives an empty XMLArray.
        return new XMLArray(children(name));
    }

    public XMLArray getArray(String name) throws XMLDomParseException {
        // Uses the same list as optChildren, but an empty list is an error here.
        List<XMLObject> list = children(name);
        if (list.isEmpty()) {
            throw new XMLDomParseException("no " + name + " elements found.");
        }
        return new XMLArray(list);
    }

    /**
     * 要素の中身を前後の空白を除いて返します. 子要素を持つ要素 (VASTAdData の中の VAST など) は
     * その XML を、そうでなければ文字列 (CDATA を含む) を返します.
     */
    public String getText() {
        if (element == null) {
            return "";
        }
        NodeList nodes = element.getChildNodes();
        boolean hasElement = false;
        for (int i = 0; i < nodes.getLength(); i++) {
            // One element child anywhere among the nodes is enough to switch to serialising. An
            // element with only text or CDATA takes the plain branch.
            hasElement |= nodes.item(i).getNodeType() == Node.ELEMENT_NODE;
        }
        if (!hasElement) {
            // getTextContent joins every text and CDATA node of the subtree, so a body made of
            // spaces, a CDATA section holding x and a newline gives x.
            return element.getTextContent().trim();
        }
        try {
            javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
            java.io.StringWriter writer = new java.io.StringWriter();
            // Every child node is written in order into one writer, including text and comments,
            // so text between elements is kept. Only the two ends of the joined result are
            // trimmed.
            for (int i = 0; i < nodes.getLength(); i++) {
                transformer.transform(new javax.xml.transform.dom.DOMSource(nodes.item(i)),
                        new javax.xml.transform.stream.StreamResult(writer));
            }
            return writer.toString().trim();
        } catch (javax.xml.transform.TransformerException e) {
            // If serialising fails, the markup is lost and only the joined text of the subtree is
            // returned.
            return element.getTextContent().trim();
        }
    }

    public String getChildText(String name) throws XMLDomParseException {
        return getChild(name).getText();
    }

    public String getChildText(String name, String defaultValue) {
        XMLObject child = optChild(name);
        // The default applies only when the child is missing. A child that is present but has
        // empty text gives an empty string.
        return child == null ? defaultValue : child.getText();
    }

    public String optChildText(String name, String defaultValue) {
        return getChildText(name, defaultValue);
    }

    public String getAttributeValue(String name) {
        // hasAttribute is checked first because DOM getAttribute returns an empty string for a
        // missing attribute. This way a missing attribute gives null and an empty one gives an
        // empty string.
        return element == null || !element.hasAttribute(name) ? null : element.getAttribute(name);
    }

    public String getAttribute(String name) throws XMLDomParseException {
        String value = getAttributeValue(name);
        if (value == null) {
            throw new XMLDomParseException("no attribute " + name + " found.");
        }
        return value;
    }

    public String getAttribute(String name, String defaultValue) {
        String value = getAttributeValue(name);
        return value == null ? defaultValue : value;
    }

    public String optAttribute(String name, String defaultValue) {
        return getAttribute(name, defaultValue);
    }

    public int getIntAttribute(String name) throws XMLDomParseException {
        try {
            // Surrounding spaces are allowed, so " 30 " gives 30. A missing attribute throws from
            // getAttribute before any parsing, and values such as 1.5 or an empty string are
            // reported as not a number.
            return Integer.parseInt(getAttribute(name).trim());
        } catch (NumberFormatException e) {
            throw new XMLDomParseException("attribute " + name + " is not a number.", e);
        }
    }

    public int optIntAttribute(String name, int defaultValue) {
        try {
            String value = getAttributeValue(name);
            // Missing and unparsable values both give the default, so "abc" with a default of 0
            // yields 0.
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        String value = getAttributeValue(name);
        // parseBoolean ignores case and reads anything other than true as false. So TRUE gives
        // true, but 1 or yes give false, not the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public boolean optBooleanAttribute(String name, boolean defaultValue) {
        return getBooleanAttribute(name, defaultValue);
    }
}
