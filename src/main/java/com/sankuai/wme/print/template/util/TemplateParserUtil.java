package com.sankuai.wme.print.template.util;

import com.sankuai.wme.utils.AppLogger;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.Template;

/**
 * Fills a print template (FreeMarker markup: ${...}, <#if>, <#list>) with the order data.
 */
public final class TemplateParserUtil {

    private static final String TAG = "TemplateParserUtil";

    private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_23);

    /**
     * Returns the filled template, or null when the template fails to parse or render.
     *
     * @param template the template text
     * @param data     the data model; its keys are the template's variables
     * @param index    the caller's page index; -1 when none (not used in rendering)
     */
    public static String parseTemplate(String template, Map<String, Object> data, int index) {
        try {
            Template t = new Template("print", new StringReader(template), CONFIGURATION);
            StringWriter writer = new StringWriter();
            t.process(data, writer);
            return writer.toString();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return null;
        }
    }
}
