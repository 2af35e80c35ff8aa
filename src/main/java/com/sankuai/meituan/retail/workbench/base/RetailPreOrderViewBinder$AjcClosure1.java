/*
 * Defers RetailPreOrderViewBinder.catchException_aroundBody0, a static body taking no receiver,
 * and returns its int result boxed when AspectJ runs the closure.
 */
package com.sankuai.meituan.retail.workbench.base;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailPreOrderViewBinder$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailPreOrderViewBinder$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Only two slots are read: the Throwable at index 0 and the JoinPoint at index 1; no
        // instance is passed because the target method needs none.
        Object[] objArr2 = this.state;
        return Conversions.intObject(RetailPreOrderViewBinder.catchException_aroundBody0((Throwable) objArr2[0], (JoinPoint) objArr2[1]));
    }
}
