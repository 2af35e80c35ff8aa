/*
 * Wraps the body of ScanPrepareController.navigationToScan as an AspectJ around-closure. Its state
 * holds the controller, the activity and the join point, in that order. run casts them back, calls
 * navigationToScan_aroundBody0 and returns null.
 */
package com.sankuai.wme.order.view.proceed.prepare;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanPrepareController$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScanPrepareController$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanPrepareController.navigationToScan_aroundBody0((ScanPrepareController) state[0], (Activity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
