/*
 * Lets the script side show a native toast by passing the message text from show directly to
 * ToastUtils2.showToast.
 */
package com.sankuai.wme.machpro.module;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.wme.utils.ToastUtils2;

public class WMBToastModule extends MPModule {
    static {
        Paladin.record(-7330330090163811889L);
    }

    public WMBToastModule(MPContext mpContext) {
        super(mpContext);
    }

    @JSMethod(methodName = "show")
    public void show(String message, Integer duration) {
        ToastUtils2.showToast(message);
    }
}
