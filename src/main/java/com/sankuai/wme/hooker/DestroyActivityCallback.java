/*
 * A Handler.Callback that intercepts one message code on the ActivityThread's main handler. For
 * that code it runs handleDestroyActivity reflectively on the stored object and returns true,
 * which consumes the message. Every other message, and every failure, returns false so the handler
 * processes the message normally.
 */
package com.sankuai.wme.hooker;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Method;

public final class DestroyActivityCallback implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object activityThread;

    static {
        Paladin.record(-2731855302355197276L);
    }

    public DestroyActivityCallback(Object obj) {
        activityThread = obj;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        try {
            if (msg.what != 109) { // DESTROY_ACTIVITY
                return false;
            }
            // The method is looked up again for each matching message; the parameter list must
            // match exactly, or NoSuchMethodException is logged and false is returned.
            Method method = activityThread.getClass().getDeclaredMethod("handleDestroyActivity", IBinder.class, boolean.class, int.class, boolean.class);
            method.setAccessible(true);
            // A nonzero arg1 becomes true, so arg1 = 1 gives true and 0 gives false. arg2 is
            // passed as the int argument, and the last boolean is always false.
            method.invoke(activityThread, msg.obj, msg.arg1 != 0, msg.arg2, false);
            return true;
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        } catch (Throwable t) {
            // errors are swallowed so the message falls back to the default handling
        }
        return false;
    }

}
