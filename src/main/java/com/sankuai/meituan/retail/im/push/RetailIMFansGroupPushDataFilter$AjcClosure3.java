/*
 * Defers ExceptionHandlingAspect.e_aroundBody2 in an AspectJ AroundClosure, feeding it the aspect,
 * Throwable and JoinPoint captured in state.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMFansGroupPushDataFilter$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMFansGroupPushDataFilter$AjcClosure3(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Only this.state matters here, and os is ignored. Casts on the three slots fail fast on
        // wrong types, and the int result leaves the method boxed.
        return Conversions.intObject(ExceptionHandlingAspect.e_aroundBody2((ExceptionHandlingAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
