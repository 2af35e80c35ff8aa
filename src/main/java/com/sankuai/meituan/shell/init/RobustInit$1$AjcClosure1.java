/*
 * AspectJ around-closure that keeps the target object, a String argument and the JoinPoint in its
 * state array. When run, it calls RobustInit$1.i_aroundBody0 with them and boxes the int that call
 * returns.
 */
package com.sankuai.meituan.shell.init;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RobustInit$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RobustInit$1$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        return Conversions.intObject(RobustInit$1.i_aroundBody0((RobustInit$1) this.state[0], (String) this.state[1], (JoinPoint) this.state[2]));
    }
}
