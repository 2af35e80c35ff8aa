/*
 * Turns XML text into a dom4j Document and filters out characters that XML cannot carry. The two
 * static methods share nothing but the logger.
 */
package com.sankuai.wme.print.template.util;

import com.meituan.android.paladin.Paladin;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XmlUtils {
    public static Logger LOG = LoggerFactory.getLogger(XmlUtils.class);

    static {
        Paladin.record(-4749386811647673001L);
    }

    /**
     * Comments are dropped while reading; on a parse error the exception is logged and null is
     * returned, so callers must check for null.
     */
    public static Document parseXml(String xml) {
        SAXReader reader = new SAXReader();
        try {
            reader.setIgnoreComments(true);
            return reader.read(new StringReader(xml));
        } catch (DocumentException e) {
            LOG.error("ESC: parserXml DocumentException:", e);
            return null;
        }
    }

    /**
     * 去除Xml文档中的非法字符
     * 只保留#x9、#xA、#xD以及#x20~#xD7FF、#xE000~#xFFFD范围内的字符
     * @param input 原文
     * @return 过滤后的文本，input为空时返回空串
     */
    public static String stripInvalidXmlChars(String input) {
        StringBuffer out = new StringBuffer();
        // Null and empty input both give an empty string.
        if (input == null || "".equals(input)) return "";
        char current;

        // Each UTF-16 char is tested on its own, so control chars below 0x20 other than tab, LF
        // and CR are dropped, and so are surrogate values 0xD800–0xDFFF.
        for (int i = 0; i < input.length(); i++) {
            current = input.charAt(i);
            // Tabs=#x9、breaks=#xA
            if ((current == 0x9) || (current == 0xA) || (current == 0xD) ||
                    ((current >= 0x20) && (current <= 0xD7FF)) ||
                    ((current >= 0xE000) && (current <= 0xFFFD)) ||
                    //Supplementary planes
                    ((current >= 0x10000) && (current <= 0x10FFFF)))
                out.append(current);
        }
        return out.toString();
    }
}
