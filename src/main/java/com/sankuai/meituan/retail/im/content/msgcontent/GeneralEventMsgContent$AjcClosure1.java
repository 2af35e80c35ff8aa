/*
 * AspectJ around-closure that calls GeneralEventMsgContent.catchException_aroundBody0 on the
 * instance, Throwable and JoinPoint stored at construction and returns its int result boxed.
 */
package com.sankuai.meituan.retail.im.content.msgcontent;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GeneralEventMsgContent$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GeneralEventMsgContent$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // Slot order is instance, Throwable, JoinPoint; the run argument is ignored.
        Object[] state = this.state;
        return Conversions.intObject(GeneralEventMsgContent.catchException_aroundBody0((GeneralEventMsgContent) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
