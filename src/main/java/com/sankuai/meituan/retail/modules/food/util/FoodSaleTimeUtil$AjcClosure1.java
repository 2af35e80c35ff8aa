/*
 * Wraps a call to the static ExceptionHandlingAspect.handleException_aroundBody0 as an AspectJ
 * AroundClosure, so that around-advice can invoke it later and get back its int result boxed.
 */
package com.sankuai.meituan.retail.modules.food.util;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FoodSaleTimeUtil$AjcClosure1 extends AroundClosure
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public FoodSaleTimeUtil$AjcClosure1(Object[] args)
    {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is cast to Throwable and state[1] to JoinPoint; Conversions.intObject boxes the
        // int because run must return Object.
        return Conversions.intObject(ExceptionHandlingAspect.handleException_aroundBody0((Throwable)state[0], (JoinPoint)state[1]));
    }
}
