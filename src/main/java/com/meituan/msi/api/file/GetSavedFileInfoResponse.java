/*
 * Response bean for getSavedFileInfo, giving the saved file's size and its save timestamp, both
 * held as long values.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * getSavedFileInfo返回结果
 */
@MsiSupport
public class GetSavedFileInfoResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1450103293575982763L);
    }

    /**
     * 文件大小
     */
    public long size;

    /**
     * 文件保存的时间戳
     */
    public long createTime;
}
