/*
 * Carries the activity and join point to the scan-page body so that PermissionAspect can run it.
 */
package com.sankuai.wme.me.setting;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartScanFoodClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;


    public StartScanFoodClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the activity and state[1] the join point, the order startScanFoodActivity
        // packs them in.
        BackdoorHelper.startScanFoodActivityBody((Activity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
