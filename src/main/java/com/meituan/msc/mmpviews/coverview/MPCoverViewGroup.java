/*
 * A view group that a marker can use as its cover view. When the callout config is on and a marker
 * id is set, it takes its size from the measure spec and does not consume touches; otherwise it
 * defers to the base view group. A list of callout subviews is only read or changed while the
 * callout flag is set, and that flag can only change while the config is on. A stored scroll
 * offset reaches a first child that is an OverflowScrollView only when syncScrollTop runs, so
 * setScrollTop must be called first.
 */
package com.meituan.msc.mmpviews.coverview;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.mmpviews.shell.scroll.OverflowScrollView;
import com.meituan.msc.modules.page.ViewListenerHolder;
import com.meituan.msi.page.IViewListener;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class MPCoverViewGroup extends MPBaseViewGroup implements MarkerView, ViewListenerHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<View> calloutSubviews;
    public double scrollTop;
    public String markerId;
    public boolean callout;
    public IViewListener viewListener;

    static {
        Paladin.record(-1567932298576073102L);
    }

    public MPCoverViewGroup(Context context) {
        super(context);
        this.calloutSubviews = new ArrayList();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Either the config being off or an empty or null marker id gives the ordinary measure.
        if (!MSCRenderConfig.getEnableCoverViewCallout() || TextUtils.isEmpty(markerId)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // A marker's cover view takes the spec size whenever the spec gives one
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            // Both modes must be specified, or both sizes non-zero. For example, EXACTLY 300 by
            // AT_MOST 200 gives 300x200. UNSPECIFIED width with size 0 fails both tests and falls
            // to the else branch.
            if ((widthSpecMode != MeasureSpec.UNSPECIFIED && heightSpecMode != MeasureSpec.UNSPECIFIED) || (widthSpecSize != 0 && heightSpecSize != 0)) {
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
                forceLayout();
            } else {
                // Keeps the dimensions from the previous measure, which are 0 by 0 if none has run
                // yet.
                setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The aspect is told about the event before the branch, so it sees events on both paths.
        TouchMoveAspect.onTouchMove(this, event);
        if (!MSCRenderConfig.getEnableCoverViewCallout() || TextUtils.isEmpty(markerId)) {
            return super.onTouchEvent(event);
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

    public void setScrollTop(double scrollTop) {
        this.scrollTop = scrollTop;
    }

    @Override
    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    @Override
    public String getMarkerId() {
        return markerId;
    }

    public void setCallout(boolean callout) {
        // With the config off the flag keeps its value, false unless set earlier, so every callout
        // list method below acts as a no-op or returns null or 0.
        if (MSCRenderConfig.getEnableCoverViewCallout()) {
            this.callout = callout;
        }
    }

    public boolean isCallout() {
        return callout;
    }

    public final void addCalloutSubview(int index, View view) {
        if (callout) {
            // The index must be between 0 and the current count inclusive, or ArrayList throws.
            calloutSubviews.add(index, view);
        }
    }

    public View getCalloutSubview(int index) {
        if (callout) {
            // Throws on an out-of-range index when callout is set.
            return calloutSubviews.get(index);
        }
        return null;
    }

    public void removeCalloutSubview(View view) {
        if (callout) {
            calloutSubviews.remove(view);
        }
    }

    public void removeCalloutSubviewAt(int index) {
        if (callout) {
            // The int argument selects ArrayList.remove(int), so this removes by position, not by
            // object as removeCalloutSubview does.
            calloutSubviews.remove(index);
        }
    }


    public void clearCalloutSubviews() {
        if (callout) {
            calloutSubviews.clear();
        }
    }

    public int getCalloutSubviewsCount() {
        if (callout) {
            return calloutSubviews.size();
        }
        return 0;
    }

    /**
     * Returns the first MarkerView among the callout subviews whose id matches. TextUtils.equals
     * treats two nulls as equal, and non-marker views are skipped.
     */
    private View findCalloutByMarkerId(String markerId) {

        if (callout) {
            for (View view : calloutSubviews) {
                if (view instanceof MarkerView) {
                    if (TextUtils.equals(markerId, ((MarkerView) view).getMarkerId())
                    ) {
                        return view;
                    }
                }
            }
        }
        return null;
    }

    public void syncScrollTop() {
        // Only child 0 is checked for the overflow scroll view.
        if (getDelegate().hasOverflowScroll()) {
            View view = getChildAt(0);
            if (view instanceof OverflowScrollView) {
                ((OverflowScrollView) view).setScrollTop(scrollTop);
            }
        }
    }

    @Override
    public void setViewListener(IViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public IViewListener getViewListener() {
        return viewListener;
    }
}
