/*
 * Request bean for reading from an open file descriptor into a buffer. fd and arrayBuffer are
 * required; offset, length and position are ints that default to 0 when omitted.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class ReadParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8685629314183469421L);
    }

    /**
     * 文件描述符
     */
    @MsiParamChecker(required = true)
    public String fd;

    /**
     * 数据写入的缓冲区
     */
    @MsiParamChecker(required = true)
    public String arrayBuffer;

    /**
     * ArrayBuffer 中的写入偏移量
     */
    public int offset;

    /**
     * 从文件流中读取的数据的字节长度
     */
    public int length;

    /**
     * 文件读取的位置
     */
    public int position;
}
