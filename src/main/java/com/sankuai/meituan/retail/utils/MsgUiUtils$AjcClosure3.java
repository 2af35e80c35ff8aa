/*
 * Same pattern as the first MsgUiUtils closure, but run calls handleException_aroundBody2 and
 * boxes the int it returns.
 */
package com.sankuai.meituan.retail.utils;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MsgUiUtils$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MsgUiUtils$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The state array set by the constructor supplies the arguments: a Throwable at index 0
        // and a JoinPoint at index 1; the parameter passed to run is ignored.
        Object[] objArr2 = this.state;
        return Conversions.intObject(MsgUiUtils.handleException_aroundBody2((Throwable) objArr2[0], (JoinPoint) objArr2[1]));
    }
}
