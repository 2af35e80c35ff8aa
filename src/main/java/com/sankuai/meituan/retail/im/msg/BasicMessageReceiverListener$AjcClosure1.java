/*
 * An AspectJ AroundClosure that calls GeneralAddressInfoMsgView.catchException_aroundBody0 using
 * the view, the Throwable and the JoinPoint held in its state array.
 */
package com.sankuai.meituan.retail.im.msg;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BasicMessageReceiverListener$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BasicMessageReceiverListener$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // run discards os and reads only the three stored slots. A null Throwable passes through
        // the cast unchanged, and Conversions.intObject boxes the returned int for the Object
        // result.
        return Conversions.intObject(GeneralAddressInfoMsgView.catchException_aroundBody0((GeneralAddressInfoMsgView) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
