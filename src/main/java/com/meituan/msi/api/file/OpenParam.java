/*
 * Request bean for an open call on a file; only filePath is marked required for MsiParamChecker,
 * and flag may be omitted.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class OpenParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2482859187028105972L);
    }

    /**
     * 文件路径
     */
    @MsiParamChecker(required = true)
    public String filePath;

    /**
     * 文件系统标识符
     */
    public String flag;
}
