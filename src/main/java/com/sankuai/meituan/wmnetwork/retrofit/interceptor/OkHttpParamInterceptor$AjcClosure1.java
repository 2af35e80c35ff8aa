/*
 * Defers a call to OkHttpParamExceptionAspect.catchException_aroundBody0 inside an AspectJ around
 * closure and boxes its int result.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OkHttpParamInterceptor$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OkHttpParamInterceptor$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The call is static and takes no aspect instance. So state holds just the Throwable at
        // index 0 and the JoinPoint at index 1.
        return Conversions.intObject(OkHttpParamExceptionAspect.catchException_aroundBody0((Throwable) state[0], (JoinPoint) state[1]));
    }
}
