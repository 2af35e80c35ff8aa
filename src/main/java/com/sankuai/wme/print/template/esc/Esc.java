package com.sankuai.wme.print.template.esc;

/**
 * ESC/POS commands for template printing, each returned as a hex string (two digits per byte).
 * EscParser asks for them while it turns a receipt template into a print job.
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

    /** The print-barcode command prefix. */
    String getPrintBarCode();

    /** The CODE128 barcode type. */
    String getCode128Style();

    /** Selects CODE128 subset C. */
    String getCodeCStyle();

    String getFontCommand(FontStyleEnum fontStyle, FrontBackEnum frontBack);

    String getAlignCommand(AlignEnum align, FrontBackEnum frontBack);

    /** A full separator line repeating the given characters. */
    String buildLine(String pattern);

    String getInitCommand();

    String getFinishCommand();

    /** Characters per line. */
    int getDefaultWidth();
}
