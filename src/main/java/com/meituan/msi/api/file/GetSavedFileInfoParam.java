/*
 * Request bean for getSavedFileInfo; its single field, filePath, is marked required for
 * MsiParamChecker.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * getSavedFileInfo 的入参
 */
@MsiSupport
public class GetSavedFileInfoParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6022048603549879267L);
    }

    /**
     * 文件路径
     */
    @MsiParamChecker(required = true)
    public String filePath;
}
