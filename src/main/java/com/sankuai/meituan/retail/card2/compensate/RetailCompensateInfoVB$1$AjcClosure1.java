/*
 * Around-advice closure that resumes a captured call by running
 * ExceptionHandlingAspectOne.handle_aroundBody0 with the stored instance, String and JoinPoint. It
 * returns that int boxed.
 */
package com.sankuai.meituan.retail.card2.compensate;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailCompensateInfoVB$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps the argument array as AroundClosure state; run reads slots 0 to 2 from it, so the
     * array needs at least three entries.
     */
    public RetailCompensateInfoVB$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts follow the slot order instance, String, JoinPoint; any other order throws
        // ClassCastException.
        return Conversions.intObject(ExceptionHandlingAspectOne.handle_aroundBody0((ExceptionHandlingAspectOne) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
