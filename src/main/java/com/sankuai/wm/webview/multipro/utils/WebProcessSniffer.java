package com.sankuai.wm.webview.multipro.utils;

import android.support.annotation.NonNull;

import com.meituan.android.common.sniffer.Sniffer;

/**
 * 独立webview进程相关sniffer上报工具类
 */
public final class WebProcessSniffer {

    /***
     * NORMAL事件上报
     * @param tag 区分业务模块的标签
     * @param value 需要统计的值，比如event名称
     */
    public static void reportNormal(@NonNull String tag, String value) {
        // All normal reports are filed under WEB_PROCESS. The tag and value come from
        // WebProcessEvents.
        Sniffer.normal(WebProcessEvents.WEB_PROCESS,tag, value);
    }

    /**
     * SMELL事件上报
     *
     * @param tag 区分业务模块的标签
     * @param value 需要统计的值，比如event名称
     * @param errorMsg 出错信息或失败的URL
     * @param extra 扩展信息，比如上报状态等
     */
    public static void reportSmell(@NonNull String tag,
            String value, String errorMsg, String extra) {
        // Same fixed type as reportNormal, plus errorMsg and extra.
        Sniffer.smell(WebProcessEvents.WEB_PROCESS,tag, value, errorMsg, extra);
    }
}
