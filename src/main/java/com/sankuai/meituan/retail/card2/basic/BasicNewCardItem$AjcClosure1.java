/*
 * Around-advice closure that runs ExceptionHandlingAspect.handle_aroundBody0 on its stored
 * instance, String and JoinPoint. The int result comes back boxed as an Integer.
 */
package com.sankuai.meituan.retail.card2.basic;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BasicNewCardItem$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BasicNewCardItem$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the stored state is read, never the run parameter. A wrong type in any of the three
        // slots makes a cast throw ClassCastException.
        return Conversions.intObject(ExceptionHandlingAspect.handle_aroundBody0((ExceptionHandlingAspect) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
