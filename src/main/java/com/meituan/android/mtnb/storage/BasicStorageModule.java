package com.meituan.android.mtnb.storage;

import com.meituan.android.mtnb.JsAbstractModule;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Basic "storage" module of business "basic". Its command classes are not in the sources, so it
 * registers none and answers no call.
 */
public class BasicStorageModule extends JsAbstractModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BasicStorageModule() throws Exception {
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
        return "storage";
    }

    @Override
    public String getVersion() {
        return "0.0.1";
    }
}
