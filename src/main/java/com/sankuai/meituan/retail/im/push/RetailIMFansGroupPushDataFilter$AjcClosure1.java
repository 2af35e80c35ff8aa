/*
 * Stores an ExceptionHandlingAspect, a Throwable and a JoinPoint so that an AspectJ AroundClosure
 * can later invoke catchException_aroundBody0 with them.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMFansGroupPushDataFilter$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMFansGroupPushDataFilter$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The os parameter is not consulted. Slots 0 to 2 must match the aspect, Throwable and
        // JoinPoint types, and the int the body returns is boxed into an Integer.
        return Conversions.intObject(ExceptionHandlingAspect.catchException_aroundBody0((ExceptionHandlingAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
