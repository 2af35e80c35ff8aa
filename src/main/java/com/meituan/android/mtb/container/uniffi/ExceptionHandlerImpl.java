/*
 * Adapts the host's RecceExceptionHandler callbacks to the core's RecceExceptionHandler2, taken
 * from the root view's compat context. The target is resolved once in the constructor. When there
 * is no compat or its optional handler is empty, reporter stays null and every report is dropped
 * without error.
 */
package com.meituan.android.mtb.container.uniffi;

import static com.meituan.android.mtb.container.StringUtils.orEmpty;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.exception.RecceExceptionHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.belnonex.lib.SimpleOptional;

import uniffi.mtb_container_recce_core.RecceContextCompat;
import uniffi.mtb_container_recce_core.RecceExceptionHandler2;
import uniffi.mtb_container_recce_core.RecceRootView2;

public final class ExceptionHandlerImpl implements RecceExceptionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecceExceptionHandler2 reporter;

    static {
        Paladin.record(56546572760183288L);
    }

    public ExceptionHandlerImpl(@NonNull RecceRootView2 rootView2) {
        RecceContextCompat compat = rootView2.getCompat();
        SimpleOptional<RecceExceptionHandler2> handler = compat != null
                ? compat.getExceptionHandler()
                : null;
        // Only a present optional yields a handler; an absent one and a null optional both leave
        // reporter null.
        reporter = handler != null && handler.isPresent() ? handler.get() : null;
    }

    @Override
    public final void handleException(int bizScene, String bizTag, Throwable throwable) {
        if (reporter != null) {
            // The Throwable is wrapped in ThrowableWrapper and the tag is passed through orEmpty
            // before crossing to the core handler.
            reporter.handleException(
                    bizScene,
                    orEmpty(bizTag),
                    new ThrowableWrapper(throwable));
        }
    }

    @Override
    public final void handleNotifyError(int bizScene, String bizTag, String errorMessage) {
        if (reporter != null) {
            reporter.handleNotifyError(
                    bizScene,
                    orEmpty(bizTag),
                    orEmpty(errorMessage));
        }
    }
}
