/*
 * Around closure for the permission aspect: its state holds the activity and its join point, in
 * the order doCreate stores them, and run passes both to doCreate_aroundBody0 and returns null.
 */
package com.sankuai.wme.order.today.remind;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReminderReplyClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReminderReplyClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReminderReplyActivity.doCreate_aroundBody0((ReminderReplyActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
