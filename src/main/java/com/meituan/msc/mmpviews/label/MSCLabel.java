/*
 * A label view group that runs the usual touch handling first. Inside a ReactContext, it then
 * checks each event with a TapDetector and posts detected taps to another thread. Whatever happens
 * to the tap, onTouchEvent returns the superclass result, so tap forwarding never changes whether
 * a touch is consumed.
 */
package com.meituan.msc.mmpviews.label;

import android.content.Context;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.radio.TapDetector;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Label container that hands each tap to its shadow node, which receives a copy of the raw
 * MotionEvent on the native-modules queue thread.
 */
public class MSCLabel extends MPBaseViewGroup {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7318150140156367072L);
    }

    /**
     * Consulted for each touch event the label receives inside a ReactContext; only events it
     * reports as taps are forwarded.
     */
    public final TapDetector tapDetector = new TapDetector();

    public MSCLabel(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);

        boolean handled = super.onTouchEvent(event);

        // Without a ReactContext there is no queue or UI implementation to reach, so no tap is
        // forwarded.
        if (getContext() instanceof ReactContext) {
            if (!tapDetector.isTap(event)) {
                return handled;
            }

            final ReactContext reactContext = (ReactContext) getContext();
            // The copy is needed because Android may recycle the original MotionEvent once
            // onTouchEvent returns, while the runnable reads the event later on another thread.
            final MotionEvent eventCopy = MotionEvent.obtain(event);
            reactContext.runOnNativeModulesQueueThread(
                new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        // The shadow node is looked up by this view's id only when the runnable
                        // runs; if none is found or it is not an MPLabelShadowNode, the tap is
                        // dropped.
                        final ShadowNode shadowNode = reactContext.getUIImplementation().resolveShadowNode(getId());
                        if (!(shadowNode instanceof MPLabelShadowNode)) {
                            return;
                        }

                        final MPLabelShadowNode mpLabelShadowNode = (MPLabelShadowNode) shadowNode;
                        mpLabelShadowNode.dispatchLabelTouch(eventCopy);
                    }
                });

            return handled;
        } else {
            return handled;
        }
    }
}
