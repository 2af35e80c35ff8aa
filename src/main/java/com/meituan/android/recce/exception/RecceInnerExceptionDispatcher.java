/*
 * Routes an internal error through three outlets: a tracked event report built from the error's
 * name and a text dump of the throwable, the business context's exception handler run through
 * ThreadUtils2.runOnUiThread, and a developer report when RecceDevManager is enabled. The handler
 * is copied from RecceContext3 once at construction and shared with the posted callback. The
 * two-argument handleException only supplies an empty property map to the three-argument form,
 * which does all the work.
 */
package com.meituan.android.recce.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class RecceInnerExceptionDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from the context at construction, so replacing the context's handler later has no
     * effect here; null is allowed and is logged instead of being called.
     */
    public RecceExceptionHandler exceptionHandler;
    public RecceContext3 businessContext;

    static {
        Paladin.record(654643325972678181L);
    }

    public RecceInnerExceptionDispatcher(RecceContext3 businessContext) {
        if (PatchProxy.isSupport(new Object[]{businessContext}, this, changeQuickRedirect, false, "8bbd98474569459038dee7112adb6b8e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{businessContext}, this, changeQuickRedirect, false, "8bbd98474569459038dee7112adb6b8e");
        } else {
            // businessContext must not be null, since its handler field is read before anything is
            // stored.
            this.exceptionHandler = businessContext.exceptionHandler;
            this.businessContext = businessContext;
        }
    }

    public void handleException(RecceException exception, Throwable e, HashMap<String, Object> extraProperties) {
        if (PatchProxy.isSupport(new Object[]{exception, e, extraProperties}, this, changeQuickRedirect, false, "e5f7eab93d0d5f51bdc209230a7101e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{exception, e, extraProperties}, this, changeQuickRedirect, false, "e5f7eab93d0d5f51bdc209230a7101e3");
            return;
        }
        // The caller's map is changed in place, and tracking entries overwrite any caller entries
        // that use the same keys.
        extraProperties.putAll(RecceContext3.buildTrackingMap(businessContext));
        // The event is reported before the UI-thread work is handed off, using the recursive dump
        // below as its text.
        LogManager2.reportEvent(exception.errorName(), getInfoFromThrowable(e), extraProperties);
        ThreadUtils2.runOnUiThread(() -> {
            if (PatchProxy.isSupport(new Object[]{exception, e}, this, changeQuickRedirect, false, "7263de194378eedb004a42af7e539b1e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{exception, e}, this, changeQuickRedirect, false, "7263de194378eedb004a42af7e539b1e");
                return;
            }
            // The field is read when the callback runs, not when it is posted.
            if (exceptionHandler != null) {
                exceptionHandler.handleException(exception.code(), exception.errorName(), e);
            } else {
                // A fresh map carrying the Recce-Android tag goes to LogManager2.logan, so a
                // missing handler leaves a log line.
                HashMap<String, Object> extraMap = new HashMap<>();
                extraMap.put("logan_tags", new String[]{"Recce-Android"});
                LogManager2.logan("RecceInnerExceptionDispatcher: handleException exceptionHandler is null", extraMap);
            }
        });
        // This step calls e.getMessage() directly, so e must be non-null whenever the dev manager
        // is enabled.
        if (RecceDevManager.getInstance().isEnabled()) {
            RecceDevManager.getInstance().module.invoke("report", "platform_error", exception.errorName(), e.getMessage(), businessContext);
        }
    }

    public void handleException(RecceException exception, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{exception, e}, this, changeQuickRedirect, false, "4ef5513dc55a1593f2a52104dfa6090c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{exception, e}, this, changeQuickRedirect, false, "4ef5513dc55a1593f2a52104dfa6090c");
            return;
        }
        handleException(exception, e, new HashMap<>());
    }

    /**
     * Builds a readable dump of a throwable and, through recursion, its whole cause chain; null
     * yields an empty string.
     */
    private String getInfoFromThrowable(Throwable e) {

        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "713c41238bcdea6a574bf38a5ccf5d14", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "713c41238bcdea6a574bf38a5ccf5d14");
        }
        if (e == null) return "";
        StringBuilder message = new StringBuilder();
        // A null message is appended as the text "null" by StringBuilder.
        message.append("message: ")
                .append(e.getMessage())
                .append("\n")
                .append("StackTrace: \n");
        // Each frame goes on its own tab-indented line, in the order getStackTrace returns them.
        for (StackTraceElement stackTraceElement : e.getStackTrace()) {
            message.append("\t")
                    .append(stackTraceElement.toString())
                    .append("\n");
        }
        // Example: message "boom" with frames a and b, and a cause with message "x" and no frames,
        // gives "message: boom\nStackTrace: \n\ta\n\tb\nCause: message: x\nStackTrace: \n\n".
        if (e.getCause() != null) {
            message.append("Cause: ")
                    .append(getInfoFromThrowable(e.getCause()))
                    .append("\n");
        }
        return message.toString();
    }
}
