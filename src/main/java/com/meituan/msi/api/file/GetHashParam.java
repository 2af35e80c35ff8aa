/*
 * Request bean for FileHash.getHash. The checker limits direct to head or end and hashType to md5
 * or sha256; offset defaults to 0, which hashes the whole input, and dataType defaults to 0, the
 * file branch.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class GetHashParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3685879222561811993L);
    }

    /**
     * 数据类型，0为文件，其他为字符串
     */
    public int dataType;

    /**
     * 文件路径或字符串
     */
    @MsiParamChecker(required = true)
    public String data;

    /**
     * 只计算头部或尾部的n个字节
     */
    public int offset;

    /**
     * 计算的方向，head/end
     */
    @MsiParamChecker(in = {"head", "end"})
    public String direct;

    /**
     * hash算法，md5/sha256，默认md5
     */
    @MsiParamChecker(in = {"md5", "sha256"})
    public String hashType;
}
