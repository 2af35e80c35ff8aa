/*
 * Holds static settings for the whole process: two path strings with no value set here, and a flag
 * telling whether the platform's native byte order is big-endian, fixed once at class load.
 */
package com.dianping.video.audio;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.nio.ByteOrder;

/**
 * 变量操作
 */
public class Variable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 存储的根目录
     */
    public static String StorageDirectoryPath;

    /**
     * 错误日志文件路径
     */
    public static String ErrorFilePath;

    /**
     * 是否是big ending
     */
    public static boolean isBigEnding;

    static {
        Paladin.record(887944446319783503L);
        // ByteOrder.nativeOrder() does not change while the process runs, so the flag keeps the
        // value set in this block.
        isBigEnding = false;
        // 大多数机器的浮点数都是little ending 方式保存的
        if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
            isBigEnding = true;
        } else {
            isBigEnding = false;
        }
    }
}
