/*
 * Converts an HTML string to a Spanned through Html.fromHtml while letting a TagInterceptor take
 * over chosen elements. parseRichText puts an <inject/> tag first, which Html does not know, so
 * its handleTag callback fires once at the very start; there the handler keeps the output Editable
 * and the reader's own ContentHandler, then installs itself as the reader's handler. From then on
 * every SAX event passes through here: startElement asks the interceptor and forwards the element
 * to the original handler only if it declines, and records that choice on a stack so endElement
 * makes the same choice for the closing tag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayDeque;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * HTML标签 转 Spanned 的扩展
 *
 */
public final class RichTextHandler implements Html.TagHandler, ContentHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The reader's original ContentHandler, which builds the spans; it is null until the first
     * handleTag call, and that null is what limits the handler swap to one time.
     */
    public ContentHandler delegate;
    /**
     * One entry per open element: true when the interceptor took its start tag, so the matching
     * end tag is also kept from delegate.
     */
    public ArrayDeque<Boolean> elementStack;
    /**
     * The Editable that Html.fromHtml writes into, handed to the interceptor on every start and
     * end tag.
     */
    public Editable output;
    public TagInterceptor interceptor;

    static {
        Paladin.record(-4939057737545525979L);
    }

    /**
     * Private, so instances come only from parseRichText, one per parse, because delegate and
     * elementStack hold state for a single document.
     */
    private RichTextHandler(TagInterceptor tagInterceptor) {
        Object[] objArr = {tagInterceptor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this method, accessDispatch runs it
        // and the original body is skipped; every method here opens with the same check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa250a19d7a06e0e0ac125dd68ff6632", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa250a19d7a06e0e0ac125dd68ff6632");
            return;
        }
        this.elementStack = new ArrayDeque<>();
        this.interceptor = tagInterceptor;
    }

    /**
     * Scans the attributes in index order and returns the value of the first one whose local name
     * equals str, or null when none matches; for example, looking up "href" among (class, href)
     * returns the second value. str must not be null, because equals is called on it.
     */
    public static String getAttributeValue(Attributes attributes, String str) {
        Object[] objArr = {attributes, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1c950e6f4b2fa03175b45df2b8a42a52", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1c950e6f4b2fa03175b45df2b8a42a52");
        }
        int length = attributes.getLength();
        for (int i = 0; i < length; i++) {
            if (str.equals(attributes.getLocalName(i))) {
                return attributes.getValue(i);
            }
        }
        return null;
    }

    public static Spanned parseRichText(String str, TagInterceptor tagInterceptor, TextView textView) {
        Object[] objArr = {str, tagInterceptor, textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "79e12fd94de44f4a1872d9709d48b5e4", 4611686018427387904L)) {
            return (Spanned) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "79e12fd94de44f4a1872d9709d48b5e4");
        }
        // The leading <inject/> reaches handleTag before any real content, so the handler swap
        // happens before the first real element; the UrlImageGetter built on textView supplies the
        // drawables for img tags.
        return Html.fromHtml("<inject/>" + str, new UrlImageGetter(textView), new RichTextHandler(tagInterceptor));
    }

    /**
     * Text is forwarded even inside intercepted elements, so their text content still goes to
     * delegate.
     */
    @Override // org.xml.sax.ContentHandler
    public final void characters(char[] cArr, int i, int i2) throws SAXException {
        Object[] objArr = {cArr, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c810c6300eaf67204c80053b93662f33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c810c6300eaf67204c80053b93662f33");
        } else {
            this.delegate.characters(cArr, i, i2);
        }
    }

    /**
     * This and the other plain forwarders run only after handleTag has made this object the
     * reader's content handler, and by then delegate is set.
     */
    @Override // org.xml.sax.ContentHandler
    public final void endDocument() throws SAXException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5a421c864e4a68960594a39e6f909a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5a421c864e4a68960594a39e6f909a8");
        } else {
            this.delegate.endDocument();
        }
    }

    /**
     * Pops the entry pushed for the matching start; a false entry means delegate saw the start, so
     * it must see the end too. The <inject/> end pops the false entry added in handleTag. The
     * interceptor is then told of every end tag, with null attributes, whether or not it took the
     * start.
     */
    @Override // org.xml.sax.ContentHandler
    public final void endElement(String str, String str2, String str3) throws SAXException {
        Object[] objArr = {str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6f428d18d8e78a7ffb02edd5d1320ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6f428d18d8e78a7ffb02edd5d1320ce");
            return;
        }
        if (!this.elementStack.removeLast().booleanValue()) {
            this.delegate.endElement(str, str2, str3);
        }
        this.interceptor.intercept(false, str2, this.output, null);
    }

    @Override // org.xml.sax.ContentHandler
    public final void endPrefixMapping(String str) throws SAXException {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "441ebda1cff6de6f1b4de30d8ae0e412", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "441ebda1cff6de6f1b4de30d8ae0e412");
        } else {
            this.delegate.endPrefixMapping(str);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public final void ignorableWhitespace(char[] cArr, int i, int i2) throws SAXException {
        Object[] objArr = {cArr, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0723f1239b4744572a9a7cd638ca0836", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0723f1239b4744572a9a7cd638ca0836");
        } else {
            this.delegate.ignorableWhitespace(cArr, i, i2);
        }
    }

    /**
     * Html calls this for tags it does not handle, and only the first call, for the <inject/>
     * start, acts. That call comes from inside delegate's own startElement, so the inject start
     * never passed through here; the false entry is pushed by hand to balance its coming
     * endElement. Later calls, including the one for the inject close tag, find delegate set and
     * do nothing.
     */
    @Override // android.text.Html.TagHandler
    public final void handleTag(boolean z, String str, Editable editable, XMLReader xMLReader) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0), str, editable, xMLReader};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e54116e3272363eb9ee61c8be1248a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e54116e3272363eb9ee61c8be1248a7");
            return;
        }
        if (this.delegate == null) {
            this.output = editable;
            this.delegate = xMLReader.getContentHandler();
            // Replacing the handler mid-parse makes the reader send every following event here
            // instead of to delegate.
            xMLReader.setContentHandler(this);
            this.elementStack.addLast(Boolean.FALSE);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public final void processingInstruction(String str, String str2) throws SAXException {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15fcb05ed199d6b1ca6013f3414422e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15fcb05ed199d6b1ca6013f3414422e0");
        } else {
            this.delegate.processingInstruction(str, str2);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public final void setDocumentLocator(Locator locator) {
        Object[] objArr = {locator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a2a1e7aad7395ded058935a4f85577f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a2a1e7aad7395ded058935a4f85577f");
        } else {
            this.delegate.setDocumentLocator(locator);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public final void skippedEntity(String str) throws SAXException {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0ed6136546bee9e1305ccb07b3663cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0ed6136546bee9e1305ccb07b3663cc");
        } else {
            this.delegate.skippedEntity(str);
        }
    }

    @Override // org.xml.sax.ContentHandler
    public final void startDocument() throws SAXException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa2b70ef3383981f3537224ac8217d69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa2b70ef3383981f3537224ac8217d69");
        } else {
            this.delegate.startDocument();
        }
    }

    /**
     * The interceptor sees the local name, the output and the attributes first. If it returns
     * true, the element is kept from delegate, so Html's own handling of that tag is skipped. The
     * choice is pushed either way for endElement.
     */
    @Override // org.xml.sax.ContentHandler
    public final void startElement(String str, String str2, String str3, Attributes attributes) throws SAXException {
        Object[] objArr = {str, str2, str3, attributes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee4a6c7a3911e070e81e5b9aa061b7f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee4a6c7a3911e070e81e5b9aa061b7f4");
            return;
        }
        boolean intercept = this.interceptor.intercept(true, str2, this.output, attributes);
        this.elementStack.addLast(intercept);
        if (intercept) {
            return;
        }
        this.delegate.startElement(str, str2, str3, attributes);
    }

    @Override // org.xml.sax.ContentHandler
    public final void startPrefixMapping(String str, String str2) throws SAXException {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "387c860f6fa065f7ccda40ca6fe0c66f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "387c860f6fa065f7ccda40ca6fe0c66f");
        } else {
            this.delegate.startPrefixMapping(str, str2);
        }
    }

    /**
     * Called with true and the element's attributes on each start tag, where returning true keeps
     * that element's start and end from Html's handler; called with false and null attributes on
     * every end tag, where the return value is ignored.
     */
    public interface TagInterceptor {
        boolean intercept(boolean z, String str, Editable editable, Attributes attributes);
    }
}
