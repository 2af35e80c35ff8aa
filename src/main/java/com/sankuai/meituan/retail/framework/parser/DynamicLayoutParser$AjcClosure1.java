/*
 * An AspectJ around closure that, when run, calls LayoutParserExceptionAspect.e_aroundBody0 with
 * the values stored at construction and returns that method's int result as a boxed Integer.
 */
package com.sankuai.meituan.retail.framework.parser;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DynamicLayoutParser$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DynamicLayoutParser$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // Takes its inputs from state rather than the run argument; the aspect must come first,
        // then a Throwable, then a JoinPoint, or the matching cast throws ClassCastException.
        return Conversions.intObject(LayoutParserExceptionAspect.e_aroundBody0((LayoutParserExceptionAspect) objArr[0], (Throwable) objArr[1], (JoinPoint) objArr[2]));
    }
}
