/*
 * Holds three arguments as AspectJ closure state and forwards them to
 * ExceptionHandlingAspect.e_aroundBody6 whenever run is invoked.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMFansGroupPushDataFilter$AjcClosure7 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMFansGroupPushDataFilter$AjcClosure7(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // os is unused. The state array must carry the aspect, a Throwable and a JoinPoint at
        // indices 0, 1 and 2, and the primitive result is boxed before returning.
        return Conversions.intObject(ExceptionHandlingAspect.e_aroundBody6((ExceptionHandlingAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
