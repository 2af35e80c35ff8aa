/*
 * Uses reflection to replace the Handler inside a Toast's internal TN object with a wrapper. The
 * wrapper forwards messages to the original handler but discards any Exception thrown while
 * dispatching. This is done only on API levels from N up to, but not including, O. The fields are
 * looked up once in the static block; if that fails they stay null, and the resulting exception in
 * hook is caught too.
 */
package com.meituan.epassport.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

public final class SafeToastHooker {


    private static Field sFieldTn;
    private static Field sFieldTnHandler;

    static {
        try {
            sFieldTn = Toast.class.getDeclaredField("mTN");
            sFieldTn.setAccessible(true);
            sFieldTnHandler = sFieldTn.getType().getDeclaredField("mHandler");
            sFieldTnHandler.setAccessible(true);
        } catch (Exception e) {
            // ignore
        }
    }


    public static void hook(Toast toast) {
        EpassportPrint.e("ToastHooker", "hooked!");
        // Outside that range the toast is left untouched, although the log line above has already
        // run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // do nothing
            return;
        }
        try {
            Object tn = sFieldTn.get(toast);
            Object h = sFieldTnHandler.get(tn);
            // The wrapper's no-argument Handler constructor binds it to the calling thread's
            // Looper. On a thread without one the constructor throws, the exception is swallowed,
            // and the toast keeps its original handler.
            sFieldTnHandler.set(tn, new SafelyHandlerWrapper((Handler) h));
        } catch (Exception e) {
            // ignore
        }
    }

    public static class SafelyHandlerWrapper extends Handler {

        private Handler impl;

        public SafelyHandlerWrapper(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // super.dispatchMessage reaches handleMessage below unless the message has its own
            // callback. Exceptions are swallowed, but Errors still propagate.
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                // ignore
            }
        }

        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);
        }
    }

}
