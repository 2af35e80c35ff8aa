/*
 * LogPrinter that writes each message to the Android system log at the level given by the first
 * argument, using the second argument as the tag and the third as the text.
 */
package com.sankuai.meituan.retail.util.logtrack;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AndroidLogPrinter implements LogPrinter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4839437550478990012L);
    }

    @Override
    public final void print(int i, String str, String str2) {
        // Levels 2 to 6 match Log.VERBOSE through Log.ERROR; any other level is dropped silently.
        switch (i) {
            case 2:
                Log.v(str, str2);
                return;
            case 3:
                Log.d(str, str2);
                return;
            case 4:
                Log.i(str, str2);
                return;
            case 5:
                Log.w(str, str2);
                return;
            case 6:
                Log.e(str, str2);
                return;
            default:
                return;
        }
    }
}
