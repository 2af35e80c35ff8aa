/*
 * Wraps a call to the static ExceptionHandlingAspect.catchException_aroundBody4 as an AspectJ
 * AroundClosure, so that around-advice can invoke it later and get back its int result boxed.
 */
package com.sankuai.meituan.retail.modules.exfood.util;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IntentUtils$AjcClosure5 extends AroundClosure
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public IntentUtils$AjcClosure5(Object[] args)
    {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is cast to Throwable and state[1] to JoinPoint; any other order fails with
        // ClassCastException before the aspect method runs.
        return Conversions.intObject(ExceptionHandlingAspect.catchException_aroundBody4((Throwable)state[0], (JoinPoint)state[1]));
    }
}
