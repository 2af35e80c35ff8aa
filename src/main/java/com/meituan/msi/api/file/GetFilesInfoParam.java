/*
 * Request bean carrying the paths whose info is wanted; MsiParamChecker marks the paths array as
 * required, so it cannot be omitted.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class GetFilesInfoParam {

    static {
        Paladin.record(-5817757588744571725L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 文件路径列表
     */
    @MsiParamChecker(required = true)
    public String[] paths;
}
