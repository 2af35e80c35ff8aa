package com.meituan.android.mtnb.basicBusiness.proxy;

import com.meituan.android.mtnb.JsAbstractModule;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Basic "proxy" module of business "basic". Its command classes are not in the sources, so it
 * registers none and answers no call.
 */
public class BasicProxyModule extends JsAbstractModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BasicProxyModule() throws Exception {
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
        return "proxy";
    }

    @Override
    public String getVersion() {
        return "0.0.1";
    }
}
