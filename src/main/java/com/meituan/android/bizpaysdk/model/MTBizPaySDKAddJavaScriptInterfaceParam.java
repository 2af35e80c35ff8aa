/*
 * Carries a Java object implementing MTBizPayJavaObjectInterface, the name it is to have on the
 * JavaScript side, and a whiteList of strings. All three are set and read through plain getters
 * and setters that check nothing.
 */
package com.meituan.android.bizpaysdk.model;

import com.meituan.android.bizpaysdk.delegate.MTBizPayJavaObjectInterface;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public final class MTBizPaySDKAddJavaScriptInterfaceParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(842701110954847777L);
    }

    public MTBizPayJavaObjectInterface javaObject;
    public String jsObjectName;
    public ArrayList<String> whiteList;

    public final ArrayList<String> getWhiteList() {
        return whiteList;
    }

    public final MTBizPayJavaObjectInterface getJavaObject() {
        return javaObject;
    }

    public final String getJsObjectName() {
        return jsObjectName;
    }

    public final void setJavaObject(MTBizPayJavaObjectInterface javaObject) {
        this.javaObject = javaObject;
    }

    public final void setJsObjectName(String jsObjectName) {
        this.jsObjectName = jsObjectName;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getWhiteList.
     * Null is accepted.
     */
    public final void setWhiteList(ArrayList<String> whiteList) {
        this.whiteList = whiteList;
    }
}
