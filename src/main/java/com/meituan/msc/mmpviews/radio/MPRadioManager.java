/*
 * Maps the MSCRadio view name to MSCRadio views and MPRadioShadowNode layout nodes. It converts
 * the value, disabled, checked and color props from dynamic values before handing them to the
 * view's setters. Both shadow-node factory overrides go through newShadowNode, so overriding that
 * one method changes the node type for both paths.
 */
package com.meituan.msc.mmpviews.radio;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;

/**
 * @see MSCRadio
 */
public class MPRadioManager extends MPShellDelegateViewGroupManager {
    static {
        Paladin.record(-1481405659744582975L);
    }

    public static final String VIEW_NAME = "MSCRadio";

    @Override
    @NonNull
    public final View createViewInstance(@NonNull MSCContext reactContext) {
        return createRadio(reactContext);
    }

    @Override
    public final MPLayoutShadowNode createLayoutShadowNode() {
        return newShadowNode();
    }

    @Override
    public final ShadowNode createShadowNode() {
        return newShadowNode();
    }

    public MPRadioShadowNode newShadowNode() {
        return new MPRadioShadowNode();
    }

    @Override
    public final Class<? extends MPRadioShadowNode> getShadowNodeClass() {
        // Must stay consistent with newShadowNode, since both name the MPRadioShadowNode class.
        return MPRadioShadowNode.class;
    }

    @NonNull
    private MSCRadio createRadio(@NonNull MSCContext reactContext) {
        return new MSCRadio(reactContext);
    }

    @ReactProp(name = "value")
    public void setValue(MSCRadio view, Dynamic value) {
        // Stored as the string from toJsString; the radio reports this string to its group when it
        // becomes checked.
        view.setValue(MSCViewUtil.toJsString(value));
    }

    @ReactProp(name = "disabled")
    public void setDisabled(MSCRadio view, Dynamic value) {
        view.setDisabled(MSCViewUtil.toBoolean(value));
    }

    @ReactProp(name = "checked")
    public void setChecked(MSCRadio view, Dynamic value) {
        // Goes through MSCRadio.setChecked. When a radio already attached to a group is turned on
        // this way, the group's previous radio is unchecked and a change event is dispatched.
        view.setChecked(MSCViewUtil.toBoolean(value));
    }

    @ReactProp(name = "color")
    public void setColor(MSCRadio view, Dynamic value) {
        view.setColor(MSCViewUtil.toStringValue(value));
    }

    @Override
    @NonNull
    public final String getName() {
        return VIEW_NAME;
    }

}
