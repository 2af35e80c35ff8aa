package com.sankuai.wme.printer.preview;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.print.template.esc.EscBuffer;
import com.sankuai.wme.print.template.parser.TemplateParser;

import java.util.List;

/**
 * Renders a receipt template filled with order data into preview lines.
 */
public final class PrintLayoutBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PrintLayoutBuilder() {
    }

    public static List<EscBuffer.Line> build(String template, String data, long deviceNumber, long taskId) {
        String parsed = TemplateParser.parse(template, data, deviceNumber, taskId);
        return new PreviewLinesBuilder(new EscBuffer(), parsed).build();
    }
}
