/*
 * Around-closure for AspectJ: run ignores its argument and unpacks the state array saved by the
 * constructor, then passes element 0 as the Activity and element 1 as the JoinPoint to
 * TestVB.startScanFoodActivity_aroundBody0, returning null.
 */
package com.sankuai.meituan.retail.workbench.test;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestVB$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TestVB$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        TestVB.startScanFoodActivity_aroundBody0((Activity) objArr2[0], (JoinPoint) objArr2[1]);
        return null;
    }
}
