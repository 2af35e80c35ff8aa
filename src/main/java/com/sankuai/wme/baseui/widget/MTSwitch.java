/*
 * A SwitchCompat that, once inflated from layout XML, replaces its track and thumb with the app's
 * common switch drawables and hides the on/off text. The styling lives in onFinishInflate, so a
 * switch built in code through a constructor keeps the default look.
 */
package com.sankuai.wme.baseui.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MTSwitch extends SwitchCompat {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6001414696774275342L);
    }

    public MTSwitch(Context context) {
        super(context);
    }

    public MTSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MTSwitch(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onFinishInflate() {
        // Runs after XML inflation, so these drawables override any track or thumb set by layout
        // attributes.
        super.onFinishInflate();
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, accessDispatch runs instead and the
        // styling below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73ee1b8477a1070b3e60275e5e5c2ba0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73ee1b8477a1070b3e60275e5e5c2ba0");
            return;
        }
        setTrackResource(Paladin.trace(R.drawable.common_switch_track));
        setThumbResource(Paladin.trace(R.drawable.common_switch_thumb));
        // Turns off the on/off label text, so only the track and thumb drawables are drawn.
        setShowText(false);
    }

    private void applyStyle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73ee1b8477a1070b3e60275e5e5c2ba0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73ee1b8477a1070b3e60275e5e5c2ba0");
            return;
        }
        setTrackResource(Paladin.trace(R.drawable.common_switch_track));
        setThumbResource(Paladin.trace(R.drawable.common_switch_thumb));
        setShowText(false);
    }
}
