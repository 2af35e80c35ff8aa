/*
 * Wraps a call to the static ExceptionHandlingAspect.catchException_aroundBody0 as an AspectJ
 * AroundClosure, so that around-advice can invoke it later and get back its int result boxed.
 */
package com.sankuai.meituan.retail.modules.exfood.util;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IntentUtils$AjcClosure1 extends AroundClosure
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The array passed here becomes the state field that run reads, so it must hold a Throwable
     * first and then a JoinPoint.
     */
    public IntentUtils$AjcClosure1(Object[] args)
    {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(ExceptionHandlingAspect.catchException_aroundBody0((Throwable)state[0], (JoinPoint)state[1]));
    }
}
