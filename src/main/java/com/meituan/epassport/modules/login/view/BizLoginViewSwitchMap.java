/*
 * A fixed table, built once when the class loads, that lets a switch on LoginType use the small
 * case numbers 1 to 4 for ACCOUNT, MOBILE, ACCOUNT_MOBILE and BOTH.
 */
package com.meituan.epassport.modules.login.view;

import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;
import com.meituan.robust.ChangeQuickRedirect;

import pnf.this_.object.does.not.Exist;

public class BizLoginViewSwitchMap {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Maps a LoginType ordinal to its case index in BizLoginView's switch
    public static final int[] LOGIN_TYPE_SWITCH_MAP;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        LOGIN_TYPE_SWITCH_MAP = new int[LoginType.values().length];
        // Each entry has its own try. If a constant is missing from LoginType at run time
        // (NoSuchFieldError), its slot stays 0, which matches no case, and the other entries are
        // still filled.
        try {
            LOGIN_TYPE_SWITCH_MAP[LoginType.ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LOGIN_TYPE_SWITCH_MAP[LoginType.MOBILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LOGIN_TYPE_SWITCH_MAP[LoginType.ACCOUNT_MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            LOGIN_TYPE_SWITCH_MAP[LoginType.BOTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
