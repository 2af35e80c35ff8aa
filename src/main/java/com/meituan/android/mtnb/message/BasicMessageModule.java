package com.meituan.android.mtnb.message;

import com.meituan.android.mtnb.JsAbstractModule;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Basic "message" module of business "basic". Its command classes are not in the sources, so it
 * registers none and answers no call.
 */
public class BasicMessageModule extends JsAbstractModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BasicMessageModule() throws Exception {
    }

    @Override
    public void onInit() throws Exception {
    }

    @Override
    public String getBusinessName() {
        return "basic";
    }

    @Override
    public String getCurrentName() {
        return "message";
    }

    @Override
    public String getVersion() {
        return "0.0.1";
    }
}
