/*
 * Places itself between an XMLReader and the reader's original ContentHandler so that start and
 * end elements can first be offered to an HtmlTagHandler. The swap happens in handleTag, which the
 * Html converter calls for the first tag it does not handle itself. From then on, an element event
 * reaches the original handler only when the HtmlTagHandler's c call returns false. All other
 * events pass straight through.
 */
package org.sufficientlysecure.htmltextview;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class h_2 implements ContentHandler, Html.TagHandler {
    /**
     * Holds the reader's original handler. It is null until handleTag runs, and every forwarding
     * method needs it set.
     */
    public ContentHandler a;
    public Editable c;

    /**
     * Must be an HtmlTagHandler, because element events cast it to that type.
     */
    public i_2 b;

    public h_2(i_2 tagHandler) {
        this.b = tagHandler;
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // End events pass false as the opening flag and null attributes.
        if(!((HtmlTagHandler) b).c(false,localName, c, null)) {
            a.endElement(uri, localName, qName);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        a.characters(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        a.endDocument();
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        a.endPrefixMapping(prefix);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        a.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        a.processingInstruction(target, data);
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        a.setDocumentLocator(locator);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        a.skippedEntity(name);
    }

    @Override
    public void startDocument() throws SAXException {
        a.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Start events pass true, the element's attributes and the captured output Editable.
        if(!((HtmlTagHandler) b).c(true,localName, c, attributes)) {
            a.startElement(uri, localName, qName, attributes);
        }
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        a.startPrefixMapping(prefix, uri);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // on the first tag, put this handler in front of the reader's own content handler
        if(a==null){
            // The null check makes later calls do nothing, so c keeps the first output Editable.
            this.c = output;
            a = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
        }
    }
}
