/*
 * An AspectJ around closure that, when run, calls the static
 * ItemParseExceptionAspect.e_aroundBody0 with the values stored at construction and returns its
 * int result boxed.
 */
package com.sankuai.meituan.retail.framework.utils;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DynamicItemParseUtils$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DynamicItemParseUtils$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // The run argument is ignored; state must hold a Throwable at index 0 and a JoinPoint at
        // index 1, otherwise a cast fails.
        return Conversions.intObject(ItemParseExceptionAspect.e_aroundBody0((Throwable) objArr[0], (JoinPoint) objArr[1]));
    }
}
