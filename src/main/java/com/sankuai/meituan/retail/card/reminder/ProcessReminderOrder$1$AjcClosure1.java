/*
 * Around-advice closure for a captured call. When run, it passes the stored instance, Throwable
 * and JoinPoint to IMSessionDataCallback.catchException_aroundBody0 and hands back the int result
 * as an Integer.
 */
package com.sankuai.meituan.retail.card.reminder;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProcessReminderOrder$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProcessReminderOrder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be an IMSessionDataCallback, slot 1 a Throwable and slot 2 a JoinPoint, or a
        // cast throws ClassCastException.
        return Conversions.intObject(IMSessionDataCallback.catchException_aroundBody0((IMSessionDataCallback) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
