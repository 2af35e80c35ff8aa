/*
 * Around-advice closure for AspectJ: it is built with a state array, and its run method calls
 * RetailReminderReplyController.doCreate_aroundBody0 with state[0] as the controller and state[1]
 * as the join point, then returns null.
 */
package com.sankuai.meituan.retail.card.reminder;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetailReminderReplyController$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public RetailReminderReplyController$AjcClosure1(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        RetailReminderReplyController.doCreate_aroundBody0((RetailReminderReplyController)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
