package com.dianping.titans.offline.util;

import com.dianping.titans.service.Logger;

/** Log of the offline module: each line goes to the titans service debug log, tagged. */
public final class Reporter {

    private static final Reporter INSTANCE = new Reporter();

    private Reporter() {
    }

    public static Reporter getInstance() {
        return INSTANCE;
    }

    public void webLog(String tag, String msg) {
        Logger.debug("[" + tag + "] " + msg);
    }
}
