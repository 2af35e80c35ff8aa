/*
 * Response bean for readFile; the content is returned as a String, unlike the byte array used for
 * compressed reads.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 调用 readFile 的返回结果
 *
 */
@MsiSupport
public class ReadFileResponse {

    static {
        Paladin.record(-2882616250803898604L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 文件内容
     */
    public String data;
}
