/*
 * Second around-advice closure for the same aspect. It runs handle_aroundBody2 rather than
 * handle_aroundBody0, on the same instance, String and JoinPoint layout, and boxes the int result.
 */
package com.sankuai.meituan.retail.card2.basic;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BasicNewCardItem$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BasicNewCardItem$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the body method differs from the sibling closure. The slot order and casts are the
        // same, so both closures can be built from arrays shaped alike.
        return Conversions.intObject(ExceptionHandlingAspect.handle_aroundBody2((ExceptionHandlingAspect) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
