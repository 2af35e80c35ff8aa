/*
 * Carries the state for one deferred logging call from the UUID runnable, so that AspectManager's
 * around advice can run that call when it proceeds.
 */
package com.sankuai.meituan.shell.speed;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UUIDTask$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UUIDTask$1$AjcClosure1(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // Unpacks the runnable, message and join point in the order UUIDTask$1 stored them, then
        // boxes the int that logMessage returns.
        return Conversions.intObject(UUIDTask$1.logMessage((UUIDTask$1) closureState[0], (String) closureState[1], (JoinPoint) closureState[2]));
    }
}
