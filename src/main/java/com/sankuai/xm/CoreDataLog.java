/*
 * Forwards debug, info, warning and error messages, each a format string with arguments, to
 * BaseLog.logger() under the fixed tag imcoredata, so callers never pass a tag.
 */
package com.sankuai.xm;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.log.BaseLog;

/**
 * imcoredata日志封装类
 */
public class CoreDataLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4572979126863468231L);
    }

    public static final String TAG = "imcoredata";

    public static void d(String format, Object... params) {
        BaseLog.logger().d(TAG, format, params);
    }

    public static void i(String format, Object... params) {
        BaseLog.logger().i(TAG, format, params);
    }

    public static void w(String format, Object... params) {
        BaseLog.logger().w(TAG, format, params);
    }

    public static void e(String format, Object... params) {
        BaseLog.logger().e(TAG, format, params);
    }

    /**
     * Error overload that passes the throwable through to the logger along with the format and
     * arguments.
     */
    public static void e(Throwable throwable, String format, Object... params) {
        BaseLog.logger().e(TAG, throwable, format, params);
    }

}
