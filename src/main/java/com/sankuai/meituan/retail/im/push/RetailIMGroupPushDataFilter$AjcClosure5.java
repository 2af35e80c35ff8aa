/*
 * Captures an ApiExceptionAspect, a Throwable and a JoinPoint so an AspectJ AroundClosure can
 * later call e_aroundBody4 with them.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMGroupPushDataFilter$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMGroupPushDataFilter$AjcClosure5(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The os array passed in is unused. The three stored values are cast and handed to the
        // static body, and its int result is boxed for the Object return type.
        return Conversions.intObject(ApiExceptionAspect.e_aroundBody4((ApiExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
