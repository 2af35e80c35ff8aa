// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.text;

import android.text.TextUtils;
import android.view.View;

import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Base of managers of views that show Text: the props that set where the text is cut. They apply
 * to ReactTextView views; the cut itself is set on the view after each update.
 */
public abstract class ReactTextAnchorViewManager<T extends View, C extends ReactTextShadowNode> extends ViewManager<T, C> {

    /** 0 (or less) means no limit. */
    @ReactProp(name = "numberOfLines", defaultInt = Integer.MAX_VALUE)
    public void setNumberOfLines(T view, int numberOfLines) {
        if (view instanceof ReactTextView) {
            ((ReactTextView) view).setNumberOfLines(numberOfLines);
        }
    }

    /** "head", "middle", "tail" cut at that place; "clip" (or anything else) turns ellipsizing off. */
    @ReactProp(name = "ellipsizeMode")
    public void setEllipsizeMode(T view, String ellipsizeMode) {
        if (!(view instanceof ReactTextView)) {
            return;
        }
        ReactTextView textView = (ReactTextView) view;
        if (ellipsizeMode == null || ellipsizeMode.equals("tail")) {
            textView.setEllipsizeLocation(TextUtils.TruncateAt.END);
        } else if (ellipsizeMode.equals("head")) {
            textView.setEllipsizeLocation(TextUtils.TruncateAt.START);
        } else if (ellipsizeMode.equals("middle")) {
            textView.setEllipsizeLocation(TextUtils.TruncateAt.MIDDLE);
        } else {
            textView.setEllipsizeLocation(null);
        }
    }
}
