/*
 * Parses XML text into a dom4j Document, and separately strips characters that XML cannot contain;
 * the two methods share no state.
 */
package com.sankuai.meituan.print.common.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.print.common.PrintLogger;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

public final class XmlUtil {
    public static final String TAG = "XmlUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5489423244622425471L);
    }

    public static Document parseXml(String str) {
        SAXReader sAXReader = new SAXReader();
        // Every external entity or DTD reference resolves to an empty input, so the parser reads
        // nothing from the referenced location.
        sAXReader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        try {
            // Adjacent text nodes are merged into one. A parse failure is logged under TAG and
            // yields null, so callers must check the result.
            sAXReader.setMergeAdjacentText(true);
            return sAXReader.read(new StringReader(str));
        } catch (DocumentException e) {
            PrintLogger.logStackTraceWithTag(TAG, e);
            return null;
        }
    }

    // Keeps only characters that are allowed in an XML document.
    public static String filterInvalidXmlChars(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        if (str == null || "".equals(str)) {
            return "";
        }
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            // Kept: tab, line feed, carriage return, 0x20–0xD7FF and 0xE000–0xFFFD. UTF-16
            // surrogate units fall outside these ranges, so characters beyond the Basic
            // Multilingual Plane are dropped, as are 0xFFFE and 0xFFFF.
            if (charAt == 9 || charAt == 10 || charAt == 13 || (charAt >= ' ' && charAt <= 55295) || ((charAt >= 57344 && charAt <= 65533) || (charAt >= 65536 && charAt <= 1114111))) {
                stringBuffer.append(charAt);
            }
        }
        return stringBuffer.toString();
    }
}
