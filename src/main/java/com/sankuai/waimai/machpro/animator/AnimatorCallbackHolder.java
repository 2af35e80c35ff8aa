/*
 * Pairs a JavaScript callback with the integer id of the animator it belongs to.
 */
package com.sankuai.waimai.machpro.animator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;

public final class AnimatorCallbackHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MPJSCallBack callback;
    public int animatorId;

    static {
        Paladin.record(6916687180739557115L);
    }
}
