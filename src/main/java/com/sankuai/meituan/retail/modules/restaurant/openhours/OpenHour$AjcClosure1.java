/*
 * Wraps a call to ExceptionHandlingAspect.handleException_aroundBody0 as an AspectJ AroundClosure,
 * so that around-advice can run it later from captured state and get back its int result boxed.
 */
package com.sankuai.meituan.retail.modules.restaurant.openhours;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OpenHour$AjcClosure1 extends AroundClosure
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public OpenHour$AjcClosure1(Object[] args)
    {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold an ExceptionHandlingAspect, a Throwable and a JoinPoint in
        // that order, or a cast throws ClassCastException.
        return Conversions.intObject(ExceptionHandlingAspect.handleException_aroundBody0((ExceptionHandlingAspect)state[0], (Throwable)state[1], (JoinPoint)state[2]));
    }
}
