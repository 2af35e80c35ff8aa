/*
 * Wraps a call to ApiExceptionAspect.catchException_aroundBody2 as an AspectJ AroundClosure, so
 * that around-advice can run it later from captured state and get back its int result boxed as an
 * Integer.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract.photo;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PhotoPresenter$AjcClosure3 extends AroundClosure
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhotoPresenter$AjcClosure3(Object[] args)
    {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold an ApiExceptionAspect, a Throwable and a JoinPoint in that
        // order, or a cast throws ClassCastException.
        return Conversions.intObject(ApiExceptionAspect.catchException_aroundBody2((ApiExceptionAspect)state[0], (Throwable)state[1], (JoinPoint)state[2]));
    }
}
