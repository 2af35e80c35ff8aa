/*
 * Names the barcode, sixtyTwoBar and QR labels as public static strings.
 */
package com.sankuai.wme.print.template.parser;

public final class ParserLabels {
    public static String barcodeLabel = "barcode";

    public static String sixtyTwoBarLabel = "sixtyTwoBar";

    public static String qrLabel = "qr";

}
