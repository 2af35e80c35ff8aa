/*
 * String values "1" and "0" used as the on and off flags in print command parameters.
 */
package com.sankuai.meituan.retail.printer.task.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 打印参数定义
 */
public final class PrintCommandFlags {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6937837119232327099L);
    }

    public static final String FLAG_ON = "1";

    public static final String FLAG_OFF = "0";
}
