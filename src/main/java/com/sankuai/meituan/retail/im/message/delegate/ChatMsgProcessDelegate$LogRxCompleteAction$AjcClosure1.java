/*
 * Packs an ExceptionHandlingAspect.LogRxCompleteAspect instance, a String and a JoinPoint into an
 * AspectJ AroundClosure, so e_aroundBody0 can run later through run.
 */
package com.sankuai.meituan.retail.im.message.delegate;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ChatMsgProcessDelegate$LogRxCompleteAction$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatMsgProcessDelegate$LogRxCompleteAction$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Unlike the Throwable-carrying closures, slot 1 here is cast to String, so a caller must
        // store a String or null there. os goes unused, and the int result is boxed.
        return Conversions.intObject(ExceptionHandlingAspect.LogRxCompleteAspect.e_aroundBody0((ExceptionHandlingAspect.LogRxCompleteAspect) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
