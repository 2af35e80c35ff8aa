/*
 * Exposes SwitchView to React Native under the name MRNSwitchView. React creates views through
 * createViewInstance and pushes the value, disabled and three color props through the @ReactProp
 * setters, each of which forwards to the matching SwitchView method. Props only set state; changes
 * made by the user travel back the other way as topChange events emitted by the view itself.
 */
package com.meituan.android.mrn.component.switchview;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * MRN SwitchView 组件管理器
 */
public class SwitchViewManager extends SimpleViewManager {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * React calls this for each switch it mounts; the ThemedReactContext it passes is a
     * ReactContext, which SwitchView's event code casts getContext() to.
     */
    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        Object[] args = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6cd5fdb355ed8b0e113cb4ee4dd4bd66", 4611686018427387904L)) {
            return (SwitchView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6cd5fdb355ed8b0e113cb4ee4dd4bd66");
        }
        return new SwitchView(reactContext);
    }

    /**
     * Builds a SwitchView the same way createViewInstance does.
     */
    private SwitchView createSwitchView(ThemedReactContext reactContext) {
        Object[] args = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6cd5fdb355ed8b0e113cb4ee4dd4bd66", 4611686018427387904L)) {
            return (SwitchView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6cd5fdb355ed8b0e113cb4ee4dd4bd66");
        }
        return new SwitchView(reactContext);
    }

    /**
     * A value prop reset to null or removed arrives as false. The view snaps to the new state
     * without animating or emitting topChange, so a JS handler that sends the value back causes no
     * further event.
     */
    @ReactProp(name = "value", defaultBoolean = false)
    public void setValue(SwitchView view, boolean value) {
        Object[] args = {view, Byte.valueOf(value ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ef4df35298a78ec09ddaa1ced78ca480", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ef4df35298a78ec09ddaa1ced78ca480");
        } else {
            view.setValue(value);
        }
    }

    /**
     * A removed disabled prop arrives as false, which turns touches back on and restores full
     * opacity.
     */
    @ReactProp(name = "disabled", defaultBoolean = false)
    public void setDisabled(SwitchView view, boolean disabled) {
        Object[] args = {view, Byte.valueOf(disabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5528ff31f50317d472d9cc25b5ce9328", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5528ff31f50317d472d9cc25b5ce9328");
        } else {
            view.setDisabled(disabled);
        }
    }

    /**
     * 设置轨道关闭时的颜色
     */
    @ReactProp(name = "tintColor", customType = "Color")
    public void setTintColor(SwitchView view, Integer tintColor) {
        // customType Color makes React convert the JS color into an ARGB int; a null arrives as a
        // null Integer, which SwitchView ignores, keeping the earlier color.
        Object[] args = {view, tintColor};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6d28629d4e845d8266eeae5750badf44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6d28629d4e845d8266eeae5750badf44");
        } else {
            view.setTintColor(tintColor);
        }
    }

    /**
     * 设置轨道开启时的颜色
     */
    @ReactProp(name = "onTintColor", customType = "Color")
    public void setOnTintColor(SwitchView view, Integer onTintColor) {
        // Converted the same way; this color fills the track as the thumb reaches the on side, and
        // its alpha is dropped when blended.
        Object[] args = {view, onTintColor};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3fad139c592996b403033a2b01f320c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3fad139c592996b403033a2b01f320c6");
        } else {
            view.setOnTintColor(onTintColor);
        }
    }

    /**
     * 设置滑块颜色
     */
    @ReactProp(name = "thumbTintColor", customType = "Color")
    public void setThumbTintColor(SwitchView view, Integer thumbTintColor) {
        // A value equal to opaque white keeps the thumb's gray outline; any other color removes
        // it.
        Object[] args = {view, thumbTintColor};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5322beadfaf17d01176ddf0465180633", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5322beadfaf17d01176ddf0465180633");
        } else {
            view.setThumbTintColor(thumbTintColor);
        }
    }

    /**
     * JavaScript looks up the native component by this name, so it must match the name used on the
     * JS side.
     */
    @Override
    public String getName() {
        return "MRNSwitchView";
    }

    static {
        Paladin.record("88b481f3677c6909d99e9928f2d82d58");
    }
}
