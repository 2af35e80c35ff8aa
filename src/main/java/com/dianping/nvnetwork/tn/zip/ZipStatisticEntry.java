/*
 * Immutable value holding the two sizes, set once in the constructor and read directly as public
 * final fields.
 */
package com.dianping.nvnetwork.tn.zip;

//压缩前后包大小统计信息
public final class ZipStatisticEntry {

    static {
        com.meituan.android.paladin.Paladin.record(-579459914260162298L);
    }

    public final int beforeProcessSize;
    public final int afterProcessSize;

    public ZipStatisticEntry(int beforeProcessSize, int afterProcessSize) {
        this.beforeProcessSize = beforeProcessSize;
        this.afterProcessSize = afterProcessSize;
    }
}
