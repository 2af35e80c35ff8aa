/*
 * Holds the arguments for ReminderUseCase.catchException_aroundBody0 and, when AspectJ advice runs
 * the closure, calls it and returns the int as an Integer.
 */
package com.sankuai.meituan.retail.workbench.usecase;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ReminderUseCase$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReminderUseCase$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Reads from the state array supplied at construction, not from run's parameter: index 0
        // is the receiver, 1 the Throwable and 2 the JoinPoint.
        Object[] objArr2 = this.state;
        return Conversions.intObject(ReminderUseCase.catchException_aroundBody0((ReminderUseCase) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
