// Stand-in for com.google.zxing.client.android.Result of the zxing capture fork (not the original): the decoded text of one scanned code.
package com.google.zxing.client.android;

public class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
