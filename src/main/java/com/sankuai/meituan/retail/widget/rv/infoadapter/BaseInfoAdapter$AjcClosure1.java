/*
 * Carries the pending arguments of BaseInfoAdapter.catchException_aroundBody0; running the closure
 * calls that method and wraps its int result through Conversions.intObject.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BaseInfoAdapter$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseInfoAdapter$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Arguments come from this.state, filled by the constructor, in the order adapter
        // instance, Throwable, JoinPoint; the run parameter is not consulted.
        Object[] objArr2 = this.state;
        return Conversions.intObject(BaseInfoAdapter.catchException_aroundBody0((BaseInfoAdapter) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
