/*
 * Holds three switches read from SpManager once, when the class is first loaded, each defaulting
 * to false; later changes to the stored values are not seen unless these public fields are
 * reassigned.
 */
package com.sankuai.wme.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.SpManager;

/**
 * 开关
 */
public final class ImPushSwitches {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2834788028126168674L);
    }

    public static boolean imEnabled = SpManager.getInstance().getBoolean("imEnable", false);

    public static boolean imOtherEnabled = SpManager.getInstance().getBoolean("imOtherEnable", false);

    public static boolean pushEnabled = SpManager.getInstance().getBoolean("pushEnable", false);
}
