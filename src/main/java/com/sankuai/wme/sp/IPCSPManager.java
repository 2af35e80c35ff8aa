/*
 * Adds no behaviour to SharedPreferencesWrapper; the constructor only sets the inherited logTag to
 * MANAGER_NAME, so this instance's logs carry that label.
 */
package com.sankuai.wme.sp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class IPCSPManager extends SharedPreferencesWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5890281736254981535L);
    }
    public static final String MANAGER_NAME = "IPCSPManager";

    public IPCSPManager() {
        logTag = MANAGER_NAME;
    }
}
