/*
 * Base for models read from an XML string. The constructor wraps the string in a new pull parser
 * and hands it to the subclass's parseXML before returning.
 */
package jp.co.calsazo.tver.basis.model;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Data model to parse xml data with XmlPullParser.
 */
public abstract class XmlDataModel extends DataModel {
    private static final String TAG = XmlDataModel.class.getSimpleName();

    protected XmlDataModel(String data) throws IOException, XmlPullParserException {
        // A new factory and parser are made for each instance, so no parser state is shared
        // between models.
        XmlPullParser xmlParser = XmlPullParserFactory.newInstance().newPullParser();
        xmlParser.setInput(new StringReader(data));
        // parseXML runs before the subclass's field initializers, so any values it sets on fields
        // that have initializers are lost.
        parseXML(xmlParser);
    }

    protected abstract void parseXML(XmlPullParser parser) throws IOException, XmlPullParserException;
}
