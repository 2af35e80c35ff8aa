/*
 * An AspectJ around-closure. The constructor keeps the captured arguments as state, and run calls
 * ExceptionHandlingAspect.catchException_aroundBody0 with the target, Throwable and JoinPoint
 * taken from that state.
 */
package com.sankuai.meituan.retail.card.compensate;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ApplyCompensate$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ApplyCompensate$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is not read. The int result is boxed by Conversions.intObject.
        return Conversions.intObject(ExceptionHandlingAspect.catchException_aroundBody0((ExceptionHandlingAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
