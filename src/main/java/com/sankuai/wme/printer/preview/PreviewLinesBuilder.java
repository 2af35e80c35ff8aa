package com.sankuai.wme.printer.preview;

import android.text.TextUtils;

import com.sankuai.wme.print.template.esc.Esc;
import com.sankuai.wme.print.template.esc.EscBuffer;
import com.sankuai.wme.print.template.parser.ParserLabels;
import com.sankuai.wme.print.template.util.EscStyleParser;
import com.sankuai.wme.print.template.util.XmlUtils;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.tree.DefaultElement;
import org.dom4j.tree.DefaultEntity;
import org.dom4j.tree.DefaultText;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a filled-in receipt template (the XML that EscParser prints) into preview lines. It reads
 * the same markup as EscParser: div gives a line with its align and font, span changes the font of
 * its text, line draws a separator, entities print as a space. Barcode and QR content is not
 * shown.
 */
public final class PreviewLinesBuilder {

    private final EscBuffer buffer;
    private final String xml;

    public PreviewLinesBuilder(EscBuffer buffer, String xml) {
        this.buffer = buffer;
        this.xml = xml;
    }

    /**
     * An empty or unparsable template gives an empty list.
     */
    public List<EscBuffer.Line> build() {
        if (TextUtils.isEmpty(xml)) {
            return new ArrayList<>();
        }
        Document document = XmlUtils.parseXml(xml);
        if (document == null) {
            return new ArrayList<>();
        }
        for (Object node : document.content()) {
            parseNode((Node) node);
        }
        return buffer.getLines();
    }

    private void parseNode(Node node) {
        if (node instanceof DefaultText) {
            String parent = node.getParent() == null ? "" : node.getParent().getName();
            if (!isCodeLabel(parent)) {
                buffer.append(node.getText());
            }
        } else if (node instanceof DefaultEntity) {
            buffer.append(" ");
        } else if (node instanceof DefaultElement) {
            DefaultElement element = (DefaultElement) node;
            String name = element.getName();
            if ("div".equalsIgnoreCase(name)) {
                Esc.AlignEnum oldAlign = buffer.align;
                Esc.FontStyleEnum oldFont = buffer.font;
                buffer.align = EscStyleParser.parseAlign(element.attributeValue("align", "left"));
                buffer.font = EscStyleParser.parseFontStyle(element.attributeValue("font", ""));
                parseChildren(element);
                buffer.lineFeed();
                buffer.align = oldAlign;
                buffer.font = oldFont;
            } else if ("span".equalsIgnoreCase(name)) {
                Esc.FontStyleEnum oldFont = buffer.font;
                buffer.font = EscStyleParser.parseFontStyle(element.attributeValue("font", ""));
                parseChildren(element);
                buffer.font = oldFont;
            } else if ("line".equalsIgnoreCase(name)) {
                Esc.AlignEnum oldAlign = buffer.align;
                buffer.align = EscStyleParser.parseAlign(element.attributeValue("align", "left"));
                buffer.append(buffer.buildLine(element.attributeValue("chars", "-")));
                buffer.lineFeed();
                buffer.align = oldAlign;
            } else if (!isCodeLabel(name)) {
                parseChildren(element);
            }
        }
    }

    private void parseChildren(DefaultElement element) {
        for (Object child : element.content()) {
            parseNode((Node) child);
        }
    }

    private static boolean isCodeLabel(String name) {
        return "barcode".equalsIgnoreCase(name)
                || ParserLabels.sixtyTwoBarLabel.equalsIgnoreCase(name)
                || ParserLabels.qrLabel.equalsIgnoreCase(name);
    }
}
