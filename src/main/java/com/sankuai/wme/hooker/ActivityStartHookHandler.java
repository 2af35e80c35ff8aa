/*
 * Invocation handler that SystemHooker places around the activity manager object. It reads each
 * invoked method's name, then forwards the call with its original arguments to the stored target
 * and returns the target's result unchanged, so startActivity and every other call behave as
 * before.
 */
package com.sankuai.wme.hooker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ActivityStartHookHandler implements InvocationHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object raw;

    static {
        Paladin.record(-8363342759438842068L);
    }

    public ActivityStartHookHandler(Object target) {
        raw = target;
    }

    @Override
    public final Object invoke(Object o, Method method, Object[] args) throws Throwable {

        String methodName = method.getName();

        methodName.equals("startActivity");

        return method.invoke(raw, args);

    }
}
