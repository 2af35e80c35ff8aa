/*
 * Defers a call to OkBusinessInterceptorExceptionAspect.catchException_aroundBody0 inside an
 * AspectJ around closure until run, and boxes its int result.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OkBusinessInterceptor$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OkBusinessInterceptor$1$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        // run ignores its os parameter. A state array with fewer than three entries throws
        // ArrayIndexOutOfBoundsException, and wrong types throw ClassCastException.
        return Conversions.intObject(OkBusinessInterceptorExceptionAspect.catchException_aroundBody0((OkBusinessInterceptorExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
