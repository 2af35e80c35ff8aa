/*
 * Like the first RetailPreOrderViewBinder closure, but run calls catchException_aroundBody2; both
 * take only the exception and join point, with no receiver.
 */
package com.sankuai.meituan.retail.workbench.base;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailPreOrderViewBinder$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailPreOrderViewBinder$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The state array must hold a Throwable then a JoinPoint; the int returned by the body
        // method is boxed so it fits run's Object return type.
        Object[] objArr2 = this.state;
        return Conversions.intObject(RetailPreOrderViewBinder.catchException_aroundBody2((Throwable) objArr2[0], (JoinPoint) objArr2[1]));
    }
}
