/*
 * Around-closure passed to the aspect in Test.formatTime: run reads state by index as the Test,
 * the Throwable and the JoinPoint, calls Test.catchException_aroundBody0 with them and boxes its
 * int result, so the state array must be built in exactly that order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class Test$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Test$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        return Conversions.intObject(Test.catchException_aroundBody0(((Test) objArr2[0]), ((Throwable) objArr2[1]), ((JoinPoint) objArr2[2])));
    }
}
