/*
 * Marked @Deprecated. Loading the class records a fixed id with Paladin, and its three private
 * methods take a string and do nothing.
 */
package com.meituan.android.base.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
public final class LegacyHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2198644987282979651L);
    }

    private void legacyThree(String data) {
    }

    private void legacyTwo(String data) {
    }

    private void legacyOne(String data) {
    }
}
