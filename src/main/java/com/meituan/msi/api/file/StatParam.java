/*
 * Request bean with a required path string and a recursive flag, which stays false when the caller
 * leaves it unset; Paladin.record runs on class load.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class StatParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4579641834050160505L);
    }

    @MsiParamChecker(required = true)
    public String path;
    public boolean recursive;
}
