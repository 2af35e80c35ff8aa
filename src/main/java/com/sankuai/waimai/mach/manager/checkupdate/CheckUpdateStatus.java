/*
 * Holds the int codes for the three update-check states: checking, update needed and no update.
 * State is an empty annotation type that goes with these codes.
 */
package com.sankuai.waimai.mach.manager.checkupdate;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 检查更新的状态
 */
public final class CheckUpdateStatus {

    static {
        PaladinResolver.resolve("a021adcb7ac1272b4d1374c9dc60d372");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int STATE_CHECKING = 1;
    public static final int STATE_NEED_UPDATE = 2;
    public static final int STATE_NO_UPDATE = 3;

    public @interface State {
    }
}
