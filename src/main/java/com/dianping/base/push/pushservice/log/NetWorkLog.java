/*
 * Declares static w and send methods whose bodies ignore their arguments, so calling either one
 * does nothing.
 */
package com.dianping.base.push.pushservice.log;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class NetWorkLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void w(String str) {
    }

    public static void send(String str, Context context) {
    }

    static {
        b.a("0583e780bcfd23da87c9326d41ba0c02");
    }
}
