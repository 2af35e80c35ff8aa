/*
 * Registers the MSCStickySection component. Each instance is backed by a
 * MultiStickyMSCStickySectionShadowNode, a virtual node that carries section padding and sticky
 * flags, while the view on screen is a plain MPViewGroup.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;

public class MSCStickySectionViewManager extends MPShellDelegateViewGroupManager {
    static {
        Paladin.record(-8137505475104705412L);
    }

    @NonNull
    @Override
    public final String getName() {
        // The constant declared at the end of the class is the registered component name.
        return REACT_CLASS_NAME;
    }

    @Override
    @NonNull
    public final ShadowNode createShadowNode(int id, @NonNull ReactApplicationContext reactApplicationContext) {
        // The context is handed on to the virtual node's superclass constructor.
        return new MultiStickyMSCStickySectionShadowNode(reactApplicationContext);
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MultiStickyMSCStickySectionShadowNode.class;
    }

    @Override
    @NonNull
    public final View createViewInstance(@NonNull MSCContext context) {
        return new MPViewGroup(context);
    }

    public static final String REACT_CLASS_NAME = "MSCStickySection";
}
