/*
 * AspectJ around-advice closure whose run unpacks the state array captured at construction and
 * calls MinePlugin.goToRestaurant_aroundBody0 with it.
 */
package com.sankuai.wme.flutter.plugins.business.mine;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MinePlugin$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MinePlugin$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // State order is fixed: index 0 is the MinePlugin target, 1 the Activity argument, 2 the
        // join point; any other layout throws ClassCastException.
        MinePlugin.goToRestaurant_aroundBody0((MinePlugin) closureState[0], (Activity) closureState[1], (JoinPoint) closureState[2]);
        // The body's result, if any, is discarded and null returned.
        return null;
    }
}
