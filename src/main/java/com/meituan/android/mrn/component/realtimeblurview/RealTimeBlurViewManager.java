/*
 * Exposes RealTimeBlurView to React Native under the name RealTimeBlurView. The manager creates
 * views and forwards the blurRadius, overlayColor, downsampleFactor, viewRef and frameTime props
 * to the view's setters. It registers one direct event for each RealTimeBlurViewEventType. It also
 * acts as its own command receiver, so pause and resume ids come back here to stop or start
 * blurring. When a view is dropped, it detaches the view from its surface holder and releases its
 * RenderScript.
 */
package com.meituan.android.mrn.component.realtimeblurview;

import android.support.annotation.NonNull;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

// RealTimeBlurView 动态模糊组件
public class RealTimeBlurViewManager extends SimpleViewManager<RealTimeBlurView> implements RealTimeBlurViewCommands.CommandReceiver<RealTimeBlurView> {

    public static final String REACT_CLASS = "RealTimeBlurView";
    public static final int DEFAULT_SAMPLING = 8;
    public static final int DEFAULT_RADIUS = 15;
    /**
     * This is an ARGB value: white at alpha 0xAA, which is 170 of 255, so the overlay is partly
     * transparent.
     */
    public static final int DEFAULT_OVERLAY_COLOR = 0xAAFFFFFF;

    static {
        Paladin.record(-1554731739030800003L);
    }

    public RealTimeBlurViewManager() {
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public RealTimeBlurView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new RealTimeBlurView(reactContext);
    }

    /**
     * When JS removes the prop, defaultInt is applied, so the radius resets to 15 rather than
     * keeping its old value.
     */
    @ReactProp(name = "blurRadius", defaultInt = DEFAULT_RADIUS)
    public void setRadius(RealTimeBlurView view, final int radius) {
        view.setBlurRadius(radius);
    }

    /**
     * customType Color makes React Native convert a JS color value to an ARGB int before this
     * setter runs.
     */
    @ReactProp(name = "overlayColor", defaultInt = DEFAULT_OVERLAY_COLOR, customType = "Color")
    public void setColor(RealTimeBlurView view, final int color) {
        view.setOverlayColor(color);
    }


    @ReactProp(name = "downsampleFactor", defaultInt = DEFAULT_SAMPLING)
    public void setDownsampleFactor(RealTimeBlurView view, final int factor) {
        view.setDownsampleFactor(factor);
    }

    /**
     * When the prop is unset, -1 reaches setBlurredViewId unchanged.
     */
    @ReactProp(name = "viewRef", defaultInt = -1)
    public void setViewRef(RealTimeBlurView view, final int viewRef) {
        view.setBlurredViewId(viewRef);
    }

    /**
     * There is no defaultInt here, so clearing the prop from JS passes 0 to setFrameTime.
     */
    @ReactProp(name = "frameTime")
    public void setFrameTime(RealTimeBlurView view, final int frameTime) {
        view.setFrameTime(frameTime);
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each event's registration name equals its JS event name. For example, an event named X
        // is exported as X mapped to a map of registrationName to X.
        MapBuilder.Builder builder = MapBuilder.builder();
        for (RealTimeBlurViewEventType type : RealTimeBlurViewEventType.values()) {
            final String jsEventName = type.getJSEventName();
            builder.put(jsEventName, MapBuilder.of("registrationName", jsEventName));
        }
        return builder.build();
    }

    @Override
    @Nullable
    public Map<String, Integer> getCommandsMap() {
        return RealTimeBlurViewCommands.getCommands();
    }

    /**
     * Ids come from getCommandsMap, and this manager is passed as the receiver, so 1 calls pause
     * and 2 calls resume on the same view.
     */
    @Override
    public void receiveCommand(@Nonnull RealTimeBlurView view, int commandId, @Nullable ReadableArray args) {
        RealTimeBlurViewCommands.dispatchCommand(this, view, commandId, args);
    }

    @Override
    public void pause(RealTimeBlurView view) {
        view.stopBlurring();
    }

    @Override
    public void resume(RealTimeBlurView view) {
        view.startBlurring();
    }

    /**
     * super runs first. removeCallback keeps the surface holder from calling back into a dropped
     * view. renderScript is nulled after destroy so a later drop of the same view skips a second
     * destroy.
     */
    @Override
    public void onDropViewInstance(@NonNull RealTimeBlurView view) {
        super.onDropViewInstance(view);
        FLog.i(REACT_CLASS, "destroy");
        view.surfaceHolder.removeCallback(view);
        if (view.renderScript != null) {
            view.renderScript.destroy();
            view.renderScript = null;
        }
    }


}
