/*
 * Wraps one intercepted ReminderReplyManager call so that AspectJ around advice can later run the
 * original body through run.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ReminderReplyManager$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReminderReplyManager$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the target ReminderReplyManager, a String argument and the JoinPoint, in
        // that order. The arguments come from the array given to the constructor, not from run's
        // own args parameter. The int from aroundBody0 is boxed by Conversions.intObject.
        return Conversions.intObject(ReminderReplyManager.aroundBody0((ReminderReplyManager) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
