/*
 * Defers ApiExceptionAspect.e_aroundBody6 through an AspectJ AroundClosure whose state array
 * supplies the aspect, Throwable and JoinPoint.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMGroupPushDataFilter$AjcClosure7 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMGroupPushDataFilter$AjcClosure7(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Only the saved state feeds the call, and os is ignored. A state array with fewer than
        // three entries or mistyped slots throws here, and the int result comes back boxed.
        return Conversions.intObject(ApiExceptionAspect.e_aroundBody6((ApiExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
