/*
 * AspectJ around-closure that keeps a MRNRouteHandler, a String argument and the JoinPoint in its
 * state array. When run, it calls MRNRouteHandler.e_aroundBody0 with them and boxes the int
 * result.
 */
package com.sankuai.meituan.shell.sdk.router;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MRNHandler$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MRNHandler$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        return Conversions.intObject(MRNRouteHandler.e_aroundBody0((MRNRouteHandler) this.state[0], (String) this.state[1], (JoinPoint) this.state[2]));
    }
}
