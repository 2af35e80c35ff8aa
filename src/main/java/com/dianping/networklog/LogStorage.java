/*
 * Opens, once per process, the key-value store that holds the log configuration and the log index
 * counter. A synchronized getter hands the store out and returns null until opening succeeds.
 */
package com.dianping.networklog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.networklog.util.ProcessHelper;
import com.meituan.android.cipstorage.CIPStorageCenter;

public class LogStorage {
    public static volatile boolean initialized = false;
    public static CIPStorageCenter storage;

    @Nullable
    public synchronized static CIPStorageCenter getStorage() {
        return storage;
    }

    // 初始化本地存储
    public static boolean initStorage(Context context) {
        // Once a store is open, later calls return true at once, even with a null context.
        if (LogStorage.initialized) {
            return true;
        }
        if (context == null || context.getApplicationContext() == null) {
            LogStorage.initialized = false;
            return false;
        }
        Context app = context.getApplicationContext();

        // process
        String processSuffix = ProcessHelper.getProcessSuffix(app);
        // An empty suffix or "main" counts as the main process and gets the plain namespace. Any
        // other suffix is appended, so the suffix "push" gives "bfe_logan.push_config".
        boolean isMainProcess = TextUtils.isEmpty(processSuffix) || "main".equals(processSuffix);

        // namespace
        String namespace = "bfe_logan";
        if (!isMainProcess) {
            namespace = "bfe_logan." + processSuffix;
        }

        String settingNamespace = namespace + "_config";

        LogStorage.storage = CIPStorageCenter.instance(app, settingNamespace, 1);

        LogStorage.initialized = true;
        return LogStorage.initialized;
    }
}
