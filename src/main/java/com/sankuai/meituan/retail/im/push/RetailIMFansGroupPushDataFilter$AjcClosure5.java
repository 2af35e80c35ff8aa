/*
 * An AspectJ AroundClosure that runs ExceptionHandlingAspect.e_aroundBody4 from its saved aspect,
 * Throwable and JoinPoint.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMFansGroupPushDataFilter$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMFansGroupPushDataFilter$AjcClosure5(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The body receives state[0], state[1] and state[2] cast in that order, and the os
        // argument plays no part. Conversions.intObject wraps the returned int as an Integer
        // object.
        return Conversions.intObject(ExceptionHandlingAspect.e_aroundBody4((ExceptionHandlingAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
