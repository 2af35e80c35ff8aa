/*
 * Holds the layout-side state of a scroll container: it records scroll props from the JS side,
 * tracks which ones changed through dirty flags, and links nested scroll containers to their
 * native views. The prop setters fill the public fields, and setContext reads two runtime switches
 * that decide whether nested linkage runs and whether every nested descendant is linked or only
 * the first. applyNestedScroll walks the shadow tree for descendants marked "nested-scroll-view",
 * finds each one's body offset, and queues a UI block that resolves this node's native view and
 * notifies its nested-scroll listener. releaseCustomScroll drops this tag's custom-scroll
 * controller, while isRefresherEnabled and getChildNode read children either from the custom
 * controller's root tags or from the plain child list. Most methods first ask PatchProxy whether a
 * replacement is registered; if one is, they dispatch to it and skip their own body.
 */
package com.meituan.msc.mmpviews.scroll;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.refresh.MPRefreshShadowNode;
import com.meituan.msc.mmpviews.scroll.custom.manager.CustomScrollManager;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.nested.MSCNestedScrollBodyShadowNode;
import com.meituan.msc.mmpviews.scroll.nested.NestedScrollChangeListener;
import com.meituan.msc.mmpviews.shell.ShellView;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.UIManagerModule;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MPScrollShadowNode extends MPRefreshShadowNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When set, isRefresherEnabled and getChildNode read children from this controller's rootTags
     * instead of the node's own child list.
     */
    public MSCCustomScrollController customController;
    /**
     * Read from the runtime delegate in setContext; nested linkage in applyNestedScroll runs only
     * when this is true.
     */
    public boolean customList;
    /**
     * Null whenever the prop is not a string, which turns off both the "custom" branch of
     * releaseCustomScroll and the "nested" branch of applyNestedScroll.
     */
    public String type;
    /**
     * A value of "nested-scroll-view" marks this node as a target that collectNestedScrollNodes
     * and findNestedScrollNode pick up from an ancestor.
     */
    public String associativeContainer;
    public int scrollTopValue;
    public String scrollIntoViewTarget;
    public double scrollIntoViewOffsetValue;
    /**
     * The dirty flags are set only by the setters when a value changes and are reset only by the
     * matching clear methods.
     */
    public boolean scrollTopDirty;
    public boolean scrollIntoViewDirty;
    /**
     * The default of true is overwritten by the page config in setContext, so the real value is
     * known only once a context is attached.
     */
    public boolean scrollEnabled = true;

    static {
        Paladin.record(-5143294666411607555L);
    }

    @Override
    public final void setContext(MSCContext mscContext) {
        super.setContext(mscContext);
        // Both switches are read once here, so changing the runtime config later does not affect a
        // node that already has its context.
        this.customList = mscContext.getRuntimeDelegate().enableCustomList();
        this.scrollEnabled = MSCRenderPageConfig.getEnableCustomMultiNestedFix(mscContext.getRuntimeDelegate().getPageId());
    }

    @ReactProp(name = "type")
    public void setType(final Dynamic type) {
        // A non-string value such as a number or null clears the type instead of keeping the old
        // one.
        this.type = type.getType() == ReadableType.String ? type.asString() : null;
    }

    @ReactProp(name = "associativeContainer")
    public void setAssociativeContainer(final Dynamic associativeContainer) {
        if (PatchProxy.isSupport(new Object[]{associativeContainer}, this, changeQuickRedirect, false, "ab8e285eef7c3931dffa7a8b845c0b53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{associativeContainer}, this, changeQuickRedirect, false, "ab8e285eef7c3931dffa7a8b845c0b53");
            return;
        }
        // Non-string values reset the marker to null, so this node stops being collected as a
        // nested target.
        this.associativeContainer = associativeContainer.getType() == ReadableType.String ? associativeContainer.asString() : null;
    }

    @ReactProp(name = "scrollTop")
    public void setScrollTop(final Dynamic scrollTop) {
        if (PatchProxy.isSupport(new Object[]{scrollTop}, this, changeQuickRedirect, false, "52edd6b64a6ccff77b3c099f0fb49e20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scrollTop}, this, changeQuickRedirect, false, "52edd6b64a6ccff77b3c099f0fb49e20");
        } else if (MSCRenderPageConfig.isFeatureEnabledByDefault(getContext(), () -> "scrollTop")) {
        } else {
            // parsePx returns a double and the cast truncates it toward zero, so 12.9 px is stored
            // as 12.
            int value = (int) MSCViewUtil.parsePx(scrollTop);
            // The flag is raised only when the value changes. scrollTopValue starts at 0, so a
            // first scrollTop of 0 never marks the node dirty, and setting 100 twice marks it only
            // once.
            if (this.scrollTopValue != value) {
                this.scrollTopValue = value;
                this.scrollTopDirty = true;
            }
        }
    }

    @ReactProp(name = "scrollIntoView")
    public void setScrollIntoView(final Dynamic scrollIntoView) {
        if (PatchProxy.isSupport(new Object[]{scrollIntoView}, this, changeQuickRedirect, false, "a90a08a775491872b1ab2bd1c7fdd3bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scrollIntoView}, this, changeQuickRedirect, false, "a90a08a775491872b1ab2bd1c7fdd3bb");
        } else if (MSCRenderPageConfig.isFeatureEnabledByDefault(getContext(), () -> "scrollIntoView")) {
        } else {
            // Non-string and empty values are ignored without clearing the old target. Setting the
            // same id again does not raise the flag, so scrolling to that id a second time needs a
            // different value in between.
            if (scrollIntoView.getType() == ReadableType.String && !TextUtils.isEmpty(scrollIntoView.asString()) && !TextUtils.equals(this.scrollIntoViewTarget, scrollIntoView.asString())) {
                this.scrollIntoViewTarget = scrollIntoView.asString();
                this.scrollIntoViewDirty = true;
            }
        }
    }

    @ReactProp(name = "scrollIntoViewOffset")
    public void setScrollIntoViewOffset(final Dynamic scrollIntoViewOffset) {
        if (PatchProxy.isSupport(new Object[]{scrollIntoViewOffset}, this, changeQuickRedirect, false, "dfcfa53057c682ed578ebc44331a4c29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scrollIntoViewOffset}, this, changeQuickRedirect, false, "dfcfa53057c682ed578ebc44331a4c29");
        } else if (MSCRenderPageConfig.isFeatureEnabledByDefault(getContext(), () -> "scrollIntoViewOffset")) {
        } else {
            // The offset is stored only when the realtime switch is on; otherwise any earlier
            // offset stays in place.
            if (!MSCRenderRealtimeConfig.isScrollIntoViewOffsetEnabled()) {
                return;
            }
            // The value is converted from DIP to pixels here, and no dirty flag is raised, so it
            // takes effect only with the next scrollIntoView.
            this.scrollIntoViewOffsetValue = DensityUtil2.toPixelFromDIP(MSCViewUtil.toNumber(scrollIntoViewOffset));
        }
    }

    @Override
    public final void releaseCustomScroll() {
        super.releaseCustomScroll();
        // Only "custom" scroll containers own an entry in the CustomScrollManager, keyed by this
        // node's reactTag.
        if ("custom".equals(this.type)) {
            UIManagerModule uiManager = getContext().getUIManagerModule();
            // If the UI manager or its custom scroll manager is already gone, there is nothing to
            // release and the method returns quietly.
            if (uiManager == null || uiManager.customScrollManager == null) {
                return;
            }
            CustomScrollManager customScrollManager = uiManager.customScrollManager;
            int i = this.reactTag;
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = CustomScrollManager.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, customScrollManager, changeQuickRedirect2, false, "0180a7e64989ef8f5b33490cbeab9972", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, customScrollManager, changeQuickRedirect2, false, "0180a7e64989ef8f5b33490cbeab9972");
                return;
            }
            // The flag entry is removed first. The controller is reset before it is removed, so it
            // gives up its state while it can still be reached.
            customScrollManager.customScrollFlags.delete(i);
            MSCCustomScrollController mSCCustomScrollController = customScrollManager.controllers.get(i);
            if (mSCCustomScrollController != null) {
                mSCCustomScrollController.reset();
                customScrollManager.controllers.delete(i);
            }
        }
    }

    @Override
    public final void applyNestedScroll(final boolean z) {
        if (!PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab305ee536ac2ee6f3b50c60b9ca2364", 4611686018427387904L)) {
            // Linkage runs only when custom lists are enabled for the runtime and this node's type
            // is "nested"; otherwise only the superclass logic runs.
            if (this.customList && "nested".equals(this.type)) {
                final List<ShadowNode> arrayList = new ArrayList<>();
                // With scrollEnabled on, every nested-scroll-view descendant is linked; with it
                // off, only the first one found in a depth-first search.
                if (this.scrollEnabled) {
                    collectNestedScrollNodes(this, arrayList);
                } else {
                    ShadowNode nestedScrollNode = findNestedScrollNode(this);
                    if (nestedScrollNode != null) {
                        arrayList.add(nestedScrollNode);
                    }
                }
                for (ShadowNode shadowNode : arrayList) {
                    // d starts at -1 for each node and changes only when an enclosing
                    // MSCNestedScrollBodyShadowNode is found. A node with no such body therefore
                    // keeps -1.
                    double d = -1.0d;
                    // shadowNode2 and d2 are final copies that the anonymous UIBlock captures,
                    // since the loop variables change on each pass.
                    final ShadowNode shadowNode2 = shadowNode;
                    ShadowNode shadowNode3 = shadowNode;
                    // take the offset of the nearest enclosing nested-scroll body
                    while (shadowNode3 != null) {
                        if (shadowNode3 instanceof MSCNestedScrollBodyShadowNode) {
                            d = ((MSCNestedScrollBodyShadowNode) shadowNode3).offset;
                            break;
                        }
                        shadowNode3 = shadowNode3.getParent();
                    }
                    final double d2 = d;
                    // The block is queued and runs later against the native view hierarchy, so the
                    // shadow-side offset is captured now rather than read when the block runs.
                    getContext().getUIManagerModule().addUIBlock(new UIBlock() {
                        @Override
                        public final void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                            // The view is resolved from this container's reactTag, not from the
                            // child's; the child is identified only by the tag passed to
                            // onChildAppear.
                            View view = nativeViewHierarchyManager.resolveView(MPScrollShadowNode.this.reactTag);
                            NestedScrollChangeListener resolveNestedScrollView = MPScrollShadowNode.resolveNestedScrollView(MPScrollShadowNode.this, view);
                            if (resolveNestedScrollView != null) {
                                // The offset is truncated to int here, so 12.7 becomes 12, and the
                                // -1 default reaches the listener unchanged.
                                resolveNestedScrollView.onChildAppear(shadowNode2.getTag(), (int) d2, true);
                            }
                        }
                    });
                }
            }
            // The superclass runs after the blocks are queued, whether or not the nested branch
            // ran.
            super.applyNestedScroll(z);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab305ee536ac2ee6f3b50c60b9ca2364");
    }

    /**
     * Checks, in order: the view itself; the first child of a ScrollShellView, only if it has any
     * children; the inner view of a ShellView. The first match that is a
     * NestedScrollChangeListener is returned.
     */
    private NestedScrollChangeListener findNestedScrollView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "70f33af56f96c9bb4592d59835cf7d0f", 4611686018427387904L)) {
            return (NestedScrollChangeListener) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "70f33af56f96c9bb4592d59835cf7d0f");
        } else if (view instanceof NestedScrollChangeListener) {
            return (NestedScrollChangeListener) view;
        } else {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a060f373bec8ca5eab10ddf3e549c52b", 4611686018427387904L)) {
                return (NestedScrollChangeListener) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a060f373bec8ca5eab10ddf3e549c52b");
            }
            View innerView = view instanceof ScrollShellView ? ((ScrollShellView) view).getChildCount() > 0 ? ((ScrollShellView) view).getChildAt(0) : null : view instanceof ShellView ? ((ShellView) view).getInnerView() : null;
            if (innerView != null) {
                if (innerView instanceof NestedScrollChangeListener) {
                    return (NestedScrollChangeListener) innerView;
                }
                if ((innerView instanceof MPScrollView) || (innerView instanceof MPHorizontalScrollView)) {
                    // A plain MPScrollView or MPHorizontalScrollView found in the shell is
                    // reported through the runtime delegate, and the method still returns null.
                    getContext().getRuntimeDelegate().handleException(new Exception("嵌套联动ScrollView需要设置enable-nested"));
                }
            }
            return null;
        }
    }

    /**
     * Same lookup as findNestedScrollView, except the view itself is not checked, so only a
     * shell's inner view can match.
     */
    private NestedScrollChangeListener findNestedScrollViewDirect(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a060f373bec8ca5eab10ddf3e549c52b", 4611686018427387904L)) {
            return (NestedScrollChangeListener) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a060f373bec8ca5eab10ddf3e549c52b");
        }
        View innerView = view instanceof ScrollShellView ? ((ScrollShellView) view).getChildCount() > 0 ? ((ScrollShellView) view).getChildAt(0) : null : view instanceof ShellView ? ((ShellView) view).getInnerView() : null;
        if (innerView == null) {
            return null;
        }
        if (innerView instanceof NestedScrollChangeListener) {
            return (NestedScrollChangeListener) innerView;
        }
        if (!(innerView instanceof MPScrollView) && !(innerView instanceof MPHorizontalScrollView)) {
            return null;
        }
        getContext().getRuntimeDelegate().handleException(new Exception("嵌套联动ScrollView需要设置enable-nested"));
        return null;
    }

    /**
     * Static form of findNestedScrollView that takes the node explicitly, so the UIBlock in
     * applyNestedScroll can call it and report errors through that node's context.
     */
    public static NestedScrollChangeListener resolveNestedScrollView(MPScrollShadowNode mPScrollShadowNode, View view) {
        if (PatchProxy.isSupport(new Object[]{view}, mPScrollShadowNode, changeQuickRedirect, false, "70f33af56f96c9bb4592d59835cf7d0f", 4611686018427387904L)) {
            return (NestedScrollChangeListener) PatchProxy.accessDispatch(new Object[]{view}, mPScrollShadowNode, changeQuickRedirect, false, "70f33af56f96c9bb4592d59835cf7d0f");
        } else if (view instanceof NestedScrollChangeListener) {
            return (NestedScrollChangeListener) view;
        } else {
            if (PatchProxy.isSupport(new Object[]{view}, mPScrollShadowNode, changeQuickRedirect, false, "a060f373bec8ca5eab10ddf3e549c52b", 4611686018427387904L)) {
                return (NestedScrollChangeListener) PatchProxy.accessDispatch(new Object[]{view}, mPScrollShadowNode, changeQuickRedirect, false, "a060f373bec8ca5eab10ddf3e549c52b");
            }
            View innerView = view instanceof ScrollShellView ? ((ScrollShellView) view).getChildCount() > 0 ? ((ScrollShellView) view).getChildAt(0) : null : view instanceof ShellView ? ((ShellView) view).getInnerView() : null;
            if (innerView != null) {
                if (innerView instanceof NestedScrollChangeListener) {
                    return (NestedScrollChangeListener) innerView;
                }
                if ((innerView instanceof MPScrollView) || (innerView instanceof MPHorizontalScrollView)) {
                    mPScrollShadowNode.getContext().getRuntimeDelegate().handleException(new Exception("嵌套联动ScrollView需要设置enable-nested"));
                }
            }
            return null;
        }
    }

    private ShadowNode findNestedScrollNode(ShadowNode shadowNode) {
        if (PatchProxy.isSupport(new Object[]{shadowNode}, this, changeQuickRedirect, false, "aedae6a6bd5fa800c90c76154f0ee812", 4611686018427387904L)) {
            return (ShadowNode) PatchProxy.accessDispatch(new Object[]{shadowNode}, this, changeQuickRedirect, false, "aedae6a6bd5fa800c90c76154f0ee812");
        } else if (shadowNode == null) {
            return null;
        } else {
            // A matching node is returned without searching its children, so nested targets inside
            // another target are never reached.
            if (!(shadowNode instanceof MPScrollShadowNode) || !"nested-scroll-view".equals(((MPScrollShadowNode) shadowNode).associativeContainer)) {
                if (shadowNode.getChildCount() > 0) {
                    int childCount = shadowNode.getChildCount();
                    // Children are searched in index order, depth-first, and the first match found
                    // anywhere in a subtree ends the search.
                    for (int i = 0; i < childCount; i++) {
                        ShadowNode findNestedScrollNode = findNestedScrollNode(shadowNode.getChildAt(i));
                        if (findNestedScrollNode != null) {
                            return findNestedScrollNode;
                        }
                    }
                }
                return null;
            }
            return shadowNode;
        }
    }

    private void collectNestedScrollNodes(ShadowNode shadowNode, List<ShadowNode> list) {
        if (!PatchProxy.isSupport(new Object[]{shadowNode, list}, this, changeQuickRedirect, false, "e07b151c562f80a91ff5e09ea45652c9", 4611686018427387904L)) {
            if (shadowNode != null) {
                // The node the walk starts from is tested too; if it is itself a
                // nested-scroll-view, the list holds just that node.
                if ((shadowNode instanceof MPScrollShadowNode) && "nested-scroll-view".equals(((MPScrollShadowNode) shadowNode).associativeContainer)) {
                    list.add(shadowNode);
                } else if (shadowNode.getChildCount() > 0) {
                    int childCount = shadowNode.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        collectNestedScrollNodes(shadowNode.getChildAt(i), list);
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{shadowNode, list}, this, changeQuickRedirect, false, "e07b151c562f80a91ff5e09ea45652c9");
        }
    }

    private void setCustomController(MSCCustomScrollController mSCCustomScrollController) {
        this.customController = mSCCustomScrollController;
    }

    private boolean isScrollTopDirty() {
        return this.scrollTopDirty;
    }

    private boolean isScrollIntoViewDirty() {
        return this.scrollIntoViewDirty;
    }

    private int getScrollTopValue() {
        return this.scrollTopValue;
    }

    private String getScrollIntoViewTarget() {
        return this.scrollIntoViewTarget;
    }

    private double getScrollIntoViewOffsetValue() {
        return this.scrollIntoViewOffsetValue;
    }

    private void clearScrollIntoViewDirty() {
        this.scrollIntoViewDirty = false;
    }

    private void clearScrollTopDirty() {
        this.scrollTopDirty = false;
    }

    /**
     * Returns a count, not a flag: the size of the controller's rootTags when a custom controller
     * is set, else the plain child count.
     */
    public final int isRefresherEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f38694704cab8c2a0c602cc992b8973", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f38694704cab8c2a0c602cc992b8973")).intValue();
        }
        if (this.customController != null) {
            return this.customController.rootTags.size();
        }
        return getChildCount();
    }

    /**
     * Index i follows the same source as the count from isRefresherEnabled, so indices 0 to
     * count-1 stay consistent while the controller stays unchanged.
     */
    public final ShadowNode getChildNode(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "41f13ac2e1901122605e8fff173d0c90", 4611686018427387904L)) {
            return (ShadowNode) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "41f13ac2e1901122605e8fff173d0c90");
        } else if (this.customController != null) {
            // With a controller set, the index selects a tag from rootTags, and the node for that
            // tag is looked up through the UI implementation rather than taken from this node's
            // children.
            return getContext().getUIImplementation().resolveShadowNode(this.customController.rootTags.get(i).intValue());
        } else {
            return getChildAt(i);
        }
    }
}
