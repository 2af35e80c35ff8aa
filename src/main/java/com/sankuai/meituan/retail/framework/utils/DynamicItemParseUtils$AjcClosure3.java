/*
 * An AspectJ around closure that, when run, calls the static
 * ItemParseExceptionAspect.e_aroundBody2 with the values stored at construction and returns its
 * int result boxed.
 */
package com.sankuai.meituan.retail.framework.utils;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DynamicItemParseUtils$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DynamicItemParseUtils$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // Same layout as the body0 closure: state holds a Throwable then a JoinPoint, and the run
        // argument is not read.
        return Conversions.intObject(ItemParseExceptionAspect.e_aroundBody2((Throwable) objArr[0], (JoinPoint) objArr[1]));
    }
}
