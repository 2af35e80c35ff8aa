/*
 * Defers GeneralAddressInfoMsgView.e_aroundBody2 in an AspectJ AroundClosure, storing the view, a
 * String and a JoinPoint as its state.
 */
package com.sankuai.meituan.retail.im.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMPlatformPushDataFilter$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMPlatformPushDataFilter$AjcClosure3(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Slot 1 is cast to String, not Throwable, so the stored value must be a String or null.
        // os is ignored, and the int result is boxed.
        return Conversions.intObject(GeneralAddressInfoMsgView.e_aroundBody2((GeneralAddressInfoMsgView) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
