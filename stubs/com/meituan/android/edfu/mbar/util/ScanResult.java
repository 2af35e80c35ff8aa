// Stand-in for com.meituan.android.edfu.mbar.util.ScanResult of the edfu mbar scan library (not the original): the decoded text of one scanned code.
package com.meituan.android.edfu.mbar.util;

public class ScanResult {

    public final String text;

    // Kind of code found (the library's numeric code format) and its barcode format; both stay unset
    // unless the decoder fills them.
    public int codeFormat;
    public com.google.zxing.BarcodeFormat format;

    public ScanResult(String text) {
        this.text = text;
    }
}
