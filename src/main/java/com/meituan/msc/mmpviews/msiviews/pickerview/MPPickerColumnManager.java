/*
 * Manages picker column views registered as "MSCPickerViewColumn". Columns are built through
 * createColumn, which receives a view id and event payload. Each child added at an index is given
 * a full-width, fixed-height row layout before the superclass inserts it. Children are placed in
 * the column's inner container, and layout runs through MPPickerColumnShadowNode.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.nest.MPNestedShellViewGroupManager;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;

public class MPPickerColumnManager extends MPNestedShellViewGroupManager<MSCPickerColumn, MPPickerColumnShadowNode> {
    static {
        Paladin.record(5919126157544057398L);
    }

    public static final String columnViewName = "MSCPickerViewColumn";
    /**
     * Row height in dp, converted to pixels whenever a child is added at an index. The shadow
     * node's height style also uses 34, so change both together.
     */
    public static final int columnHeight = 34;

    @Override
    @NonNull
    public final MSCPickerColumn createColumn(int viewId, @NonNull MSCContext reactContext, EventPayload eventPayload) {
        return new MSCPickerColumn(viewId, reactContext, eventPayload);
    }

    @Override
    public final MSCPickerColumn createView(@NonNull MSCContext reactContext) {
        // This overload yields no view, because a column needs the view id and event payload that
        // only createColumn receives.
        return null;
    }

    @Override
    @NonNull
    public final String getName() {
        return columnViewName;
    }

    @Override
    public final void addChildViewAt(MSCPickerColumn column, View childView, int index) {
        // These params are set before the superclass call so the child arrives already sized, and
        // they replace any layout params it had. Width fills the column, and height is
        // columnHeight converted from dp to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx((double) columnHeight));
        childView.setLayoutParams(layoutParams);
        super.addChildViewAt(column, childView, index);
    }

    @Override
    public final void removeChild(MSCPickerColumn column) {
        super.removeChild(column);
    }

    @Override
    public final void addChild(MSCPickerColumn column, View tabView) {
        super.addChild(column, tabView);
    }

    @Override
    public final void addChildAt(MSCPickerColumn parent, int index) {
        super.addChildAt(parent, index);
    }

    @Override
    public final ViewGroup getChildContainer(MSCPickerColumn column) {
        // A null column gives a null container instead of failing on the getInnerContainer call.
        if (column == null) {
            return null;
        }
        return column.getInnerContainer();
    }

    @Override
    public final MPLayoutShadowNode createShadowNodeInstance() {
        return new MPPickerColumnShadowNode();
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPPickerColumnShadowNode.class;
    }
}
