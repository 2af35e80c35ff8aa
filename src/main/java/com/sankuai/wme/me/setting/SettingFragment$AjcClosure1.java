/*
 * AspectJ around-closure whose run proceeds into SettingFragment.goToRestaurant_aroundBody0. It
 * unpacks the fragment from state[0] and the JoinPoint from state[1], so the state order must
 * match, and it always returns null.
 */
package com.sankuai.wme.me.setting;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingFragment$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SettingFragment$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        SettingFragment.goToRestaurant_aroundBody0((SettingFragment) objArr2[0], (JoinPoint) objArr2[1]);
        return null;
    }
}
