/*
 * Supplies the HTTP settings the passport plugin asks for: b() reports the mode field, which is 1
 * unless changed, and a() returns the shared call factory that CallFactorySingleton keeps under
 * the key "oknv".
 */
package com.sankuai.meituan.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.passport.plugins.HttpClientPlugin;
import com.meituan.robust.ChangeQuickRedirect;

public final class HttpClientConfig extends HttpClientPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mode = 1;

    static {
        Paladin.record(-5734816417998347148L);
    }

    @Override // com.meituan.passport.plugins.HttpClientPlugin
    public final int b() {
        return this.mode;
    }

    private void setMode(int i) {
        this.mode = i;
    }

    @Override // com.meituan.passport.plugins.HttpClientPlugin
    public final com.sankuai.meituan.retrofit2.raw.c.a a() {
        return CallFactorySingleton.getInstance("oknv");
    }
}
