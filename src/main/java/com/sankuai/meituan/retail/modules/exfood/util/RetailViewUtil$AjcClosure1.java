/*
 * Wraps a call to the static ApiExceptionAspect.catchException_aroundBody0 as an AspectJ
 * AroundClosure, so that around-advice can invoke it later and get back its int result boxed.
 */
package com.sankuai.meituan.retail.modules.exfood.util;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailViewUtil$AjcClosure1 extends AroundClosure
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailViewUtil$AjcClosure1(Object[] args)
    {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unlike the three-slot closures, no aspect instance is passed, so state holds only a
        // Throwable and then a JoinPoint.
        return Conversions.intObject(ApiExceptionAspect.catchException_aroundBody0((Throwable)state[0], (JoinPoint)state[1]));
    }
}
