/*
 * Keeps one layout node of a tree of UI elements and mirrors that tree into a Yoga node tree so
 * that Yoga can compute flexbox frames. Style properties arrive through the PropVisitor methods:
 * the layout visitors write sizes, margins, padding, borders and flex settings into mYogaNode, and
 * most other visitors are left empty. After a calculateLayout on the root, dispatchUpdates turns
 * each new float layout into an integer frame and sends changed frames either to the hierarchy
 * optimizer or to the operation queue. Beside the logical tree (mParent/mChildren) the node keeps
 * a native tree and per-node native counts (mTotalNativeChildren), from which a child's index
 * among real views is computed. The mNodeUpdated flag spreads upward when a node changes, and
 * markUpdateSeen clears it again for that node only.
 */
package com.meituan.android.recce.views.base.shadow;

import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaConstants;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaValue;
import com.facebook.yoga.YogaWrap;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.YGValueData;
import com.meituan.android.recce.props.gens.PropVisitor;
import com.meituan.android.recce.utils.RecceSuppressFBWarnings;
import com.meituan.android.recce.views.IYogaFactory;
import com.meituan.android.recce.views.base.RecceNativeViewHierarchyOptimizer;
import com.meituan.android.recce.views.base.message.RecceUIViewOperationQueue;
import com.meituan.android.recce.views.base.uimanager.NativeKind;
import com.meituan.android.recce.views.base.uimanager.RecceYogaConfigProvider;
import com.meituan.android.recce.views.base.uimanager.Spacing;
import com.meituan.android.recce.views.base.uimanager.YogaNodePool;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves both as the shadow node and as the prop visitor; in the layout visitors the View argument
 * is never read, and every change goes to mYogaNode.
 */
public class RecceShadowNodeImpl
        implements RecceShadowNode<RecceShadowNodeImpl>, PropVisitor<View> {

    /**
     * Shared by every instance: it builds a Yoga node when the pool has none, and it receives the
     * node in dispose. It must be set through setYogaFactory before any non-virtual node is
     * constructed, because otherwise the constructor returns with mYogaNode left null.
     */
    public static IYogaFactory yogaFactory;

    public static final String TAG = "RecceShadowNodeImpl";

    /**
     * One config fetched once per class load and handed to every Yoga node the factory creates in
     * the constructors.
     */
    public static final YogaConfig sYogaConfig;

    static {
        Paladin.record(3567732424437152715L);
        sYogaConfig = RecceYogaConfigProvider.get();
    }


    public View debugView;
    /**
     * Identifies this node to the operation queue and the optimizer; toString and getHierarchyInfo
     * print it.
     */
    public int mReactTag;
    /**
     * Zero means unset; getRootTag asserts that it has been set before it is read.
     */
    public int mRootTag;
    @Nullable
    public RecceContext2 mThemedContext;
    @Nullable
    public RecceShadowNodeImpl mParent;
    @Nullable
    public ArrayList<RecceShadowNodeImpl> mChildren;
    @Nullable
    public RecceShadowNodeImpl mLayoutParent;
    /**
     * Sum of getTotalNativeNodeContributionToParent over the children, plus deltas pushed up from
     * non-PARENT descendants by updateNativeChildrenCountInParent.
     */
    public int mTotalNativeChildren;
    /**
     * The last integer frame written by dispatchUpdates: x and y are rounded offsets inside the
     * parent, and width and height come from rounded absolute edges.
     */
    public int mScreenX;
    public int mScreenY;
    public int mScreenWidth;
    public int mScreenHeight;
    /**
     * Makes getNativeKind return NONE; it may change only while the node is detached from both
     * trees (see setIsLayoutOnly).
     */
    public boolean mIsLayoutOnly;
    @Nullable
    public String mViewClassName;
    public boolean mShouldNotifyOnLayout;
    @Nullable
    public RecceShadowNodeImpl mNativeParent;
    @Nullable
    public ArrayList<RecceShadowNodeImpl> mNativeChildren;
    /**
     * Starts true so that a fresh node reports hasUpdates until markUpdateSeen is first called.
     */
    public boolean mNodeUpdated = true;

    /**
     * One slot per Yoga edge int (0 left, 1 top, 2 right, 3 bottom, 4 start, 5 end, 6 horizontal,
     * 7 vertical, 8 all); NaN marks an edge that was never set and so lets updatePadding apply the
     * default.
     */
    public float[] mPadding = new float[9];
    /**
     * Whether the matching mPadding slot holds a percentage rather than points; updatePadding
     * reads it to choose setPaddingPercent or setPadding.
     */
    public boolean[] mPaddingIsPercent = new boolean[9];
    // padding applied to edges that have no explicit padding
    public Spacing mDefaultPadding;

    /**
     * Null for virtual nodes, and also when no factory was registered at construction; the many
     * methods that dereference it need a non-virtual node.
     */
    public YogaNode mYogaNode;

    /**
     * Boxed so that null can mean no spec was ever given; both are written together by
     * setMeasureSpecs.
     */
    public Integer mWidthMeasureSpec;
    public Integer mHeightMeasureSpec;

    public static void setYogaFactory(IYogaFactory factory) {
        yogaFactory = factory;
    }

    /**
     * Tries the shared YogaNodePool first and uses the factory only when the pool returns null.
     * setData links the Yoga node back to this shadow node.
     */
    public RecceShadowNodeImpl(View debugView) {
        this.debugView = debugView;
        mDefaultPadding = new Spacing(0);
        if (!isVirtual()) {
            YogaNode node = (YogaNode) YogaNodePool.get().acquire();
            if (yogaFactory == null) return;
            mYogaNode = node == null ? yogaFactory.createYogaNode(sYogaConfig) : node;
            mYogaNode.setData(this);
            // Without this fill every slot would be 0.0f, which counts as an explicit padding of
            // zero and would keep updatePadding from ever applying mDefaultPadding.
            Arrays.fill(mPadding, Float.NaN);
        } else {
            mYogaNode = null;
        }
    }

    /**
     * Same setup as the other constructor, except that debugView stays null.
     */
    public RecceShadowNodeImpl() {
        this.mDefaultPadding = new Spacing(0);
        if (!isVirtual()) {
            YogaNode node = (YogaNode) YogaNodePool.get().acquire();
            if (yogaFactory == null) return;
            mYogaNode = node == null ? yogaFactory.createYogaNode(sYogaConfig) : node;
            mYogaNode.setData(this);
            Arrays.fill(mPadding, Float.NaN);
        } else {
            mYogaNode = null;
        }
    }

    /**
     * The hooks from here on do nothing in this base node; they are not final, so node types that
     * need them override them.
     */
    @Override
    public void setLocalData(Object data) {

    }

    @Override
    public void onBeforeLayout(@Nullable RecceNativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {

    }

    @Override
    public boolean onUpdateSelfProperty(int index, BinReader reader) {
        // Reports for every index that no property was handled here, and nothing is read from
        // reader.
        return false;
    }

    @Override
    public void recceOnAfterUpdateTransaction(View view) {

    }

    @Override
    public void onCollectExtraUpdates(RecceUIViewOperationQueue uiViewOperationQueue) {

    }

    @Override
    public void onAfterUpdateTransaction() {

    }

    /**
     * Deprecated visitor slots; each one is empty here and ignores its view.
     */
    @Override
    @Deprecated
    public void visitD1(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD2(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD3(@Nullable View view) {

    }

    @Override
    public void visitD4(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD5(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD6(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD7(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD8(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD9(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD10(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD11(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD12(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD13(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD14(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD15(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD16(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD17(@Nullable View view) {

    }

    @Override
    @Deprecated
    public void visitD18(@Nullable View view) {

    }

    /**
     * The generic self-attribute, data, style, preset, usual, common, value, property, define and
     * custom visitors all ignore their value in this base node.
     */
    @Override
    public void visitSelfAttribute(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfAttributeBool(View view, boolean value) {

    }

    @Override
    public void visitSelfAttributeNumber(View view, float value) {

    }

    @Override
    public void visitSelfData(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfDataBool(View view, boolean value) {

    }

    @Override
    public void visitSelfDataNumber(View view, float value) {

    }

    @Override
    public void visitSelfStyle(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfStyleBool(View view, boolean value) {

    }

    @Override
    public void visitSelfStyleNumber(View view, float value) {

    }

    @Override
    public void visitSelfPreset(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfPresetBool(View view, boolean value) {

    }

    @Override
    public void visitSelfPresetNumber(View view, float value) {

    }

    @Override
    public void visitSelfUsual(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfUsualBool(View view, boolean value) {

    }

    @Override
    public void visitSelfUsualNumber(View view, float value) {

    }

    @Override
    public void visitSelfCommon(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfCommonBool(View view, boolean value) {

    }

    @Override
    public void visitSelfCommonNumber(View view, float value) {

    }

    @Override
    public void visitSelfValue(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfValueBool(View view, boolean value) {

    }

    @Override
    public void visitSelfValueNumber(View view, float value) {

    }

    @Override
    public void visitSelfProperty(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfPropertyBool(View view, boolean value) {

    }

    @Override
    public void visitSelfPropertyNumber(View view, float value) {

    }

    @Override
    public void visitSelfDefine(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfDefineBool(View view, boolean value) {

    }

    @Override
    public void visitSelfDefineNumber(View view, float value) {

    }

    @Override
    public void visitSelfCustom(View view, @Nullable String value) {

    }

    @Override
    public void visitSelfCustomBool(View view, boolean value) {

    }

    @Override
    public void visitSelfCustomNumber(View view, float value) {

    }

    @Override
    public boolean isYogaLeafNode() {
        // A node with a measure function is a Yoga leaf, and Yoga does not let such a node have
        // children; addChildAt, removeChildAt and removeAndDisposeAllChildren therefore keep its
        // children only in mChildren.
        return isMeasureDefined();
    }

    @Override
    public final String getViewClass() {
        return Assertions.assertNotNull(mViewClassName);
    }

    @Override
    public final boolean hasUpdates() {
        // True when the node was marked updated, when Yoga produced a layout not yet seen, or when
        // its Yoga node still needs a layout pass.
        return mNodeUpdated || hasNewLayout() || isDirty();
    }

    @Override
    public final void markUpdateSeen() {
        // Clears only this node's flag and consumes its new layout, so hasUpdates becomes false
        // unless the Yoga node is still dirty; children keep their own flags.
        mNodeUpdated = false;
        if (hasNewLayout()) {
            markLayoutSeen();
        }
    }

    @Override
    public void markUpdated() {
        // Propagation stops at the first node already marked, on the assumption that its ancestors
        // were marked when it was. With a chain root, A, B where A is already flagged, marking B
        // flags B, reaches A, and stops there.
        if (mNodeUpdated) {
            return;
        }
        mNodeUpdated = true;
        RecceShadowNodeImpl parent = getParent();
        if (parent != null) {
            parent.markUpdated();
        }
    }

    @Override
    public final boolean hasUnseenUpdates() {
        return mNodeUpdated;
    }


    @Override
    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void dirty() {
        // Real nodes dirty their own Yoga node; a virtual node has none, so it forwards the
        // request to its nearest ancestor until a real node is reached or the parent chain ends.
        if (!isVirtual()) {
            mYogaNode.dirty();
        } else if (getParent() != null) {
            getParent().dirty();
        }
    }

    @Override
    public final boolean isDirty() {
        // Always false for nodes without a Yoga node, so virtual nodes never count as dirty.
        return mYogaNode != null && mYogaNode.isDirty();
    }

    @Override
    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public void addChildAt(RecceShadowNodeImpl child, int i) {
        // The list is created even if the index check below then rejects the call.
        if (mChildren == null) {
            mChildren = new ArrayList<>(4);
        }

        // Valid indices run from 0 to size inclusive, and size appends at the end; any other index
        // returns silently, with no change and no updated mark.
        if (i > mChildren.size() || i < 0) {
            return;
        }

        mChildren.add(i, child);
        child.mParent = this;

        // The Yoga child is inserted at the same index as in mChildren, which keeps both lists
        // aligned for removeChildAt(i). A leaf parent keeps the child only in the logical list.
        if (mYogaNode != null && !isYogaLeafNode()) {
            YogaNode childYogaNode = child.mYogaNode;
            if (childYogaNode == null) {
                // A non-leaf parent needs every child to have a Yoga node; a virtual child
                // (mYogaNode null) can be placed only under a parent with a measure function.
                throw new RuntimeException(
                        "Cannot add a child that doesn't have a YogaNode to a parent without a measure function! (Trying to add a '"
                                + child.toString()
                                + "' to a '"
                                + this.toString()
                                + "')");
            }
            mYogaNode.addChildAt(childYogaNode, i);
        }

        markUpdated();

        // For example, adding a PARENT child adds 1 here; if this node is layout-only (NONE), the
        // same 1 is also added to each ancestor up to and including the nearest PARENT one.
        int increase = child.getTotalNativeNodeContributionToParent();
        mTotalNativeChildren += increase;
        updateNativeChildrenCountInParent(increase);
    }

    @Override
    public RecceShadowNodeImpl removeChildAt(int i) {

        if (mChildren == null) {
            // With no list ever created, any index fails here; with a list, a bad index fails
            // inside ArrayList.remove before any state changes.
            throw new ArrayIndexOutOfBoundsException("Index " + i + " out of bounds: node has no children");
        }

        RecceShadowNodeImpl removed = mChildren.remove(i);
        removed.mParent = null;

        if (mYogaNode != null && !isYogaLeafNode()) {
            // The same index i is removed from Yoga because addChildAt kept both lists aligned.
            mYogaNode.removeChildAt(i);
        }

        markUpdated();

        // The mirror image of addChildAt: the removed subtree's contribution is subtracted here
        // and from non-PARENT ancestors.
        int decrease = removed.getTotalNativeNodeContributionToParent();
        mTotalNativeChildren -= decrease;
        updateNativeChildrenCountInParent(-decrease);

        return removed;
    }

    @Override
    public final int getChildCount() {
        return mChildren != null ? mChildren.size() : 0;
    }

    @Override
    public final RecceShadowNodeImpl getChildAt(int i) {
        if (mChildren == null) {
            throw new ArrayIndexOutOfBoundsException("Index " + i + " out of bounds: node has no children");
        }
        return mChildren.get(i);
    }

    @Override
    public final int indexOf(RecceShadowNodeImpl child) {
        return mChildren == null ? -1 : mChildren.indexOf(child);
    }

    @Override
    public void removeAndDisposeAllChildren() {
        // Nothing to do on an empty or never-created list, so no updated mark is set.
        if (getChildCount() == 0) {
            return;
        }
        int decrease = 0;
        // Walks from the last child down so that each mYogaNode.removeChildAt(i) still refers to
        // the same child as getChildAt(i) after earlier removals.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (mYogaNode != null && !isYogaLeafNode()) {
                mYogaNode.removeChildAt(i);
            }
            RecceShadowNodeImpl toRemove = getChildAt(i);
            toRemove.mParent = null;
            // Contributions are summed before dispose, and all are subtracted at once after the
            // loop.
            decrease += toRemove.getTotalNativeNodeContributionToParent();
            toRemove.dispose();
        }
        Assertions.assertNotNull(mChildren).clear();

        // Marks only after the list is cleared, so ancestors see a single change for the whole
        // batch.
        markUpdated();

        mTotalNativeChildren -= decrease;
        updateNativeChildrenCountInParent(-decrease);
    }

    /**
     * Pushes a change in native view count to ancestors whose own contribution depends on it.
     * Example: a NONE node gaining 2 native views under a NONE parent under a PARENT grandparent
     * adds 2 to both; a PARENT node skips the walk, since it contributes exactly 1 whatever its
     * children are.
     */
    private void updateNativeChildrenCountInParent(int delta) {
        if (getNativeKind() != NativeKind.PARENT) {
            RecceShadowNodeImpl parent = getParent();
            while (parent != null) {
                parent.mTotalNativeChildren += delta;
                if (parent.getNativeKind() == NativeKind.PARENT) {
                    break;
                }
                parent = parent.getParent();
            }
        }
    }

    /**
     * Returns whether the integer frame changed. Extra updates are collected whenever the node is
     * flagged updated, even when there is no new layout to dispatch.
     */
    @Override
    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public boolean dispatchUpdates(float absoluteX, float absoluteY, RecceUIViewOperationQueue uiViewOperationQueue, @Nullable RecceNativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        if (mNodeUpdated) {
            onCollectExtraUpdates(uiViewOperationQueue);
        }
        if (!hasNewLayout()) {
            return false;
        }

        float positionX = getLayoutX();
        float positionY = getLayoutY();

        // Edges are rounded in absolute coordinates and the size is taken as their difference, so
        // two nodes that meet at the same edge round it to the same pixel. Example: absoluteX 0,
        // positionX 0.4, width 1.2 gives left round(0.4)=0 and right round(1.6)=2, so the width is
        // 2 where round(1.2) would give 1.
        int absoluteLeft = Math.round(absoluteX + positionX);
        int absoluteTop = Math.round(absoluteY + positionY);
        int absoluteRight = Math.round(absoluteX + positionX + getLayoutWidth());
        int absoluteBottom = Math.round(absoluteY + positionY + getLayoutHeight());

        // Unlike the size, x and y are the rounded offsets inside the parent and do not depend on
        // absoluteX or absoluteY.
        int screenX = Math.round(positionX);
        int screenY = Math.round(positionY);
        int screenWidth = absoluteRight - absoluteLeft;
        int screenHeight = absoluteBottom - absoluteTop;

        boolean frameDidChange = false;
        // The comparison is against the frame stored by the previous dispatch; the fields below
        // are overwritten either way, so the next call compares against this frame.
        if (screenX != mScreenX ||
                screenY != mScreenY ||
                screenWidth != mScreenWidth ||
                screenHeight != mScreenHeight) {
            frameDidChange = true;
        }

        mScreenX = screenX;
        mScreenY = screenY;
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;

        if (frameDidChange) {
            // With an optimizer the frame change goes through handleUpdateLayout; without one it
            // is queued directly, and that path reads getParent().getReactTag(), so it needs a
            // parent node.
            if (nativeViewHierarchyOptimizer != null) {
                nativeViewHierarchyOptimizer.handleUpdateLayout(this);
            } else {
                uiViewOperationQueue.enqueueUpdateLayout(
                        getRootTag(),
                        getParent().getReactTag(),
                        getReactTag(),
                        getScreenX(),
                        getScreenY(),
                        getScreenWidth(),
                        getScreenHeight()
                );
            }
        }

        return frameDidChange;
    }

    @Override
    public final int getReactTag() {
        return mReactTag;
    }

    @Override
    public void setReactTag(int reactTag) {
        this.mReactTag = reactTag;
    }

    @Override
    public final int getRootTag() {
        // Zero stands for unset, so reading the tag before setRootTag trips the assertion.
        Assertions.assertCondition(mRootTag != 0);
        return mRootTag;
    }

    @Override
    public final void setRootTag(int rootTag) {
        this.mRootTag = rootTag;
    }

    @Override
    public final void setViewClassName(String viewClassName) {
        this.mViewClassName = viewClassName;
    }

    @Override
    @Nullable
    public final RecceShadowNodeImpl getParent() {
        return mParent;
    }

    @Override
    @Nullable
    public final RecceShadowNodeImpl getLayoutParent() {
        // An explicit layout parent takes precedence; otherwise the native parent is used, which
        // may also be null.
        return mLayoutParent == null ? getNativeParent() : mLayoutParent;
    }

    @Override
    public final void setLayoutParent(@Nullable RecceShadowNodeImpl layoutParent) {
        this.mLayoutParent = layoutParent;
    }

    @Override
    public final RecceContext2 getThemedContext() {
        return Assertions.assertNotNull(mThemedContext);
    }

    @Override
    public void setThemedContext(RecceContext2 themedContext) {
        this.mThemedContext = themedContext;
    }

    @Override
    public final boolean shouldNotifyOnLayout() {
        return mShouldNotifyOnLayout;
    }

    @Override
    public void calculateLayout() {
        // NaN is Yoga's undefined value, so the root is laid out with no constraint on either
        // axis.
        calculateLayout(Float.NaN, Float.NaN);
    }

    @Override
    public void calculateLayout(float width, float height) {
        // Needs a non-virtual node with a Yoga node; the computed layout lands in the whole Yoga
        // subtree and is read back through getLayoutX and the other layout getters.
        mYogaNode.calculateLayout(width, height);
    }

    @Override
    public final boolean hasNewLayout() {
        // Nodes without a Yoga node never report a new layout, so dispatchUpdates returns false
        // for them at once.
        return mYogaNode != null && mYogaNode.hasNewLayout();
    }

    @Override
    public final void markLayoutSeen() {
        if (mYogaNode != null) {
            mYogaNode.markLayoutSeen();
        }
    }

    @Override
    public boolean isVirtual() {
        // Base nodes are never virtual; subclasses that return true get no Yoga node from the
        // constructors, because they call this method.
        return false;
    }

    @Override
    public boolean isVirtualAnchor() {
        // When this returns true, calculateLayoutOnChildren hands back null instead of the
        // children.
        return false;
    }

    @Override
    public final void addNativeChildAt(RecceShadowNodeImpl nativeChild, int nativeIndex) {
        // Only a PARENT node holds native children, and a NONE node is never placed in the native
        // tree.
        Assertions.assertCondition(getNativeKind() == NativeKind.PARENT);
        Assertions.assertCondition(nativeChild.getNativeKind() != NativeKind.NONE);

        if (mNativeChildren == null) {
            mNativeChildren = new ArrayList<>(4);
        }

        // Out-of-range indices throw from ArrayList.add after the list has been created.
        mNativeChildren.add(nativeIndex, nativeChild);
        nativeChild.mNativeParent = this;
    }

    @Override
    public final RecceShadowNodeImpl removeNativeChildAt(int i) {
        Assertions.assertNotNull(mNativeChildren);
        // Clears the back pointer so the removed node can be added to another native parent.
        RecceShadowNodeImpl removed = mNativeChildren.remove(i);
        removed.mNativeParent = null;
        return removed;
    }

    @Override
    public final void removeAllNativeChildren() {
        if (mNativeChildren != null) {
            // Back pointers are cleared before the list, so no detached child still refers to this
            // node.
            for (int i = mNativeChildren.size() - 1; i >= 0; i--) {
                mNativeChildren.get(i).mNativeParent = null;
            }
            mNativeChildren.clear();
        }
    }

    @Override
    public final int getNativeChildCount() {
        return mNativeChildren != null ? mNativeChildren.size() : 0;
    }

    @Override
    public final int indexOfNativeChild(RecceShadowNodeImpl nativeChild) {
        // Returns -1 when the node is not a native child, following ArrayList.indexOf.
        Assertions.assertNotNull(mNativeChildren);
        return mNativeChildren.indexOf(nativeChild);
    }

    @Override
    @Nullable
    public final RecceShadowNodeImpl getNativeParent() {
        return mNativeParent;
    }

    @Override
    public final void setIsLayoutOnly(boolean isLayoutOnly) {
        // Layout-only status decides getNativeKind, and that decides the native counts already
        // added to ancestors and the native tree entries; changing it while attached would leave
        // those values describing the old kind.
        Assertions.assertCondition(getParent() == null, "Must remove from no opt parent first");
        Assertions.assertCondition(mNativeParent == null, "Must remove from native parent first");
        Assertions.assertCondition(getNativeChildCount() == 0, "Must remove all native children first");
        mIsLayoutOnly = isLayoutOnly;
    }

    @Override
    public final boolean isLayoutOnly() {
        return mIsLayoutOnly;
    }

    @Override
    public NativeKind getNativeKind() {
        // Virtual or layout-only gives NONE; otherwise hoistNativeChildren picks LEAF when it is
        // true and PARENT when it is false.
        return !isVirtual() && !isLayoutOnly() ? hoistNativeChildren() ? NativeKind.LEAF : NativeKind.PARENT : NativeKind.NONE;
    }

    @Override
    public final int getTotalNativeChildren() {
        return mTotalNativeChildren;
    }

    @Override
    public boolean hoistNativeChildren() {
        // False here, so a base node that is neither virtual nor layout-only is PARENT.
        return false;
    }

    @Override
    public boolean isDescendantOf(RecceShadowNodeImpl ancestorNode) {
        // Walks only the logical mParent chain, starting at the parent, so a node is not its own
        // descendant and a node with no parent is a descendant of nothing.
        RecceShadowNodeImpl parent = getParent();
        while (parent != null) {
            if (parent == ancestorNode) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    /**
     * How many native views this subtree adds to its nearest native ancestor. NONE passes its
     * children's total straight through, LEAF counts itself plus its children's total, and PARENT
     * counts as one view whatever it holds.
     */
    private int getTotalNativeNodeContributionToParent() {
        int count;

        NativeKind nativeKind = getNativeKind();
        if (nativeKind == NativeKind.NONE) {
            count = mTotalNativeChildren;
        } else if (nativeKind == NativeKind.LEAF) {
            count = 1 + mTotalNativeChildren;
        } else {
            count = 1;
        }

        return count;
    }

    @Override
    public String toString() {
        // An unset class name prints as null, so a node with tag 7 and no class name gives "[null
        // 7]".
        return "[" + mViewClassName + " " + getReactTag() + "]";
    }

    @Override
    public final int getNativeOffsetForChild(RecceShadowNodeImpl child) {
        // The offset is the sum of the contributions of the siblings before the child. Example:
        // earlier siblings that are a PARENT (1) and a NONE node holding 3 native views put the
        // child at offset 4.
        int index = 0;
        boolean found = false;
        for (int i = 0; i < getChildCount(); i++) {
            RecceShadowNodeImpl current = getChildAt(i);
            if (child == current) {
                found = true;
                break;
            }
            index += current.getTotalNativeNodeContributionToParent();
        }
        if (!found) {
            // Identity comparison is used, so an equal but different instance is reported as not a
            // child.
            throw new RuntimeException("Child " + child.getReactTag() + " was not a child of " + mReactTag);
        }
        return index;
    }

    @Override
    public final float getLayoutX() {
        // Values from the last calculateLayout, relative to the parent; all four getters need a
        // Yoga node.
        return mYogaNode.getLayoutX();
    }

    @Override
    public final float getLayoutY() {
        return mYogaNode.getLayoutY();
    }

    @Override
    public final float getLayoutWidth() {
        return mYogaNode.getLayoutWidth();
    }

    @Override
    public final float getLayoutHeight() {
        return mYogaNode.getLayoutHeight();
    }

    @Override
    public int getScreenX() {
        // 0 until the first dispatchUpdates that finds a new layout; afterwards the rounded values
        // it stored.
        return mScreenX;
    }

    @Override
    public int getScreenY() {
        return mScreenY;
    }

    @Override
    public int getScreenWidth() {
        return mScreenWidth;
    }

    @Override
    public int getScreenHeight() {
        return mScreenHeight;
    }

    @Override
    public final YogaDirection getLayoutDirection() {
        // Returns the direction that the last layout resolved, while setLayoutDirection only sets
        // the style input for the next pass.
        return mYogaNode.getLayoutDirection();
    }

    @Override
    public void setLayoutDirection(YogaDirection direction) {
        mYogaNode.setDirection(direction);
    }

    @Override
    public final YogaValue getStyleWidth() {
        return mYogaNode.getWidth();
    }

    @Override
    public void setStyleWidth(float widthPx) {
        // Sets a points width on Yoga; percent and auto widths go through visitWidth.
        mYogaNode.setWidth(widthPx);
    }

    @Override
    public final YogaValue getStyleHeight() {
        return mYogaNode.getHeight();
    }

    @Override
    public void setStyleHeight(float heightPx) {
        mYogaNode.setHeight(heightPx);
    }

    @Override
    public final float getPadding(int spacingType) {
        // Reads the padding that Yoga computed in the last layout, not the value stored in
        // mPadding; spacingType is taken as a Yoga edge int.
        return mYogaNode.getLayoutPadding(YogaEdge.fromInt(spacingType));
    }

    @Override
    public void setDefaultPadding(int spacingType, float value) {
        // Stores the default and recomputes every edge, since the default only shows on edges
        // without their own value.
        mDefaultPadding.set(spacingType, value);
        updatePadding();
    }

    @Override
    public void setPadding(int spacingType, float value) {
        // An explicit points value also clears any earlier percent flag on the same edge.
        mPadding[spacingType] = value;
        mPaddingIsPercent[spacingType] = false;
        updatePadding();
    }

    @Override
    public void setPaddingPercent(int spacingType, float percent) {
        mPadding[spacingType] = percent;
        // A NaN percent leaves the flag false, so updatePadding treats the edge as unset and may
        // apply the default.
        mPaddingIsPercent[spacingType] = !YogaConstants.isUndefined(percent);
        updatePadding();
    }

    private void updatePadding() {
        // An edge falls back to the default padding when neither the edge, its axis nor the whole node has a value
        for (int spacingType = 0; spacingType <= 8; spacingType++) {
            // Left, right, start and end (0, 2, 4, 5) also check the horizontal slot 6; top and
            // bottom (1, 3) check the vertical slot 7; slots 6 to 8 only check themselves.
            if (spacingType == 0
                    || spacingType == 2
                    || spacingType == 4
                    || spacingType == 5) {
                // Example: with horizontal padding 10 and left unset, slot 6 is defined, so left
                // skips the default and reaches the setter below with NaN, leaving Yoga to resolve
                // left from the horizontal value.
                if ((YogaConstants.isUndefined(mPadding[spacingType]) &&
                        YogaConstants.isUndefined(mPadding[6]) &&
                        YogaConstants.isUndefined(mPadding[8]))) {
                    mYogaNode.setPadding(YogaEdge.fromInt(spacingType), mDefaultPadding.getRaw(spacingType));
                    continue;
                }
            } else if (spacingType == 1 || spacingType == 3) {
                if ((YogaConstants.isUndefined(mPadding[spacingType]) &&
                        YogaConstants.isUndefined(mPadding[7]) &&
                        YogaConstants.isUndefined(mPadding[8]))) {
                    mYogaNode.setPadding(YogaEdge.fromInt(spacingType), mDefaultPadding.getRaw(spacingType));
                    continue;
                }
            } else if (YogaConstants.isUndefined(mPadding[spacingType])) {
                mYogaNode.setPadding(YogaEdge.fromInt(spacingType), mDefaultPadding.getRaw(spacingType));
                continue;
            }
            // Reached when the edge, its axis or the all slot has a value; the edge's own slot is
            // passed through, even when it is NaN.
            if (mPaddingIsPercent[spacingType]) {
                mYogaNode.setPaddingPercent(YogaEdge.fromInt(spacingType), mPadding[spacingType]);
            } else {
                mYogaNode.setPadding(YogaEdge.fromInt(spacingType), mPadding[spacingType]);
            }
        }
    }

    @Override
    public void setMeasureFunction(YogaMeasureFunction measureFunction) {
        // Setting a measure function turns the node into a Yoga leaf, so later addChildAt calls
        // stop mirroring children into Yoga.
        mYogaNode.setMeasureFunction(measureFunction);
    }

    @Override
    public boolean isMeasureDefined() {
        return mYogaNode.isMeasureDefined();
    }

    @Override
    public String getHierarchyInfo() {
        // Builds an indented, tag-like dump of this subtree, one line per node, two spaces per
        // depth level.
        StringBuilder sb = new StringBuilder();
        getHierarchyInfoWithIndentation(sb, 0);
        return sb.toString();
    }

    private void getHierarchyInfoWithIndentation(StringBuilder sb, int indentation) {
        for (int i = 0; i < indentation; i++) {
            sb.append("  ");
        }

        sb.append("<");
        sb.append(getClass().getSimpleName());

        sb.append(" view='");
        // getViewClass asserts that a class name was set, so every node in the dump needs one.
        sb.append(getViewClass());
        sb.append("'");

        sb.append(" tag=");
        sb.append(getReactTag());

        // Only x and y come from the rounded screen fields; w and h are the raw float sizes from
        // Yoga.
        if (mYogaNode != null) {
            sb.append(" layout='x:");
            sb.append(getScreenX());
            sb.append(" y:");
            sb.append(getScreenY());
            sb.append(" w:");
            sb.append(getLayoutWidth());
            sb.append(" h:");
            sb.append(getLayoutHeight());
            sb.append("'");
        } else {
            sb.append("(virtual node)");
        }

        sb.append(">\n");

        if (getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHierarchyInfoWithIndentation(sb, indentation + 1);
        }
    }

    @Override
    public void dispose() {
        // Gives this node's Yoga node to the shared factory; removeAndDisposeAllChildren calls
        // this on each child it removes.
        yogaFactory.yogaNodeDispose(mYogaNode);
    }

    @Override
    public void setMeasureSpecs(int mWidthMeasureSpec, int mHeightMeasureSpec) {
        // The parameters shadow the fields, hence the explicit this; both specs are always
        // replaced together.
        this.mWidthMeasureSpec = mWidthMeasureSpec;
        this.mHeightMeasureSpec = mHeightMeasureSpec;
    }

    @Override
    public Integer getWidthMeasureSpec() {
        return mWidthMeasureSpec;
    }

    @Override
    public Integer getHeightMeasureSpec() {
        return mHeightMeasureSpec;
    }

    @Override
    public Iterable<? extends RecceShadowNode> calculateLayoutOnChildren() {
        // A virtual anchor offers no children here; otherwise the live mChildren list is returned,
        // which is null if no child was ever added.
        if (isVirtualAnchor()) {
            return null;
        }
        return mChildren;
    }

    @Override
    public YogaValue getTop() {
        // These four return the style values set through setPosition and setMargin, not the
        // computed layout.
        return mYogaNode.getPosition(YogaEdge.TOP);
    }

    @Override
    public YogaValue getLeft() {
        return mYogaNode.getPosition(YogaEdge.LEFT);
    }

    @Override
    public YogaValue getMarginBottom() {
        return mYogaNode.getMargin(YogaEdge.BOTTOM);
    }

    @Override
    public YogaValue getMarginRight() {
        return mYogaNode.getMargin(YogaEdge.RIGHT);
    }

    /**
     * Text, drawing, accessibility, scrolling and event properties do nothing in this base node;
     * only the layout visitors below change the Yoga node.
     */
    @Override
    public void visitAccessibilityStates(View view, String text) {

    }

    @Override
    public void visitHtml(View view, String text) {

    }

    @Override
    public void visitText(View view, String text) {

    }

    @Override
    public void visitEllipsizeMode(View view, int ellipsizeMode) {

    }

    @Override
    public void visitFontWeight(View view, int fontWeight) {

    }

    @Override
    public void visitFontSize(View view, float fontSize) {

    }

    @Override
    public void visitLetterSpacing(View view, float letterSpacing) {

    }

    @Override
    public void visitLineHeight(View view, float lineHeight) {

    }

    @Override
    public void visitColor(View view, int color) {

    }

    @Override
    public void visitBackgroundColor(View view, int backgroundColor) {

    }

    @Override
    public void visitTextDecorationLine(View view, int lineStyle) {

    }

    @Override
    public void visitTextTransform(View view, int transform) {

    }

    @Override
    public void visitFontStyle(View view, int fontStyle) {

    }

    @Override
    public void visitFontFamily(View view, String value) {

    }

    @Override
    public void visitTextAlign(View view, int alignStyle) {

    }

    @Override
    public void visitTextAlignVertical(View view, int alignStyle) {

    }

    @Override
    public void visitNumberOfLines(View view, int numberOfLines) {

    }

    @Override
    public void visitShadowColor(View view, int shadowColor) {

    }

    @Override
    public void visitShadowOffset(View view, double[] offsetArray) {

    }

    @Override
    public void visitShadowOpacity(View view, float shadowOpacity) {

    }

    @Override
    public void visitShadowRadius(View view, float shadowRadius) {

    }

    @Override
    public void visitTextShadowColor(View view, int textShadowColor) {

    }

    @Override
    public void visitTextShadowRadius(View view, float textShadowRadius) {

    }

    @Override
    public void visitIncludeFontPadding(View view, boolean includeFontPadding) {

    }

    @Override
    public void visitImportantForAccessibility(View view, int importantForAccessibilityMode) {

    }

    @Override
    public void visitStartAnim(View view, boolean startAnim) {

    }

    @Override
    public void visitAnimData(View view, @Nullable String animData) {

    }

    @Override
    public void visitOnAnimationStart(View view) {

    }

    @Override
    public void visitOnAnimationUpdate(View view) {

    }

    @Override
    public void visitOnAnimationEnd(View view) {

    }

    @Override
    public void visitItemBackgroundColor(View view, int itemBackgroundColor) {

    }

    @Override
    public void visitLoadingText(View view, String loadingText) {

    }

    @Override
    public void visitLoadingType(View view, int loadingType) {

    }

    @Override
    public void visitScrollEnabled(View view, boolean scrollEnabled) {

    }

    @Override
    public void visitPagingEnabled(View view, boolean pagingEnabled) {

    }

    @Override
    public void visitPersistentScrollbar(View view, boolean persistentScrollbar) {

    }

    @Override
    public void visitShowsVerticalScrollIndicator(View view, boolean showsVerticalScrollIndicator) {

    }

    @Override
    public void visitShowsHorizontalScrollIndicator(View view, boolean showsHorizontalScrollIndicator) {

    }

    @Override
    public void visitThumbColor(View view, int thumbColor) {

    }

    @Override
    public void visitThumbSize(View view, float thumbSize) {

    }

    @Override
    public void visitTrackColorOff(View view, int trackColorOff) {

    }

    @Override
    public void visitTrackColorOn(View view, int trackColorOn) {

    }

    @Override
    public void visitOverScrollMode(View view, int overScrollMode) {

    }

    @Override
    public void visitBorderColor(View view, int borderColor) {

    }

    @Override
    public void visitBorderStartColor(View view, int borderStartColor) {

    }

    @Override
    public void visitBorderEndColor(View view, int borderEndColor) {

    }

    @Override
    public void visitBorderLeftColor(View view, int borderLeftColor) {

    }

    @Override
    public void visitBorderRightColor(View view, int borderRightColor) {

    }

    @Override
    public void visitBorderTopColor(View view, int borderTopColor) {

    }

    @Override
    public void visitBorderBottomColor(View view, int borderBottomColor) {

    }

    @Override
    public void visitBorderRadius(View view, float borderRadius) {

    }

    @Override
    public void visitBorderTopLeftRadius(View view, float borderTopLeftRadius) {

    }

    @Override
    public void visitBorderTopRightRadius(View view, float borderTopRightRadius) {

    }

    @Override
    public void visitBorderTopStartRadius(View view, float borderTopStartRadius) {

    }

    @Override
    public void visitBorderTopEndRadius(View view, float borderTopEndRadius) {

    }

    @Override
    public void visitBorderBottomLeftRadius(View view, float borderBottomLeftRadius) {

    }

    @Override
    public void visitBorderBottomRightRadius(View view, float borderBottomRightRadius) {

    }

    @Override
    public void visitBorderBottomStartRadius(View view, float borderBottomStartRadius) {

    }

    @Override
    public void visitBorderBottomEndRadius(View view, float borderBottomEndRadius) {

    }

    @Override
    public void visitBorderStyle(View view, int borderStyle) {

    }

    @Override
    public void visitOpacity(View view, float opacity) {

    }

    @Override
    public void visitElevation(View view, float elevation) {

    }

    @Override
    public void visitZIndex(View view, float zIndex) {

    }

    @Override
    public void visitBackfaceVisibility(View view, int backfaceVisibilityIsVisible) {

    }

    @Override
    public void visitDecelerationRate(View view, float decelerationRate) {

    }

    @Override
    public void visitFadingEdgeLength(View view, float fadingEdgeLength) {

    }

    @Override
    public void visitDisableIntervalMomentum(View view, boolean disableIntervalMomentum) {

    }

    @Override
    public void visitSnapToEnd(View view, boolean snapToEnd) {

    }

    @Override
    public void visitSnapToInterval(View view, float snapToInterval) {

    }

    @Override
    public void visitSnapToStart(View view, boolean snapToStart) {

    }

    @Override
    public void visitOnTouchMove(View view) {

    }

    @Override
    public void visitOnTouchStart(View view) {

    }

    @Override
    public void visitOnTouchCancel(View view) {

    }

    @Override
    public void visitOnTouchEnd(View view) {

    }

    @Override
    public void visitOnDismiss(View view) {

    }

    @Override
    public void visitOnRequestClose(View view) {

    }

    @Override
    public void visitOnShow(View view) {

    }

    @Override
    public void visitOnAccessibilityTap(View view) {

    }

    @Override
    public void visitOnAccessibilityAction(View view) {

    }

    @Override
    public void visitOnMagicTap(View view) {

    }

    @Override
    public void visitOnAccessibilityEscape(View view) {

    }

    @Override
    public void visitOnLongClick(View view) {

    }

    @Override
    public void visitOnClick(View view) {

    }

    @Override
    public void visitOnVisibleAreaChange(View view, @Nullable String visibleAreaChangedEvent) {

    }

    @Override
    public void visitAnimationType(View view, int animationType) {

    }

    @Override
    public void visitIsShow(View view, boolean isShow) {

    }

    @Override
    public void visitTransform(View view, double[] transformArray) {

    }

    /**
     * The gap values are not passed to Yoga here, so they have no effect on layout.
     */
    @Override
    public void visitGap(View layout, float gap) {

    }

    @Override
    public void visitColumnGap(View layout, float columnGap) {

    }

    @Override
    public void visitRowGap(View layout, float rowGap) {

    }

    @Override
    public void visitTintColor(View view, int color) {

    }

    @Override
    public void visitStatusBarTranslucent(View view, boolean statusBarTranslucent) {

    }

    @Override
    public void visitPresentationStyle(View view, int style) {

    }

    @Override
    public void visitHardwareAccelerated(View view, boolean hardwareAccelerated) {

    }

    @Override
    public void visitPressedBackgroundColor(View view, int color) {

    }

    @Override
    public void visitTransparent(View view, boolean enable) {

    }

    @Override
    public void visitEnable(View view, boolean enable) {

    }

    @Override
    public void visitDisabled(View view, boolean disabled) {

    }

    @Override
    public void visitCustomEvent(View view, String event) {

    }

    @Override
    public void visitValue(View view, boolean value) {

    }

    @Override
    public void visitData(View view, String data) {

    }

    @Override
    public void visitSource(View view, String source) {

    }

    @Override
    public void visitResizeMode(View view, int resizeMode) {

    }

    @Override
    public void visitAccessibilityIgnoresInvertColors(View view, boolean enable) {

    }

    @Override
    public void visitAccessibilityViewIsModal(View view, boolean modal) {

    }

    @Override
    public void visitAccessible(View view, boolean accessible) {

    }

    @Override
    public void visitAccessibilityLiveRegion(View view, int liveRegion) {

    }

    @Override
    public void visitAccessibilityHint(View view, String accessibilityHint) {

    }

    @Override
    public void visitAccessibilityLanguage(View view, String accessibilityLanguage) {

    }

    @Override
    public void visitAccessibilityValue(View view, String accessibilityValue) {

    }

    @Override
    public void visitAccessibilityElementsHidden(View view, boolean accessibilityElementsHidden) {

    }

    @Override
    public void visitAccessibilityRole(View view, int accessibilityRole) {

    }

    @Override
    public void visitAccessibilityLabel(View view, String accessibilityLabel) {

    }

    @Override
    public void visitAccessibilityLabelledBy(View view, String accessibilityLabelledBy) {

    }

    @Override
    public void visitAccessibilityActions(View view, String accessibilityActions) {

    }

    @Override
    public void visitAlignContent(View view, int alignContent) {
        // Ints from the prop stream are turned into Yoga enums with fromInt, so each value must be
        // one of that enum's codes.
        YogaAlign value = YogaAlign.fromInt(alignContent);
        mYogaNode.setAlignContent(value);
    }

    @Override
    public void visitAlignItems(View view, int alignItems) {
        YogaAlign value = YogaAlign.fromInt(alignItems);
        mYogaNode.setAlignItems(value);
    }

    @Override
    public void visitAlignSelf(View view, int alignSelf) {
        YogaAlign value = YogaAlign.fromInt(alignSelf);
        mYogaNode.setAlignSelf(value);
    }

    @Override
    public void visitBorderEndWidth(View view, float borderEndWidth) {
        // Border widths go to Yoga per edge because they shrink the content box; these setters do
        // not check isVirtual and so need a Yoga node.
        mYogaNode.setBorder(YogaEdge.END, borderEndWidth);
    }

    @Override
    public void visitBorderStartWidth(View view, float borderStartWidth) {
        mYogaNode.setBorder(YogaEdge.START, borderStartWidth);
    }

    @Override
    public void visitBorderWidth(View view, float borderWidth) {
        mYogaNode.setBorder(YogaEdge.ALL, borderWidth);
    }

    @Override
    public void visitDirection(View view, int direction) {
        mYogaNode.setDirection(YogaDirection.fromInt(direction));
    }

    @Override
    public void visitDisplay(View view, int display) {
        YogaDisplay value = YogaDisplay.fromInt(display);
        mYogaNode.setDisplay(value);
    }

    @Override
    public void visitFlex(View view, float flex) {
        mYogaNode.setFlex(flex);
    }

    @Override
    public void visitFlexBasis(View view, YGValueData flexBasis) {
        // Auto is checked first, so an auto value never reaches the percent or points branch.
        if (flexBasis.isAuto()) {
            mYogaNode.setFlexBasisAuto();
        } else {
            if (flexBasis.isPercent()) {
                mYogaNode.setFlexBasisPercent(flexBasis.getValue());
            } else {
                mYogaNode.setFlexBasis(flexBasis.getValue());
            }
        }
    }

    @Override
    public void visitFlexDirection(View view, int flexDirection) {
        // Indexes the enum's declaration order instead of calling fromInt; a value outside that
        // range throws ArrayIndexOutOfBoundsException.
        mYogaNode.setFlexDirection(YogaFlexDirection.values()[flexDirection]);
    }

    @Override
    public void visitFlexGrow(View view, float flexGrow) {
        mYogaNode.setFlexGrow(flexGrow);
    }

    @Override
    public void visitFlexShrink(View view, float flexShrink) {
        mYogaNode.setFlexShrink(flexShrink);
    }

    @Override
    public void visitFlexWrap(View view, int flexWrap) {
        YogaWrap value = YogaWrap.fromInt(flexWrap);
        mYogaNode.setWrap(value);
    }

    @Override
    public void visitHeight(View view, YGValueData value) {
        // Virtual nodes ignore size props; otherwise percent wins over auto, and any other value
        // is applied as points.
        if (!isVirtual()) {
            if (value.isPercent()) {
                mYogaNode.setHeightPercent(value.getValue());
            } else if (value.isAuto()) {
                mYogaNode.setHeightAuto();
            } else {
                mYogaNode.setHeight(value.getValue());
            }
        }
    }

    @Override
    public void visitJustifyContent(View view, int justifyContent) {
        YogaJustify value = YogaJustify.fromInt(justifyContent);
        mYogaNode.setJustifyContent(value);
    }

    @Override
    public void visitMargin(View view, YGValueData value) {
        // Each margin visitor passes the Yoga edge int of its side (8 all, 3 bottom, 5 end, 6
        // horizontal, 0 left, 2 right, 4 start, 1 top, 7 vertical) to setMargin.
        int type = 8;
        setMargin(value, type);
    }

    @Override
    public void visitMarginBottom(View view, YGValueData value) {
        int type = 3;
        setMargin(value, type);
    }

    private void setMargin(YGValueData value, int type) {
        // Ignored on virtual nodes; percent is checked before auto, and anything else is set as
        // points on the edge.
        if (!isVirtual()) {

            if (value.isPercent()) {
                mYogaNode.setMarginPercent(YogaEdge.fromInt(type), value.getValue());
            } else if (value.isAuto()) {
                mYogaNode.setMarginAuto(YogaEdge.fromInt(type));
            } else {
                mYogaNode.setMargin(YogaEdge.fromInt(type), value.getValue());
            }
        }
    }

    @Override
    public void visitMarginEnd(View view, YGValueData value) {
        int type = 5;
        setMargin(value, type);
    }

    @Override
    public void visitMarginHorizontal(View view, YGValueData value) {
        int type = 6;
        setMargin(value, type);
    }

    @Override
    public void visitMarginLeft(View view, YGValueData value) {
        int type = 0;
        setMargin(value, type);
    }

    @Override
    public void visitMarginRight(View view, YGValueData value) {
        int type = 2;
        setMargin(value, type);
    }

    @Override
    public void visitMarginStart(View view, YGValueData value) {
        int type = 4;
        setMargin(value, type);
    }

    @Override
    public void visitMarginTop(View view, YGValueData value) {
        int type = 1;
        setMargin(value, type);
    }

    @Override
    public void visitMarginVertical(View view, YGValueData value) {
        int type = 7;
        setMargin(value, type);
    }

    @Override
    public void visitMaxHeight(View view, YGValueData value) {
        // The min and max setters have no auto branch, so every non-percent value is applied as
        // points.
        if (!isVirtual()) {
            if (value.isPercent()) {
                mYogaNode.setMaxHeightPercent(value.getValue());
            } else {
                mYogaNode.setMaxHeight(value.getValue());
            }
        }
    }

    @Override
    public void visitMaxWidth(View view, YGValueData value) {
        if (!isVirtual()) {
            if (value.isPercent()) {
                mYogaNode.setMaxWidthPercent(value.getValue());
            } else {
                mYogaNode.setMaxWidth(value.getValue());
            }
        }
    }

    @Override
    public void visitMinHeight(View view, YGValueData value) {
        if (!isVirtual()) {
            if (value.isPercent()) {
                mYogaNode.setMinHeightPercent(value.getValue());
            } else {
                mYogaNode.setMinHeight(value.getValue());
            }
        }
    }

    @Override
    public void visitMinWidth(View view, YGValueData value) {
        if (!isVirtual()) {
            if (value.isPercent()) {
                mYogaNode.setMinWidthPercent(value.getValue());
            } else {
                mYogaNode.setMinWidth(value.getValue());
            }
        }
    }

    @Override
    public void visitOverflow(View view, int overflow) {
        // Unlike most enum visitors, overflow is skipped on virtual nodes.
        if (!isVirtual()) {
            mYogaNode.setOverflow(YogaOverflow.fromInt(overflow));
        }

    }

    /**
     * Routes through setPadding or setPaddingPercent, not Yoga directly, so mPadding stays in step
     * and the default-padding fallback is recomputed.
     */
    private void setPadding(View view, YGValueData value, int type) {
        if (!isVirtual()) {

            if (value.isPercent()) {
                setPaddingPercent(type, value.getValue());
            } else {
                setPadding(type, value.getValue());
            }
        }
    }

    @Override
    public void visitPadding(View view, YGValueData value) {
        // The padding visitors use the same edge ints as the margins, so each one fills the
        // matching mPadding slot.
        int type = 8;
        setPadding(view, value, type);
    }

    @Override
    public void visitPaddingBottom(View view, YGValueData value) {
        int type = 3;
        setPadding(view, value, type);
    }

    @Override
    public void visitPaddingEnd(View view, YGValueData value) {
        int type = 5;
        setPadding(view, value, type);
    }

    @Override
    public void visitPaddingHorizontal(View view, YGValueData value) {
        int type = 6;
        setPadding(view, value, type);
    }

    @Override
    public void visitPaddingLeft(View view, YGValueData value) {
        int type = 0;
        setPadding(view, value, type);
    }

    @Override
    public void visitPaddingRight(View view, YGValueData value) {
        int type = 2;
        setPadding(view, value, type);
    }

    @Override
    public void visitPaddingStart(View view, YGValueData value) {
        int type = 4;
        setPadding(view, value, type);
    }

    @Override
    public void visitPaddingTop(View view, YGValueData value) {
        int type = 1;
        setPadding(view, value, type);
    }

    @Override
    public void visitPaddingVertical(View view, YGValueData value) {
        int type = 7;
        setPadding(view, value, type);
    }

    @Override
    public void visitPosition(View view, int position) {
        // Sets relative or absolute positioning; the offsets themselves come from the edge
        // visitors below.
        YogaPositionType value = YogaPositionType.fromInt(position);
        mYogaNode.setPositionType(value);
    }

    @Override
    public void visitLeft(View view, YGValueData value) {
        // Edges are given here through intValue, and setPosition turns them back with fromInt, so
        // the round trip gives the same edge.
        int type = YogaEdge.LEFT.intValue();
        setPosition(view, value, type);
    }

    @Override
    public void visitRight(View view, YGValueData value) {
        int type = YogaEdge.RIGHT.intValue();
        setPosition(view, value, type);
    }

    @Override
    public void visitStart(View view, YGValueData value) {
        int type = YogaEdge.START.intValue();
        setPosition(view, value, type);
    }

    @Override
    public void visitEnd(View view, YGValueData value) {
        int type = YogaEdge.END.intValue();
        setPosition(view, value, type);
    }

    @Override
    public void visitTop(View view, YGValueData value) {
        int type = YogaEdge.TOP.intValue();
        setPosition(view, value, type);
    }

    @Override
    public void visitBottom(View view, YGValueData value) {
        int type = YogaEdge.BOTTOM.intValue();
        setPosition(view, value, type);
    }

    private void setPosition(View view, YGValueData value, int type) {
        // Virtual nodes are skipped; there is no auto branch, so non-percent offsets are set as
        // points.
        if (!isVirtual()) {

            if (value.isPercent()) {
                mYogaNode.setPositionPercent(YogaEdge.fromInt(type), value.getValue());
            } else {
                mYogaNode.setPosition(YogaEdge.fromInt(type), value.getValue());
            }
        }
    }

    @Override
    public void visitWidth(View view, YGValueData value) {
        // Same order as visitHeight: percent, then auto, then points, and nothing on virtual
        // nodes.
        if (!isVirtual()) {
            if (value.isPercent()) {
                mYogaNode.setWidthPercent(value.getValue());
            } else if (value.isAuto()) {
                mYogaNode.setWidthAuto();
            } else {
                mYogaNode.setWidth(value.getValue());
            }
        }
    }

    @Override
    public void visitOnLayout(View view) {
        // Only ever sets the flag; shouldNotifyOnLayout reports it to callers.
        mShouldNotifyOnLayout = true;
    }

    @Override
    public void visitBorderTopWidth(View view, float borderTopWidth) {
        // Sets a single edge width; a per-edge value is kept as its own edge alongside any value
        // visitBorderWidth gave to ALL.
        mYogaNode.setBorder(YogaEdge.TOP, borderTopWidth);
    }

    @Override
    public void visitBorderLeftWidth(View view, float borderLeftWidth) {
        mYogaNode.setBorder(YogaEdge.LEFT, borderLeftWidth);
    }

    @Override
    public void visitBorderRightWidth(View view, float borderRightWidth) {
        mYogaNode.setBorder(YogaEdge.RIGHT, borderRightWidth);
    }

    @Override
    public void visitBorderBottomWidth(View view, float borderBottomWidth) {
        mYogaNode.setBorder(YogaEdge.BOTTOM, borderBottomWidth);
    }

    @Override
    public void visitAspectRatio(View view, float aspectRatio) {}
}
