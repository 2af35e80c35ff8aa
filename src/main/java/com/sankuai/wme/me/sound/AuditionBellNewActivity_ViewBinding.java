/*
 * Binds the two containers and the tip TextView of AuditionBellNewActivity from a view tree, and
 * clears them on unbind. The private constructor uses the activity window's decor view as the root
 * to search.
 */
package com.sankuai.wme.me.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AuditionBellNewActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(-4845457814412203711L);
    }

    public AuditionBellNewActivity activity;

    @UiThread
    private AuditionBellNewActivity_ViewBinding(AuditionBellNewActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AuditionBellNewActivity_ViewBinding(AuditionBellNewActivity activity, View sources) {
        this.activity = activity;
        // The required-view lookup fails when an id is absent or has the wrong view type, and the
        // field description is used in that error message.
        activity.mBellItemContainer = Utils.findRequiredViewAsType(sources, R.id.ll_sound_style_container, "field 'mBellItemContainer'", LinearLayout.class);
        activity.mOrderBellContainer = Utils.findRequiredViewAsType(sources, R.id.ll_order_type_container, "field 'mOrderBellContainer'", LinearLayout.class);
        activity.mBellTip = Utils.findRequiredViewAsType(sources, R.id.tv_bell_tip, "field 'mBellTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditionBellNewActivity target = this.activity;
        // Unbinding works once: the first call nulls activity, so a second call throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mBellItemContainer = null;
        target.mOrderBellContainer = null;
        target.mBellTip = null;
    }
}
