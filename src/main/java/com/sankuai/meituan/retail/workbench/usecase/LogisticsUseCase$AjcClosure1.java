/*
 * Holds the pending call to LogisticsUseCase.handleException_aroundBody0 with its instance,
 * exception and join point, and returns the int result boxed once run.
 */
package com.sankuai.meituan.retail.workbench.usecase;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LogisticsUseCase$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsUseCase$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Index 0 must be the LogisticsUseCase receiver, index 1 the Throwable and index 2 the
        // JoinPoint, or the casts fail before the body method runs.
        Object[] objArr2 = this.state;
        return Conversions.intObject(LogisticsUseCase.handleException_aroundBody0((LogisticsUseCase) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
