/*
 * Turns the swiper's displayMultipleItems, vertical, previousMargin and nextMargin props into an
 * exact size per item and remeasures items once the tree has been laid out. Each prop setter sets
 * needsRelayout, and setContext and setVertical decide whether multiple items apply, which needs
 * both runtime support and a horizontal swiper. onBeforeLayout queues a UI block that calls
 * beginItemsLayout on the native SwiperShellView. onAfterLayout remeasures each
 * SwiperItemShadowNode child that needs it, clears the flags and queues endItemsLayout. Both hooks
 * return early when the relayout config is off and multiple items are disabled.
 */
package com.meituan.msc.mmpviews.swiper;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.NativeViewHierarchyOptimizer;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.msc.uimanager.MSCUIImplementation;
import com.meituan.msc.uimanager.wxs.WxsMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SwiperShadowNode extends MPLayoutShadowNode {
    public static final String TAG_NAME = "swiper";
    public static final int DEFAULT_INT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int previousMargin;
    public int nextMargin;
    /**
     * Number of items shown at once across the usable width; setDisplayMultipleItems replaces zero
     * or negative values with 1.0.
     */
    public double multipleItems = 1.0;
    public boolean vertical = false;
    /**
     * Set by every prop setter and cleared at the end of onAfterLayout; while it is true, every
     * item is remeasured whatever its own layoutChanged flag says.
     */
    public boolean needsRelayout = false;
    /**
     * True only when the runtime supports multiple items and the swiper is horizontal; it gates
     * the width split and, together with the config flag, both layout hooks.
     */
    public boolean multipleItemsEnabled = false;
    /**
     * Runtime capability captured in setContext and reused by setVertical, so changing orientation
     * can recompute multipleItemsEnabled.
     */
    private boolean multipleItemsSupported = false;

    static {
        Paladin.record(7396059594212236569L);
    }

    @Override
    public final void setContext(MSCContext reactContext) {
        super.setContext(reactContext);
        // The runtime flag can only be read once the context exists, and applying vertical here
        // covers a vertical prop that was set before the context.
        multipleItemsSupported = getContext().getRuntimeDelegate().enableSwiperMultiple();
        multipleItemsEnabled = multipleItemsSupported && (!vertical);
    }

    @ReactProp(name = "displayMultipleItems")
    public void setDisplayMultipleItems(Dynamic multipleItems) {
        Object[] args = {multipleItems};
        ChangeQuickRedirect changeQuickRedirect = SwiperShadowNode.changeQuickRedirect;
        // When a Robust patch redirect matches, the patched code runs instead of the setter body.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "24eb7fe80ed0034be84cc9a5edecf5f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "24eb7fe80ed0034be84cc9a5edecf5f1");
            return;
        }
        this.multipleItems = MSCViewUtil.toNumber(multipleItems);
        // For example, 0 or -2 falls back to 1.0, which keeps the divisor in measureItem positive.
        if (this.multipleItems <= 0) {
            this.multipleItems = 1.0;
        }
        needsRelayout = true;
    }

    @ReactProp(name = "vertical")
    public void setVertical(Dynamic vertical) {
        Object[] args = {vertical};
        ChangeQuickRedirect changeQuickRedirect = SwiperShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "20992f03b46ee66acf2ebd4ae4283afa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "20992f03b46ee66acf2ebd4ae4283afa");
            return;
        }
        this.vertical = MSCViewUtil.toBoolean(vertical);
        // Setting vertical back to false turns multiple items on again when the runtime allows it.
        multipleItemsEnabled = multipleItemsSupported && !this.vertical;
        needsRelayout = true;
    }

    @ReactProp(name = "previousMargin")
    public void setPreviousMargin(Dynamic previousMargin) {
        Object[] args = {previousMargin};
        ChangeQuickRedirect changeQuickRedirect = SwiperShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "377e1171d9690314794ffd3bf3f38dd5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "377e1171d9690314794ffd3bf3f38dd5");
            return;
        }
        // The int cast truncates the parsed pixel value, so 12.7 becomes 12.
        this.previousMargin = (int) MSCViewUtil.parsePx(previousMargin);
        needsRelayout = true;
    }

    @ReactProp(name = "nextMargin")
    public void setNextMargin(Dynamic nextMargin) {
        Object[] args = {nextMargin};
        ChangeQuickRedirect changeQuickRedirect = SwiperShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "533a5d9abd7293b95cce3fa992b2d73b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "533a5d9abd7293b95cce3fa992b2d73b");
            return;
        }
        this.nextMargin = (int) MSCViewUtil.parsePx(nextMargin);
        needsRelayout = true;
    }

    private double getItemScale() {
        // Returns 1.0 whenever multiple items do not apply, so a stored multipleItems has no
        // effect on a vertical swiper.
        if (multipleItemsEnabled && !vertical) {
            return multipleItems;
        }
        return 1.0;
    }

    private boolean isVertical() {
        return vertical;
    }

    @Override
    public final void onBeforeLayout(NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        // onAfterLayout uses the same test, so beginItemsLayout and endItemsLayout are queued
        // under the same condition.
        if (!MSCRenderConfig.getEnableSwiperReLayout() && !multipleItemsEnabled) {
            return;
        }
        // The block runs later against the native hierarchy, so the view is resolved there by
        // reactTag and left alone if it is not a SwiperShellView.
        getContext().getUIManagerModule().addUIBlock(new UIBlock() {
            @Override
            public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                View view = nativeViewHierarchyManager.resolveView(reactTag);
                if (view instanceof SwiperShellView) {
                    ((SwiperShellView) view).beginItemsLayout();
                }
            }
        });
    }

    @Override
    public final void onAfterLayout(boolean flag) {
        if (!MSCRenderConfig.getEnableSwiperReLayout() && !multipleItemsEnabled) {
            return;
        }
        List<ShadowNode> children = collectChildren(getContext().getUIImplementation().shadowNodeRegistry);
        if (children != null) {
            NativeViewHierarchyOptimizer optimizer = getContext().getUIImplementation().nativeViewHierarchyOptimizer;
            for (ShadowNode item : children) {
                if (item instanceof SwiperItemShadowNode) {
                    // An item is remeasured when a swiper prop changed or its own dispatch
                    // reported a change; its flag is cleared in both cases, so the next pass
                    // starts from false.
                    if (needsRelayout || ((SwiperItemShadowNode) item).layoutChanged) {
                        // Passing the swiper itself enqueues every descendant of the swiper on the
                        // optimizer, not only this item's subtree.
                        addChildrenToQueue(this, optimizer);
                        measureItem(this, item);
                    }
                    ((SwiperItemShadowNode) item).layoutChanged = false;
                }
            }
        }
        // Cleared only after the loop, so every item in this pass sees the same value.
        this.needsRelayout = false;
        // Queued after the items were remeasured in this pass, closing the beginItemsLayout call
        // queued in onBeforeLayout.
        getContext().getUIManagerModule().addUIBlock(new UIBlock() {
            @Override
            public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                View view = nativeViewHierarchyManager.resolveView(reactTag);
                if (view instanceof SwiperShellView) {
                    ((SwiperShellView) view).endItemsLayout();
                }
            }
        });
    }

    /**
     * 递归地把子节点加入更新队列
     */
    private void addChildrenToQueue(ShadowNode parent, NativeViewHierarchyOptimizer queue) {
        Object[] args = {parent, queue};
        ChangeQuickRedirect changeQuickRedirect = SwiperShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4edfa048f1df69f4a5c7f2cff6206cca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4edfa048f1df69f4a5c7f2cff6206cca");
            return;
        }
        // Walks depth first: each child's tag is enqueued before its own children, so a parent
        // always comes before its descendants in the queue.
        if (parent == null) {
            return;
        }
        List<ShadowNode> list = parent.collectChildren(getContext().getUIImplementation().shadowNodeRegistry);
        if (list == null) {
            return;
        }
        for (ShadowNode child : list) {
            queue.enqueue(child.getTag());
            addChildrenToQueue(child, queue);
        }
    }

    private void measureItem(SwiperShadowNode parent, ShadowNode item) {
        Object[] args = {parent, item};
        ChangeQuickRedirect changeQuickRedirect = SwiperShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ef0b16d8f2bd22d60104e3793882febd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ef0b16d8f2bd22d60104e3793882febd");
            return;
        }
        int itemWidth = parent.layoutWidth;
        int itemHeight = parent.layoutHeight;
        // For example, a 750px swiper with previousMargin 30, nextMargin 20 and multipleItems 2.0
        // gives (750 - 30 - 20) / 2.0 = 350px per item, while the height stays the swiper's full
        // height.
        if (multipleItemsEnabled && !vertical) {
            itemWidth = (int) ((parent.layoutWidth - previousMargin - nextMargin) / (parent.getItemScale()));
        }
        item.markDirty(true);
        // Both sizes are passed as EXACTLY specs, and the item's layout is then applied under its
        // own tag with View.NO_ID.
        item.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
        ((MSCUIImplementation) getContext().getUIImplementation()).applyLayoutUpdates(item.getTag(), View.NO_ID, (WxsMessage) null);
    }
}
