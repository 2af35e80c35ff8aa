/*
 * Response bean for read, reporting bytesRead as a long together with the filled buffer as a byte
 * array.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * read返回结果
 */
@MsiSupport
public class ReadResponse {

    static {
        Paladin.record(921768806583988910L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 读取的字节数
     */
    public long bytesRead;

    /**
     * 写入完成的 buffer 数据（内存块）
     */
    public byte[] arrayBuffer;
}
