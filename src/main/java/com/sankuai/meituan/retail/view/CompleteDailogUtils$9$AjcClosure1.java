/*
 * Wraps a call to CompleteDailogUtils$9.catchException_aroundBody0 so AspectJ advice can invoke it
 * later; run unpacks the stored arguments and returns the int result as an Integer.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CompleteDailogUtils$9$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CompleteDailogUtils$9$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Three slots are expected here, in order: the CompleteDailogUtils$9 instance, the caught
        // Throwable, and the JoinPoint; the array passed into run plays no part.
        Object[] objArr2 = this.state;
        return Conversions.intObject(CompleteDailogUtils$9.catchException_aroundBody0((CompleteDailogUtils$9) objArr2[0], (Throwable) objArr2[1], (JoinPoint) objArr2[2]));
    }
}
