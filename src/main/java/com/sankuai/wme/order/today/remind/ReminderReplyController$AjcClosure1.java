/*
 * AspectJ around-closure whose run casts the stored state[0] to ReminderReplyController and
 * state[1] to JoinPoint, passes both to doCreate_aroundBody0 and returns null; either slot holding
 * another type throws ClassCastException.
 */
package com.sankuai.wme.order.today.remind;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReminderReplyController$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReminderReplyController$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReminderReplyController.doCreate_aroundBody0((ReminderReplyController) state[0], (JoinPoint) state[1]);
        return null;
    }
}
