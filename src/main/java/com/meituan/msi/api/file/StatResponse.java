/*
 * Response bean whose single field, stats, is typed Object and so can hold a value of any shape;
 * Paladin.record runs on class load.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class StatResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3006626762877542728L);
    }

    public Object stats;
}
