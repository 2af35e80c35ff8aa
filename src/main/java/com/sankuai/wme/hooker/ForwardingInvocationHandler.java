/*
 * Invocation handler that sends every proxied call, including equals, hashCode and toString, to
 * the wrapped target with the same arguments, ignoring the proxy instance. Because Method.invoke
 * is called directly, exceptions from the target arrive wrapped in InvocationTargetException.
 */
package com.sankuai.wme.hooker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ForwardingInvocationHandler implements InvocationHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Object raw;

    static {
        Paladin.record(-1882941542385062323L);
    }

    public ForwardingInvocationHandler(Object target) {
        raw = target;
    }

    @Override
    public final Object invoke(Object o, Method method, Object[] args) throws Throwable {
        return method.invoke(raw, args);
    }
}
