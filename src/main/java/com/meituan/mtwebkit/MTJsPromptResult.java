package com.meituan.mtwebkit;

/**
 * The answer to a page's prompt dialog; confirm(value) also carries the text entered.
 */
public class MTJsPromptResult extends MTJsResult {
    private String mStringResult;

    public MTJsPromptResult(ResultReceiver receiver) {
        super(receiver);
    }

    public void confirm(String value) {
        mStringResult = value;
        confirm();
    }

    public String getStringResult() {
        return mStringResult;
    }
}
