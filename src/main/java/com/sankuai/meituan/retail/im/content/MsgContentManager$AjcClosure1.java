/*
 * AspectJ around-closure that calls the static MsgContentManager.e_aroundBody0 with stored
 * arguments and returns its int result boxed.
 */
package com.sankuai.meituan.retail.im.content;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MsgContentManager$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MsgContentManager$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // No target instance is stored, so state holds only the Throwable at 0 and the JoinPoint
        // at 1.
        Object[] state = this.state;
        return Conversions.intObject(MsgContentManager.e_aroundBody0((Throwable) state[0], (JoinPoint) state[1]));
    }
}
