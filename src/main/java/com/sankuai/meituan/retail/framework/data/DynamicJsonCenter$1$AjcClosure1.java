/*
 * An AspectJ around closure that, when run, calls ExceptionHandlingAspectOne.e_aroundBody0 with
 * the values stored at construction and hands back its int result boxed as an object.
 */
package com.sankuai.meituan.retail.framework.data;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DynamicJsonCenter$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DynamicJsonCenter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // Works from state, not from the run argument; slot 0 must hold the aspect, slot 1 a
        // Throwable and slot 2 a JoinPoint, otherwise a cast fails.
        return Conversions.intObject(ExceptionHandlingAspectOne.e_aroundBody0((ExceptionHandlingAspectOne) objArr[0], (Throwable) objArr[1], (JoinPoint) objArr[2]));
    }
}
