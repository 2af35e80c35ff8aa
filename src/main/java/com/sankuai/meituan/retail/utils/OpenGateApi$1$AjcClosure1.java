/*
 * Defers a call to OpenGateApi$1.catchException_aroundBody0 inside an AspectJ AroundClosure,
 * passing the owning instance along with the exception, and returns the int result boxed.
 */
package com.sankuai.meituan.retail.utils;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OpenGateApi$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OpenGateApi$1$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The body method is static, so the receiver travels at index 0, followed by the Throwable
        // at 1 and the JoinPoint at 2; a shorter array throws ArrayIndexOutOfBoundsException.
        Object[] objArr2 = this.state;
        return Conversions.intObject(OpenGateApi$1.catchException_aroundBody0((OpenGateApi$1) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
