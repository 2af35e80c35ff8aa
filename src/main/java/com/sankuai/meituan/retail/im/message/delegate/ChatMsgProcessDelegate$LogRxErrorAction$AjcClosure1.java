/*
 * Defers ExceptionHandlingAspect.LogRxErrorAspect.e_aroundBody0 inside an AspectJ AroundClosure,
 * keeping the aspect, the Throwable and the JoinPoint as closure state until run is called.
 */
package com.sankuai.meituan.retail.im.message.delegate;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ChatMsgProcessDelegate$LogRxErrorAction$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ChatMsgProcessDelegate$LogRxErrorAction$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Arguments come from this.state in a fixed order (aspect, Throwable, JoinPoint), and os
        // is ignored. A mismatched slot throws ClassCastException, and the int result is wrapped
        // as an Integer.
        return Conversions.intObject(ExceptionHandlingAspect.LogRxErrorAspect.e_aroundBody0((ExceptionHandlingAspect.LogRxErrorAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
