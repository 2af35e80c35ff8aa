/*
 * Guards a toast's framework display work on Android versions before O, so anything it throws is
 * swallowed instead of propagated. Before calling Toast.show(), show() reaches the toast's
 * internal mTN object by reflection and wraps its mShow runnable in a SafeRunnable. If that swap
 * does not happen, it installs a SafeHandlerCallback as the mCallback of mTN's mHandler instead.
 * The reflection helpers report failure as null or false, and every error is ignored, so the toast
 * is still shown.
 */
package com.rentenia.android.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

final class CompatToast extends Toast {

    /**
     * Toast is built from the application context even when an activity is passed in.
     */
    public CompatToast(Context context) {
        super(context.getApplicationContext());
    }

    @Override
    public final void show() {
        // At API level O and above no hook is installed, and show() goes straight to the
        // framework.
        if (isBelowOreo()) {
            try {
                // 反射获取mTN
                Object mTN = getField(this, "mTN");
                if (mTN != null) {
                    Object mShow = getField(mTN, "mShow");
                    boolean hooked = false;
                    if (mShow instanceof Runnable) {
                        // hooked stays false when mShow is absent, is not a Runnable, or cannot be
                        // written, and that triggers the handler fallback.
                        hooked = setField(mTN, "mShow", new SafeRunnable((Runnable) mShow));
                    }
                    if (!hooked) {
                        Object mHandler = getField(mTN, "mHandler");
                        if (mHandler instanceof Handler) {
                            // Handler.dispatchMessage consults mCallback before the handler's own
                            // handleMessage for messages that carry no Runnable, so the wrapper
                            // can guard that handling.
                            setField(mHandler, "mCallback", new SafeHandlerCallback((Handler) mHandler));
                        }
                    }
                }
            } catch (Throwable ignored) {/*ignore*/}
        }
        super.show();
    }

    private boolean isBelowOreo() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * Installs the same hook as show(), with no version check and without showing the toast.
     */
    private void hookTokenHandler() {
        try {
            // 反射获取mTN
            Object mTN = getField(this, "mTN");
            if (mTN != null) {
                Object mShow = getField(mTN, "mShow");
                boolean hooked = false;
                if (mShow instanceof Runnable) {
                    hooked = setField(mTN, "mShow", new SafeRunnable((Runnable) mShow));
                }
                if (!hooked) {
                    Object mHandler = getField(mTN, "mHandler");
                    if (mHandler instanceof Handler) {
                        setField(mHandler, "mCallback", new SafeHandlerCallback((Handler) mHandler));
                    }
                }
            }
        } catch (Throwable ignored) {/*ignore*/}
    }

    private boolean setField(Object host, String fieldName, Object fieldValue) {
        boolean success = false;
        Field field = findField(host, fieldName);
        if (field != null) {
            try {
                // On Android's runtime a Field keeps its modifiers in its private accessFlags;
                // clearing the FINAL bit there lets the set() below write a field declared final.
                if (Modifier.isFinal(field.getModifiers())) {
                    Field flagField = Field.class.getDeclaredField("accessFlags");
                    flagField.setAccessible(true);
                    flagField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
                }
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                field.set(host, fieldValue);
                success = true;
            } catch (Exception e) {
            }
        }
        return success;
    }

    /**
     * Null covers both a missing field and a failed read, so it cannot be told apart from a stored
     * null.
     */
    private Object getField(Object host, String fieldName) {
        return readField(host, findField(host, fieldName));
    }

    /**
     * Checks the runtime class and then each superclass, stopping before Object, and returns the
     * first declared field of that name of any visibility, or null.
     */
    private Field findField(Object instance, String name) {
        Class<?> clazz = instance.getClass();
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            Field field;
            try {
                field = clazz.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                continue;
            }
            return field;
        }
        return null;
    }

    private Object readField(Object host, Field field) {
        if (field != null) {
            try {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field.get(host);
            } catch (Exception e) {
            }
        }
        return null;
    }

    private final class SafeRunnable implements Runnable {
        private final Runnable runnable;

        public SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                runnable.run();
            } catch (Throwable ignored) {/*ignore*/}
        }
    }

    private final class SafeHandlerCallback implements Handler.Callback {
        private final Handler handler;

        public SafeHandlerCallback(Handler handler) {
            this.handler = handler;
        }

        /**
         * Runs the handler's own handleMessage inside a try and returns true, so dispatchMessage
         * does not run it a second time; a thrown Throwable is dropped.
         */
        @Override
        public final boolean handleMessage(Message message) {
            try {
                handler.handleMessage(message);
            } catch (Throwable ignored) {/*ignore*/}
            return true; // don't call original handler
        }
    }

}
