package com.meituan.android.privacy.aop;

import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Brackets an activity's or fragment's onActivityResult. The activity may be coming back from the
 * system settings or another app where the user changed the app's permissions, so what the
 * permission guard has seen granted is read again before the result is handled.
 */
public final class PrivacyAspect {

    public static ChangeQuickRedirect changeQuickRedirect;

    private PrivacyAspect() {
    }

    /**
     * Called first in onActivityResult.
     */
    public static void beforeActivityResult() {
        PermissionGuard.Holder.instance.getSys().refresh();
    }

    /**
     * Called on every way out of onActivityResult. The refresh done before needs no undoing.
     */
    public static void afterActivityResult() {
    }
}
