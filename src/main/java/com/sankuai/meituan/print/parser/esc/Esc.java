package com.sankuai.meituan.print.parser.esc;

/**
 * Printer protocol for ESC/POS receipts: every command is returned as a hex string, two digits per
 * byte, ready to be joined into the print job.
 */
public interface Esc {

    enum AlignEnum {
        LEFT,
        CENTER,
        RIGHT
    }

    enum FontStyleEnum {
        DEFAULT,
        HIGH,
        WIDE,
        BIG
    }

    /**
     * FRONT commands go before the text, BACK commands after it to restore the printer.
     */
    enum FrontBackEnum {
        FRONT,
        BACK
    }

    String getLineFeed();

    String getBarcodeCommand();

    String getBarcodeType();

    String getCode128SubsetC();

    String getFontStyle(FontStyleEnum fontStyleEnum, FrontBackEnum frontBack);

    String getAlign(AlignEnum align, FrontBackEnum frontBack);

    String getSeparatorLine(String str);

    String getInitCommand();

    String getCutCommand();

    int getCharsPerLine();
}
