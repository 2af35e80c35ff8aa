/*
 * Request fields for a file-info query: filePath is marked required for MsiParamChecker, while
 * digestAlgorithm, naming the digest to compute, may be left unset.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class GetFileInfoParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4101872465282372264L);
    }

    /**
     * 文件路径
     */
    @MsiParamChecker(required = true)
    public String filePath;

    /**
     *  计算文件摘要的算法
     */
    public String digestAlgorithm;
}
