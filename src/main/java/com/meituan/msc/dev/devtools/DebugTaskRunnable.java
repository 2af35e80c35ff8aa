package com.meituan.msc.dev.devtools;

import com.meituan.msc.common.executor.Task;
import com.meituan.robust.ChangeQuickRedirect;

public final class DebugTaskRunnable implements Task {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Has no captured state, so one shared instance is reused; run calls
     * MSCDebugActivity.showQrGenerateFailed.
     */
    public static final DebugTaskRunnable INSTANCE = new DebugTaskRunnable();

    public static Task getInstance() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        MSCDebugActivity.showQrGenerateFailed();
    }
}
