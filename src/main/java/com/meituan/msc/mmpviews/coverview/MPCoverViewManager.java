/*
 * Builds and configures the cover view group registered under VIEW_NAME and decides where its
 * children go. The slotName, markerId and scrollTop setters pass values to the MPCoverViewGroup.
 * The slot and marker setters act only while the cover view callout switch in MSCRenderConfig is
 * on. Each child operation checks isCallout on the group at call time: a callout group keeps
 * children in its own callout subview list, and any other group uses the superclass behaviour.
 * Dropping an instance runs the superclass cleanup, then syncs the scroll position.
 */
package com.meituan.msc.mmpviews.coverview;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.module.annotations.ReactModule;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.annotations.ReactProp;

import java.util.List;

/**
 * view管理类
 */
@ReactModule(name = MPCoverViewManager.VIEW_NAME)
public class MPCoverViewManager extends MPShellDelegateViewGroupManager {

    /**
     * The ReactModule annotation and getName both use this name, so the two always match.
     */
    @VisibleForTesting
    public static final String VIEW_NAME = "MSCCoverView";
    static {
        Paladin.record(-4442145286150951007L);
    }

    @Override
    public final View createViewInstance(MSCContext reactContext) {
        // Every child-handling method below casts the group back to MPCoverViewGroup, so instances
        // must come from here.
        return new MPCoverViewGroup(reactContext);
    }

    /**
     * Both drop overloads cast their argument, so a view of another type throws
     * ClassCastException.
     */
    @Override
    public final void onDropViewInstance(@NonNull View view) {
        // 更新scrollTop
        updateScrollTop((MPCoverViewGroup) view);
    }

    @Override
    public final void onDropViewInstance(@NonNull ViewGroup view) {
        // 更新scrollTop
        updateScrollTop((MPCoverViewGroup) view);
    }

    @Override
    public final String getName() {
        return VIEW_NAME;
    }


    /**
     * 创建MPCoverViewGroup实例
     *
     * @param c MSCContext
     * @return MPCoverViewGroup实例
     */
    private MPCoverViewGroup createGroup(MSCContext c) {
        return new MPCoverViewGroup(c);
    }

    @Override
    @ReactProp(name = "slotName")
    public void setViewSlotName(View view, String viewSlot) {
        // Untyped entry point that casts and delegates to the MPCoverViewGroup overload below.
        setViewSlotName((MPCoverViewGroup) view, viewSlot);
    }

    /**
     * 设置scrollTop
     *
     * @param group      MPCoverViewGroup实例
     * @param scrollTopo scrollTop
     */
    @ReactProp(name = "scrollTop")
    public void setScrollTop(MPCoverViewGroup group, Dynamic scrollTopo) {
        // MSCViewUtil.parsePx converts the Dynamic value to pixels before it reaches the group.
        group.setScrollTop(MSCViewUtil.parsePx(scrollTopo));
    }

    /**
     * 设置view的slotName，传递是否为callout
     *
     * @param group    MPCoverViewGroup实例
     * @param viewSlot slotName
     */
    @ReactProp(name = "slotName")
    public void setViewSlotName(MPCoverViewGroup group, String viewSlot) {
        // With the switch off, neither callout mode nor visibility is touched, and the group stays
        // a plain container.
        if (MSCRenderConfig.getEnableCoverViewCallout()) {
            // TextUtils.equals treats null as unequal to "callout", so a missing slot name gives a
            // non-callout group.
            boolean callout = TextUtils.equals(viewSlot, "callout");
            group.setCallout(callout);
            //默认不可见
            group.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置markerId
     *
     * @param group    MPCoverViewGroup实例
     * @param markerId markerId
     */
    @ReactProp(name = "markerId")
    public void setMarkerId(MPCoverViewGroup group, String markerId) {
        if (MSCRenderConfig.getEnableCoverViewCallout()) {
            group.setMarkerId(markerId);
        }
    }

    @Override
    public final void addViewAt(ViewGroup group, View child, int index) {
        MPCoverViewGroup coverViewGroup = (MPCoverViewGroup) group;
        // The check happens on each call. Children added before slotName turns callout on went
        // through the superclass and are not in the callout list.
        if (coverViewGroup.isCallout()) {
            coverViewGroup.addCalloutSubview(index, child);
        } else {
            super.addViewAt(coverViewGroup, child, index);
        }
    }

    @Override
    public final void addViews(ViewGroup group, List children) {
        MPCoverViewGroup coverViewGroup = (MPCoverViewGroup) group;
        if (coverViewGroup.isCallout()) {
            int size = children.size();
            // Indices start at 0 for each batch rather than after existing callout subviews. A
            // list of three children is added at 0, 1 and 2.
            for (int i = 0; i < size; i++) {
                coverViewGroup.addCalloutSubview(i, (View) children.get(i));
            }
        } else {
            super.addViews(coverViewGroup, children);
        }
    }

    @Override
    public final void removeView(ViewGroup group, View child) {
        MPCoverViewGroup coverViewGroup = (MPCoverViewGroup) group;
        if (coverViewGroup.isCallout()) {
            coverViewGroup.removeCalloutSubview(child);
        } else {
            super.removeView(coverViewGroup, child);
        }
    }

    @Override
    public final void removeViewAt(ViewGroup group, int index) {
        MPCoverViewGroup coverViewGroup = (MPCoverViewGroup) group;
        if (coverViewGroup.isCallout()) {
            coverViewGroup.removeCalloutSubviewAt(index);
        } else {
            super.removeViewAt(coverViewGroup, index);
        }
    }

    @Override
    public final View getChildAt(ViewGroup group, int index) {
        MPCoverViewGroup coverViewGroup = (MPCoverViewGroup) group;
        // Reads and counts follow the same callout split as adds and removes, so a caller sees
        // only the list that the current mode manages.
        if (coverViewGroup.isCallout()) {
            return coverViewGroup.getCalloutSubview(index);
        }
        return super.getChildAt(coverViewGroup, index);
    }

    @Override
    public final int getChildCount(ViewGroup group) {
        MPCoverViewGroup coverViewGroup = (MPCoverViewGroup) group;
        if (coverViewGroup.isCallout()) {
            return coverViewGroup.getCalloutSubviewsCount();
        }
        return super.getChildCount(coverViewGroup);
    }

    @Override
    public final void removeAllViews(ViewGroup group) {
        MPCoverViewGroup coverViewGroup = (MPCoverViewGroup) group;
        if (coverViewGroup.isCallout()) {
            coverViewGroup.clearCalloutSubviews();
        } else {
            super.removeAllViews(coverViewGroup);
        }
    }

    /**
     * 更新scrollTop
     *
     * @param group MPCoverViewGroup实例
     */
    private void updateScrollTop(@NonNull MPCoverViewGroup group) {
        // Superclass drop handling runs first, and the scroll position sync follows it.
        super.onDropViewInstance(group);
        group.syncScrollTop();
    }
}
