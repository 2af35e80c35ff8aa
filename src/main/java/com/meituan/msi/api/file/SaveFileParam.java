/*
 * Request bean holding one string, tempFilePath, which @MsiParamChecker marks as required; the
 * static block calls Paladin.record when the class loads.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class SaveFileParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7587729797426283147L);
    }

    @MsiParamChecker(required = true)
    public String tempFilePath;
}
