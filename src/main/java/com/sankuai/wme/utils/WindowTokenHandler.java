/*
 * A Handler that calls a target object's handleShow(IBinder) and handleHide() by reflection on the
 * handler's thread, and logs failures instead of letting them reach the looper. The constructor
 * looks up both methods once, on the target's own class. handleMessage then chooses by msg.what: 0
 * shows with the token in msg.obj, 1 and 2 hide, and any other value does nothing.
 */
package com.sankuai.wme.utils;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用目标对象的 handleShow / handleHide，并捕获 window token 失效时的异常
 *
 */

public final class WindowTokenHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Object target;
    public Method showMethod;
    public Method hideMethod;

    static {
        Paladin.record(5347140880719503190L);
    }

    private WindowTokenHandler(Object target) {
        this.target = target;
        try {
            // getDeclaredMethod searches only the target's exact class, not its superclasses. If
            // handleShow is missing, the exception also skips the handleHide lookup, so both
            // fields stay null. If only handleHide is missing, showing still works.
            showMethod = target.getClass().getDeclaredMethod("handleShow", IBinder.class);
            showMethod.setAccessible(true);
            hideMethod = target.getClass().getDeclaredMethod("handleHide");
            hideMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            AppLogger.logThrowableWithTag(e);
        }
    }


    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // msg.obj must be an IBinder or null; any other object throws ClassCastException
                // here, outside the try.
                IBinder token = (IBinder) msg.obj;
                if (showMethod != null) {
                    try {
                        // An exception thrown inside handleShow arrives wrapped in
                        // InvocationTargetException and is logged, not rethrown.
                        showMethod.invoke(target, token);
                    } catch (IllegalAccessException e) {
                        AppLogger.logThrowableWithTag(e);
                    } catch (InvocationTargetException e) {
                        AppLogger.logThrowableWithTag(e);
                    } catch (WindowManager.BadTokenException e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                }
                break;
            }

            case 1: {
                // Case 1 and case 2 do the same thing: both hide the target.
                if (hideMethod != null) {
                    try {
                        hideMethod.invoke(target);
                    } catch (IllegalAccessException e) {
                        AppLogger.logThrowableWithTag(e);
                    } catch (InvocationTargetException e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                }
                break;
            }

            case 2: {
                if (hideMethod != null) {
                    try {
                        hideMethod.invoke(target);
                    } catch (IllegalAccessException e) {
                        AppLogger.logThrowableWithTag(e);
                    } catch (InvocationTargetException e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                }
                break;
            }

            default:
                break;
        }
        // Runs after every case, including unknown ones; the base Handler implementation does
        // nothing.
        super.handleMessage(msg);
    }

}
