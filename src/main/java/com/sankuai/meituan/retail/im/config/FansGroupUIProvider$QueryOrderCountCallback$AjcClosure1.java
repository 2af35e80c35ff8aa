/*
 * AspectJ around-closure that calls QueryOrderCountCallback.e_aroundBody0 with the callback,
 * Throwable and JoinPoint stored at construction, boxing the int it returns.
 */
package com.sankuai.meituan.retail.im.config;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FansGroupUIProvider$QueryOrderCountCallback$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FansGroupUIProvider$QueryOrderCountCallback$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // The run argument is unused; a state array in another order fails here with
        // ClassCastException.
        Object[] state = this.state;
        return Conversions.intObject(FansGroupUIProvider.QueryOrderCountCallback.e_aroundBody0((FansGroupUIProvider.QueryOrderCountCallback) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
