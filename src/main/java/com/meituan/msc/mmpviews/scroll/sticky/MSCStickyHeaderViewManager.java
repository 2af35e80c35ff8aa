/*
 * Registers the MSCStickyHeader component. Each instance is paired with an
 * MSCStickyHeaderShadowNode for layout and rendered as a plain MPViewGroup. The class also exports
 * the stickontopchange direct event so handlers can subscribe under that same name.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.common.MapBuilder;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;

import java.util.Map;

import javax.annotation.Nullable;

public class MSCStickyHeaderViewManager extends MPShellDelegateViewGroupManager {
    static {
        Paladin.record(2314448164549798860L);
    }

    @Override
    @NonNull
    public final ShadowNode createShadowNode(int id, @NonNull ReactApplicationContext reactApplicationContext) {
        // The shadow node reads this context to decide multi-sticky mode, so which context is
        // passed matters.
        return new MSCStickyHeaderShadowNode(reactApplicationContext);
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MSCStickyHeaderShadowNode.class;
    }

    public static final String REACT_CLASS_NAME = "MSCStickyHeader";

    @NonNull
    @Override
    public final String getName() {
        return REACT_CLASS_NAME;
    }

    @Override
    @Nullable
    public final Map getExportedCustomDirectEventTypeConstants() {
        // The event name and its registration name are identical, so listeners bind to
        // stickontopchange directly.
        return MapBuilder.of("stickontopchange",
                MapBuilder.of("registrationName", "stickontopchange"));
    }

    @Override
    @NonNull
    public final View createViewInstance(@NonNull MSCContext context) {
        return new MPViewGroup(context);
    }

}
