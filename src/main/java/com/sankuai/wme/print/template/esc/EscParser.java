/*
 * Turns an XML print template into a list of hex-encoded printer command strings, drawing the
 * concrete codes from an Esc instance. The constructor parses the template into a dom4j Document.
 * parseDocument walks the document's top-level nodes through the recursive parseNode, then
 * brackets the result with the init and finish commands. An element is handled by wrapping: its
 * children are parsed into a fresh list first, then its opening commands are inserted at index 0
 * and its closing commands appended, so each element's commands enclose exactly its own output.
 * Text is hex-encoded and cut into chunks of at most 512 characters, tables are laid out into
 * fixed-width rows, and barcodes and QR codes are emitted as raw command sequences.
 */
package com.sankuai.wme.print.template.esc;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.common.util.HexCodec;
import com.sankuai.meituan.print.service.command.AlignAndSizeCodes;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.print.template.parser.IParserPrint;
import com.sankuai.wme.print.template.parser.ParserLabels;
import com.sankuai.wme.print.template.util.EscStyleParser;
import com.sankuai.wme.print.template.util.HexUtils;
import com.sankuai.wme.print.template.util.TextAlignUtils;
import com.sankuai.wme.print.template.util.XmlUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Node;
import org.dom4j.Document;
import org.dom4j.tree.DefaultElement;
import org.dom4j.tree.DefaultEntity;
import org.dom4j.tree.DefaultText;

public class EscParser {

    /**
     * Read by each PatchProxy.isSupport check in this class. When a check reports a redirect, the
     * arguments go to PatchProxy.accessDispatch and the guarded body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String TAG;
    /**
     * Supplies the printer codes used while parsing (init, finish, font, align, line feed, barcode
     * parts), plus line building and the default column width.
     */
    public Esc esc;
    /**
     * Set in the constructor and, within this class, only read by parseDocument, which walks its
     * top-level content.
     */
    public Document document;

    static {
        Paladin.record(3997986979466730377L);
        // Tag for the PrintLogger calls in the QR code paths.
        TAG = EscParser.class.getSimpleName();
    }

    /**
     * Stores the builder and parses the template straight away. When PatchProxy redirects the
     * call, neither field is assigned here.
     */
    public EscParser(Esc esc, String templateContent) {
        Object[] objArr = {esc, templateContent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        this.esc = esc;
        this.document = XmlUtils.parseXml(templateContent);
    }

    /**
     * Logs the raw text, returns an empty result for null or empty input (TextUtils.isEmpty covers
     * both), and otherwise runs a fixed chain of regex replacements before the text is hex-encoded
     * by its callers.
     */
    @NonNull
    private static String normalizeText(@NonNull String text) {
        AppLogger.logInfo("EscParser", text);
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replaceAll(" ", "").replaceAll("", "").replaceAll("", "").replaceAll("", "").replaceAll("", " ");
    }

    /**
     * Entry point: concatenates the commands of every top-level node in document order, then adds
     * the job framing. Calling it again rebuilds the list from the same document.
     */
    public final List<String> parseDocument() {
        List<String> commands = new ArrayList<>();
        for (Node node : (List<Node>) this.document.content()) {
            commands.addAll(parseNode(node));
        }
        Esc esc2 = this.esc;
        Object[] objArr = {commands, esc2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else {
            // The index-0 insert must follow the content loop so the init command lands ahead of
            // everything. The resulting order is init, content, finish, init.
            commands.add(0, esc2.getInitCommand());
            commands.add(esc2.getFinishCommand());
            commands.add(esc2.getInitCommand());
        }
        return commands;
    }

    /**
     * Returns a new list holding the commands for one node and everything below it. Text nodes
     * become hex chunks, elements recurse and then wrap their children's output, and one entity
     * name maps to a fixed hex value. Any other node type yields an empty list.
     */
    private List<String> parseNode(Node node) {
        List<String> commands = new ArrayList<>();
        if (node instanceof DefaultText) {
            DefaultText textNode = (DefaultText) node;
            // Text directly inside a barcode or sixtyTwoBarLabel element is skipped because the
            // barcode methods read that text through the element and print it themselves. Printing
            // it here would output it twice.
            if (!"barcode".equalsIgnoreCase(textNode.getParent().getQName().getName()) && !ParserLabels.sixtyTwoBarLabel.equalsIgnoreCase(textNode.getParent().getQName().getName())) {
                // Hex-encodes the normalized text and splits it so no single command string
                // exceeds 512 characters.
                commands.addAll(splitChunks(HexUtils.toHexString(normalizeText(textNode.getText()))));
            }
        } else if (node instanceof DefaultElement) {
            DefaultElement element = (DefaultElement) node;
            // Elements matching this name go straight to parseTable, which reads the cells itself,
            // so their children are not recursed into here.
            if ("".equalsIgnoreCase(element.getQName().getName())) {
                parseTable(element, commands, this.esc);
            } else {
                // Children are parsed first so that the element's own commands below can be placed
                // around them by index-0 inserts and appends.
                List content = element.content();
                for (Object obj : content) {
                    commands.addAll(parseNode((Node) obj));
                }
                Esc esc2 = this.esc;
                Object[] objArr = {element, commands, esc2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
                } else if ("div".equalsIgnoreCase(element.getQName().getName())) {
                    Object[] objArr2 = {element, commands, esc2};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "");
                    } else {
                        // Attribute defaults are align "left" and no font. Both strings are mapped
                        // to enums by EscStyleParser.
                        String alignStr = element.attributeValue("align", "left");
                        String fontStr = element.attributeValue("font", "");
                        Esc.AlignEnum align = EscStyleParser.parseAlign(alignStr);
                        Esc.FontStyleEnum font = EscStyleParser.parseFontStyle(fontStr);
                        // The align FRONT insert at index 0 comes after the font FRONT insert, so
                        // the list ends up as align FRONT, font FRONT, children, font BACK, align
                        // BACK, line feed.
                        commands.add(0, esc2.getFontCommand(font, Esc.FrontBackEnum.FRONT));
                        commands.add(esc2.getFontCommand(font, Esc.FrontBackEnum.BACK));
                        commands.add(0, esc2.getAlignCommand(align, Esc.FrontBackEnum.FRONT));
                        commands.add(esc2.getAlignCommand(align, Esc.FrontBackEnum.BACK));
                        commands.add(esc2.getLineFeed());
                    }
                } else if ("span".equalsIgnoreCase(element.getQName().getName())) {
                    Object[] objArr3 = {element, commands, esc2};
                    ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "");
                    } else {
                        // Opens the span's own font before its children. After them it issues a
                        // FRONT command for the parent element's font, which switches back to the
                        // enclosing style instead of using a BACK command.
                        commands.add(0, esc2.getFontCommand(EscStyleParser.parseFontStyle(element.attributeValue("font", "")), Esc.FrontBackEnum.FRONT));
                        commands.add(esc2.getFontCommand(EscStyleParser.parseFontStyle(element.getParent().attributeValue("font", "")), Esc.FrontBackEnum.FRONT));
                    }
                } else if ("".equalsIgnoreCase(element.getQName().getName())) {
                    Object[] objArr4 = {commands, esc2};
                    ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "");
                    } else {
                        commands.add(esc2.getLineFeed());
                    }
                } else if ("line".equalsIgnoreCase(element.getQName().getName())) {
                    Object[] objArr5 = {element, commands, esc2};
                    ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "");
                    } else {
                        // The separator is built from the chars attribute (default "-") and placed
                        // after any child output. It is then surrounded by align commands, with
                        // "left" as the default, and ends with a line feed.
                        String lineText = esc2.buildLine(element.attributeValue("chars", "-"));
                        Esc.AlignEnum align2 = EscStyleParser.parseAlign(element.attributeValue("align", "left"));
                        commands.add(HexUtils.toHexString(lineText));
                        commands.add(0, esc2.getAlignCommand(align2, Esc.FrontBackEnum.FRONT));
                        commands.add(esc2.getAlignCommand(align2, Esc.FrontBackEnum.BACK));
                        commands.add(esc2.getLineFeed());
                    }
                } else if ("".equalsIgnoreCase(element.getQName().getName())) {
                    parseTable(element, commands, esc2);
                } else if ("barcode".equalsIgnoreCase(element.getQName().getName())) {
                    // The barcode style depends on the IParserPrint adapter. If none is
                    // registered, no barcode commands are added and only the children's output is
                    // kept; since the barcode text itself was skipped, that output is usually
                    // empty. If the adapter reports available, Code128 is used, otherwise
                    // ErrorInfo2's default type.
                    IParserPrint listener = AdapterManager.getInstance().getAdapterOrNull(IParserPrint.class);
                    if (listener != null) {
                        if (listener.isAvailable()) {
                            parseCode128(element, commands, esc2);
                        } else {
                            parseTypedBarcode(element, commands, esc2, ErrorInfo2.DEFAULT_BARCODE_TYPE);
                        }
                    }
                } else if (ParserLabels.sixtyTwoBarLabel.equalsIgnoreCase(element.getQName().getName())) {
                    // Same typed-barcode path as above, with the type fixed at 62.
                    parseTypedBarcode(element, commands, esc2, 62);
                } else if (ParserLabels.qrLabel.equals(element.getQName().getName())) {
                    PrintLogger.debugWithTag(TAG, "parseQr");
                    // The QR payload comes from the url attribute, with each "#10" turned into a
                    // newline plus one more replacement. The element text is only logged.
                    String qrContent = element.attributeValue("url", "").replaceAll("#10", "\n").replaceAll("", " ");
                    String qrImgContent = element.getText().replace(",", "");
                    PrintLogger.infoWithTag(TAG, "url: " + qrContent + " - urlValue: " + qrImgContent);
                    // Defaults are center alignment and middle size. AlignAndSizeCodes converts
                    // each to its command fragment.
                    String align3 = element.attributeValue("align", "center");
                    String size = element.attributeValue("size", "middle");
                    PrintLogger.debugWithTag(TAG, "align: " + align3 + " - size: " + size);
                    String align4 = AlignAndSizeCodes.alignCode(align3);
                    String size2 = AlignAndSizeCodes.fontSizeCode(size);
                    // The length field is the payload's character count plus 3, written low byte
                    // first. For example, 20 characters give 23, so the bytes are 0x17 then 0x00.
                    // The short cast wraps for payloads above 32764 characters.
                    short go = (short) (qrContent.length() + 3);
                    List<Byte> lenBytes = new ArrayList<>();
                    lenBytes.add(Byte.valueOf((byte) (go & 255)));
                    lenBytes.add(Byte.valueOf((byte) ((go >> 8) & 255)));
                    commands.add("" + align4 + size2 + "" + HexUtils.bytesToHex(lenBytes) + "" + HexUtils.toHexString(qrContent) + "");
                }
            }
        } else if ((node instanceof DefaultEntity) && "".equalsIgnoreCase(((DefaultEntity) node).getName())) {
            // An entity with this name is emitted as a fixed hex value. Other entities produce
            // nothing.
            commands.add("20");
        }
        return commands;
    }

    /**
     * Runs the same per-element dispatch as parseNode but does not recurse into children. Its
     * index-0 inserts and appends therefore wrap whatever the passed list already holds, and a
     * redirect skips everything.
     */
    private void parseElement(DefaultElement e, List<String> commands, Esc esc2) {
        Object[] objArr = {e, commands, esc2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            if ("div".equalsIgnoreCase(e.getQName().getName())) {
                Object[] objArr2 = {e, commands, esc2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "");
                    return;
                }
                String alignStr = e.attributeValue("align", "left");
                String fontStr = e.attributeValue("font", "");
                Esc.AlignEnum align = EscStyleParser.parseAlign(alignStr);
                Esc.FontStyleEnum font = EscStyleParser.parseFontStyle(fontStr);
                commands.add(0, esc2.getFontCommand(font, Esc.FrontBackEnum.FRONT));
                commands.add(esc2.getFontCommand(font, Esc.FrontBackEnum.BACK));
                commands.add(0, esc2.getAlignCommand(align, Esc.FrontBackEnum.FRONT));
                commands.add(esc2.getAlignCommand(align, Esc.FrontBackEnum.BACK));
                commands.add(esc2.getLineFeed());
            } else if ("span".equalsIgnoreCase(e.getQName().getName())) {
                Object[] objArr3 = {e, commands, esc2};
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "");
                    return;
                }
                commands.add(0, esc2.getFontCommand(EscStyleParser.parseFontStyle(e.attributeValue("font", "")), Esc.FrontBackEnum.FRONT));
                commands.add(esc2.getFontCommand(EscStyleParser.parseFontStyle(e.getParent().attributeValue("font", "")), Esc.FrontBackEnum.FRONT));
            } else if ("".equalsIgnoreCase(e.getQName().getName())) {
                Object[] objArr4 = {commands, esc2};
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "");
                    return;
                }
                commands.add(esc2.getLineFeed());
            } else if ("line".equalsIgnoreCase(e.getQName().getName())) {
                Object[] objArr5 = {e, commands, esc2};
                ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "");
                    return;
                }
                String lineText = esc2.buildLine(e.attributeValue("chars", "-"));
                Esc.AlignEnum align2 = EscStyleParser.parseAlign(e.attributeValue("align", "left"));
                commands.add(HexUtils.toHexString(lineText));
                commands.add(0, esc2.getAlignCommand(align2, Esc.FrontBackEnum.FRONT));
                commands.add(esc2.getAlignCommand(align2, Esc.FrontBackEnum.BACK));
                commands.add(esc2.getLineFeed());
            } else if ("".equalsIgnoreCase(e.getQName().getName())) {
                parseTable(e, commands, esc2);
            } else if ("barcode".equalsIgnoreCase(e.getQName().getName())) {
                IParserPrint listener = AdapterManager.getInstance().getAdapterOrNull(IParserPrint.class);
                // With no IParserPrint adapter registered, the method returns without adding
                // anything for the barcode.
                if (listener == null) {
                    return;
                }
                if (listener.isAvailable()) {
                    parseCode128(e, commands, esc2);
                } else {
                    parseTypedBarcode(e, commands, esc2, ErrorInfo2.DEFAULT_BARCODE_TYPE);
                }
            } else if (ParserLabels.sixtyTwoBarLabel.equalsIgnoreCase(e.getQName().getName())) {
                parseTypedBarcode(e, commands, esc2, 62);
            } else if (ParserLabels.qrLabel.equals(e.getQName().getName())) {
                PrintLogger.debugWithTag(TAG, "parseQr");
                String qrContent = e.attributeValue("url", "").replaceAll("#10", "\n").replaceAll("", " ");
                String qrImgContent = e.getText().replace(",", "");
                PrintLogger.infoWithTag(TAG, "url: " + qrContent + " - urlValue: " + qrImgContent);
                String align3 = e.attributeValue("align", "center");
                String size = e.attributeValue("size", "middle");
                PrintLogger.debugWithTag(TAG, "align: " + align3 + " - size: " + size);
                String align4 = AlignAndSizeCodes.alignCode(align3);
                String size2 = AlignAndSizeCodes.fontSizeCode(size);
                short go = (short) (qrContent.length() + 3);
                List<Byte> lenBytes = new ArrayList<>();
                lenBytes.add(Byte.valueOf((byte) (go & 255)));
                lenBytes.add(Byte.valueOf((byte) ((go >> 8) & 255)));
                commands.add("" + align4 + size2 + "" + HexUtils.bytesToHex(lenBytes) + "" + HexUtils.toHexString(qrContent) + "");
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        }
    }

    /**
     * Emits a barcode of the given type: a line feed, the bytes from ErrorInfo2.buildBarcode, a
     * fixed command, the attach value and the digits as readable hex text, then another line feed.
     */
    private void parseTypedBarcode(DefaultElement e, List<String> commands, Esc esc2, int type) {
        Object[] objArr = {e, commands, esc2, new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        try {
            commands.add(esc2.getLineFeed());
            String number = e.attributeValue("attach", "");
            // Commas are stripped before StringUtils2.parseLong, so grouped digits such as "1,234"
            // give 1234. The readable copy added later is also the stripped form.
            String content = e.getText().replace(",", "");
            commands.add(HexUtils.bytesToHex(ErrorInfo2.buildBarcode(number, StringUtils2.parseLong(content), type)));
            commands.add("");
            commands.add(HexCodec.encodeToHex(number + ""));
            commands.add(HexCodec.encodeToHex(content));
            commands.add(esc2.getLineFeed());
        } catch (Exception ex) {
            AppLogger.logThrowable(ex);
        }
    }

    /**
     * Emits a Code128 barcode in code set C from the element text. Each pair of decimal digits
     * becomes one byte, and afterwards the attach value and the padded digits are added as
     * readable hex text between line feeds. The text must be digits only: Integer.parseInt on a
     * non-digit pair throws, and nothing here catches it.
     */
    private void parseCode128(DefaultElement e, List<String> commands, Esc esc2) {
        Object[] objArr = {e, commands, esc2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        commands.add(esc2.getLineFeed());
        String number = e.attributeValue("attach", "");
        String content = e.getText();
        int length = content.length();
        // Code C encodes digit pairs, so an odd length gets a leading zero
        if (length % 2 == 1) {
            content = padWithZero(content);
            length++;
        }
        // Pair count drives both the length byte and the loop. For example, "12345" is padded to
        // "012345", giving 3 pairs; 3 + 2 = 5 becomes "05" after padding to two hex digits.
        int number2 = length / 2;
        String digits = Integer.toHexString(number2 + 2).toUpperCase();
        if (digits.length() == 1) {
            digits = padWithZero(digits);
        }
        // Order is fixed: barcode command, Code128 style, the length byte, code C style, then the
        // data bytes. Each piece is logged as it goes.
        commands.add(esc2.getPrintBarCode());
        AppLogger.logDebug("getPrintBarCode = " + esc2.getPrintBarCode());
        commands.add(esc2.getCode128Style());
        AppLogger.logDebug("getCode128Style = " + esc2.getCode128Style());
        commands.add(digits);
        AppLogger.logDebug("instructLength = " + digits);
        commands.add(esc2.getCodeCStyle());
        AppLogger.logDebug("getCodeCStyle = " + esc2.getCodeCStyle());
        // Each two-digit slice is read as decimal and written as two uppercase hex digits. For
        // example, "01" gives "01", "23" gives "17" and "45" gives "2D".
        for (int i = 0; i < number2; i++) {
            String originalCode = content.substring(i * 2, (i + 1) * 2);
            int num = Integer.parseInt(originalCode);
            String digits2 = Integer.toHexString(num).toUpperCase();
            if (digits2.length() == 1) {
                digits2 = padWithZero(digits2);
            }
            AppLogger.logDebug("orignalCode = " + originalCode + " number = " + num + " hexCode = " + digits2);
            commands.add(digits2);
        }
        // The readable text uses the padded content, so an odd-length input prints with its added
        // leading zero.
        commands.add(HexUtils.toHexString(number + ""));
        commands.add(HexUtils.toHexString(content));
        commands.add(esc2.getLineFeed());
    }

    private String padWithZero(String content) {
        return "0" + content;
    }

    /**
     * Wraps the commands already in the list with the element's alignment and font, in the same
     * order as the div case in parseNode, and ends with a line feed.
     */
    private void parseStyle(DefaultElement e, List<String> commands, Esc esc2) {
        Object[] objArr = {e, commands, esc2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        String alignStr = e.attributeValue("align", "left");
        String fontStr = e.attributeValue("font", "");
        Esc.AlignEnum align = EscStyleParser.parseAlign(alignStr);
        Esc.FontStyleEnum font = EscStyleParser.parseFontStyle(fontStr);
        commands.add(0, esc2.getFontCommand(font, Esc.FrontBackEnum.FRONT));
        commands.add(esc2.getFontCommand(font, Esc.FrontBackEnum.BACK));
        commands.add(0, esc2.getAlignCommand(align, Esc.FrontBackEnum.FRONT));
        commands.add(esc2.getAlignCommand(align, Esc.FrontBackEnum.BACK));
        commands.add(esc2.getLineFeed());
    }

    /**
     * Puts the element's font in front of the list's current contents and then switches back to
     * the parent's font with a FRONT command, like the span case in parseNode.
     */
    private void parseSpan(DefaultElement e, List<String> commands, Esc esc2) {
        Object[] objArr = {e, commands, esc2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        commands.add(0, esc2.getFontCommand(EscStyleParser.parseFontStyle(e.attributeValue("font", "")), Esc.FrontBackEnum.FRONT));
        commands.add(esc2.getFontCommand(EscStyleParser.parseFontStyle(e.getParent().attributeValue("font", "")), Esc.FrontBackEnum.FRONT));
    }

    /**
     * Lays out a table as fixed-width text rows. Each cell is wrapped into lines, the longest cell
     * sets the row count, and row strings are hex-encoded with a line feed after each. At the end
     * the whole table is wrapped in the table's font command.
     */
    private void parseTable(DefaultElement e, List<String> commands, Esc esc2) {
        Object[] objArr = {e, commands, esc2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        String fontStr = e.attributeValue("font", "");
        Esc.FontStyleEnum font = EscStyleParser.parseFontStyle(fontStr);
        // Big and wide fonts take two columns per character
        boolean big = font == Esc.FontStyleEnum.BIG || font == Esc.FontStyleEnum.WIDE;
        // Only direct child elements with this name count as cells. Text and other elements under
        // the table are ignored.
        List<Node> tds = e.content();
        List<DefaultElement> tdElements = new ArrayList<>();
        for (Node td : tds) {
            if (td instanceof DefaultElement) {
                DefaultElement tde = (DefaultElement) td;
                if ("".equalsIgnoreCase(tde.getQName().getName())) {
                    tdElements.add(tde);
                }
            }
        }
        // lines keeps one wrapped-line list per cell, in the same order as width. maxLines starts
        // at 1, so a table always prints at least one row.
        int[] width = new int[tdElements.size()];
        List<List<String>> lines = new ArrayList<>();
        int maxLines = 1;
        int maxLineOnSecondPage = 0;
        for (int i = 0; i < tdElements.size(); i++) {
            // The width attribute defaults to "32". If its value can't be parsed, the Esc default
            // width is used instead. With a BIG or WIDE font, every wrap width below is halved.
            width[i] = StringUtils2.parseInt(tdElements.get(i).attributeValue("width", "32"), esc2.getDefaultWidth());
            Esc.AlignEnum align = EscStyleParser.parseAlign(tdElements.get(i).attributeValue("align", "left"));
            List<Node> content = tdElements.get(i).content();
            // An empty cell still gets a wrapped entry, so lines stays aligned with cell indexes.
            if (content.size() == 0) {
                lines.add(TextAlignUtils.wrapText("", width[i] / (big ? 2 : 1), align, false, 0));
            } else if (content.size() == 1) {
                Iterator it = content.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Node node = (Node) it.next();
                    if (node instanceof DefaultText) {
                        String text = normalizeText(node.getText());
                        // An auto="1" cell is wrapped with its own width and the room left on a
                        // 32-column line after all earlier cells. The resulting line count (minus
                        // one when the last line fits the column) is kept in maxLineOnSecondPage
                        // for later cells.
                        if (StringUtils2.parseInt(tdElements.get(i).attributeValue("auto", "0"), 0) == 1) {
                            int curColLength = 0;
                            // Sums only the cells to the left. For example, widths 10 and 12
                            // before this cell give 22, so 32 - 22 = 10 columns remain (5 with a
                            // big font).
                            for (int one = i - 1; one >= 0; one--) {
                                curColLength += width[one];
                            }
                            List<String> curColText = TextAlignUtils.wrapText(text, width[i] / (big ? 2 : 1), align, true, (32 - curColLength) / (big ? 2 : 1));
                            try {
                                // An empty result, or a last line whose byte length exceeds the
                                // column width, counts every line. Otherwise the last line is
                                // excluded from the count.
                                if (curColText.size() <= 0 || curColText.get(curColText.size() - 1).getBytes("").length > width[i] / (big ? 2 : 1)) {
                                    maxLineOnSecondPage = curColText.size();
                                } else {
                                    maxLineOnSecondPage = curColText.size() - 1;
                                }
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                            lines.add(curColText);
                        } else {
                            List<String> curColText2 = TextAlignUtils.wrapText(text, width[i] / (big ? 2 : 1), align, false, 0);
                            // A non-auto cell after an auto cell gets that many blank lines
                            // inserted at the top, so its text starts on the row where the auto
                            // text has moved on. Cells before the auto cell are unaffected because
                            // the count is still 0 when they are processed.
                            if (maxLineOnSecondPage > 0) {
                                for (int n = 0; n < maxLineOnSecondPage; n++) {
                                    curColText2.add(0, "");
                                }
                            }
                            lines.add(curColText2);
                        }
                    }
                }
                // If the single child was not text, no entry was added for this cell. An empty
                // wrap is added instead to keep lines.get(i) valid.
                if (lines.size() == i) {
                    lines.add(TextAlignUtils.wrapText("", width[i] / (big ? 2 : 1), align, false, 0));
                }
            } else {
                // With several child nodes, only the text nodes are joined, in order, and wrapped
                // as one string. Elements inside the cell are dropped.
                StringBuilder sb = new StringBuilder();
                for (Node node2 : content) {
                    if (node2 instanceof DefaultText) {
                        sb.append(normalizeText(node2.getText()));
                    }
                }
                lines.add(TextAlignUtils.wrapText(sb.toString(), width[i] / (big ? 2 : 1), align, false, 0));
            }
            if (lines.get(i).size() > maxLines) {
                maxLines = lines.get(i).size();
            }
        }
        // Builds one printed row per line index. A cell that has run out of lines is filled with
        // spaces equal to its column width (halved for big fonts), so later columns keep their
        // positions.
        for (int lineIndex = 0; lineIndex < maxLines; lineIndex++) {
            StringBuilder line = new StringBuilder();
            for (int i2 = 0; i2 < width.length; i2++) {
                if (lineIndex < lines.get(i2).size()) {
                    line.append(lines.get(i2).get(lineIndex));
                } else {
                    for (int j = 0; j < width[i2] / (big ? 2 : 1); j++) {
                        line.append(' ');
                    }
                }
            }
            // Each row is chunked like plain text and followed by a line feed.
            commands.addAll(splitChunks(HexUtils.toHexString(line.toString())));
            commands.add(esc2.getLineFeed());
        }
        // Inserted at index 0 of the passed list, so it precedes anything the list held before the
        // table. The BACK command closes the table after the last row.
        commands.add(0, esc2.getFontCommand(font, Esc.FrontBackEnum.FRONT));
        commands.add(esc2.getFontCommand(font, Esc.FrontBackEnum.BACK));
    }

    /**
     * Adds a single line feed to the list.
     */
    private void appendReset(List<String> commands, Esc esc2) {
        Object[] objArr = {commands, esc2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        commands.add(esc2.getLineFeed());
    }

    /**
     * Builds the separator from chars (default "-") and surrounds the list's current contents with
     * align commands (default left), ending with a line feed, the same as the line case in
     * parseNode.
     */
    private void parseLine(DefaultElement e, List<String> commands, Esc esc2) {
        Object[] objArr = {e, commands, esc2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        String lineText = esc2.buildLine(e.attributeValue("chars", "-"));
        Esc.AlignEnum align = EscStyleParser.parseAlign(e.attributeValue("align", "left"));
        commands.add(HexUtils.toHexString(lineText));
        commands.add(0, esc2.getAlignCommand(align, Esc.FrontBackEnum.FRONT));
        commands.add(esc2.getAlignCommand(align, Esc.FrontBackEnum.BACK));
        commands.add(esc2.getLineFeed());
    }

    /**
     * Applies the same framing as parseDocument: init at the front, then finish and a second init
     * at the end.
     */
    private void wrapWithCommands(List<String> commands, Esc esc2) {
        Object[] objArr = {commands, esc2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        commands.add(0, esc2.getInitCommand());
        commands.add(esc2.getFinishCommand());
        commands.add(esc2.getInitCommand());
    }

    // Splits a long hex string into pieces of at most 512 characters
    private List<String> splitChunks(String str) {
        // Returns an empty list for null or empty input. Since 512 is even, a string of
        // two-character hex pairs never has a pair split across chunks.
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            int STEP = 512;
            // Strings shorter than 512 are returned as one piece without entering the loop. A
            // string of exactly 512 characters also yields one piece, from the loop.
            if (str.length() < STEP) {
                result.add(str);
                return result;
            }
            // The last chunk is cut at the string's end. For example, 1100 characters give pieces
            // of 512, 512 and 76.
            for (int start = 0; start < str.length(); start += STEP) {
                int end = start + STEP;
                if (end >= str.length()) {
                    end = str.length();
                }
                result.add(str.substring(start, end));
            }
        }
        return result;
    }

    /**
     * Builds the same QR sequence as the QR case in parseNode, but appends the pieces in order to
     * a StringBuilder instead of adding one string to a command list.
     */
    private void appendQrCode(@NonNull DefaultElement e, StringBuilder commands) {
        PrintLogger.debugWithTag(TAG, "parseQr");
        String qrContent = e.attributeValue("url", "").replaceAll("#10", "\n").replaceAll("", " ");
        String qrImgContent = e.getText().replace(",", "");
        PrintLogger.infoWithTag(TAG, "url: " + qrContent + " - urlValue: " + qrImgContent);
        String align3 = e.attributeValue("align", "center");
        String size = e.attributeValue("size", "middle");
        PrintLogger.debugWithTag(TAG, "align: " + align3 + " - size: " + size);
        String align4 = AlignAndSizeCodes.alignCode(align3);
        String size2 = AlignAndSizeCodes.fontSizeCode(size);
        // Same length rule as in parseNode: payload characters plus 3, written low byte then high
        // byte. For example, 300 gives 303, so the bytes are 0x2F then 0x01.
        short go = (short) (qrContent.length() + 3);
        List<Byte> lenBytes = new ArrayList<>();
        lenBytes.add(Byte.valueOf((byte) (go & 255)));
        lenBytes.add(Byte.valueOf((byte) ((go >> 8) & 255)));
        commands.append("");
        commands.append(align4);
        commands.append(size2);
        commands.append("");
        commands.append(HexUtils.bytesToHex(lenBytes));
        commands.append("");
        commands.append(HexUtils.toHexString(qrContent));
        commands.append("");
        commands.append("");
    }
}
