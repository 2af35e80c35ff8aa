/*
 * An AspectJ around closure that, when run, calls
 * ConfigChangeExceptionAspect.catchException_aroundBody0 with the values stored at construction
 * and returns that method's int result boxed as an object.
 */
package com.sankuai.meituan.retail.framework.utils.js;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HandleConfigChange$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HandleConfigChange$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // Uses state instead of the run argument; it must hold the aspect instance, a Throwable
        // and a JoinPoint in that order, or one of the casts fails.
        return Conversions.intObject(ConfigChangeExceptionAspect.catchException_aroundBody0((ConfigChangeExceptionAspect) objArr[0], (Throwable) objArr[1], (JoinPoint) objArr[2]));
    }
}
