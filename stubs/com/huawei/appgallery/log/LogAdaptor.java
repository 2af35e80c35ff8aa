// Stand-in for the Huawei AppGallery log library's LogAdaptor (com.huawei.appgallery.log, not served; not the original): only the calls the service-verify logger makes, written to the Android log.
package com.huawei.appgallery.log;

import android.util.Log;

/**
 * Writes a module's log lines; this stand-in passes them on to the Android log.
 */
public class LogAdaptor {
    public void w(String tag, String info) {
        Log.w(tag, info);
    }

    public void e(String tag, String info) {
        Log.e(tag, info);
    }

    public void e(String tag, String info, Throwable throwable) {
        Log.e(tag, info, throwable);
    }
}
