/*
 * Shows toasts from any thread. Text is resolved and checked on the calling thread, then posted to
 * a main-looper Handler, where the Toast is made and shown. Every show path ends in showToast,
 * which drops the request when CommonInit has no Application or the text is empty. The text of the
 * latest toast is kept in lastToastContent so errors from the API 25 workaround can name it in
 * logs. On API 25, ToastCompat uses reflection to reach the Toast's private TN handler and wraps
 * it in ToastHandlerWrapper, which logs exceptions from the toast's messages instead of letting
 * them escape.
 */
package com.meituan.banma.base.common.utils;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.CommonInit;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

/**
 * Toast 工具类
 */
public final class ToastUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "BmToast";
    /**
     * Written on the main thread just before each toast is shown, and read back for error logs.
     */
    public static String lastToastContent;
    public static Handler mainHandler;

    static {
        Paladin.record(-1325146728040372261L);
        // Bound to the main looper at class load, so posting from background threads still shows
        // the toast on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Stays null until the first posted toast runs.
     */
    public static String getLastToastContent() {
        return lastToastContent;
    }

    public static void show(@StringRes int resId) {
        {
            Object[] objArr = {Integer.valueOf(resId), (byte) 1};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // With a supported patch, the call is handed to accessDispatch and nothing is shown by
            // the code below.
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c0babee2c2b7ac6f32ec45675cf8b8b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6c0babee2c2b7ac6f32ec45675cf8b8b");
                return;
            }
        }
        Application application = CommonInit.getApplication();
        if (application == null) {
            Logger2.logDebug(TAG, "context is null!");
            return;
        }
        // A missing resource leaves the text empty, and showToast then drops it, so no toast
        // appears and only the exception is logged.
        CharSequence text = "";
        try {
            text = application.getResources().getText(resId);
        } catch (Resources.NotFoundException e) {
            Logger2.logException(TAG, e);
        }
        // true selects a short toast, and gravity 0 keeps the system default position.
        showToast(text, true, 0);
    }

    private static void showWithDuration(@StringRes int resId, boolean short_or_long) {
        {
            Object[] objArr = {Integer.valueOf(resId), short_or_long ? (byte) 1 : (byte) 0};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c0babee2c2b7ac6f32ec45675cf8b8b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6c0babee2c2b7ac6f32ec45675cf8b8b");
                return;
            }
        }
        Application application = CommonInit.getApplication();
        if (application == null) {
            Logger2.logDebug(TAG, "context is null!");
            return;
        }
        CharSequence text = "";
        try {
            text = application.getResources().getText(resId);
        } catch (Resources.NotFoundException e) {
            Logger2.logException(TAG, e);
        }
        // short_or_long true gives a short toast, false a long one.
        showToast(text, short_or_long, 0);
    }

    public static void show(CharSequence text) {
        {
            Object[] objArr = {text};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c5d5d6fa0f278a664b6c036388614b81", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c5d5d6fa0f278a664b6c036388614b81");
                return;
            }
        }
        showToast(text, true, 0);
    }

    public static void showWithDuration(CharSequence text, boolean isShortToast) {
        {
            Object[] objArr = {text, isShortToast ? (byte) 1 : (byte) 0};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1b3b6c8acee5b3c217ef50a0d1b0228c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1b3b6c8acee5b3c217ef50a0d1b0228c");
                return;
            }
        }
        showToast(text, isShortToast, 0);
    }

    public static void showToast(final CharSequence text, final boolean isShort, final int gravity) {
        {
            Object[] objArr = {text, isShort ? (byte) 1 : (byte) 0, Integer.valueOf(gravity)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "917d775b7e21177e5ea960a84d71421d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "917d775b7e21177e5ea960a84d71421d");
                return;
            }
        }
        final Application application = CommonInit.getApplication();
        // A null Application or null or empty text ends here with only a debug log; the message
        // says the context is null even when the text is the cause.
        if (application == null || TextUtils.isEmpty(text)) {
            Logger2.logDebug(TAG, "context is null! content=" + text);
            return;
        }
        // The Toast is created and shown on the main looper, so callers on any thread can use this
        // method.
        mainHandler.post(new Runnable() { // from class: com.meituan.banma.base.common.utils.ToastUtils2.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                try {
                    ToastUtils2.lastToastContent = text.toString();
                    // isShort maps to 0, Toast.LENGTH_SHORT, or 1, Toast.LENGTH_LONG.
                    Toast toast = Toast.makeText(application, text, isShort ? 0 : 1);
                    // Only a positive gravity is applied, with zero x and y offsets; 0 leaves the
                    // default position.
                    if (gravity > 0) {
                        toast.setGravity(gravity, 0, 0);
                    }
                    // The handler has to be wrapped before show(), since the toast's messages go
                    // to that handler.
                    ToastUtils2.fixForApi25(toast);
                    toast.show();
                } catch (Exception e) {
                    // Any failure while building or showing the toast is logged with its text and
                    // does not reach the caller.
                    Logger2.logError(ToastUtils2.TAG, "show toast fail! content=" + ((Object) text));
                    Logger2.logException(ToastUtils2.TAG, e);
                }
            }
        });
    }

    public static void fixForApi25(Toast toast) {
        // Only API level 25 (N_MR1) gets the wrapper; every other version shows the toast
        // unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.wrapHandler(toast);
        }
    }

    static final class ToastCompat {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String TAG = "ToastCompatForApi25";
        public static Field toastTnField;
        public static Field handlerField;

        static {
            // Looks up the private mTN field of Toast and the mHandler field of its type once, at
            // class load. If either lookup fails, the exception is logged and the field stays
            // null, and each later wrapHandler call then fails inside its own catch and only logs.
            try {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                handlerField = toastTnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
                Logger2.logException(TAG, e);
            }
        }

        public ToastCompat() {
        }

        public static void wrapHandler(Toast toast) {
            try {
                // The toast's TN handler is swapped for a wrapper around the original, so its
                // messages still reach the original handler's logic.
                Object toastTn = toastTnField.get(toast);
                Handler originHandler = (Handler) handlerField.get(toastTn);
                handlerField.set(toastTn, new ToastHandlerWrapper(originHandler));
            } catch (Exception e) {
                Logger2.logException(TAG, e);
            }
        }

        /**
         * Forwards both dispatchMessage and handleMessage to the wrapped handler and turns any
         * exception into error logs that name the last toast text.
         */
        static final class ToastHandlerWrapper extends Handler {
            public static ChangeQuickRedirect changeQuickRedirect;
            public Handler wrapped;

            public ToastHandlerWrapper(Handler wrapped) {
                this.wrapped = wrapped;
            }

            @Override // android.os.Handler
            public final void dispatchMessage(Message msg) {
                try {
                    // Overriding dispatchMessage as well as handleMessage also covers Runnables
                    // posted to the original handler, which dispatchMessage runs without calling
                    // handleMessage.
                    this.wrapped.dispatchMessage(msg);
                } catch (Exception e) {
                    Logger2.logError(TAG, "dispatchMessage fail! content=" + ToastUtils2.getLastToastContent());
                    Logger2.logException(TAG, e);
                }
            }

            @Override // android.os.Handler
            public final void handleMessage(Message msg) {
                try {
                    // Covers direct handleMessage calls on the wrapper, which bypass
                    // dispatchMessage.
                    this.wrapped.handleMessage(msg);
                } catch (Exception e) {
                    Logger2.logError(TAG, "handleMessage fail! content=" + ToastUtils2.getLastToastContent());
                    Logger2.logException(TAG, e);
                }
            }
        }
    }
}
