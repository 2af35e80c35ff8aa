/*
 * An AspectJ AroundClosure that replays GeneralAddressInfoMsgView.e_aroundBody0 with the view,
 * Throwable and JoinPoint captured when the closure was built.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMPlatformPushDataFilter$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMPlatformPushDataFilter$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The run argument os is not read. Slots 0 to 2 are cast to view, Throwable and JoinPoint
        // in that order, and Conversions.intObject returns the int result as an Integer.
        return Conversions.intObject(GeneralAddressInfoMsgView.e_aroundBody0((GeneralAddressInfoMsgView) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
