/*
 * Turns the "mode" prop of an image into an MPImageMode and, for widthFix and heightFix, sends the
 * size computed by Yoga layout to the native view. setMode stores the parsed mode.
 * addViewOperations then reads this.mode after layout and queues an ImageSize for the view with
 * the same reactTag, and ImageSize applies the width and height as the view's minimum dimensions.
 */
package com.meituan.msc.mmpviews.image;

import android.view.View;

import com.facebook.yoga.YogaNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.CrashReport;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.annotations.ReactProp;

import javax.annotation.Nullable;

/**
 * 各种 mode 下对 Image 宽高的重写
 */
public class MPImageShadowNode extends MPLayoutShadowNode {

    static {
        Paladin.record(-4847452059532688872L);
    }

    /**
     * Stays at scaleToFill, or at the last valid mode, when the prop is null, is not a string or
     * is not recognised.
     */
    public MPImageMode mode = MPImageMode.scaleToFill;

    @ReactProp(name = "mode")
    public void setMode(@Nullable Dynamic mode) {
        if (mode == null) {
            return;
        }

        if (mode.getType() == ReadableType.String) {
            // Spaces are removed before the lookup, so " width Fix " is looked up as "widthFix"; a
            // null result leaves the current mode as it was.
            MPImageMode imageMode = MPImageMode.valueOfWithAsset(mode.asString().replaceAll(" ", ""), getAssetInfo());
            if (imageMode != null) {
                this.mode = imageMode;
            }
        }
    }

    @Override
    public final void onAfterUpdate(CrashReport report) {
        // Flags the node as updated after every prop update, so a new mode takes part in the next
        // layout and view-operation pass.
        markUpdated();
    }

    @Override
    public final void addViewOperations(UIViewOperationQueue uiOperationQueue) {
        // The base operations are queued first, so the size data follows the view's own updates in
        // the queue.
        super.addViewOperations(uiOperationQueue);
        YogaNode node = this.yogaNode;
        if (node != null && (mode == MPImageMode.widthFix
                || mode == MPImageMode.heightFix)) {
            // Only the two fix modes send the layout size; other modes rely on the base operations
            // alone.
            uiOperationQueue.enqueueUpdateExtraData(reactTag, new ImageSize(node.getLayoutWidth(), node.getLayoutHeight()));
        }
    }

    public static final class ImageSize implements NativeViewHierarchyManager.ViewExtraData {
        public float width;
        public float height;

        public ImageSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        /** The image view shows its image at this size, ahead of its frame. */
        @Override
        public void applyTo(View view) {
            // The float sizes are truncated, not rounded, so a layout width of 99.7 becomes a
            // minimum width of 99.
            view.setMinimumWidth((int) width);
            view.setMinimumHeight((int) height);
        }
    }
}
