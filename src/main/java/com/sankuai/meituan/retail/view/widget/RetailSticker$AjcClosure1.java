/*
 * Lets AspectJ advice resume RetailSticker.catchException_aroundBody0 later by keeping its
 * arguments in the closure state and boxing the int it returns.
 */
package com.sankuai.meituan.retail.view.widget;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailSticker$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailSticker$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Index 0 carries the RetailSticker receiver for the static body method, index 1 the
        // Throwable and index 2 the JoinPoint; a mismatched type fails with ClassCastException.
        Object[] objArr2 = this.state;
        return Conversions.intObject(RetailSticker.catchException_aroundBody0((RetailSticker) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
