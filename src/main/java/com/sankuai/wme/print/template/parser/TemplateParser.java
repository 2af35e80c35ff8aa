/*
 * Turns a markup template plus JSON data into printer output in two stages. buildEscText fills the
 * template from the JSON through TemplateParserUtil and tidies the text. parseTemplate then feeds
 * that text to an EscParser built over a new EscCommands and returns the parsed list. parse
 * exposes the first stage alone. deviceNumber and taskId appear only in log messages.
 */
package com.sankuai.wme.print.template.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sankuai.wme.print.template.esc.EscCommands;
import com.sankuai.wme.print.template.esc.EscParser;
import com.sankuai.wme.print.template.util.TemplateParserUtil;
import com.sankuai.wme.print.template.util.XmlUtils;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemplateParser {
    public static String TAG = TemplateParser.class.getSimpleName();
    public static Logger LOG = LoggerFactory.getLogger(TemplateParser.class);

    /**
     * 模板解析
     *
     * @param template     ESC 模板
     * @param data         数据
     * @return 解析后的ESC指令
     */
    public static Object parseTemplate(String template, String data, long deviceNumber, long taskId) {
        AppLogger.logInfo(TAG, "【业务方需要打印的数据】data： " + data);
        String beforeParse = buildEscText(template, data, deviceNumber, taskId);
        // A new EscCommands is made on every call, so each parse starts from the default command
        // strings and a lineWidth of 32.
        EscCommands escCommands = new EscCommands();
        List escLines = new EscParser(escCommands, beforeParse).parseDocument();
        AppLogger.logInfo(TAG, "【业务方打印解析后的模板内容】afterParse： " + escLines);
        return escLines;
    }

    /**
     * The template filled with the data, as the markup text EscParser reads; null when data is not
     * a JSON object.
     */
    public static String parse(String template, String data, long deviceNumber, long taskId) {
        return buildEscText(template, data, deviceNumber, taskId);
    }

    private static String buildEscText(String template, String data, long deviceNumber, long taskId) {
        // The sixtyTwoBar checks before and after templating only write debug logs; they never
        // change the result.
        if (!TextUtils.isEmpty(template) && template.contains("sixtyTwoBar")) {
            AppLogger.logDebug(TAG, "before parse , label sixtyTwoBar exist");
        }
        String xml = null;
        // When parseObject gives null, the call ends here with null and no templating is done.
        JSONObject jsonContext = JSON.parseObject(data);
        if (jsonContext == null) {
            LOG.info("ESC:" + "deviceNumber:" + deviceNumber + ", taskId:" + taskId + "JSON.parseObject(data) return NULL");
            return xml;
        }
        // Every space in the serialized JSON, keys included, becomes &nbsp; before templating.
        JSONObject objectData = JSON.parseObject(jsonContext.toString().replaceAll(" ", "&nbsp;"));
        AppLogger.logDebug(TAG, "jsonData: " + objectData.toString());
        xml = TemplateParserUtil.parseTemplate(template, objectData, -1);
        if (!TextUtils.isEmpty(xml) && xml.contains("sixtyTwoBar")) {
            AppLogger.logDebug(TAG, "after parse , label sixtyTwoBar exist");
        }
        LOG.info("xml:[" + xml + "]");
        // "&amp;" is dropped entirely, not turned back into "&".
        xml = xml.replaceAll("&amp;", "");
        xml = XmlUtils.stripInvalidXmlChars(xml);
        return xml;
    }

}
