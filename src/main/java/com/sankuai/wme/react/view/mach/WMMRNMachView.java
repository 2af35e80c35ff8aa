package com.sankuai.wme.react.view.mach;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * The React Native view of the "RTXMachView" component: it hosts the Mach view rendered by
 * ReactXMachContainer and sends Mach clicks and reports to JS as events of this view.
 */
public class WMMRNMachView extends FrameLayout {

    public static final String TAG = "WMMRNMachView";

    public WMMRNMachView(Context context) {
        super(context);
    }

    /**
     * React Native does not lay out native children added later, so every layout request measures
     * and lays this view out again at its current size. Before the first layout the size is 0 and
     * the pass is skipped.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        if (getWidth() > 0 && getHeight() > 0) {
            measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getLeft() + getWidth(), getTop() + getHeight());
        }
    }

    /**
     * Sends the event to JS keyed by this view's id; an empty name sends nothing, and a context
     * that is not a ReactContext is only logged.
     */
    public void dispatchEvent(String name, WritableMap data) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try {
            ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), name, data);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }
}
