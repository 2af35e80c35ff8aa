/*
 * Wraps PreOrderPresenter2.catchException_aroundBody0 for deferred invocation by AspectJ advice,
 * keeping the presenter, exception and join point as state and boxing the int result.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PreOrderPresenter2$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PreOrderPresenter2$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The casts require the PreOrderPresenter2 at index 0, the Throwable at index 1 and the
        // JoinPoint at index 2; anything else fails here before the presenter code runs.
        Object[] objArr2 = this.state;
        return Conversions.intObject(PreOrderPresenter2.catchException_aroundBody0((PreOrderPresenter2) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
