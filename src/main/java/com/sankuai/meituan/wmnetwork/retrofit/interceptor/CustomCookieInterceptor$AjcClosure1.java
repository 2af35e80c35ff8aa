/*
 * Defers a call to CookieInterceptorExceptionAspect.e_aroundBody0 inside an AspectJ around closure
 * until run, and returns its int result as an Integer.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CustomCookieInterceptor$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * os is stored as state. It must hold the aspect, the Throwable and the JoinPoint at indexes
     * 0, 1 and 2.
     */
    public CustomCookieInterceptor$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        return Conversions.intObject(CookieInterceptorExceptionAspect.e_aroundBody0((CookieInterceptorExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
