/*
 * Same shape as the other LogisticsUseCase closure, except that run targets
 * handleException_aroundBody2 and boxes the int it returns into an Integer.
 */
package com.sankuai.meituan.retail.workbench.usecase;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LogisticsUseCase$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsUseCase$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Arguments are taken only from the constructor's state array: receiver, Throwable,
        // JoinPoint; a wrong order shows up as a ClassCastException at this cast.
        Object[] objArr2 = this.state;
        return Conversions.intObject(LogisticsUseCase.handleException_aroundBody2((LogisticsUseCase) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
