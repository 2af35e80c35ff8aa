/*
 * Turns templates into print commands. parseWithData first builds XML from a template and JSON
 * data in buildEscContent. Like parseXmlTemplate, which takes ready XML, it then hands the text to
 * a new EscPrintParser over a fresh EscCommandSet. Both methods return the resulting command list
 * as an Object and log the input and the parsed result under LOG_TAG.
 */
package com.sankuai.meituan.print.parser;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.wme.print.template.util.TemplateParserUtil;
import com.sankuai.meituan.print.common.util.XmlUtil;
import com.sankuai.meituan.print.parser.esc.EscCommandSet;
import com.sankuai.meituan.print.parser.esc.EscPrintParser;

import java.util.List;

public final class PrintTemplateParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5527665050286627304L);
    }

    /**
     * Every log call in this class uses this tag.
     */
    public static String LOG_TAG = "Parser";

    /**
     * data must be the text of a JSON object. If buildEscContent returns null for it, that null is
     * the XML passed to EscPrintParser.
     */
    public static Object parseWithData(String template, String data) {
        Object[] objArr = {template, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7ee4785d9c67f23f24c4adb530983bc2", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7ee4785d9c67f23f24c4adb530983bc2");
        }

        PrintLogger.infoWithTag(LOG_TAG, "【业务方需要打印的数据】data： " + data);
        String xmlData = buildEscContent(template, data);
        // A new command set and parser are made for each call, and this class keeps neither
        // between calls.
        List printMaker = new EscPrintParser(new EscCommandSet(), xmlData).toPrintCommands();
        PrintLogger.infoWithTag(LOG_TAG, "【业务方打印解析后的模板内容】afterParse： " + printMaker);
        return printMaker;

    }

    /**
     * Order matters: parse the JSON, escape spaces, fill the template, strip "&amp;", then format
     * the XML.
     */
    @Nullable
    private static String buildEscContent(String template, String data) {
        Object[] objArr = {template, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "283dd306d0a9dd7713ca6eb190370f7f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "283dd306d0a9dd7713ca6eb190370f7f");
        }
        // The sixtyTwoBar checks before and after filling only write logs. They show whether that
        // element survives the template step and change nothing.
        if (!TextUtils.isEmpty(template) && template.contains("sixtyTwoBar")) {
            PrintLogger.debugWithTag(LOG_TAG, "before parse , label sixtyTwoBar exist");
        }
        JSONObject jsonData = JSON.parseObject(data);
        // Data that fastjson parses to null ends here, and the method returns null instead of an
        // XML string.
        if (jsonData == null) {
            PrintLogger.infoWithTag(LOG_TAG, "ESC:deviceNumber:JSON.parseObject(data) return NULL");
            return null;
        }
        // Every space in the serialized text, keys and values alike, becomes &nbsp;, so "x y"
        // becomes "x&nbsp;y". The text is parsed again because the template filler takes a
        // JSONObject.
        String replacedData = jsonData.toString().replaceAll(" ", "&nbsp;");
        JSONObject jsonObject = JSON.parseObject(replacedData);
        PrintLogger.debugWithTag(LOG_TAG, "jsonData: " + jsonObject.toString());
        // Every value placed in the XML here carries &nbsp; in place of its spaces, because of the
        // escaping step above.
        String xmlString = TemplateParserUtil.parseTemplate(template, jsonObject, -1);

        if (!TextUtils.isEmpty(xmlString) && xmlString.contains("sixtyTwoBar")) {
            PrintLogger.debugWithTag(LOG_TAG, "after parse , label sixtyTwoBar exist");
        }
        PrintLogger.infoWithTag(LOG_TAG, "xml:[" + xmlString + "]");
        // "&amp;" is removed outright rather than turned into "&": "a&amp;b" becomes "ab".
        String xmlText = XmlUtil.filterInvalidXmlChars(xmlString.replaceAll("&amp;", ""));
        return xmlText;
    }

    /**
     * Takes XML that is already filled and skips JSON parsing, space escaping and "&amp;" removal.
     * The string goes to EscPrintParser unchanged.
     */
    public static Object parseXmlTemplate(String rawXmlString) {
        Object[] objArr = {rawXmlString};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "aa51afb7d006419395817d544051b53e", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "aa51afb7d006419395817d544051b53e");
        }

        PrintLogger.infoWithTag(LOG_TAG, "【业务方需要打印的数据】xmlString： " + rawXmlString);
        List printMakerList = new EscPrintParser(new EscCommandSet(), rawXmlString).toPrintCommands();
        PrintLogger.infoWithTag(LOG_TAG, "【业务方打印解析后的模板内容】afterParse： " + printMakerList);
        return printMakerList;
    }
}
