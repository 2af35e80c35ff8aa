/*
 * Shadow node for the page container that turns incoming script props into calls on a
 * PageContainerHelper it creates and owns. Each prop is converted from its Dynamic value to a
 * boolean, number or string before it reaches the helper. The helper's returned flag is kept in
 * pendingUpdate, and flushPendingUpdate then runs a single helper update. The view manager hands
 * this same helper to the view, so node and view share its state.
 */
package com.meituan.msc.mmpviews.pagecontainer;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.annotations.ReactProp;

public class PageContainerShadowNode extends MPLayoutShadowNode {

    static {
        Paladin.record(-7224049634937124811L);
    }

    public PageContainerHelper helper;

    /**
     * Written from the helper's return value by the visual setters; setDuration and
     * setCloseOnSlideDown leave it untouched.
     */
    public boolean pendingUpdate = false;

    public PageContainerShadowNode() {
        helper = new PageContainerHelper(this);
    }

    @NonNull
    private PageContainerHelper getHelper() {
        return helper;
    }

    @Override
    public final void setContext(MSCContext context) {
        super.setContext(context);
        // Keeps the helper's context in step with the node's own context.
        getHelper().setReactContext(context);
    }

    @ReactProp(name = "show")
    public void setShow(Dynamic show) {
        pendingUpdate = getHelper().setShow(MSCViewUtil.toBoolean(show));
    }

    @ReactProp(name = "duration")
    public void setDuration(Dynamic duration) {
        // 时长不能为负数，负数按0处理
        long finalDuration = (long) MSCViewUtil.toNumber(duration);
        // The cast to long drops any fraction, so 250.9 becomes 250, while -5 falls into this
        // branch and becomes 0.
        if (finalDuration <= 0) {
            finalDuration = 0L;
        }
        getHelper().setDuration(finalDuration);
    }

    @ReactProp(name = "overlay")
    public void setOverlay(Dynamic overlay) {
        pendingUpdate = getHelper().setOverlay(MSCViewUtil.toBoolean(overlay));
    }

    @ReactProp(name = "position")
    public void setPosition(Dynamic position) {
        String positionValue = MSCViewUtil.toStringValue(position);
        pendingUpdate = getHelper().setPosition(positionValue);
    }

    @ReactProp(name = "round")
    public void setRound(Dynamic round) {
        pendingUpdate = getHelper().setRound(MSCViewUtil.toBoolean(round));
    }

    @ReactProp(name = "closeOnSlideDown")
    public void setCloseOnSlideDown(Dynamic closeOnSlideDown) {
        getHelper().setCloseOnSlideDown(MSCViewUtil.toBoolean(closeOnSlideDown));
    }

    @ReactProp(name = "overlayStyle")
    public void setOverlayStyle(Dynamic overlayStyle) {
        pendingUpdate = getHelper().setOverlayStyle(MSCViewUtil.toStringValue(overlayStyle));
    }

    @ReactProp(name = "customStyle")
    public void setCustomStyle(Dynamic customStyle) {
        pendingUpdate = getHelper().setCustomStyle(MSCViewUtil.toStringValue(customStyle));
    }

    @Override
    public final void flushPendingUpdate() {
        if (pendingUpdate) {
            getHelper().update();
            // Clearing the flag after the update means a second flush with no new prop changes
            // does nothing.
            pendingUpdate = false;
        }
    }
}
