// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.text;

import android.content.res.Resources;

import com.facebook.react.uimanager.LayoutShadowNode;

/**
 * Shadow node of a React Text. There is no layout engine here, so the node has no laid-out width
 * (NaN) until one sets it.
 */
public class ReactTextShadowNode extends LayoutShadowNode {

    private float mLayoutWidth = Float.NaN;

    public float getLayoutWidth() {
        return mLayoutWidth;
    }

    public void setLayoutWidth(float layoutWidth) {
        mLayoutWidth = layoutWidth;
    }

    /** Width of the screen in pixels. */
    public float getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
