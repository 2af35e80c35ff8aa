/*
 * An AspectJ around-closure that lets PermissionAspect run the body of SplashActivity's doCreate
 * at a later point. The constructor stores the activity, its Activity argument and the join point
 * in state. run unpacks them in that same order and calls doCreate_aroundBody0.
 */
package com.sankuai.meituan.shell;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class SplashActivity$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SplashActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] state = this.state;
        SplashActivity.doCreate_aroundBody0((SplashActivity) state[0], (Activity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
