/*
 * An AspectJ around closure that, when run, calls ViewExceptionAspect.e_aroundBody0 with the
 * values stored at construction and returns that method's int result boxed as an object.
 */
package com.sankuai.meituan.retail.framework.component.base;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DynamicView$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DynamicView$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // Reads the array captured by the constructor through state and ignores the run argument;
        // its entries must be the aspect, a Throwable and a JoinPoint in that order, or a cast
        // fails.
        return Conversions.intObject(ViewExceptionAspect.e_aroundBody0((ViewExceptionAspect) objArr[0], (Throwable) objArr[1], (JoinPoint) objArr[2]));
    }
}
