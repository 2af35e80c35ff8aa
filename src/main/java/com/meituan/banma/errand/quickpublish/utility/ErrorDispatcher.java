package com.meituan.banma.errand.quickpublish.utility;

import com.meituan.banma.errand.quickpublish.QuickPublishEnv;
import com.meituan.banma.errand.quickpublish.bean.PlatformErrorEvent;

/**
 * Hands a platform error that the user must act on (QuickPublishModel sends code 10002 here) to the host app,
 * which shows the platform's message.
 */
public final class ErrorDispatcher {

    private ErrorDispatcher() {
    }

    public static void dispatch(PlatformErrorEvent event) {
        if (event == null) {
            return;
        }
        QuickPublishEnv.showToast(event.message);
    }
}
