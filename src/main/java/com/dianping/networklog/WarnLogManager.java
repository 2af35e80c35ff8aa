/*
 * Singleton for the warn log category: init runs its setup once, loading switch 50001 and
 * initialising the "warn" index producer, while two helpers recognise warn files and directories
 * by the substring warn.
 */
package com.dianping.networklog;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.networklog.util.LogConfig;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class WarnLogManager {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private static class Holder {
        public static final WarnLogManager INSTANCE = new WarnLogManager();
    }

    private WarnLogManager() {
    }

    public static WarnLogManager getInstance() {
        return Holder.INSTANCE;
    }

    public LogIndexProducer indexProducer = new LogIndexProducer("warn");

    /**
     * Prefixes "warn-" when the file exists and its full path contains warn; for
     * /data/logs/warn/1.log and the name logs.zip the result is warn-logs.zip, while a null or
     * missing file keeps the name unchanged.
     */
    public static String fileName(String fileName, File f) {
        String finalName = fileName;
        if (f != null && f.exists() && !TextUtils.isEmpty(f.getAbsolutePath())
                && f.getAbsolutePath().contains("warn")) {
            finalName = "warn-" + fileName;
        }
        return finalName;
    }

    public void init(Context context) {
        // compareAndSet lets only the first caller run the setup, even across threads.
        if (initialized.compareAndSet(false, true)) {
            LogConfig.loadSwitch(50001);
            indexProducer.initialize(context);
        }
    }

    /**
     * Unlike fileName, this checks only the directory's own name, and the path must be an existing
     * directory.
     */
    public boolean isWarnDir(File dir) {
        if (dir != null && !TextUtils.isEmpty(dir.getName()) && dir.isDirectory()) {
            return dir.getName().contains("warn");
        }
        return false;
    }

    public LogIndexProducer getIndexProducer() {
        return indexProducer;
    }
}
