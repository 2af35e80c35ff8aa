/*
 * Maps a barcode name string to a ZXing BarcodeFormat constant by testing it, ignoring case,
 * against a fixed list of names in turn. Null, empty, NONE and unrecognised names all yield null,
 * so a caller cannot tell a deliberate NONE from a misspelling by the result alone. Most names
 * match their constant without its underscore, but I25 selects ITF. The class holds only constant
 * state and is used through one static method.
 */
package com.google.zxing.client.android;

import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;

/**
 * Barcode Utility
 */

public class BarcodeFormatUtil {
    /**
     * Values are the accepted spellings, not enum names; because they are compared with
     * equalsIgnoreCase, input such as aztec or Aztec also matches.
     */
    private static final String BarcodeString_AZTEC = "AZTEC";
    private static final String BarcodeString_CODABAR = "CODABAR";
    private static final String BarcodeString_CODE128 = "CODE128";
    private static final String BarcodeString_CODE39 = "CODE39";
    private static final String BarcodeString_CODE93 = "CODE93";
    private static final String BarcodeString_DATAMATRIX = "DATAMATRIX";
    private static final String BarcodeString_EAN8 = "EAN8";
    private static final String BarcodeString_EAN13 = "EAN13";
    /**
     * The short name I25 does not resemble its target and is mapped to BarcodeFormat.ITF below.
     */
    private static final String BarcodeString_I25 = "I25";
    private static final String BarcodeString_MAXICODE = "MAXICODE";
    private static final String BarcodeString_PDF417 = "PDF417";
    private static final String BarcodeString_QRCODE = "QRCODE";
    private static final String BarcodeString_RSS14 = "RSS14";
    private static final String BarcodeString_RSSEXPANDED = "RSSEXPANDED";
    private static final String BarcodeString_UPCA = "UPCA";
    private static final String BarcodeString_UPCE = "UPCE";
    private static final String BarcodeString_UPCEANEXTENSION = "UPCEANEXTENSION";
    private static final String BarcodeString_PARTIAL = "PARTIAL";
    private static final String BarcodeString_EAN2 = "EAN2";
    private static final String BarcodeString_EAN5 = "EAN5";
    private static final String BarcodeString_ISBN10 = "ISBN10";
    private static final String BarcodeString_ISBN13 = "ISBN13";
    private static final String BarcodeString_COMPOSITE = "COMPOSITE";
    private static final String BarcodeString_DATABAR = "DATABAR";
    private static final String BarcodeString_DATABAR_EXP = "DATABAR_EXP";
    /**
     * NONE is handled like an empty string: it selects no format and returns null.
     */
    private static final String BarcodeString_NONE = "NONE";

    /**
     * Package-private and empty; nothing needs an instance, since the mapping method is static.
     */
    BarcodeFormatUtil() {

    }

    /**
     * Returns the constant whose accepted name equals barcodeString ignoring case; for example
     * "code128" passes every earlier check and returns CODE_128 at its own test. The first match
     * returns, and since no two names are equal the order of checks does not change the result.
     */
    static BarcodeFormat BarcodeStringToBarcodeFormat(String barcodeString) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so neither reaches the
        // comparisons below.
        if (TextUtils.isEmpty(barcodeString)) {
            return null;
        }
        if (BarcodeString_NONE.equalsIgnoreCase(barcodeString)) {
            return null;
        }
        if (BarcodeString_AZTEC.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.AZTEC;
        }
        if (BarcodeString_CODABAR.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.CODABAR;
        }
        if (BarcodeString_CODE39.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.CODE_39;
        }
        if (BarcodeString_CODE93.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.CODE_93;
        }
        if (BarcodeString_CODE128.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.CODE_128;
        }
        if (BarcodeString_DATAMATRIX.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.DATA_MATRIX;
        }
        if (BarcodeString_EAN8.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.EAN_8;
        }
        if (BarcodeString_EAN13.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.EAN_13;
        }
        // I25 maps to ITF, the one entry whose name and constant differ in more than an
        // underscore.
        if (BarcodeString_I25.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.ITF;
        }
        if (BarcodeString_MAXICODE.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.MAXICODE;
        }
        if (BarcodeString_PDF417.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.PDF_417;
        }
        if (BarcodeString_QRCODE.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.QR_CODE;
        }
        if (BarcodeString_RSS14.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.RSS_14;
        }
        if (BarcodeString_RSSEXPANDED.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.RSS_EXPANDED;
        }
        if (BarcodeString_UPCA.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.UPC_A;
        }
        if (BarcodeString_UPCE.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.UPC_E;
        }
        if (BarcodeString_UPCEANEXTENSION.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.UPC_EAN_EXTENSION;
        }
        if (BarcodeString_PARTIAL.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.PARTIAL;
        }
        if (BarcodeString_EAN2.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.EAN_2;
        }
        if (BarcodeString_EAN5.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.EAN_5;
        }
        if (BarcodeString_ISBN10.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.ISBN_10;
        }
        if (BarcodeString_ISBN13.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.ISBN_13;
        }
        if (BarcodeString_COMPOSITE.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.COMPOSITE;
        }
        // DATABAR and DATABAR_EXP are separate from RSS14 and RSSEXPANDED and return their own
        // constants.
        if (BarcodeString_DATABAR.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.DATABAR;
        }
        if (BarcodeString_DATABAR_EXP.equalsIgnoreCase(barcodeString)) {
            return BarcodeFormat.DATABAR_EXP;
        }
        // Any unmatched name falls through to null; no trimming is done, so " QRCODE " with spaces
        // also returns null.
        return null;
    }
}
