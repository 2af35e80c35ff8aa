package com.sankuai.meituan.retail.common.errorcode;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailNetworkErrorAlertUtils$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailNetworkErrorAlertUtils$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the Throwable and the JoinPoint are stored. A state array shorter than two slots
        // throws ArrayIndexOutOfBoundsException here.
        return Conversions.intObject(GeneralAddressInfoMsgView.catchException_aroundBody0((Throwable) state[0], (JoinPoint) state[1]));
    }
}
