/*
 * Wraps ApiExceptionAspect.e_aroundBody0 in an AspectJ AroundClosure, keeping the aspect, the
 * Throwable and the JoinPoint in its state array for a later run.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMGroupPushDataFilter$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMGroupPushDataFilter$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // run ignores os and casts the three state slots. A wrong type throws ClassCastException
        // before the body executes, and the int result is returned as an Integer.
        return Conversions.intObject(ApiExceptionAspect.e_aroundBody0((ApiExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
