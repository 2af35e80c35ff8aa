/*
 * Keeps the arguments for LogisticsUseCase$1$1.catchException_aroundBody0 and invokes it on run,
 * giving the int result back as an Integer for the advice chain.
 */
package com.sankuai.meituan.retail.workbench.usecase;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LogisticsUseCase$1$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsUseCase$1$1$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Unpacks the stored array as receiver, Throwable and JoinPoint in that order; the
        // Object[] handed to run is ignored, so only the constructor's array matters.
        Object[] objArr2 = this.state;
        return Conversions.intObject(LogisticsUseCase$1$1.catchException_aroundBody0((LogisticsUseCase$1$1) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
