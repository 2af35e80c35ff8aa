package com.meituan.msc.dev.utils;

import android.app.Activity;

import com.meituan.msc.devsupport.interfaces.DevToolsSessionInfo;
import com.meituan.msc.jse.bridge.UiThreadUtil;

/**
 * Shows development errors (JS or native) on a red box over the given activity; one red box at a
 * time, remembered with the id of the error it shows.
 */
public final class RedBoxUtils {

    public enum RedBoxErrorType {
        JS, NATIVE
    }

    public static RedBoxDialog redBoxDialog;
    public static int currentErrorId = -1;

    private RedBoxUtils() {
    }

    public static void setCurrentErrorId(int id) {
        currentErrorId = id;
    }

    /** Shows message with the stack text under it (no frames). */
    public static void showRedBox(String message, String stack, int errorId, RedBoxErrorType type, Activity activity) {
        showRedBox(message + "\n\n" + stack, new DevToolsSessionInfo[0], errorId, type, activity);
    }

    /**
     * Shows message and frames on the UI thread, replacing what the red box showed. Nothing is shown
     * without a live activity.
     */
    public static void showRedBox(final String message, final DevToolsSessionInfo[] frames, final int errorId,
                                  final RedBoxErrorType type, final Activity activity) {
        if (activity == null) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                if (redBoxDialog == null || redBoxDialog.getOwnerActivity() != activity) {
                    if (redBoxDialog != null && redBoxDialog.isShowing()) {
                        redBoxDialog.dismiss();
                    }
                    redBoxDialog = new RedBoxDialog(activity);
                    redBoxDialog.setOwnerActivity(activity);
                }
                redBoxDialog.setExceptionDetails("[" + type + "] " + message, frames);
                setCurrentErrorId(errorId);
                redBoxDialog.show();
            }
        });
    }
}
