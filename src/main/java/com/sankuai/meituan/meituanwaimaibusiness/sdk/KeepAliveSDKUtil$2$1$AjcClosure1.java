/*
 * Wraps the first of three intercepted KeepAliveCallbackTarget calls, so that AspectJ around
 * advice can run the original body through run.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class KeepAliveSDKUtil$2$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public KeepAliveSDKUtil$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is target, String argument, then JoinPoint. These closures differ only
        // in the body they call: this one calls aroundBody0, and its int is boxed.
        return Conversions.intObject(KeepAliveCallbackTarget.aroundBody0((KeepAliveCallbackTarget) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
