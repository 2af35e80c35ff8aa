/*
 * AspectJ closure that lets around advice go on with a captured call, running
 * GetZbDistributionInfo$1.catchException_aroundBody0 on the stored arguments.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetZbDistributionInfo$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetZbDistributionInfo$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run parameter is ignored and the constructor's state is read instead. That state
        // must hold the instance, the Throwable and the JoinPoint in that order, or a cast throws
        // ClassCastException. The int result is boxed.
        return Conversions.intObject(GetZbDistributionInfo$1.catchException_aroundBody0((GetZbDistributionInfo$1) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
