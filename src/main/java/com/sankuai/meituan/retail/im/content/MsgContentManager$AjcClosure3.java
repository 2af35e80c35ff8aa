/*
 * AspectJ around-closure that calls the static MsgContentManager.catchException_aroundBody2 with
 * arguments stored at construction, boxing the int result for run's Object return type.
 */
package com.sankuai.meituan.retail.im.content;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MsgContentManager$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MsgContentManager$AjcClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // State carries just the Throwable and then the JoinPoint; the array passed to run is not
        // read.
        Object[] state = this.state;
        return Conversions.intObject(MsgContentManager.catchException_aroundBody2((Throwable) state[0], (JoinPoint) state[1]));
    }
}
