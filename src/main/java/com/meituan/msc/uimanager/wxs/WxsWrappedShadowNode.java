/*
 * Presents a native view as a read-only ShadowNode for WXS, built from a node id and a
 * ReactContext. Tree structure comes from a ChildrenUpdate cached on the native view under the
 * wxs_shadow_cache tag: getParent follows its viewTag and getChildAt follows its children ids.
 * Name, type, tag and key are forwarded to the real shadow node, which getShadowNode resolves
 * lazily through the UIImplementation and holds weakly. Each step through the tree builds a fresh
 * wrapper. The remaining interface methods return 0, false or null, and the setters do nothing.
 */
package com.meituan.msc.uimanager.wxs;

import android.support.annotation.Nullable;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaWrap;
import com.facebook.yoga.YogaValue;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.android.recce.views.base.uimanager.NativeKind;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNodeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 能够从 native 的 context 中，提取 wxs 所需的 stub 信息
 */
public class WxsWrappedShadowNode implements ShadowNode {
    /**
     * The guarded methods below consult this hook through PatchProxy.isSupport; when that check
     * succeeds, PatchProxy.accessDispatch supplies the result and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5987947604972354872L);
    }

    /**
     * Private, so instances come only from create, getParent and getChildAt. If PatchProxy takes
     * the call, the early return leaves context, shadowData and nodeId at null, null and 0.
     */
    private WxsWrappedShadowNode(int nodeId, WxsCacheManager.ChildrenUpdate shadowData, ReactContext context) {
        Object[] args = {Integer.valueOf(nodeId), shadowData, context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f4ffeb4f102c793d9662a3552dad5ef7",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f4ffeb4f102c793d9662a3552dad5ef7");
            return;
        }
        this.context = context;
        this.shadowData = shadowData;
        this.nodeId = nodeId;
    }

    /**
     * Used both to resolve the real shadow node and, through resolveView, to read the cached tree
     * data; getNodeId returns it unchanged.
     */
    public int nodeId;
    /**
     * Read once, at construction, from the native view's tag. It is null when the view or its tag
     * was missing, and replacing that tag later is not seen by an existing wrapper.
     */
    public WxsCacheManager.ChildrenUpdate shadowData;
    public ReactContext context;
    /**
     * Filled on the first getShadowNode call that finds a UIImplementation and never refreshed
     * after that, so once the node is collected, later lookups return null.
     */
    public WeakReference<ShadowNode> nodeRef;

    /**
     * Returns null when there is no context or its UIImplementation is null, so callers must check
     * the result. Otherwise it builds a wrapper whose cached data may still be null.
     */
    public static WxsWrappedShadowNode create(int nodeId, ReactContext context) {
        Object[] args = {Integer.valueOf(nodeId), context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6d19f1e60a391c7c3c15d828bb1399b7",
                4611686018427387904L)) {
            return (WxsWrappedShadowNode) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "6d19f1e60a391c7c3c15d828bb1399b7");
        }
        if (context == null || context.getUIImplementation() == null) return null;
        return new WxsWrappedShadowNode(nodeId, getCachedShadowData(context, nodeId), context);
    }

    /**
     * The name, type, tag and key getters all go through here. Resolution happens at most once per
     * wrapper, on the first call that has a usable context.
     */
    public final ShadowNode getShadowNode() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "45c3e912703dc176da065a2a6264c693",
                4611686018427387904L)) {
            return (ShadowNode) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "45c3e912703dc176da065a2a6264c693");
        }
        if (nodeRef != null) return nodeRef.get();
        if (context != null && context.getUIImplementation() != null) {
            // The lookup result is wrapped even when resolveShadowNode gives null, so a failed
            // lookup is remembered as an empty reference and is not retried.
            nodeRef = new WeakReference<>(context.getUIImplementation().resolveShadowNode(nodeId));
            return nodeRef.get();
        }
        return null;
    }

    /**
     * Reads the tag stored under R.id.wxs_shadow_cache on the native view for nodeId and casts it
     * to ChildrenUpdate.
     */
    private static WxsCacheManager.ChildrenUpdate getCachedShadowData(ReactContext context, int nodeId) {
        Object[] args = {context, Integer.valueOf(nodeId)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c4afbdbedc74cb564960f93b4d9defdb",
                4611686018427387904L)) {
            return (WxsCacheManager.ChildrenUpdate) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "c4afbdbedc74cb564960f93b4d9defdb");
        }
        // Any Exception gives null: a null context, resolveView returning null or throwing, or a
        // tag of another type failing the cast. An absent tag also casts to null.
        try {
            Object shadowData = context.getUIImplementation().resolveView(nodeId).getTag(R.id.wxs_shadow_cache);
            return (WxsCacheManager.ChildrenUpdate) shadowData;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    @Nullable
    public final ShadowNode getParent() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "846508549bc92e1dd1a1d231a67264ed",
                4611686018427387904L)) {
            return (ShadowNode) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "846508549bc92e1dd1a1d231a67264ed");
        }
        // Without cached data there is no parent to name, so the walk upward stops here.
        if (shadowData == null) return null;
        // Builds a wrapper for the id held in shadowData.viewTag and repeats the tag lookup for
        // it. Each call creates a new object, so compare nodes by getNodeId rather than by
        // identity.
        return new WxsWrappedShadowNode(shadowData.viewTag, getCachedShadowData(context, shadowData.viewTag), context);
    }

    @Override
    public final int getChildCount() {
        // Counts the ids in the cached children list and gives 0 when no data or no list was
        // cached; getChildAt then returns null for every index.
        if (shadowData == null || shadowData.children == null) return 0;
        return shadowData.children.size();
    }

    @Override
    public final ShadowNode getChildAt(final int i) {
        Object[] args = {Integer.valueOf(i)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "784670fe4758b1dc2755349e66cf3aa2",
                4611686018427387904L)) {
            return (ShadowNode) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "784670fe4758b1dc2755349e66cf3aa2");
        }
        if (shadowData == null || shadowData.children == null) return null;
        // With three cached children, indexes 0 to 2 give wrappers, while -1 or 3 give null
        // instead of throwing.
        if (i < 0 || i >= shadowData.children.size()) return null;
        // Only the child's id comes from this list. The child's own structure comes from the tag
        // on its own view, so a child whose view has no cache reports no children and no parent.
        int childId = shadowData.children.getInt(i);
        return new WxsWrappedShadowNode(childId, getCachedShadowData(context, childId), context);
    }

    @Override
    public final int getNodeId() {
        return nodeId;
    }

    /**
     * Delegates to the resolved shadow node. An unresolved node yields an empty string rather than
     * null, and the type, tag and key getters below follow the same rule.
     */
    @Override
    public final String getNodeName() {
        ShadowNode node = getShadowNode();
        return node == null ? "" : node.getNodeName();
    }

    @Override
    public final String getNodeType() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f990b9299f94d9b79bea4e62a992ef30",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f990b9299f94d9b79bea4e62a992ef30");
        }
        ShadowNode node = getShadowNode();
        return node == null ? "" : node.getNodeType();
    }

    @Override
    public final String getNodeTag() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ecb696daa9537f38c86985b67de65f8a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ecb696daa9537f38c86985b67de65f8a");
        }
        ShadowNode node = getShadowNode();
        return node == null ? "" : node.getNodeTag();
    }

    @Override
    public final String getNodeKey() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "eb904cde8ba9e9f564154deaa43d2b70",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "eb904cde8ba9e9f564154deaa43d2b70");
        }
        ShadowNode node = getShadowNode();
        return node == null ? "" : node.getNodeKey();
    }

    /**
     * From here on the wrapper carries no layout or style state: queries return false, 0 or null
     * and writes are ignored, so only the identity and tree methods above give real answers.
     */
    @Override
    public final boolean isAbsolutePosition() {
        return false;
    }

    /**
     * Returns null rather than a YogaPositionType, so callers that switch on the result must
     * handle null first, or the switch throws NullPointerException.
     */
    @Override
    public final YogaPositionType getPositionType() {
        return null;
    }

    @Override
    public final String getText() {
        return null;
    }

    @Override
    public final void markDirty() {

    }

    /**
     * Reports depth 0 wherever getParent would place the node, because depth is not derived from
     * the cached tree.
     */
    @Override
    public final int getDepth() {
        return 0;
    }

    /**
     * Unlike getParent, which follows the cached data, this returns null, so an upward walk
     * through getParentNode stops at the wrapper.
     */
    @Nullable
    @Override
    public final ShadowNode getParentNode() {
        return null;
    }

    /**
     * Returns null even though a ReactContext is kept in the context field; that field serves only
     * the lookups above.
     */
    @Override
    public final MSCContext getContext() {
        return null;
    }

    @Override
    public final boolean isLayoutEnabled() {
        return false;
    }

    @Override
    public final boolean isVirtualNode() {
        return false;
    }

    @Override
    public final void onUpdate() {

    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final void onClear() {

    }

    @Override
    public final void onReset() {

    }

    @Override
    public final boolean isTextNode() {
        return false;
    }

    /**
     * Every wrapper reports index 0, even a child fetched with getChildAt at a higher position;
     * its real position is the i that was passed there.
     */
    @Override
    public final int getIndex() {
        return 0;
    }

    @Nullable
    @Override
    public final ShadowNode getOwner() {
        return null;
    }

    /**
     * Never reports a root, even when getParent returns null, so the top of the tree must be
     * detected by that null.
     */
    @Override
    public final boolean isRoot() {
        return false;
    }

    @Override
    public final int getZIndex() {
        return 0;
    }

    @Override
    public final String getEventName() {
        return null;
    }

    /**
     * Geometry reads here and below are 0, so a position or size computed from a wrapper comes out
     * as an empty box at the origin.
     */
    @Override
    public final float getLeft() {
        return 0;
    }

    @Override
    public final float getTop() {
        return 0;
    }

    @Override
    public final float getWidth() {
        return 0;
    }

    @Override
    public final float getHeight() {
        return 0;
    }

    @Override
    public final int getMarginStart() {
        return 0;
    }

    @Override
    public final int getPaddingStart() {
        return 0;
    }

    @Override
    public final int getBorderWidth() {
        return 0;
    }

    @Override
    public final int getFlags() {
        return 0;
    }

    /**
     * Returns 0 for any argument, including nodes that are not children. To locate a child, use
     * getChildCount and getChildAt with getNodeId.
     */
    @Override
    public final int indexOf(final ShadowNode shadowNode) {
        return 0;
    }

    /**
     * Returns null, not an empty list. Children are reachable only through getChildCount and
     * getChildAt; getChildIds, getChildTags and collectDescendants also return null.
     */
    @Override
    public final List<ShadowNode> collectChildren(final ShadowNodeRegistry shadowNodeRegistry) {
        return null;
    }

    @Override
    public final void clear() {

    }

    /**
     * The setters from here down have empty bodies: the values passed in are dropped, and neither
     * this wrapper nor the real shadow node changes.
     */
    @Override
    public final void setWidthValue(final float v) {

    }

    @Override
    public final void setSize(final float v, final float v1) {

    }

    @Override
    public final void setEdge(final int edge, final float v) {

    }

    @Override
    public final void setPadding(final int i, final int i1) {

    }

    @Override
    public final void setBorders(final int i, final String s, final String s1, final String s2, final String s3) {

    }

    @Override
    public final void setAlignItems(final YogaAlign yogaAlign) {

    }

    @Override
    public final void setDirection(final YogaDirection yogaDirection) {

    }

    @Override
    public final void setDisplay(final YogaDisplay yogaDisplay) {

    }

    @Override
    public final void setFlexDirection(final YogaFlexDirection yogaFlexDirection) {

    }

    @Override
    public final void setJustifyContent(final YogaJustify yogaJustify) {

    }

    @Override
    public final void setOverflow(final YogaOverflow yogaOverflow) {

    }

    @Override
    public final void setPositionType(final YogaPositionType yogaPositionType) {

    }

    @Override
    public final void setWrap(final YogaWrap yogaWrap) {

    }

    @Override
    public final void setMeasureFunction(final com.facebook.yoga.YogaMeasureFunction measureFunction) {

    }

    @Override
    public final void setBaselineFunction(final com.facebook.yoga.YogaBaselineFunction baselineFunction) {

    }

    /**
     * Puts nothing on the UIViewOperationQueue, so a wrapper never produces view operations.
     */
    @Override
    public final void applyTo(final UIViewOperationQueue uiViewOperationQueue) {

    }

    /**
     * Structural edits are ignored too. The child list comes only from the cached ChildrenUpdate,
     * so addChildAt, insertChild, replaceChild and setChildren leave getChildCount as it was.
     */
    @Override
    public final void addChildAt(final ShadowNode shadowNode, final int i) {

    }

    @Override
    public final void setPayload(final EventPayload eventPayload) {

    }

    @Override
    public final void setContext(final MSCContext mscContext) {

    }

    @Override
    public final void setCallback(final ShadowNodeListener shadowNodeListener) {

    }

    @Override
    public final void setTag(final Object o) {

    }

    @Override
    public final void setName(final String s) {

    }

    @Override
    public final void setChildren(final List list) {

    }

    /**
     * Declares JSONException to match the interface but cannot throw it, since the body is empty.
     */
    @Override
    public final void setProps(final JSONObject jsonObject) throws JSONException {

    }

    @Override
    public final void setEnabled(final boolean b) {

    }

    /**
     * Returns false without measuring, and the listener passed in is never called back.
     */
    @Override
    public final boolean layout(final float v, final float v1, final UIViewOperationQueue uiViewOperationQueue, final ShadowNodeListener shadowNodeListener) {
        return false;
    }

    @Override
    public final YogaDirection getDirection() {
        return null;
    }

    @Override
    public final YogaValue getStartValue() {
        return null;
    }

    @Override
    public final void onLayoutDone() {

    }

    @Override
    public final YogaValue getPaddingValue() {
        return null;
    }

    @Override
    public final void onAttached() {

    }

    @Override
    public final void onDetached() {

    }

    /**
     * Reports false whatever the real node's state, and onAttached and onDetached around it do
     * nothing.
     */
    @Override
    public final boolean isAttached() {
        return false;
    }

    /**
     * A boxed null, so unboxing the result into an int throws NullPointerException; getScreenTag
     * below behaves the same.
     */
    @Override
    public final Integer getRootTag() {
        return null;
    }

    @Override
    public final Integer getScreenTag() {
        return null;
    }

    @Override
    public final List<Integer> getChildIds() {
        return null;
    }

    @Override
    public final ShadowNode getRootNode() {
        return null;
    }

    /**
     * Version and timestamp stay 0 and hasPendingUpdate stays false, so change tracking based on
     * these never sees a wrapper update.
     */
    @Override
    public final int getLayoutVersion() {
        return 0;
    }

    @Override
    public final long getLastUpdateTime() {
        return 0;
    }

    @Override
    public final boolean hasPendingUpdate() {
        return false;
    }

    /**
     * No YogaNode backs the wrapper, so Yoga-based measuring must use the node from getShadowNode
     * instead.
     */
    @Override
    public final com.facebook.yoga.YogaNode getYogaNode() {
        return null;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    /**
     * Together with isHidden, the wrapper reports itself as neither visible nor hidden, so
     * visibility checks belong on the node from getShadowNode.
     */
    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final boolean isClipped() {
        return false;
    }

    @Override
    public final String getViewClass() {
        return null;
    }

    @Override
    public final boolean isImage() {
        return false;
    }

    /**
     * Scale reads 0 rather than 1, so multiplying a size by it collapses the size to 0; getScaleY
     * matches.
     */
    @Override
    public final float getScaleX() {
        return 0;
    }

    @Override
    public final float getScaleY() {
        return 0;
    }

    @Override
    public final List<ShadowNode> collectDescendants(final ShadowNodeRegistry shadowNodeRegistry) {
        return null;
    }

    @Override
    public final void recalculate() {

    }

    @Override
    public final void setMinWidth(final float minWidth) {

    }

    @Override
    public final void setMinSize(final float minWidth, final float minHeight) {

    }

    @Override
    public final void setBorderEdge(final int edge, final float dp) {

    }

    @Override
    public final void setAlignSelf(final YogaAlign yogaAlign) {

    }

    @Override
    public final void setParentNode(@Nullable final ShadowNode node) {

    }

    @Override
    public final void insertChild(final ShadowNode shadowNode, final int i) {

    }

    @Override
    public final void setId(final String s) {

    }

    @Override
    public final void setStyle(final JSONObject jsonObject) {

    }

    @Override
    public final void setVisible(final boolean b) {

    }

    /**
     * Like indexOf and childIndex, this returns 0 for any node.
     */
    @Override
    public final int indexWithin(final ShadowNode shadowNode) {
        return 0;
    }

    @Override
    public final void setMaxWidth(final float width) {

    }

    @Override
    public final void setMarginEdge(final int edge, final float width) {

    }

    @Override
    public final void setAlignContent(final YogaAlign yogaAlign) {

    }

    @Override
    public final void replaceChild(@Nullable final ShadowNode node, final int index) {

    }

    @Override
    public final void setClass(final String className) {

    }

    @Override
    public final void setHidden(final boolean hidden) {

    }

    @Override
    public final void setFlexBasis(final float basis) {

    }

    @Override
    public final void setPaddingEdge(final int edge, final float dp) {

    }

    @Override
    public final void setAttr(final String attr) {

    }

    @Override
    public final void setFocusable(final boolean b) {

    }

    /**
     * Returns false even for a node that getChildAt built from this wrapper.
     */
    @Override
    public final boolean hasChild(final ShadowNode shadowNode) {
        return false;
    }

    @Override
    public final void setChildCount(final int count) {

    }

    @Override
    public final int childIndex(final ShadowNode shadowNode) {
        return 0;
    }

    @Override
    public final void setLineHeight(final float height) {

    }

    @Override
    public final void setFlexIndex(final int index) {

    }

    @Override
    public final void setRadius(final int edge, final float radius) {

    }

    @Override
    public final void setSelector(final String selector) {

    }

    @Override
    public final void setClip(final boolean clip) {

    }

    @Override
    public final List<Integer> getChildTags() {
        return null;
    }

    @Override
    public final void setAspectRatio(final float ratio) {

    }

    @Override
    public final void setPadEdge(final int edge, final float padEdge) {

    }

    @Override
    public final void setMark(final String mark) {

    }

    @Override
    public final void setLayoutDirty(final boolean dirty) {

    }

    /**
     * Returns null for any index; getChildAt is the lookup that reads the cached children.
     */
    @Override
    public final ShadowNode getNodeAt(final int index) {
        return null;
    }

    @Override
    public final void setRight(final float right) {

    }

    @Override
    public final void setBottomEdge(final int edge, final float bottom) {

    }

    /**
     * Does not search the cached tree and returns null for any id.
     */
    @Override
    public final ShadowNode findNode(final int nodeId) {
        return null;
    }

    @Override
    public final void setGap(final float gap) {

    }

    @Override
    public final void setBorderRadius(final int edge, final float radius) {

    }

    @Override
    public final void setOpacity(final float opacity) {

    }

    @Override
    public final void setLayer(final int layer) {

    }

    /**
     * Reports false while setEnabled discards its argument, so the flag can never become true.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onAppear() {

    }

    @Override
    public final void setMarginBottom(final float margin) {

    }

    @Override
    public final NativeKind getNativeKind() {
        return null;
    }

    @Override
    public final void setOffsetX(final float x) {

    }

    @Override
    public final void setKind(final int kind) {

    }

    /**
     * Returns null; a sibling can be reached by calling getParent and then getChildAt.
     */
    @Override
    public final ShadowNode getSiblingAt(final int relativeIndex) {
        return null;
    }

    /**
     * Returns null rather than an empty JSONObject, and setProps stores nothing, so there are
     * never props to read.
     */
    @Override
    public final JSONObject getProps() {
        return null;
    }

    @Override
    public final void setOffsetY(final float y) {

    }

    @Override
    public final float getEdgeValue(final int edge) {
        return 0;
    }

    @Override
    public final void setScrollX(final float scrollX) {

    }

    /**
     * Style and edge reads give 0 and style keys give null, the same answer for every prop or edge
     * index.
     */
    @Override
    public final float getStyleFloat(final int prop) {
        return 0;
    }

    @Override
    public final void setScrollY(final float scrollY) {

    }

    @Override
    public final float getBorderEdgeValue(final int index) {
        return 0;
    }

    @Override
    public final void setFlexScale(final float flexScale) {

    }

    @Override
    public final YogaValue getEdgeYoga(final int edge) {
        return null;
    }

    @Override
    public final String getCssClass() {
        return null;
    }

    @Override
    public final String getStyleKey() {
        return null;
    }

    @Override
    public final boolean hasLayout() {
        return false;
    }

    @Override
    public void setClassPrefix(final String clzPrefix) {

    }

    @Override
    public void setFlex(final float flex) {

    }

    @Override
    public void setFlexGrow(final float grow) {

    }

    @Override
    public void setFlexShrink(final float shrink) {

    }

    /**
     * The flag is dropped and onLayout below is empty, so no layout notification ever comes from a
     * wrapper.
     */
    @Override
    public void setShouldNotifyOnLayout(final boolean should) {

    }

    @Override
    public final void onLayout() {

    }

    /**
     * needsLayout and isDirtyFlag stay false while markDirty and invalidate do nothing, so a
     * wrapper never asks for relayout.
     */
    @Override
    public final boolean needsLayout() {
        return false;
    }

    @Override
    public final void invalidate() {

    }

    @Override
    public final boolean isDirtyFlag() {
        return false;
    }

    @Override
    public final int getLineIndex() {
        return 0;
    }

    @Override
    public final boolean isInline() {
        return false;
    }
}
