/*
 * Condition that always allows display; GuideDialogManager pairs it with guides whose id has no
 * registered action.
 */
package com.sankuai.wme.data.horn.dialog;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;

public final class DefaultGuideCondition extends GuideAction {
    static {
        Paladin.record(-2998827590174103751L);
    }

    @Override
    public final boolean shouldShow(GuideData data, Activity activity) {
        return true;
    }
}
