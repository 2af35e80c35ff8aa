/*
 * An AspectJ around closure that, when run, calls the static
 * JsonCenterExceptionAspect.catchException_aroundBody0 with the values stored at construction and
 * returns its int result boxed.
 */
package com.sankuai.meituan.retail.framework.data;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DynamicJsonCenter$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DynamicJsonCenter$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // No aspect instance is passed, so state holds only two entries: a Throwable first and a
        // JoinPoint second; the run argument is ignored.
        return Conversions.intObject(JsonCenterExceptionAspect.catchException_aroundBody0((Throwable) objArr[0], (JoinPoint) objArr[1]));
    }
}
