/*
 * Collects shared scanner settings: string keys for passing card type, business id, timeout and
 * interval, plus the three scan-type codes (0 default, 1 online, 2 offline). helpShown,
 * channelName and helpKey are plain public non-final statics, so any writer changes them for the
 * whole process.
 */
package com.meituan.android.edfu.cardscanner.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ScannerConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_CARD_TYPE = "key_card_type"; // 扫描卡片类型
    public static final String KEY_BUSINESS_ID = "key_business_id"; // 业务ID
    public static final String KEY_CARD_SCAN_OVER_TIME = "key_card_scan_over_time"; // 扫描超时时间
    public static final String KEY_CARD_SCAN_INTERVAL_TIME = "key_card_scan_interval_time"; // 扫描间隔

    public static final int SCAN_TYPE_DEFAULT = 0; // 默认识别方式
    public static final int SCAN_TYPE_ONLINE = 1; // 在线识别方式
    public static final int SCAN_TYPE_OFFLINE = 2; // 离线(本地)识别方式
    public static final String MODULE_NAME = "edfucardscanner";
    public static boolean helpShown = false; // 是否展示过help页面
    public static String channelName = "visioncenter_cardscanner"; // Channel名称
    public static String helpKey = "cardscanner_show_help"; // Help页面标记

    static {
        Paladin.record(6819087400894284346L);
    }
}
