/*
 * Wraps a deferred call to GeneralAddressInfoMsgView.e_aroundBody0 as an AspectJ AroundClosure
 * that replays the arguments kept in its state array.
 */
package com.sankuai.meituan.retail.im.manager;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IMSendMessageManager$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IMSendMessageManager$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The os parameter is ignored; state must hold the view, a Throwable and the JoinPoint in
        // slots 0 to 2, and the int result is boxed into an Integer.
        return Conversions.intObject(GeneralAddressInfoMsgView.e_aroundBody0((GeneralAddressInfoMsgView) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
