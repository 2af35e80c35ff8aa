/*
 * Holds a GeneralAddressInfoMsgView, a Throwable and a JoinPoint in AspectJ closure state and
 * forwards them to catchException_aroundBody4 when run executes.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMPlatformPushDataFilter$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMPlatformPushDataFilter$AjcClosure5(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // run uses only this.state, so the os argument has no effect. Mistyped slots throw
        // ClassCastException, and the int returned by the body is wrapped as an Integer.
        return Conversions.intObject(GeneralAddressInfoMsgView.catchException_aroundBody4((GeneralAddressInfoMsgView) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
