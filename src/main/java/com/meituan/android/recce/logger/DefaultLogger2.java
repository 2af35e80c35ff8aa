/*
 * Fallback ReportLogger that writes report and logan events to the Android debug log and resolves
 * a log directory under the app cache; configure ignores records.
 */
package com.meituan.android.recce.logger;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.HashMap;

public final class DefaultLogger2 implements ReportLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1877648673790442335L);
    }

    public static String TAG = "DefaultLogger";

    @Override
    public final void report(String key, HashMap<String, Object> tags) {
        // The tag joins the channel and event key, e.g. "DefaultLogger report recce_show"; tags
        // must be non-null.
        Log.d(TAG + " report " + key, tags.toString());
    }

    @Override
    public final void logan(String key, HashMap<String, Object> tags) {
        Log.d(TAG + " logan " + key, tags.toString());
    }

    @Override
    public final void configure(LogRecord logRecord) {
    }

    @Override
    public final String getLogDir(Context context) {
        String logDir = context.getCacheDir().getAbsolutePath() + "/cips/common/jinrong_recce_dev/log";
        File file = new File(logDir);
        // Returns the same path whether or not mkdirs succeeds, so callers cannot assume the
        // directory exists.
        if (!file.exists()) {
            if (file.mkdirs()) {
                return file.getAbsolutePath();
            }
            return logDir;
        } else {
            return logDir;
        }
    }
}
