/*
 * Adds an optional touch barrier to a React view group. When the barrier is on, after normal
 * dispatch it tells the nearest MRNModuleView ancestor that bubbling is needed only if the event
 * went unhandled. On down and move it asks the parent chain not to intercept, and on up it lifts
 * that request.
 */
package com.dianping.gcmrnmodule.components.touchBarrier;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.dianping.gcmrnmodule.wrapperviews.MRNModuleView;
import com.facebook.react.views.view.ReactViewGroup;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MRNModuleTouchBarrierView extends ReactViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7009220292352200766L);
    }

    /**
     * Off by default, in which case touch dispatch is plain ReactViewGroup behavior.
     */
    public boolean barrierEnabled = false;

    public MRNModuleTouchBarrierView(Context context) {
        super(context);
    }

    public void setBarrierEnabled(boolean barrierEnabled) {
        this.barrierEnabled = barrierEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children handle the event first; their result decides bubbling and is returned
        // unchanged.
        boolean res = super.dispatchTouchEvent(ev);
        if (!barrierEnabled) {
            return res;
        }
        ViewParent p = getParent();
        // Walks up to the nearest MRNModuleView; if none is found, the bubbling step is skipped.
        while (p != null && !(p instanceof MRNModuleView)) {
            p = p.getParent();
        }
        if (p != null) {
            ((MRNModuleView) p).setNeedBubbling(!res);
        }
        // Matches the exact action value only, so actions carrying a pointer index fall through
        // untouched.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return res;
    }

}
