/*
 * Static holder for the application Context, assigned by CardScanner before it opens the scan page
 * or scans a bitmap.
 */
package com.meituan.android.edfu.cardscanner;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppContextHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static Context appContext;

    static {
        Paladin.record(4953800608920063651L);
    }
}
