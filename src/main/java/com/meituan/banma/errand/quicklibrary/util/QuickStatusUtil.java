package com.meituan.banma.errand.quicklibrary.util;

import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.model.QuickPublishSettings;

/**
 * The quick-order status handed to the quick-publish pages (QuickPublishEnv.Provider.getQuickStatus): 1 while
 * quick orders are switched on for at least one platform, 0 otherwise. refresh() recomputes it from the
 * platform switches kept on the device (QuickPublishSettings): no server call for it is known here.
 */
public final class QuickStatusUtil {
    public static final int STATUS_CLOSED = 0;
    public static final int STATUS_OPEN = 1;

    private static int status = STATUS_CLOSED;

    private QuickStatusUtil() {
    }

    public static int getStatus() {
        return status;
    }

    /** Keeps the last status while the errand module has no context yet (the switches can't be read). */
    public static void refresh() {
        if (AppContext.getContext() == null) {
            return;
        }
        QuickPublishSettings settings = QuickPublishSettings.getInstance();
        boolean open = settings.isMeituanEnabled() || settings.isElemeEnabled() || settings.isBaiduEnabled();
        status = open ? STATUS_OPEN : STATUS_CLOSED;
    }
}
