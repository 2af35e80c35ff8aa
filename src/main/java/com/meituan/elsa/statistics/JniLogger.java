/*
 * Gives native code a fixed static method, d, that passes a tag and message on to
 * ElsaLogger.debug; @Keep stops code shrinking from removing or renaming it.
 */
package com.meituan.elsa.statistics;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class JniLogger {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8330969063251240749L);
    }

    // JNI 层日志回传
    public static void d(String tag, String content) {
        ElsaLogger.debug(tag, content);
    }
}
