/*
 * Around-advice closure that resumes a captured call by running
 * JsVerifyErrorHandler.handle_aroundBody0 with the stored instance, String and JoinPoint. It
 * returns that method's int result boxed.
 */
package com.sankuai.meituan.retail.card.reminder;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailReminderReplyManager$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hands the argument array to AroundClosure, which keeps it as the state that run reads later.
     */
    public RetailReminderReplyManager$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 here is cast to String, not Throwable, so the array must be built in the order
        // this body expects.
        return Conversions.intObject(JsVerifyErrorHandler.handle_aroundBody0((JsVerifyErrorHandler) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
