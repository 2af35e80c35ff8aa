/*
 * Pairs a JavaScript string with a whiteList of strings through getters and setters that check
 * nothing. Both fields start null, and the setter keeps the caller's list object rather than a
 * copy.
 */
package com.meituan.android.bizpaysdk.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public final class MTBizPaySDKEvalJavaScriptParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2117371055752523988L);
    }

    public String jsString;
    public ArrayList<String> whiteList;

    public final void setWhiteList(ArrayList<String> whiteList) {
        this.whiteList = whiteList;
    }

    public final void setJsString(String jsString) {
        this.jsString = jsString;
    }

    public final ArrayList<String> getWhiteList() {
        return whiteList;
    }

    public final String getJsString() {
        return jsString;
    }
}
