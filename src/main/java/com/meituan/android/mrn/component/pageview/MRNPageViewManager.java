/*
 * Exposes MRNPageView to React Native as a native view component. One view is created per
 * instance, and four JS props go straight to view setters. View commands are routed to
 * PageCommands after the base class has handled them, whether they arrive by integer id or by
 * name. The manager also registers four direct events and notifies the view through onChanged when
 * React drops it.
 */
package com.meituan.android.mrn.component.pageview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

/**
 * The module annotation and getName both use REACT_CLASS, so JS must refer to the component by
 * this same string.
 */
@ReactModule(name = MRNPageViewManager.REACT_CLASS)
public class MRNPageViewManager extends SimpleViewManager<MRNPageView> {

    public static final String REACT_CLASS = "MRNPageView";

    static {
        Paladin.record(3027919254227815308L);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    @NonNull
    public MRNPageView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new MRNPageView(reactContext);
    }

    @ReactProp(name = "pageUrl")
    public void setPageUrl(MRNPageView view, String url) {
        view.setPageUrl(url);
    }

    @ReactProp(name = "isForceHeight")
    public void setForceHeight(MRNPageView view, boolean force) {
        view.setForceHeight(force);
    }

    @ReactProp(name = "isEventBubbling")
    public void setMotionEventBubbling(MRNPageView view, boolean enable) {
        view.setMotionEventBubbling(enable);
    }

    @ReactProp(name = "interceptInnerContainerCloseEvent")
    public void setInterceptInnerContainerCloseEvent(MRNPageView view, boolean value) {
        view.setInterceptInnerContainerCloseEvent(value);
    }

    @Override
    public void onDropViewInstance(@NonNull MRNPageView view) {
        super.onDropViewInstance(view);
        view.onChanged();
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // Ids come from PageCommands, so the ids JS receives here (didAppear 1, didDisappear 2)
        // match the cases dispatchCommand switches on.
        return PageCommands.getCommandsMap();
    }


    @Override
    public void receiveCommand(@NonNull MRNPageView root, int commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        PageCommands.dispatchCommand(root, commandId, args);
    }

    @Override
    public void receiveCommand(@NonNull MRNPageView root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        // Name-based variant: a string such as "didAppear" goes to dispatchEventCommand, which
        // matches names instead of ids.
        PageCommands.dispatchEventCommand(root, commandId, args);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each entry maps a native event name to the JS prop that receives it, so an event named
        // onChangeHeight reaches the component's onChangeHeight prop.
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        builder.put("onLoadingFail", MapBuilder.of("registrationName", "onLoadingFail"));
        builder.put("onLoadingSuccess", MapBuilder.of("registrationName", "onLoadingSuccess"));
        builder.put("onChangeHeight", MapBuilder.of("registrationName", "onChangeHeight"));
        builder.put("onInterceptInnerContainerCloseEvent", MapBuilder.of("registrationName", "onInterceptInnerContainerCloseEvent"));
        return builder.build();
    }
}
