/*
 * Forwards each message to MLog under the fixed tag "login", one method per level: info, error,
 * debug, verbose and warn.
 */
package com.sankuai.xm.protobase;

import com.sankuai.xm.log.MLog;

public class ProtoLog {
    public static void log(String txt) {
        MLog.i("login", txt);
    }

    public static void error(String txt) {
        MLog.e("login", txt);
    }

    public static void debug(String txt) {
        MLog.d("login", txt);
    }

    public static void verbose(String txt) {
        MLog.v("login", txt);
    }

    public static void warn(String txt) {
        MLog.w("login", txt);
    }
}
