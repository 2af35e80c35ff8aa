/*
 * A plain view group that keeps its parent's touch handling and, behind runtime switches, passes
 * touches on to a checkbox, radio or label. super.onTouchEvent always runs first. A successful
 * checkbox or radio forward then returns that same result. A found MSCLabel makes the view report
 * the event as not consumed.
 */
package com.meituan.msc.mmpviews.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.mmpviews.label.MSCLabel;
import com.meituan.msc.mmpviews.radio.MSCRadio;
import com.meituan.msc.mmpviews.switcher.MSCCheckbox;
import com.meituan.msc.utils.ViewFinder;
import com.meituan.robust.ChangeQuickRedirect;

public class MPViewGroup extends MPBaseHoverViewGroup{

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3569593273653034812L);
    }

    public MPViewGroup(Context context) {
        super(context);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        // Runs before anything else, so the aspect sees every event, including ones later
        // forwarded or refused.
        TouchMoveAspect.onTouchMove(this, ev);

        // The parent's handling runs before any forwarding, so its side effects happen whether or
        // not a component takes the event.
        boolean ret = super.onTouchEvent(ev);
        if (MSCRenderRealtimeConfig.isComponentCheckboxEnabled()) {
            if (MSCCheckbox.forwardTouchEvent(ev, this)) return ret;
        }
        if (MSCRenderRealtimeConfig.isComponentRadioEnabled()) {
            if (MSCRadio.forwardTouchToRadio(ev, this)) return ret;
        }
        if (MSCRenderRealtimeConfig.isComponentLabelEnabled()) {
            // 找到 MSCLabel 时不消费该事件
            MSCLabel mscLabel = ViewFinder.findViewOfType((View) this, MSCLabel.class);
            if (mscLabel != null) {
                // Returning false on a down event tells Android this view does not want the
                // gesture, so later events of it are not delivered here.
                return false;
            }

        }
        return ret;
    }
}
