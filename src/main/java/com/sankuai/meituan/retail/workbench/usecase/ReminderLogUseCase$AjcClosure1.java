/*
 * Packages a call to ReminderLogUseCase.catchException_aroundBody0 as an AspectJ AroundClosure;
 * running it passes the stored arguments through and boxes the int result.
 */
package com.sankuai.meituan.retail.workbench.usecase;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ReminderLogUseCase$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReminderLogUseCase$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Expects exactly the order ReminderLogUseCase instance, Throwable, JoinPoint in
        // this.state; entries beyond index 2 would simply be ignored.
        Object[] objArr2 = this.state;
        return Conversions.intObject(ReminderLogUseCase.catchException_aroundBody0((ReminderLogUseCase) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
