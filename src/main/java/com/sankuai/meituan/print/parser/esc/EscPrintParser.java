/*
 * Turns an XML receipt template into a list of hex-encoded ESC/POS command strings for the given
 * printer protocol. The constructor parses the XML once. toPrintCommands then walks the document's
 * top-level nodes through parseNode, which recurses into elements and encodes text to hex. After
 * an element's children are parsed, parseNode calls parseElement to wrap their output with that
 * element's own commands; tr rows skip this and go straight to parseTable. Most builders prepend
 * style commands at index 0 of the node's list and append closing commands at its end. Long hex
 * strings are cut into 512-character chunks, and the finished list is framed by init commands and
 * a cut.
 */
package com.sankuai.meituan.print.parser.esc;

import android.text.TextUtils;

import com.sankuai.meituan.print.common.util.HexCodec;
import com.sankuai.wme.print.template.esc.ErrorInfo2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.tree.DefaultElement;
import org.dom4j.tree.DefaultEntity;
import org.dom4j.tree.DefaultText;

/**
 * A parser to parse XML into the corresponding ESC/POS instructions.
 */
public class EscPrintParser {

    /**
     * Printer protocol that supplies the control sequences not hard-coded here, such as line feed,
     * alignment, font, barcode, init and cut commands.
     */
    public Esc esc;
    /**
     * Parsed template built in the constructor; toPrintCommands reads it on each call and builds a
     * fresh command list from the same tree.
     */
    public Document document;
    public static String CLASS_TAG = EscPrintParser.class.getSimpleName();
    /**
     * Log tag used by the QR code path.
     */
    public static String QR_TAG = "TAG_QR";

    /**
     * Constructor.
     *
     * @param esc    command protocol of the printer to be connected
     * @param xmlStr the xml string which will be converted into printer command
     */
    public EscPrintParser(Esc esc, String xmlStr) {

        this.esc = esc;
        // XmlUtil.parseXml turns the template string into the dom4j tree that all parsing walks.
        this.document = com.sankuai.meituan.print.common.util.XmlUtil.parseXml(xmlStr);
    }

    /**
     * Strip away meaningless space in the receipt template
     *
     * @param text a piece of text in the template
     * @return a stripped piece of text consists only with meaningful contents
     */
    @android.support.annotation.NonNull
    private static String stripWhitespace(@android.support.annotation.NonNull String text) {
        com.sankuai.meituan.print.common.PrintLogger.infoWithTag(CLASS_TAG, text);
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Order matters: literal spaces, tabs, CR and LF are deleted first, then each "nbsp;"
        // becomes a space, so only these marked spaces survive. Example: " a b\n nbsp;c" becomes
        // "abnbsp;c" and then "ab c".
        String stripped = text.replaceAll(" ", "").replaceAll("\\t", "").replaceAll("\\r", "").replaceAll("\\n", "").replaceAll("nbsp;", " ");
        return stripped;
    }

    /**
     * Convert XML template into the printer command list.
     *
     * @return a list of printer command
     */
    public final List<String> toPrintCommands() {
        List<String> command = new ArrayList<>();// contains all the commandbetween the top and bottom commands.
        // Only the document's direct children are walked here; parseNode recurses into each
        // element's content.
        List<Node> elementList = document.content();
        for (Node child : elementList) {
            command.addAll(parseNode(child));
        }
        // Wrapping runs after all nodes are parsed, so the init command lands first and the cut
        // plus a second init land last.
        wrapWithCommands(command, esc);
        return command;
    }

    /**
     * Parser to handle different printer tags.
     *
     * @param node single XML node value
     * @return respective printer command
     */
    private List<String> parseNode(Node node) {
        // Each call fills its own list, so style commands an element prepends at index 0 wrap only
        // that element's output.
        List<String> commands = new ArrayList<>();
        if (node instanceof DefaultText) {
            String parentName = ((DefaultText) node).getParent().getQName().getName();
            // Text of barcode elements is printed by the barcode handlers.
            if (!"barcode".equalsIgnoreCase(parentName)
                    && !com.sankuai.meituan.print.parser.ElementTypes.SIXTY_TWO_BAR.equalsIgnoreCase(parentName)) {
                String text = ((DefaultText) node).getText();
                // Text directly inside an "original" element keeps its whitespace; other text goes
                // through stripWhitespace.
                text = "original".equalsIgnoreCase(((DefaultText) node).getParent().getQName().getName()) ? text : stripWhitespace(text);
                text = HexCodec.encodeToHex(text);
                // Long hex text is broken into pieces of at most 512 hex characters.
                commands.addAll(splitIntoChunks(text));
            }
        } else if (node instanceof DefaultElement) {
            DefaultElement element = (DefaultElement) node;
            if ("tr".equalsIgnoreCase(element.getQName().getName())) {
                // A tr element lays out its own td children, so the generic recursion below is
                // skipped for it.
                parseTable(element, commands, esc);
                return commands;
            } else {
                List<Node> childNodes = element.content();
                // Children are parsed before parseElement runs, so parseElement can prepend front
                // commands and append back commands around the children's output.
                for (Node childNode : childNodes) {
                    commands.addAll(parseNode(childNode));
                }
                parseElement(element, commands, esc);
            }
        } else if (node instanceof DefaultEntity) {
            DefaultEntity entity = (DefaultEntity) node;
            if ("nbsp".equalsIgnoreCase(entity.getName())) {
                // A nbsp entity becomes hex 20, the ASCII space byte.
                commands.add("20");
            }
        }
        return commands;
    }

    /**
     * 将单个节点解析为系列的打印命令
     *
     * @param element  根据标签定义解析节点
     * @param commands 储存打印命令的列表
     * @param esc      打印机协议处理类
     */
    private void parseElement(DefaultElement element, List<String> commands, Esc esc) {
        // Elements with none of these names add nothing themselves; their children's commands
        // still pass through from parseNode.
        if ("div".equalsIgnoreCase(element.getQName().getName())) {
            applyBlockStyle(element, commands, esc);
        } else if ("span".equalsIgnoreCase(element.getQName().getName())) {
            applySpanStyle(element, commands, esc);
        } else if ("br".equalsIgnoreCase(element.getQName().getName())) {
            appendLineFeed(commands, esc);
        } else if ("line".equalsIgnoreCase(element.getQName().getName())) {
            parseLine(element, commands, esc);
        } else if ("tr".equalsIgnoreCase(element.getQName().getName())) {
            parseTable(element, commands, esc);
        } else if ("barcode".equalsIgnoreCase(element.getQName().getName())) {
            // The preference chooses between the protocol's own Code 128 commands and a byte
            // sequence built by ErrorInfo2 with its default barcode type.
            if (com.sankuai.meituan.print.connect.PrintPreferences.isDefaultDeviceSameAsInner()) {
                appendCode128Barcode(element, commands, esc);
            } else {
                appendEncodedBarcode(element, commands, esc, ErrorInfo2.DEFAULT_BARCODE_TYPE);
            }
        } else if (com.sankuai.meituan.print.parser.ElementTypes.SIXTY_TWO_BAR.equalsIgnoreCase(element.getQName().getName())) {
            // This element type goes through the ErrorInfo2 path with type 62.
            appendEncodedBarcode(element, commands, esc, 62);
        } else if (com.sankuai.meituan.print.parser.ElementTypes.QR.equalsIgnoreCase(element.getQName().getName())) {
            StringBuilder builder = new StringBuilder();
            // The whole QR sequence is added as one command string, without splitIntoChunks.
            appendQrCode(element, builder);
            commands.add(builder.toString());
        }
    }

    
    /**
     * Appends a complete QR sequence: a line feed, printer init (1B40), alignment and size codes,
     * a GS ( k store-data command carrying the url, then a GS ( k print command.
     */
    private void appendQrCode(@android.support.annotation.NonNull DefaultElement element, StringBuilder builder) {
        com.sankuai.meituan.print.common.PrintLogger.debugWithTag(QR_TAG, "parseQr");
        String url = element.attributeValue("url", "www.shop.example");
        //兼容老的回车换行转义字符替换为回车换行
        url = url.replaceAll("#10", "\n").replaceAll("nbsp", " ");
        // urlvalue is only logged; the QR payload comes from the url attribute.
        String urlvalue = element.getText().replace(",", "");
        com.sankuai.meituan.print.common.PrintLogger.infoWithTag(QR_TAG, "url: " + url
                + " - urlValue: " + urlvalue);
        String align = element.attributeValue("align", "center");
        String size = element.attributeValue("size", "middle");
        com.sankuai.meituan.print.common.PrintLogger.debugWithTag(QR_TAG, "align: " + align + " - size: " + size);
        String align_code = com.sankuai.meituan.print.service.command.AlignAndSizeCodes.alignCode(align);
        String fontSize = com.sankuai.meituan.print.service.command.AlignAndSizeCodes.fontSizeCode(size);
        // The GS ( k length counts the data plus three bytes for the cn, fn and m parameters,
        // taken here from the url's character count, and is written low byte first. Example: a
        // 20-character url gives 23, so the bytes 0x17 then 0x00.
        short lenth = (short) (url.length() + 3);
        List<Byte> lenthStr = new ArrayList<Byte>();
        lenthStr.add((byte) (lenth & 0xff));
        lenthStr.add((byte) ((lenth >> 8) & 0xff));
        // 3150 followed by 30 stores the symbol data that follows; 03003151 followed by 30 then
        // prints the stored symbol, and the trailing 0A feeds a line.
        builder.append("0A" + "1B40" + align_code + fontSize + "1D286B" + com.sankuai.meituan.print.common.util.HexCodec.bytesToHex(lenthStr) + "3150" + "30" + com.sankuai.meituan.print.common.util.HexCodec.encodeToHex(url) + "1D286B" + "03003151" + "30" + "0A");
    }

    /**
     * 按指定类型编码的条形码
     *
     * @param element  根据标签定义解析节点
     * @param commands 储存打印命令的列表
     * @param esc      打印机协议处理类
     * @param codeType 条形码的类型
     */
    private void appendEncodedBarcode(DefaultElement element, List<String> commands, Esc esc, int codeType) {
        try {
            // This line feed is added before anything can fail, so it remains even when building
            // the barcode throws.
            commands.add(esc.getLineFeed());
            String attach = element.attributeValue("attach", "ID:");
            // Commas are removed so grouped digits such as "1,234" convert to a number.
            String contents = element.getText().replace(",", "");
            // Any exception from the conversion or the build is caught below, and the rest of this
            // barcode's commands are dropped.
            List<Byte> code = ErrorInfo2.buildBarcode(attach, com.sankuai.meituan.print.common.util.TextLayoutUtil.toLong(contents), codeType);
            commands.add(HexCodec.bytesToHex(code));
            // 1B6101 is ESC a 1, which centres the caption printed after the barcode.
            commands.add("1B6101");
            commands.add(HexCodec.encodeToHex(attach + " "));
            commands.add(HexCodec.encodeToHex(contents));
            commands.add(esc.getLineFeed());
        } catch (Exception e) {
            // Errors are logged and swallowed so one bad barcode does not stop the rest of the
            // receipt.
            com.sankuai.meituan.print.common.PrintLogger.logThrowable(e);
        }
    }

    /**
     * 末型为 code128 的条形码
     *
     * @param element  根据标签定义解析节点
     * @param commands 储存打印命令的列表
     * @param esc      打印机协议处理类
     */
    private void appendCode128Barcode(DefaultElement element, List<String> commands, Esc esc) {
        commands.add(esc.getLineFeed());
        String attach = element.attributeValue("attach", "ID:");
        String barcode = element.getText();
        int originalCodeLength = barcode.length();
        int instructLen = 0;
        // Subset C encodes two digits per symbol character, so an odd-length code gets a leading
        // zero to make full pairs.
        if (originalCodeLength % 2 == 1) {
            instructLen = 1;
            barcode = padWithZero(barcode);
        }
        int codeLength = instructLen + originalCodeLength;
        // The length value is the pair count plus two. Example: "12345" is padded to "012345",
        // codeLength 6, three pairs, lengthCode 5, written as "05".
        int lengthCode = (codeLength / 2) + 2;
        String length = Integer.toHexString(lengthCode).toUpperCase();
        // A single hex digit is zero-padded so the value forms one byte pair.
        if (length.length() == 1) {
            length = padWithZero(length);
        }
        // The order is fixed: barcode command, type, length, subset C selector, then the data
        // pairs.
        commands.add(esc.getBarcodeCommand());
        com.sankuai.meituan.print.common.PrintLogger.debug("getPrintBarCode = " + esc.getBarcodeCommand());
        commands.add(esc.getBarcodeType());
        com.sankuai.meituan.print.common.PrintLogger.debug("getCode128Style = " + esc.getBarcodeType());
        commands.add(length);
        com.sankuai.meituan.print.common.PrintLogger.debug("instructLength = " + length);
        commands.add(esc.getCode128SubsetC());
        com.sankuai.meituan.print.common.PrintLogger.debug("getCodeCStyle = " + esc.getCode128SubsetC());
        for (int i = 0; i < codeLength / 2; i++) {
            String orignalCode = barcode.substring(i * 2, ((i + 1) * 2));
            // Each pair is read as a decimal number and sent as one byte: "01" gives 01, "23"
            // gives 17, "45" gives 2D. A pair containing a non-digit makes parseInt throw, and
            // nothing in this method catches it.
            int number = Integer.parseInt(orignalCode);
            String hexCode = Integer.toHexString(number).toUpperCase();
            if (hexCode.length() == 1) {
                hexCode = padWithZero(hexCode);
            }
            com.sankuai.meituan.print.common.PrintLogger.debug("orignalCode = " + orignalCode + " number = " + number + " hexCode = " +
                    hexCode);
            commands.add(hexCode);
        }
        commands.add(HexCodec.encodeToHex(attach + " "));
        // The caption uses the padded code, so "12345" prints as "012345".
        commands.add(HexCodec.encodeToHex(barcode));
        commands.add(esc.getLineFeed());
    }

    /**
     * 在字符串前补 0
     */
    private String padWithZero(String codeStr) {
        // Used both for odd-length barcode digits and for one-digit hex values.
        return "0" + codeStr;
    }

    /**
     * 对块级容器设定打印样式
     *
     * @param element  具体标签
     * @param commands 储存打印命令的列表
     * @param esc      打印机协议处理类
     */
    private void applyBlockStyle(DefaultElement element, List<String> commands, Esc esc) {
        String alignAttr = element.attributeValue("align", "left");
        String fontAttr = element.attributeValue("font", "D");
        Esc.AlignEnum alignEnum = com.sankuai.meituan.print.common.util.AlignFontParser.parseAlign(alignAttr);
        Esc.FontStyleEnum fontStyleEnum = com.sankuai.meituan.print.common.util.AlignFontParser.parseFontStyle(fontAttr);
        // Both front commands go to index 0, font first, so the final order is align front, font
        // front, children, font back, align back, then a line feed.
        commands.add(0, esc.getFontStyle(fontStyleEnum, Esc.FrontBackEnum.FRONT));
        commands.add(esc.getFontStyle(fontStyleEnum, Esc.FrontBackEnum.BACK));
        commands.add(0, esc.getAlign(alignEnum, Esc.FrontBackEnum.FRONT));
        commands.add(esc.getAlign(alignEnum, Esc.FrontBackEnum.BACK));
        commands.add(esc.getLineFeed());
    }

    /**
     * 对行级容器设定样式
     *
     * @param element  具体标签
     * @param commands 储存打印命令的列表
     * @param esc      打印机协议处理类
     */
    private void applySpanStyle(DefaultElement element, List<String> commands, Esc esc) {
        String fontAttr = element.attributeValue("font", "D");
        Esc.FontStyleEnum fontStyleEnum = com.sankuai.meituan.print.common.util.AlignFontParser.parseFontStyle(fontAttr);
        commands.add(0, esc.getFontStyle(fontStyleEnum, Esc.FrontBackEnum.FRONT));
        // After the children, the font is reset from the parent's font attribute (default "D")
        // with a FRONT command rather than a BACK command, so text after the span returns to the
        // parent's style.
        String fontAttrBack = element.getParent().attributeValue("font", "D");
        Esc.FontStyleEnum fontStyleEnumBack = com.sankuai.meituan.print.common.util.AlignFontParser.parseFontStyle(fontAttrBack);
        commands.add(esc.getFontStyle(fontStyleEnumBack, Esc.FrontBackEnum.FRONT));
    }

    /**
     *  将列表转换成字符流
     *
     * @param element  具体标签
     * @param commands 储存打印命令的列表
     * @param esc      打印机协议处理类
     */
    private void parseTable(DefaultElement element, List<String> commands, Esc esc) {
        String fontAttr = element.attributeValue("font", "D");
        Esc.FontStyleEnum fontStyleEnum = com.sankuai.meituan.print.common.util.AlignFontParser.parseFontStyle(fontAttr);
        // BIG and WIDE print each character twice as wide, so every column width below is halved
        // to count printable characters.
        boolean isDoubfeWidth = fontStyleEnum == Esc.FontStyleEnum.BIG || fontStyleEnum == Esc.FontStyleEnum.WIDE;
        List<Node> rowChildNodes = element.content();
        List<DefaultElement> columnLayouts = new ArrayList<>();
        // Only td element children become columns; text and other elements directly inside tr are
        // ignored.
        for (int i = 0; i < rowChildNodes.size(); i++) {
            Node node = rowChildNodes.get(i);
            if (node instanceof DefaultElement) {
                DefaultElement childElement = (DefaultElement) node;
                if ("td".equalsIgnoreCase(childElement.getQName().getName())) {
                    columnLayouts.add(childElement);
                }
            }
        }
        int[] columnNovels = new int[columnLayouts.size()];
        // maxRow starts at 1, so a row always prints at least one line.
        int maxRow = 1;
        List<List<String>> columnConfents = new ArrayList<>();
        // Set only by an auto column and never reset, so it applies to every later non-auto column
        // in this row.
        int reservedLineNumber = 0;
        for (int i = 0; i < columnLayouts.size(); i++) {
            // The default width "32" always parses. esc.getCharsPerLine() is used only when the
            // attribute is present but not an integer.
            columnNovels[i] = com.sankuai.meituan.print.common.util.TextLayoutUtil.parseIntOrDefault(columnLayouts.get(i).attributeValue("width", "32"), esc.getCharsPerLine());
            // 输出格式
            Esc.AlignEnum alignEnum = com.sankuai.meituan.print.common.util.AlignFontParser.parseAlign(columnLayouts.get(i).attributeValue("align", "left"));
            List<Node> subNodes = columnLayouts.get(i).content();
            if (subNodes.size() == 0) {
                columnConfents.add(com.sankuai.meituan.print.common.util.TextLayoutUtil.wrapText("", columnNovels[i] / (isDoubfeWidth ? 2 : 1), alignEnum, false, 0));
            } else if (subNodes.size() == 1) {
                // Only the first text child is laid out. An element child yields an empty column here.
                for (int j = 0; j < subNodes.size(); j++) {
                    if (subNodes.get(j) instanceof DefaultText) {
                        String text = ((DefaultText) subNodes.get(j)).getText();
                        text = "original".equalsIgnoreCase(((DefaultText) subNodes.get(j)).getParent().getQName().getName()) ? text : stripWhitespace(text);
                        int autoLayout = com.sankuai.meituan.print.common.util.TextLayoutUtil.parseIntOrDefault(columnLayouts.get(i).attributeValue("auto", "0"), 0);
                        if (autoLayout == 1) {
                            int countedNovelWidth = 0;
                            // countedNovelWidth sums the widths of all columns to the left; the
                            // space left of 32 after them, halved for double width, is passed to
                            // wrapText.
                            for (int k = i - 1; k >= 0; k--) {
                                countedNovelWidth += columnNovels[k];
                            }
                            List<String> colStr = com.sankuai.meituan.print.common.util.TextLayoutUtil.wrapText(text, columnNovels[i] / (isDoubfeWidth ? 2 : 1), alignEnum, true, (32 - countedNovelWidth) / (isDoubfeWidth ? 2 : 1));
                            try {
                                // If the last wrapped line fits the column width in GBK bytes,
                                // later columns start beside that last line; otherwise they start
                                // below all of it. Example: three lines with a short last line
                                // reserve 2, so the next column's text lands on the third line.
                                if (colStr.size() > 0 && (colStr.get(colStr.size() - 1)).getBytes("gbk").length <= (columnNovels[i]) / (isDoubfeWidth ? 2 : 1)) {
                                    reservedLineNumber = colStr.size() - 1;
                                } else {
                                    reservedLineNumber = colStr.size();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            columnConfents.add(colStr);
                        } else {
                            List<String> colStr = com.sankuai.meituan.print.common.util.TextLayoutUtil.wrapText(text, columnNovels[i] / (isDoubfeWidth ? 2 : 1), alignEnum, false, 0);
                            if (reservedLineNumber > 0) {
                                for (int k = 0; k < reservedLineNumber; k++) {
                                    // Blank entries are prepended so this column's text shifts
                                    // down by the reserved count.
                                    colStr.add(0, "");
                                }
                            }
                            columnConfents.add(colStr);
                        }
                        break;
                    }
                }
                // If the single child was not text, nothing was added for this column; an empty
                // column is added so index i still matches column i, which the maxRow check and
                // row assembly rely on.
                if (columnConfents.size() == i) {
                    columnConfents.add(com.sankuai.meituan.print.common.util.TextLayoutUtil.wrapText("", columnNovels[i] / (isDoubfeWidth ? 2 : 1), alignEnum, false, 0));
                }
            } else {
                // With several children only text nodes are joined; element children add nothing.
                StringBuilder lineContent = new StringBuilder();
                for (int j = 0; j < subNodes.size(); j++) {
                    if (subNodes.get(j) instanceof DefaultText) {
                        String text = ((DefaultText) subNodes.get(j)).getText();
                        text = "original".equalsIgnoreCase(((DefaultText) subNodes.get(j)).getParent().getQName().getName()) ? text : stripWhitespace(text);
                        lineContent.append(text);
                    }
                }
                List<String> colStr = com.sankuai.meituan.print.common.util.TextLayoutUtil.wrapText(lineContent.toString(), columnNovels[i] / (isDoubfeWidth ? 2 : 1), alignEnum, false, 0);
                columnConfents.add(colStr);
            }
            if (columnConfents.get(i).size() > maxRow) {
                maxRow = columnConfents.get(i).size();
            }
        }
        for (int i = 0; i < maxRow; i++) {
            StringBuilder rowContent = new StringBuilder();
            for (int j = 0; j < columnNovels.length; j++) {
                // A column with fewer lines is padded with spaces of its width. Example: widths 16
                // and 16 with 2 and 1 lines: the second printed line is column one's second line
                // followed by 16 spaces.
                if (i < columnConfents.get(j).size()) {
                    rowContent.append(columnConfents.get(j).get(i));
                } else {
                    for (int k = 0; k < columnNovels[j] / (isDoubfeWidth ? 2 : 1); k++) {
                        rowContent.append(' ');
                    }
                }
            }
            // Each printed line is encoded and chunked separately and ends with its own line feed.
            List<String> block = splitIntoChunks(HexCodec.encodeToHex(rowContent.toString()));
            commands.addAll(block);
            commands.add(esc.getLineFeed());
        }
        // The tr font goes to index 0 of the passed list, and its back command follows all lines.
        commands.add(0, esc.getFontStyle(fontStyleEnum, Esc.FrontBackEnum.FRONT));
        commands.add(esc.getFontStyle(fontStyleEnum, Esc.FrontBackEnum.BACK));
    }

    /**
     * Append one line feed.
     *
     * @param commands the command list, to which one line feed command will be appended.
     * @param esc      the corresponding printer protocol.
     */
    private void appendLineFeed(List<String> commands, Esc esc) {
        commands.add(esc.getLineFeed());
    }

    /**
     * Parse the line tag.
     *
     * @param element  the DOM element which will be converted into specific printer command.
     * @param commands the command list, to which the parsed command from element will be appended.
     * @param esc      the corresponding printer protocol.
     */
    private void parseLine(DefaultElement element, List<String> commands, Esc esc) {
        // The chars attribute (default "-") is handed to the protocol, which builds the separator
        // string.
        String lineType = element.attributeValue("chars", "-");
        lineType = esc.getSeparatorLine(lineType);
        String alignAttr = element.attributeValue("align", "left");
        Esc.AlignEnum alignEnum = com.sankuai.meituan.print.common.util.AlignFontParser.parseAlign(alignAttr);
        commands.add(HexCodec.encodeToHex(lineType));
        // Alignment front goes to index 0, ahead of any child output parseNode collected, and the
        // back command follows the separator.
        commands.add(0, esc.getAlign(alignEnum, Esc.FrontBackEnum.FRONT));
        commands.add(esc.getAlign(alignEnum, Esc.FrontBackEnum.BACK));
        commands.add(esc.getLineFeed());
    }

    /**
     * Wrap printing command with ESC/POS parameters.
     *
     * @param command the command list to be wrapped.
     * @param esc     the corresponding printer protocol.
     */
    private void wrapWithCommands(List<String> command, Esc esc) {
        // The init command goes ahead of everything; after the cut another init leaves the printer
        // reset for the next job.
        command.add(0, esc.getInitCommand());
        command.add(esc.getCutCommand());
        command.add(esc.getInitCommand());
    }

    /**
     * Split command list as specific length.
     *
     * @param commandStr the command to be splited
     * @return list consisted of specific length command
     */
    private List<String> splitIntoChunks(String commandStr) {
        List<String> commandList = new ArrayList<>();
        // Null or empty input gives an empty list.
        if (!TextUtils.isEmpty(commandStr)) {
            int commandLength = commandStr.length();
            // Under 512 hex characters, that is 256 bytes, the string stays one command.
            if (commandLength < 512) {
                commandList.add(commandStr);
                return commandList;
            }
            int limit = 0;
            int start = 0;
            // Pieces are 512 characters, with the last one holding the rest. Example: 1100
            // characters give 512, 512 and 76. Since 512 is even, a chunk boundary never splits a
            // two-character byte.
            while (start < commandLength) {
                limit = start + 512;
                if (limit >= commandLength) {
                    limit = commandLength;
                }
                commandList.add(commandStr.substring(start, limit));
                start = limit;
            }
        }
        return commandList;
    }
}
