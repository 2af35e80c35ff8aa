// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.text;

import android.view.View;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

/**
 * Manager of nested Text: it has shadow nodes only and never makes a native view.
 */
public class ReactVirtualTextViewManager extends ViewManager<View, LayoutShadowNode> {

    public static final String REACT_CLASS = "RCTVirtualText";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        throw new IllegalStateException("Attempt to create a native view for RCTVirtualText");
    }

    @Override
    public LayoutShadowNode createShadowNodeInstance() {
        return new LayoutShadowNode();
    }

    @Override
    public Class<LayoutShadowNode> getShadowNodeClass() {
        return LayoutShadowNode.class;
    }

    @Override
    public void updateExtraData(View view, Object extraData) {
    }
}
