/*
 * Hosts child components in a container view and keeps a PopupWindow whose content is that view.
 * The window is created along with the layout, set up on attach with a transparent background, the
 * screen's real width and this view, and dismissed on detach only while showing. childExtent is
 * reset from the Yoga node after each attribute update.
 */
package com.sankuai.waimai.machpro.component.keyborad;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.facebook.yoga.YogaFlexDirection;
import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.component.view.MPContainerLayout;
import com.sankuai.waimai.machpro.component.view.MPViewComponent;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.util.ScreenUtils;

public class KeyboardPopupComponent extends MPViewComponent {
    static {
        Paladin.record(6338913448167811430L);
    }

    public KeyboardPopupComponent(MPContext context) {
        super(context);
    }

    @Override
    public final MPContainerLayout createLayout() {
        // Creating the window here means it exists before attach configures it; when no layout has
        // been built, attach skips that setup.
        popupWindow = new PopupWindow(mMachContext.getContext());
        return new MPContainerLayout(mMachContext.getContext(), mYogaNode);
    }

    public int childExtent = 0;


    @Override
    public View createView() {
        return createLayout();
    }

    @Override
    public void updateAttribute(String key, Object value) {
        super.updateAttribute(key, value);
        // Overwritten on every attribute update, replacing any value gathered by
        // computeChildExtent.
        childExtent = (int) mYogaNode.C().d;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    @Override
    public void onAppendChild(MPComponent parent, MPComponent child) {
        super.onAppendChild(parent, child);


    }

    /**
     * Recomputes only while childExtent is zero. If the direction matches ROW it keeps the largest
     * child value, otherwise it sums them. Example: children with 40 and 60 give 60 for ROW and
     * 100 otherwise.
     */
    private int computeChildExtent() {
        if (childExtent == 0 && mYogaNode != null) {
            int direction = mYogaNode.m().intValue();
            if (direction == YogaFlexDirection.ROW.intValue()) {
                for (int i = 0; i < mYogaNode.c(); i++) {
                    childExtent = (int) Math.max(mYogaNode.a(i).C().d, childExtent);
                }
            } else {
                for (int i = 0; i < mYogaNode.c(); i++) {
                    childExtent += mYogaNode.a(i).C().d;
                }
            }
        }
        return childExtent;
    }

    public PopupWindow popupWindow;

    private PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public void onAttachToParent() {
        super.onAttachToParent();
        if (popupWindow != null) {
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setWidth(ScreenUtils.getRealWidth());
            popupWindow.setContentView(getView());
        }
    }

    @Override
    public void onDetachFromParent() {
        super.onDetachFromParent();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
