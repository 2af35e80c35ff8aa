package com.meituan.msc.mmpviews.scroll;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.dev.aop.NativeRendererAop;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;

/**
 * Manager of the scroll-view component ("MSCScrollView"): a vertical MPScrollView holding one
 * content group, into which the component's children go; the layout node is an MPScrollShadowNode.
 */
public class MPScrollViewManager extends MPShellDelegateViewGroupManager<ViewGroup, MPLayoutShadowNode> {
    public static final String VIEW_NAME = "MSCScrollView";

    @Override
    public String getName() {
        return VIEW_NAME;
    }

    @Override
    public View createViewWithProps(int tag, MSCContext context, EventPayload eventPayload) {
        NativeRendererAop.onCreateView(this, tag, context, eventPayload);
        return createViewInstance(context);
    }

    @Override
    public View createViewInstance(MSCContext context) {
        MPScrollView scrollView = new MPScrollView(context);
        scrollView.addView(new MPViewGroup(context), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public MPLayoutShadowNode createLayoutShadowNode() {
        return new MPScrollShadowNode();
    }

    @Override
    public Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPScrollShadowNode.class;
    }

    /** The group the children are in: the scroll view's only child. */
    private static ViewGroup content(ViewGroup parent) {
        if (parent instanceof MPScrollView && parent.getChildCount() > 0) {
            return (ViewGroup) parent.getChildAt(0);
        }
        return parent;
    }

    @Override
    public int getChildCount(ViewGroup parent) {
        return content(parent).getChildCount();
    }

    @Override
    public View getChildAt(ViewGroup parent, int index) {
        return content(parent).getChildAt(index);
    }

    @Override
    public void addView2(ViewGroup parent, View child, int index) {
        content(parent).addView(child, index);
    }

    @Override
    public void removeViewAt(ViewGroup parent, int index) {
        content(parent).removeViewAt(index);
    }
}
