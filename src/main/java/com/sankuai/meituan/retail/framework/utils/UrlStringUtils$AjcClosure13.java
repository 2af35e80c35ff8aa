/*
 * An AspectJ around closure that, when run, calls the static
 * UrlStringExceptionAspect.catchException_aroundBody12 with the values stored at construction and
 * returns its int result boxed.
 */
package com.sankuai.meituan.retail.framework.utils;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UrlStringUtils$AjcClosure13 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UrlStringUtils$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // Reads state, not the run argument; index 0 must be a Throwable and index 1 a JoinPoint,
        // or a cast fails.
        return Conversions.intObject(UrlStringExceptionAspect.catchException_aroundBody12((Throwable) objArr[0], (JoinPoint) objArr[1]));
    }
}
