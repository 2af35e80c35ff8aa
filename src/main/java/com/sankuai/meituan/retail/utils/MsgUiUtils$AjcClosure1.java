/*
 * Holds the arguments for MsgUiUtils.handleException_aroundBody0 and, when run, calls it and
 * returns its int result boxed as an Integer.
 */
package com.sankuai.meituan.retail.utils;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MsgUiUtils$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MsgUiUtils$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Reads the array given to the constructor, not the run argument; index 0 must be a
        // Throwable and index 1 a JoinPoint, or the casts throw.
        Object[] objArr2 = this.state;
        return Conversions.intObject(MsgUiUtils.handleException_aroundBody0((Throwable) objArr2[0], (JoinPoint) objArr2[1]));
    }
}
