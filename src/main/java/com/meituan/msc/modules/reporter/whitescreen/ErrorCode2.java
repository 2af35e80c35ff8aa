/*
 * Integer white-screen reason codes grouped by category, where the thousands digit names the
 * category and values such as 4005 and 5001 refine one. WhiteScreenReason's priority checks return
 * one of these, and it is reported under whiteScreenReasonErrorCode.
 */
package com.meituan.msc.modules.reporter.whitescreen;

import com.meituan.android.paladin.Paladin;

/**
 * 白屏原因错误码，按大类定义
 */
public final class ErrorCode2 {

    static {
        Paladin.record(6405177856961008472L);
    }

    //service启动阶段错误
    public static final int SERVICE_LAUNCH_ERROR = 1000;
    //service默认错误
    public static final int SERVICE_DEFAULT_ERROR = 2000;
    //页面默认错误
    public static final int PAGE_DEFAULT_ERROR = 3000;
    //JS错误
    public static final int JS_ERROR = 4000;
    //webview log中的错误
    public static final int WEBVIEW_LOG_ERROR = 4005;
    //页面加载失败
    public static final int PAGE_LOAD_FAILURE = 5000;
    //页面加载成功率指标失败
    public static final int PAGE_LOAD_SUCCESS_RATE_FAILURE = 5001;
    //JS Call错误
    public static final int JS_CALL_ERROR = 6000;
    //未知错误
    public static final int UNKNOWN_ERROR = 9999;
}
