/*
 * Forwards tagged error and info messages to CodeLogProxy under this class and drops null or empty
 * messages. @Keep stops code shrinking from removing or renaming the class.
 */
package com.dianping.video.util;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.dianping.video.log.CodeLogProxy;
import com.meituan.android.paladin.Paladin;

@Keep
public class UnifyCodeLog {

    static {
        Paladin.record(-3354338946153933910L);
    }

    public static void e(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        CodeLogProxy.getInstance().e(UnifyCodeLog.class, tag, msg);
    }

    public static void i(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        CodeLogProxy.getInstance().i(UnifyCodeLog.class, tag, msg);
    }


}
