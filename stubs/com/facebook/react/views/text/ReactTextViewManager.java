// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.text;

import android.text.TextUtils;

import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Manager of React Text views of type V with shadow nodes of type S.
 */
public abstract class ReactTextViewManager<V extends ReactTextView, S extends ReactTextShadowNode> extends ViewManager<V, S> {

    public static final String REACT_CLASS = "RCTText";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /** "head", "middle", "tail" cut at that place; "clip" (or anything else) turns ellipsizing off. */
    @ReactProp(name = "ellipsizeMode")
    public void setEllipsizeMode(ReactTextView view, String ellipsizeMode) {
        if (ellipsizeMode == null || ellipsizeMode.equals("tail")) {
            view.setEllipsizeLocation(TextUtils.TruncateAt.END);
        } else if (ellipsizeMode.equals("head")) {
            view.setEllipsizeLocation(TextUtils.TruncateAt.START);
        } else if (ellipsizeMode.equals("middle")) {
            view.setEllipsizeLocation(TextUtils.TruncateAt.MIDDLE);
        } else {
            view.setEllipsizeLocation(null);
        }
    }

    @Override
    public void updateExtraData(V view, Object extraData) {
        if (extraData instanceof CharSequence) {
            view.setText((CharSequence) extraData);
        }
    }
}
