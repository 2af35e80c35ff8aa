/*
 * Registers a virtual view type that exists only as shadow nodes in the layout tree and never as a
 * native Android view.
 */
package com.meituan.msc.mmpviews.msiviews;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.module.annotations.ReactModule;
import com.meituan.msc.uimanager.MPBaseViewManager;
import com.meituan.msc.uimanager.MSCContext;

@ReactModule(name = "MSCVirtualText")
public class MSIVirtualViewManager extends MPBaseViewManager<View, MSIVirtualShadowNode> {

    static {
        Paladin.record(-1200044275360231092L);
    }

    public static final String VIEW_NAME = "MSIVirtualView";

    @Override
    public final String getName() {
        return VIEW_NAME;
    }

    @NonNull
    @Override
    public final MSIVirtualShadowNode createShadowNodeInstance(int rootTag, @NonNull ReactApplicationContext context) {
        // Each call builds a new shadow node bound to the given root tag and context, and
        // getShadowNodeClass must name the same class.
        return new MSIVirtualShadowNode(rootTag, context);
    }

    @Override
    public final Class<MSIVirtualShadowNode> getShadowNodeClass() {
        return MSIVirtualShadowNode.class;
    }

    @Override
    public final View createViewInstance(MSCContext context) {
        // Always throws, so any attempt to build a native view for this type fails loudly instead
        // of producing an empty view.
        throw new IllegalStateException("Attempt to create a native view for RCTVirtualText");
    }

    @Override
    public final void updateExtraData(View view, Object uiModuleData) {
        // Virtual views have no native view, so there is nothing to update.
    }
}
