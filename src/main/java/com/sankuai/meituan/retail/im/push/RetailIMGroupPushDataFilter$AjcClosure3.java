/*
 * An AspectJ AroundClosure that defers ApiExceptionAspect.e_aroundBody2 until run, using the
 * aspect, Throwable and JoinPoint stored at construction.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMGroupPushDataFilter$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMGroupPushDataFilter$AjcClosure3(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Arguments come from this.state and not from os. Slot order is aspect, Throwable,
        // JoinPoint, and Conversions.intObject boxes the int the body produces.
        return Conversions.intObject(ApiExceptionAspect.e_aroundBody2((ApiExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
