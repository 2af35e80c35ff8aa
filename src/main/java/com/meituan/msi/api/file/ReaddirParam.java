/*
 * Request bean for readdir; MsiParamChecker marks its only field, dirPath, as required.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class ReaddirParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2168324208157951939L);
    }

    /**
     * 要读取的目录路径
     */
    @MsiParamChecker(required = true)
    public String dirPath;
}
