/*
 * Pairs a login type with an action as two public strings set by the constructor. Neither is
 * checked, so null or empty values pass through.
 */
package com.meituan.passport.pojo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SceneInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String loginType;
    public String action;

    static {
        Paladin.record(2710980956186093019L);
    }

    public SceneInfo(String loginType, String action) {
        this.loginType = loginType;
        this.action = action;
    }
}
