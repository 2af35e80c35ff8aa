/*
 * Request bean with a required filePath and an int length, which stays 0 when the caller leaves it
 * unset; Paladin.record runs on class load.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class TruncateParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6130184325476510961L);
    }

    @MsiParamChecker(required = true)
    public String filePath;
    public int length;
}
