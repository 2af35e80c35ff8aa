/*
 * Response bean for open, returning the file descriptor as a String rather than a number, the same
 * type ReadParam.fd takes.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * open返回结果
 */
@MsiSupport
public class OpenResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5938018908424752844L);
    }

    /**
     * 文件描述符
     */
    public String fd;
}
