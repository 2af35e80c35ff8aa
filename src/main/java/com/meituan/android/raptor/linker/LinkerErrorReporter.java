/*
 * Reports internal linker failures as analytics events, each one tagged with one of the type
 * strings below and carrying a free-text message.
 */
package com.meituan.android.raptor.linker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public final class LinkerErrorReporter {
    //绑定参数错误
    public static final String paramInvalid = "param_invalid";
    //发送raptor日志错误
    public static final String sendRaptorLogsErr = "send_raptor_logs_err";
    //添加native.global.tag错误
    public static final String addNativeGlobalTagsErr = "add_native_global_tags_err";
    //添加global.tag错误
    public static final String addGlobalTagErr = "add_global_tag_err";
    //添加web点错误
    public static final String sendWebPointsErr = "send_web_points_err";
    //horn配置错误
    public static final String hornConfigErr = "horn_config_err";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8956126194660151128L);
    }

    /**
     * A null type or msg is stored as an empty string, so the map never holds null. Every call
     * builds the event from the same fixed "p2" and "raptorLinkerError" strings with value 1L, so
     * reports differ only in their params.
     */
    public static void reportError(String type, String msg) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type == null ? "" : type);
        params.put("msg", msg == null ? "" : msg);
        RaptorLog point = new RaptorLog("p2", "raptorLinkerError", 1L, params);
        LinkerUtils.logEvent(point);
    }
}
