package com.meituan.android.mtnb.fingerprint;

import com.meituan.android.mtnb.JsAbstractModule;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Basic "fingerprint" module of business "basic". Its command classes are not in the sources, so it
 * registers none and answers no call.
 */
public class BasicFingerprintModule extends JsAbstractModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BasicFingerprintModule() throws Exception {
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
        return "fingerprint";
    }

    @Override
    public String getVersion() {
        return "0.0.1";
    }
}
