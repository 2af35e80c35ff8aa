/*
 * Defers NeedRefundUseCase$1.catchException_aroundBody0 so AspectJ advice can call it later; the
 * receiver, exception and join point are stored as state and the int result returns boxed.
 */
package com.sankuai.meituan.retail.workbench.usecase;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NeedRefundUseCase$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NeedRefundUseCase$1$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The receiver sits at index 0 because the body method is static, with the Throwable at 1
        // and the JoinPoint at 2; run's own argument goes unused.
        Object[] objArr2 = this.state;
        return Conversions.intObject(NeedRefundUseCase$1.catchException_aroundBody0((NeedRefundUseCase$1) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
