// Stand-in for com.meituan.android.edfu.mbar.util.ScanResult of the edfu mbar scan library (not the original): the decoded text of one scanned code.
package com.meituan.android.edfu.mbar.util;

public class ScanResult {

    public final String text;

    public ScanResult(String text) {
        this.text = text;
    }
}
