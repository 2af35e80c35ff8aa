/*
 * Response bean for getFileInfo holding the file's size as a long and its digest as a string, both
 * plain public fields.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * getFileInfo返回结果
 */
@MsiSupport
public class GetFileInfoResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1881636663948296306L);
    }

    /**
     * 文件大小
     */
    public long size;

    /**
     * 文件摘要
     */
    public String digest;

}
