/*
 * An AspectJ AroundClosure that runs GeneralCouponMsgView.e_aroundBody0 from its stored coupon
 * view, Throwable and JoinPoint.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMPubPushDataFilter$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMPubPushDataFilter$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The os parameter is ignored. state[0] must be a GeneralCouponMsgView, state[1] a
        // Throwable and state[2] a JoinPoint, and the int result is boxed before returning.
        return Conversions.intObject(GeneralCouponMsgView.e_aroundBody0((GeneralCouponMsgView) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
