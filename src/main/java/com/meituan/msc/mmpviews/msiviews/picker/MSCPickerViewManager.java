/*
 * Registers the native picker component named MSCPicker: it creates MSCPicker views and
 * MSCPickerShadowNode layout nodes, and forwards each script-side prop to the matching picker
 * setter. Child views pass through the shell superclass first and are then wired to the picker's
 * child touch listener. Drop and remove-all share a single release path.
 */
package com.meituan.msc.mmpviews.msiviews.picker;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;

import java.util.List;

/**
 * The public static pickerFlag is set to 1 in the static block and is not read anywhere in this
 * class.
 */
public class MSCPickerViewManager extends MPShellDelegateViewGroupManager {
    public static int pickerFlag;

    static {
        Paladin.record(-3425308450002584073L);
        pickerFlag = 1;
    }

    public static final String NAME = "MSCPicker";

    @NonNull
    @Override
    public final String getName() {
        return NAME;
    }

    @NonNull
    @Override
    public final View createViewInstance(@NonNull MSCContext reactContext) {
        return createPickerInstance(reactContext);
    }

    /**
     * Both the drop and remove-all callbacks cast to MSCPicker and go through releaseView, so any
     * other view type fails with ClassCastException.
     */
    @Override
    public final void onDropViewInstance(@NonNull View view) {
        releaseView((MSCPicker) view);
    }

    @Override
    public final void removeAllViews(@NonNull ViewGroup parent) {
        releaseView((MSCPicker) parent);
    }

    /**
     * The ViewGroup-typed overrides only cast and forward to the private MSCPicker overloads
     * below, which add the touch-listener wiring.
     */
    @Override
    public final void addView(ViewGroup parent, View child, int index) {
        addView((MSCPicker) parent, child, index);
    }

    @Override
    public final void addViews(ViewGroup parent, List children) {
        addViews((MSCPicker) parent, children);
    }

    /**
     * createShadowNode reuses createShadowNodeInstance, so both the framework path and the
     * shell-delegate path produce the same MSCPickerShadowNode type.
     */
    @Override
    public final ShadowNode createShadowNode() {
        return createShadowNodeInstance();
    }

    /**
     * ======================================= shell delegate manager =====================================
     **/

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MSCPickerShadowNode.class;
    }

    @Override
    public final MPLayoutShadowNode createShadowNodeInstance() {
        return new MSCPickerShadowNode();
    }

    @NonNull
    private MSCPicker createPickerInstance(@NonNull MSCContext reactContext) {
        MSCPicker picker = new MSCPicker(reactContext);
        return picker;
    }

    @ReactProp(name = "headerText")
    public void setHeaderText(MSCPicker picker, String headerText) {
        picker.setHeaderText(headerText);
    }

    @ReactProp(name = "mode")
    public void setMode(MSCPicker picker, String mode) {
        picker.setMode(mode);
    }

    /**
     * disabled arrives as a Dynamic and is converted with MSCViewUtil.toBoolean before it reaches
     * the picker.
     */
    @ReactProp(name = "disabled")
    public void setDisabled(MSCPicker picker, Dynamic disabled) {
        picker.setDisabled(MSCViewUtil.toBoolean(disabled));
    }

    /**
     * range and value are forwarded as raw Dynamic values, so the picker itself must handle their
     * possible array, number or string forms.
     */
    @ReactProp(name = "range")
    public void setRange(MSCPicker picker, Dynamic range) {
        picker.setRange(range);
    }

    @ReactProp(name = "rangeKey")
    public void setRangeKey(MSCPicker picker, String rangeKey) {
        picker.setRangeKey(rangeKey);
    }

    @ReactProp(name = "value")
    public void setValue(MSCPicker picker, Dynamic value) {
        picker.setValue(value);
    }

    @ReactProp(name = "start")
    public void setStart(MSCPicker picker, String start) {
        picker.setStart(start);
    }

    @ReactProp(name = "end")
    public void setEnd(MSCPicker picker, String end) {
        picker.setEnd(end);
    }

    @ReactProp(name = "fields")
    public void setFields(MSCPicker picker, String fields) {
        picker.setFields(fields);
    }

    @ReactProp(name = "customItem")
    public void setCustomItem(MSCPicker picker, String customItem) {
        picker.setCustomItem(customItem);
    }

    @ReactProp(name = "level")
    public void setLevel(MSCPicker picker, String level) {
        picker.setLevel(level);
    }

    /**
     * The superclass removes the picker's children before any picker-specific handling.
     */
    private void releaseView(@NonNull MSCPicker picker) {
        super.removeAllViews(picker);

        picker.isTapEnabled();
    }

    /**
     * super.addView runs first so the child is already attached when setChildrenTouchListener is
     * applied to it.
     */
    private void addView(MSCPicker parent, View child, int index) {
        super.addView(parent, child, index);

        parent.setChildrenTouchListener(child);
    }

    /**
     * The raw List from addViews is passed here as List<View>, an unchecked conversion; the whole
     * list is given to setChildrenTouchListener in one call.
     */
    private void addViews(MSCPicker parent, List<View> children) {
        super.addViews(parent, children);

        parent.setChildrenTouchListener(children);
    }
}
