/*
 * Receives the camera's auto-focus result and passes it to a registered handler as a message with
 * the stored what code and the success flag as obj. The message is posted after 3000 ms below
 * Lollipop and 1500 ms otherwise. The handler reference is cleared after one delivery, so
 * setHandler must be called before each focus request; a callback without one is only logged.
 */
package com.sankuai.meituan.retail.common.zxing.camera;

import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Implements auto focus
 */
public final class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
    static {
        Paladin.record(1232630635077213150L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "AutoFocusCallback";
    public static final long FOCUS_DELAY_SHORT = 1500L;
    public static final long FOCUS_DELAY_LONG = 3000L;
    public Handler messageHandler;
    /**
     * Message code sent to messageHandler; set together with it by setHandler.
     */
    public int messageWhat;

    public final void setHandler(Handler messageHandler, int messageWhat) {
        this.messageHandler = messageHandler;
        this.messageWhat = messageWhat;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        // The success flag is boxed as Byte 1 or 0 for the patch redirect check; when a redirect
        // supports this method, it handles the callback and the code below is skipped.
        Object[] os = {new Byte(success ? (byte) 1 : (byte) 0), camera};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "2ee7857a4fa3e339cacf8dcf9dba5fd7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "2ee7857a4fa3e339cacf8dcf9dba5fd7");
            return;
        }

        // Post the focus result back after a delay; older devices wait longer.
        long delay;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            delay = FOCUS_DELAY_LONG;
        } else {
            delay = FOCUS_DELAY_SHORT;
        }
        if (messageHandler != null) {
            Message message = messageHandler.obtainMessage(messageWhat, success);
            messageHandler.sendMessageDelayed(message, delay);
            // Dropping the handler means each setHandler registration delivers at most one focus
            // result.
            messageHandler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }

}
