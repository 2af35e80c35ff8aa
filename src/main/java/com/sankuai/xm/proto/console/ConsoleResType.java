/*
 * Names the two format codes for a console reply's result, matching the 0 and 1 listed on
 * PSignalConsoleRes's short type field.
 */
package com.sankuai.xm.proto.console;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * ==========================================
 * File: com.sankuai.xm.proto.console.ConsoleResType
 * Description: 控制台返回数据格式类型枚举
 * ==========================================
 */

public class ConsoleResType {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * string格式: TEXT = 0, json格式：JSON = 1
     */
    public static final int TEXT = 0, JSON = 1;
}
