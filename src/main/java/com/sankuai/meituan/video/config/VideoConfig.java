/*
 * Holds static settings for the whole process, and records at class load whether the device's
 * native byte order is big-endian.
 */
package com.sankuai.meituan.video.config;

import com.meituan.android.paladin.Paladin;

import java.nio.ByteOrder;

/**
 * 视频编辑项目配置信息管理
 */

public final class VideoConfig {

    public static String stringSettingOne;
    public static String stringSettingTwo;

    /**
     * Set by the static block, so it is only valid once the class has loaded.
     */
    public static boolean bigEndian = false;

    static {
        Paladin.record(-6514709521635245319L);
        if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
            bigEndian = true;
        } else {
            bigEndian = false;
        }
    }
}
