/*
 * Registers the "MSCLabel" component, pairing each MSCLabel view with an MPLabelShadowNode.
 * createShadowNodeInstance delegates to newShadowNode, so both creation paths yield the same type
 * reported by getShadowNodeClass.
 */
package com.meituan.msc.mmpviews.label;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;

/**
 * MSCLabel 的 ViewManager，创建 {@link MSCLabel} 视图及 {@link MPLabelShadowNode}。
 */
public class MPLabelViewManager extends MPShellDelegateViewGroupManager {

    public static final String VIEW_NAME = "MSCLabel";

    @NonNull
    @Override
    public final View createView(@NonNull MSCContext context) {
        return new MSCLabel(context);
    }

    @Override
    public final ShadowNode createShadowNodeInstance() {
        return newShadowNode();
    }

    @NonNull
    private MSCLabel createLabelView(@NonNull MSCContext context) {
        return new MSCLabel(context);
    }

    @Override
    public final MPLayoutShadowNode newShadowNode() {
        return new MPLabelShadowNode();
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPLabelShadowNode.class;
    }


    @NonNull
    @Override
    public final String getName() {
        // This name is the key by which the component is looked up, so it must match VIEW_NAME
        // users.
        return VIEW_NAME;
    }
}
