/*
 * Carries the arguments of one navigation call so the permission aspect can run it later: run
 * reads the fragment, activity and join point from state and passes them to navigationAroundBody0,
 * returning null because that method is void.
 */
package com.sankuai.wme.order.today.increase;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaitingDiningOutDialogFragment$NavigationClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WaitingDiningOutDialogFragment$NavigationClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] rcv$) {
        Object[] state = this.state;
        // The index order must match the array navigation builds: fragment at 0, activity at 1,
        // join point at 2.
        WaitingDiningOutDialogFragment.navigationAroundBody0((WaitingDiningOutDialogFragment) state[0], (Activity) state[1], (JoinPoint) state[2]);
        return null;
    }

}
