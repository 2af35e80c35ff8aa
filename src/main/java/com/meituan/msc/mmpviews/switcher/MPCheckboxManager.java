package com.meituan.msc.mmpviews.switcher;

import android.view.View;

import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;

/**
 * View manager for "MSCCheckbox": each view is an MSCCheckbox, sized by an MPCheckboxShadowNode.
 */
public class MPCheckboxManager extends MPShellDelegateViewManager<MSCCheckbox, MPLayoutShadowNode> {
    public static final String VIEW_NAME = "MSCCheckbox";

    @Override
    public String getName() {
        return VIEW_NAME;
    }

    @Override
    public View createView(MSCContext context) {
        return new MSCCheckbox(context);
    }

    @ReactProp(name = "checked")
    public void setChecked(MSCCheckbox view, Dynamic checked) {
        view.setChecked(MSCViewUtil.toBoolean(checked));
    }

    @ReactProp(name = "disabled")
    public void setDisabled(MSCCheckbox view, Dynamic disabled) {
        view.setDisabled(MSCViewUtil.toBoolean(disabled));
    }

    @ReactProp(name = "color")
    public void setColor(MSCCheckbox view, Dynamic color) {
        view.setColor(color == null || color.getType() != ReadableType.String ? null : color.asString());
    }

    @ReactProp(name = "value")
    public void setValue(MSCCheckbox view, Dynamic value) {
        view.setValue(value == null || value.getType() != ReadableType.String ? null : value.asString());
    }

    @Override
    public ShadowNode createShadowNodeInstance() {
        return new MPCheckboxShadowNode();
    }

    @Override
    public Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPCheckboxShadowNode.class;
    }
}
