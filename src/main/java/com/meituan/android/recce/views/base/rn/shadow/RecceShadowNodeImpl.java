/*
 * Mirrors one UI element as a node in a shadow tree that wraps a Yoga layout node, turns incoming
 * props into Yoga style settings, and reports computed frames to a UI operation queue. Two trees
 * are kept side by side: the full child list, which is mirrored into Yoga, and a native child list
 * that skips layout-only and virtual nodes. mTotalNativeChildren counts how many native views each
 * subtree adds. Structural changes mark the node and its ancestors updated; after calculateLayout,
 * dispatchUpdates turns Yoga's float layout into rounded frames and queues a layout update,
 * directly or through an optimizer, when the frame changes. Disposed Yoga nodes are reset and
 * returned to a shared pool.
 */
package com.meituan.android.recce.views.base.rn.shadow;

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
import com.facebook.yoga.YogaNodeFactory;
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
import com.meituan.android.recce.views.base.RecceNativeViewHierarchyOptimizer;
import com.meituan.android.recce.views.base.shadow.RecceShadowNode;
import com.meituan.android.recce.views.base.message.RecceUIViewOperationQueue;
import com.meituan.android.recce.views.base.uimanager.NativeKind;
import com.meituan.android.recce.views.base.uimanager.RecceYogaConfigProvider;
import com.meituan.android.recce.views.base.uimanager.Spacing;
import com.meituan.android.recce.views.base.uimanager.YogaNodePool;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * BaseShadowNode class for Recce. Subclass this in order to create a component with specialized
 * layout properties.
 */
public class RecceShadowNodeImpl implements PropVisitor<View>, RecceShadowNode<RecceShadowNodeImpl> {

  public static final String TAG = "RecceShadowNodeImpl";

  /**
   * Config read once when the class loads and used for every Yoga node this class creates through
   * the factory; nodes taken from the pool keep whatever config they were built with.
   */
  public static final YogaConfig sYogaConfig;

  static {
    Paladin.record(-3368108451930339069L);
    // Must run after the record call in this same block, because the final static field can only
    // be assigned here.
    sYogaConfig = RecceYogaConfigProvider.get();
  }

  /**
   * Logical children in insertion order, created lazily with room for four. For non-leaf parents
   * that have a Yoga node, index i here matches index i in the Yoga child list.
   */
  public @Nullable
  ArrayList<RecceShadowNodeImpl> mChildren;
  public @Nullable
  RecceShadowNodeImpl mParent;
  /**
   * Explicit layout parent; when null, getLayoutParent falls back to mNativeParent.
   */
  public @Nullable
  RecceShadowNodeImpl mLayoutParent;
  /**
   * Children in the native view tree, which can differ from mChildren because layout-only and
   * virtual nodes are skipped; addNativeChildAt and the remove methods maintain the mNativeParent
   * back links.
   */
  public @Nullable
  ArrayList<RecceShadowNodeImpl> mNativeChildren;
  public @Nullable
  RecceShadowNodeImpl mNativeParent;
  /**
   * Starts true, so the first dispatchUpdates on a new node always runs onCollectExtraUpdates.
   */
  public boolean mNodeUpdated = true;
  public int mReactTag;
  /**
   * Zero means the root tag has not been set yet, and getRootTag asserts on it.
   */
  public int mRootTag;
  public @Nullable
  RecceContext2 mThemedContext;
  public boolean mIsLayoutOnly;
  public @Nullable
  String mViewClassName;

  /**
   * Number of native views that this node's subtree adds beneath it. Child add and remove calls
   * adjust it, and updateNativeChildrenCountInParent carries the same change up through non-PARENT
   * ancestors.
   */
  public int mTotalNativeChildren = 0;
  public boolean mShouldNotifyOnLayout;
  /**
   * Last dispatched frame. X and Y hold the rounded position relative to the parent, while width
   * and height come from rounded absolute edges; dispatchUpdates compares against these to detect
   * changes.
   */
  public int mScreenX;
  public int mScreenY;
  public int mScreenWidth;
  public int mScreenHeight;

  /**
   * Null for virtual nodes, because the constructors only create one when isVirtual() is false;
   * methods that use it without a null check assume a non-virtual node.
   */
  public YogaNode mYogaNode;

  /**
   * Indexed by Spacing type. updatePadding reads every index from 0 through Spacing.ALL, and an
   * UNDEFINED entry means no explicit value, so the default applies.
   */
  public float[] mPadding = new float[9];
  /**
   * Parallel to mPadding: true means the entry at that index is a percentage and is sent to Yoga
   * with setPaddingPercent.
   */
  public boolean[] mPaddingIsPercent = new boolean[9];
  /**
   * Per-edge fallback padding, applied only to edges for which neither the edge nor any shorthand
   * covering it holds an explicit value.
   */
  public Spacing mDefaultPadding = new Spacing(0);

  /**
   * Boxed so that null can mean the specs were never set through setMeasureSpecs.
   */
  public Integer mWidthMeasureSpec;
  public Integer mHeightMeasureSpec;
  public View debugView;

  public RecceShadowNodeImpl() {
    // isVirtual() is an overridable call made from the constructor, so a subclass override runs
    // before that subclass's own field initializers.
    if (!isVirtual()) {
      // Reuses a pooled Yoga node when one is available and only creates a new one from
      // sYogaConfig when the pool returns null.
      YogaNode node = (YogaNode) YogaNodePool.get().acquire();
      mYogaNode = node != null ? node : YogaNodeFactory.create(sYogaConfig);
      // Links the Yoga node back to this shadow node, so code that walks the Yoga tree can find
      // the owner.
      mYogaNode.setData(this);
      // Starting every edge as UNDEFINED makes updatePadding fall back to mDefaultPadding until a
      // prop sets a value.
      Arrays.fill(mPadding, YogaConstants.UNDEFINED);
    }
  }

  /**
   * Same setup as the no-argument constructor, plus it keeps a view reference that is used for
   * nothing else in this class.
   */
  public RecceShadowNodeImpl(View debugView) {
    this.debugView = debugView;
    if (!isVirtual()) {
      YogaNode node = (YogaNode) YogaNodePool.get().acquire();
      mYogaNode = node != null ? node : YogaNodeFactory.create(sYogaConfig);
      mYogaNode.setData(this);
      Arrays.fill(mPadding, YogaConstants.UNDEFINED);
    }
  }

  /**
   * A node with a measure function is a Yoga leaf, so addChildAt and the removal methods keep its
   * children out of the Yoga tree even though they stay in mChildren.
   */
  public boolean isYogaLeafNode() {
    return isMeasureDefined();
  }

  public final String getViewClass() {
    return Assertions.assertNotNull(mViewClassName);
  }

  /**
   * True while the node is flagged, while Yoga holds a layout that has not been marked seen, or
   * while the Yoga node is dirty. Virtual nodes report only the flag, since both Yoga checks are
   * false when mYogaNode is null.
   */
  public final boolean hasUpdates() {
    return mNodeUpdated || hasNewLayout() || isDirty();
  }

  /**
   * Clears both the flag and Yoga's new-layout bit; dispatchUpdates reads the layout but does not
   * clear it, so this call is what ends that state.
   */
  public final void markUpdateSeen() {
    mNodeUpdated = false;
    if (hasNewLayout()) {
      markLayoutSeen();
    }
  }

  /**
   * The early return stops propagation at the first node that is already flagged, so the ancestors
   * above that node are not visited again.
   */
  public void markUpdated() {
    if (mNodeUpdated) {
      return;
    }
    mNodeUpdated = true;
    RecceShadowNodeImpl parent = getParent();
    if (parent != null) {
      parent.markUpdated();
    }
  }

  public final boolean hasUnseenUpdates() {
    return mNodeUpdated;
  }

  @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
  public void dirty() {
    // Virtual nodes have no Yoga node, so they pass the dirty mark to the nearest ancestor that
    // does.
    if (!isVirtual()) {
      mYogaNode.dirty();
    } else if (getParent() != null) {
      getParent().dirty();
    }
  }

  public final boolean isDirty() {
    return mYogaNode != null && mYogaNode.isDirty();
  }

  @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH")
  public void addChildAt(RecceShadowNodeImpl child, int i) {
    // Allocates the child list on first use, so a node that never gets children keeps mChildren
    // null.
    if (mChildren == null) {
      mChildren = new ArrayList<>(4);
    }
    // An index outside 0..size leaves the node unchanged and returns without marking anything
    // updated.
    if (i > mChildren.size() || i < 0) {
      return;
    }
    mChildren.add(i, child);
    child.mParent = this;

    // The child is always added to mChildren, but the Yoga tree gets it only when this node has
    // its own Yoga node and no measure function.
    if (this.mYogaNode != null && !isYogaLeafNode()) {
      if (child.mYogaNode == null) {
        throw new RuntimeException(
                "Cannot add a child that doesn't have a YogaNode to a parent without a measure function! (Trying to add a '"
                        + child.toString()
                        + "' to a '"
                        + this.toString()
                        + "')");
      }
      this.mYogaNode.addChildAt(child.mYogaNode, i);
    }

    markUpdated();

    // The parent's native count rises by what the child brings: 1 for a PARENT child, 1 plus its
    // own count for a LEAF child, and only its count for a NONE child.
    int childTotalViews = child.getTotalNativeNodeContributionToParent();
    mTotalNativeChildren += childTotalViews;
    updateNativeChildrenCountInParent(childTotalViews);
  }

  /**
   * An out-of-range index throws from ArrayList.remove before any link or count is changed.
   */
  public RecceShadowNodeImpl removeChildAt(int i) {
    if (mChildren == null) {
      throw new ArrayIndexOutOfBoundsException(
              "Index " + i + " out of bounds: node has no children");
    }
    RecceShadowNodeImpl removed = mChildren.remove(i);
    removed.mParent = null;

    // Removes the Yoga child at the same index, which relies on mChildren and the Yoga child list
    // staying aligned for non-leaf parents.
    if (mYogaNode != null && !isYogaLeafNode()) {
      mYogaNode.removeChildAt(i);
    }

    markUpdated();

    // Subtracts exactly what addChildAt added for this child, provided the child's native kind and
    // count have not changed since it was added.
    int numberOfDeletedViews = removed.getTotalNativeNodeContributionToParent();
    mTotalNativeChildren -= numberOfDeletedViews;
    updateNativeChildrenCountInParent(-numberOfDeletedViews);
    return removed;
  }

  public final int getChildCount() {
    return mChildren != null ? mChildren.size() : 0;
  }

  public final RecceShadowNodeImpl getChildAt(int i) {
    if (mChildren == null) {
      throw new ArrayIndexOutOfBoundsException(
              "Index " + i + " out of bounds: node has no children");
    }
    return mChildren.get(i);
  }

  public final int indexOf(RecceShadowNodeImpl child) {
    return mChildren == null ? -1 : mChildren.indexOf(child);
  }

  /**
   * Unlike removeChildAt, this also disposes each child, which returns its Yoga node to the pool,
   * so the removed children must not be reused afterwards.
   */
  public void removeAndDisposeAllChildren() {
    if (getChildCount() == 0) {
      return;
    }
    int numberOfDeletedViews = 0;
    // Walks from the last index to the first, so each Yoga removeChildAt(i) still points at the
    // same child as getChildAt(i), because mChildren is only cleared after the loop.
    for (int i = getChildCount() - 1; i >= 0; i--) {
      if (mYogaNode != null && !isYogaLeafNode()) {
        mYogaNode.removeChildAt(i);
      }

      RecceShadowNodeImpl child = getChildAt(i);
      child.mParent = null;
      numberOfDeletedViews += child.getTotalNativeNodeContributionToParent();
      // dispose releases only this child's own Yoga node; nodes further down are not visited here.
      child.dispose();
    }
    Assertions.assertNotNull(mChildren).clear();

    markUpdated();

    mTotalNativeChildren -= numberOfDeletedViews;
    updateNativeChildrenCountInParent(-numberOfDeletedViews);
  }

  /**
   * A PARENT node always contributes exactly 1 to its parent, so a change inside it stops there.
   * Otherwise the change is added to each ancestor up to and including the first PARENT. For
   * example, with NONE node A under NONE node B under PARENT C, adding a childless LEAF to A gives
   * A +1 in addChildAt, then B +1 and C +1 here.
   */
  private void updateNativeChildrenCountInParent(int countDiff) {
    if (getNativeKind() != NativeKind.PARENT) {
      RecceShadowNodeImpl parent = getParent();
      while (parent != null) {
        parent.mTotalNativeChildren += countDiff;
        if (parent.getNativeKind() == NativeKind.PARENT) {
          break;
        }
        parent = parent.getParent();
      }
    }
  }

  @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
  public boolean dispatchUpdates(
          float absoluteX,
          float absoluteY,
          RecceUIViewOperationQueue uiViewOperationQueue,
          @Nullable RecceNativeViewHierarchyOptimizer optimizer) {
    // Subclasses use onCollectExtraUpdates to queue their own operations, and it is called only
    // while the node is flagged updated.
    if (mNodeUpdated) {
      onCollectExtraUpdates(uiViewOperationQueue);
    }

    if (hasNewLayout()) {
      // Each edge is rounded in absolute coordinates and the size is taken as the difference of
      // rounded edges, so neighbouring nodes share edges. For example, absoluteX 0.4, layoutX 10.3
      // and width 20.4 give left = round(10.7) = 11, right = round(31.1) = 31 and width 20, while
      // the stored X is round(10.3) = 10.
      final float absoluteLeft = absoluteX + getLayoutX();
      final int left = Math.round(absoluteLeft);
      final float absoluteTop = absoluteY + getLayoutY();
      final int top = Math.round(absoluteTop);
      final int right = Math.round(absoluteLeft + getLayoutWidth());
      final int bottom = Math.round(absoluteTop + getLayoutHeight());

      final int newX = Math.round(getLayoutX());
      final int newY = Math.round(getLayoutY());
      final int newWidth = right - left;
      final int newHeight = bottom - top;

      final boolean layoutHasChanged =
              newX != mScreenX
                      || newY != mScreenY
                      || newWidth != mScreenWidth
                      || newHeight != mScreenHeight;

      // Always assign the new values
      mScreenX = newX;
      mScreenY = newY;
      mScreenWidth = newWidth;
      mScreenHeight = newHeight;

      // With an optimizer, the optimizer decides how the update reaches native views; without one,
      // the frame goes straight to the queue, keyed by the root tag, the parent tag and this
      // node's tag.
      if (layoutHasChanged) {
        if (optimizer != null) {
          optimizer.handleUpdateLayout(this);
        } else {
          uiViewOperationQueue.enqueueUpdateLayout(
                  getRootTag(),
                  getParent().getReactTag(),
                  getReactTag(),
                  getScreenX(),
                  getScreenY(),
                  getScreenWidth(),
                  getScreenHeight());
        }
      }
      // Tells the caller whether this node's frame changed; the new-layout bit stays set until
      // markUpdateSeen or markLayoutSeen clears it.
      return layoutHasChanged;
    } else {
      return false;
    }
  }

  public final int getReactTag() {
    return mReactTag;
  }

  public void setReactTag(int reactTag) {
    mReactTag = reactTag;
  }

  /**
   * Asserts the tag was set, since 0 is the unset value.
   */
  public final int getRootTag() {
    Assertions.assertCondition(mRootTag != 0);
    return mRootTag;
  }

  public final void setRootTag(int rootTag) {
    mRootTag = rootTag;
  }

  public final void setViewClassName(String viewClassName) {
    mViewClassName = viewClassName;
  }

  @Nullable
  public final RecceShadowNodeImpl getParent() {
    return mParent;
  }

  @Nullable
  public final RecceShadowNodeImpl getLayoutParent() {
    // The layout parent defaults to the native parent, so only nodes positioned somewhere else
    // need setLayoutParent.
    return mLayoutParent == null ? getNativeParent() : mLayoutParent;
  }

  public final void setLayoutParent(@Nullable RecceShadowNodeImpl node) {
    mLayoutParent = node;
  }

  public final RecceContext2 getThemedContext() {
    return Assertions.assertNotNull(mThemedContext);
  }

  public void setThemedContext(RecceContext2 themedContext) {
    mThemedContext = themedContext;
  }

  public final boolean shouldNotifyOnLayout() {
    return mShouldNotifyOnLayout;
  }

  /**
   * UNDEFINED for both sizes lets Yoga size the tree without an outer constraint.
   */
  public void calculateLayout() {
    calculateLayout(YogaConstants.UNDEFINED, YogaConstants.UNDEFINED);
  }

  public void calculateLayout(float width, float height) {
    mYogaNode.calculateLayout(width, height);
  }

  public final boolean hasNewLayout() {
    return mYogaNode != null && mYogaNode.hasNewLayout();
  }

  public final void markLayoutSeen() {
    if (mYogaNode != null) {
      mYogaNode.markLayoutSeen();
    }
  }

  /**
   * Only PARENT nodes can hold native children, and a NONE node cannot be one. An index beyond the
   * current size throws from ArrayList.add.
   */
  public final void addNativeChildAt(RecceShadowNodeImpl nativeChild, int index) {
    Assertions.assertCondition(getNativeKind() == NativeKind.PARENT);
    Assertions.assertCondition(nativeChild.getNativeKind() != NativeKind.NONE);
    if (mNativeChildren == null) {
      mNativeChildren = new ArrayList<>(4);
    }
    mNativeChildren.add(index, nativeChild);
    nativeChild.mNativeParent = this;
  }

  /**
   * Asserts that the native list exists; a bad index throws from ArrayList.remove.
   */
  public final RecceShadowNodeImpl removeNativeChildAt(int i) {
    Assertions.assertNotNull(mNativeChildren);
    RecceShadowNodeImpl removed = mNativeChildren.remove(i);
    removed.mNativeParent = null;
    return removed;
  }

  public final void removeAllNativeChildren() {
    if (mNativeChildren != null) {
      // Clears each child's back link before emptying the list, so no removed child still reports
      // this node as its native parent.
      for (int i = mNativeChildren.size() - 1; i >= 0; i--) {
        RecceShadowNodeImpl nativeChild = mNativeChildren.get(i);
        nativeChild.mNativeParent = null;
      }
      mNativeChildren.clear();
    }
  }

  public final int getNativeChildCount() {
    return mNativeChildren != null ? mNativeChildren.size() : 0;
  }

  public final int indexOfNativeChild(RecceShadowNodeImpl nativeChild) {
    Assertions.assertNotNull(mNativeChildren);
    return mNativeChildren.indexOf(nativeChild);
  }

  @Nullable
  public final RecceShadowNodeImpl getNativeParent() {
    return mNativeParent;
  }

  /**
   * Toggling layout-only changes getNativeKind, so native counts and native links built under the
   * old kind would no longer match. That is why the node must first be detached from its parent,
   * its native parent and all native children.
   */
  public final void setIsLayoutOnly(boolean isLayoutOnly) {
    Assertions.assertCondition(
            getParent() == null, "Must remove from no opt parent first");
    Assertions.assertCondition(
            mNativeParent == null, "Must remove from native parent first");
    Assertions.assertCondition(
            getNativeChildCount() == 0, "Must remove all native children first");
    mIsLayoutOnly = isLayoutOnly;
  }

  public final boolean isLayoutOnly() {
    return mIsLayoutOnly;
  }

  /**
   * Virtual or layout-only nodes are NONE and add no view of their own; the rest become LEAF when
   * they hoist their native children and PARENT otherwise.
   */
  public NativeKind getNativeKind() {
    return !isVirtual() && !isLayoutOnly()
            ? (hoistNativeChildren() ? NativeKind.LEAF : NativeKind.PARENT)
            : NativeKind.NONE;
  }

  public final int getTotalNativeChildren() {
    return mTotalNativeChildren;
  }

  /**
   * Walks the logical parent chain, not the native one, and returns false when the node is its own
   * argument.
   */
  public boolean isDescendantOf(RecceShadowNodeImpl ancestorNode) {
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
   * NONE passes its children's views straight through, LEAF counts itself plus the children it
   * hoists, and PARENT counts only itself because its children sit under its own view. For
   * example, a LEAF with 2 native descendants adds 3.
   */
  private int getTotalNativeNodeContributionToParent() {
    NativeKind nativeKind = getNativeKind();
    if (nativeKind == NativeKind.NONE) {
      return mTotalNativeChildren;
    } else if (nativeKind == NativeKind.LEAF) {
      return 1 + mTotalNativeChildren;
    } else {
      return 1;
    }
  }

  @Override
  public String toString() {
    return "[" + mViewClassName + " " + getReactTag() + "]";
  }

  /**
   * Get the native offset of the given child, i.e. the number of native nodes contributed by the
   * children before it.
   *
   * @param child child which offset is computed
   * @return offset of the given child
   * @throws RuntimeException if the child is not a child of the current shadow node.
   */
  public final int getNativeOffsetForChild(RecceShadowNodeImpl child) {
    int offset = 0;
    boolean found = false;
    for (int i = 0; i < getChildCount(); i++) {
      RecceShadowNodeImpl current = getChildAt(i);
      if (child == current) {
        found = true;
        break;
      } else {
        offset += current.getTotalNativeNodeContributionToParent();
      }
    }

    if (!found) {
      throw new RuntimeException(
              "Child " + child.getReactTag() + " was not a child of " + mReactTag);
    }

    return offset;
  }

  /**
   * These four layout getters read Yoga's last computed values and need a non-virtual node.
   */
  public final float getLayoutX() {
    return mYogaNode.getLayoutX();
  }

  public final float getLayoutY() {
    return mYogaNode.getLayoutY();
  }

  public final float getLayoutWidth() {
    return mYogaNode.getLayoutWidth();
  }

  public final float getLayoutHeight() {
    return mYogaNode.getLayoutHeight();
  }

  /**
   * Screen values are whatever the last dispatchUpdates stored, not Yoga's current layout.
   */
  public int getScreenX() {
    return mScreenX;
  }

  public int getScreenY() {
    return mScreenY;
  }

  public int getScreenWidth() {
    return mScreenWidth;
  }

  public int getScreenHeight() {
    return mScreenHeight;
  }

  public final YogaDirection getLayoutDirection() {
    return mYogaNode.getLayoutDirection();
  }

  public void setLayoutDirection(YogaDirection direction) {
    mYogaNode.setDirection(direction);
  }

  public final YogaValue getStyleWidth() {
    return mYogaNode.getWidth();
  }

  /**
   * Unlike visitWidth, these style setters do not check isVirtual and always write points.
   */
  public void setStyleWidth(float widthPx) {
    mYogaNode.setWidth(widthPx);
  }

  public final YogaValue getStyleHeight() {
    return mYogaNode.getHeight();
  }

  public void setStyleHeight(float heightPx) {
    mYogaNode.setHeight(heightPx);
  }

  /**
   * Returns the padding Yoga computed during layout, not the style value. The Spacing type is
   * passed to YogaEdge.fromInt unchanged, so the two share numbering here.
   */
  public final float getPadding(int spacingType) {
    return mYogaNode.getLayoutPadding(YogaEdge.fromInt(spacingType));
  }

  public void setDefaultPadding(int spacingType, float padding) {
    // Recomputes every edge at once, because a default only matters for edges with no explicit
    // value.
    mDefaultPadding.set(spacingType, padding);
    updatePadding();
  }

  public void setPadding(int spacingType, float padding) {
    mPadding[spacingType] = padding;
    // A plain value clears any earlier percent flag for that edge, so the two kinds cannot be
    // mixed on one edge.
    mPaddingIsPercent[spacingType] = false;
    updatePadding();
  }

  public void setPaddingPercent(int spacingType, float percent) {
    mPadding[spacingType] = percent;
    // Setting UNDEFINED through the percent path leaves the flag false, so the edge falls back to
    // its default again.
    mPaddingIsPercent[spacingType] = !YogaConstants.isUndefined(percent);
    updatePadding();
  }

  private void updatePadding() {
    // Pushes every Spacing index to Yoga on each call. For example, with ALL set to 8 and LEFT
    // unset, LEFT is not given its default but is written as UNDEFINED below, so Yoga resolves it
    // from ALL.
    for (int spacingType = 0; spacingType <= Spacing.ALL; spacingType++) {
      // Fall back to the default padding when neither the edge nor its enclosing shorthands are set.
      if (spacingType == Spacing.LEFT
              || spacingType == Spacing.RIGHT
              || spacingType == Spacing.START
              || spacingType == Spacing.END) {
        if (YogaConstants.isUndefined(mPadding[spacingType])
                && YogaConstants.isUndefined(mPadding[Spacing.HORIZONTAL])
                && YogaConstants.isUndefined(mPadding[Spacing.ALL])) {
          mYogaNode.setPadding(
                  YogaEdge.fromInt(spacingType),
                  mDefaultPadding.getRaw(spacingType));
          continue;
        }
      } else if (spacingType == Spacing.TOP || spacingType == Spacing.BOTTOM) {
        if (YogaConstants.isUndefined(mPadding[spacingType])
                && YogaConstants.isUndefined(mPadding[Spacing.VERTICAL])
                && YogaConstants.isUndefined(mPadding[Spacing.ALL])) {
          mYogaNode.setPadding(
                  YogaEdge.fromInt(spacingType),
                  mDefaultPadding.getRaw(spacingType));
          continue;
        }
      } else {
        // HORIZONTAL, VERTICAL and ALL fall back to their defaults only when they are themselves
        // unset, since no other shorthand covers them.
        if (YogaConstants.isUndefined(mPadding[spacingType])) {
          mYogaNode.setPadding(
                  YogaEdge.fromInt(spacingType),
                  mDefaultPadding.getRaw(spacingType));
          continue;
        }
      }
      // Reached only when an explicit value or an enclosing shorthand is set; the edge's own
      // entry, possibly UNDEFINED, is then sent as a percent or points according to its flag.
      if (mPaddingIsPercent[spacingType]) {
        mYogaNode.setPaddingPercent(YogaEdge.fromInt(spacingType), mPadding[spacingType]);
      } else {
        mYogaNode.setPadding(YogaEdge.fromInt(spacingType), mPadding[spacingType]);
      }
    }
  }

  /**
   * Once a measure function is set, isYogaLeafNode turns true, and later addChildAt calls keep
   * children out of the Yoga tree.
   */
  public void setMeasureFunction(YogaMeasureFunction measureFunction) {
    mYogaNode.setMeasureFunction(measureFunction);
  }

  public boolean isMeasureDefined() {
    return mYogaNode.isMeasureDefined();
  }

  public String getHierarchyInfo() {
    StringBuilder sb = new StringBuilder();
    getHierarchyInfoWithIndentation(sb, 0);
    return sb.toString();
  }

  /**
   * Indents two spaces per level and recurses depth first, one line per node. X and Y come from
   * the last dispatch while W and H are read live from Yoga. getViewClass asserts, so every node
   * printed needs a class name.
   */
  private void getHierarchyInfoWithIndentation(StringBuilder sb, int level) {
    for (int i = 0; i < level; ++i) {
      sb.append("  ");
    }
    sb.append("<");
    sb.append(getClass().getSimpleName());
    sb.append(" view='");
    sb.append(getViewClass());
    sb.append("' tag=");
    sb.append(getReactTag());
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
      // Appended inside the tag in place of the layout text, since a virtual node has no Yoga
      // values to show.
      sb.append("(virtual node)");
    }
    sb.append(">\n");
    if (getChildCount() == 0) {
      return;
    }
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).getHierarchyInfoWithIndentation(sb, level + 1);
    }
  }

  /**
   * Resets the Yoga node before pooling so the next acquirer starts clean; the field still points
   * at the released node, so this shadow node must not run layout afterwards.
   */
  public void dispose() {
    if (mYogaNode != null) {
      mYogaNode.reset();
      YogaNodePool.get().release(mYogaNode);
    }
  }

  /**
   * Override point: returning true means no Yoga node is created, getNativeKind is NONE, and size,
   * margin, padding and position props are ignored.
   */
  public boolean isVirtual() {
    return false;
  }

  /**
   * When true, calculateLayoutOnChildren returns null, so the layout walk does not descend into
   * this node's children.
   */
  public boolean isVirtualAnchor() {
    return false;
  }

  /**
   * Returning true makes a non-virtual, non-layout-only node LEAF instead of PARENT, which changes
   * how it is counted in native totals.
   */
  public boolean hoistNativeChildren() {
    return false;
  }

  public void onCollectExtraUpdates(RecceUIViewOperationQueue uiViewOperationQueue) {
  }

  public void onBeforeLayout(RecceNativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
  }

  public void onAfterUpdateTransaction() {
  }

  /**
   * Stores the width and height measure specs of this node.
   */
  @Override
  public void setMeasureSpecs(int widthMeasureSpec, int heightMeasureSpec) {
    // Stored boxed, so the getters return null until this has been called once.
    mWidthMeasureSpec = widthMeasureSpec;
    mHeightMeasureSpec = heightMeasureSpec;
  }

  @Override
  public Integer getWidthMeasureSpec() {
    return mWidthMeasureSpec;
  }

  @Override
  public Integer getHeightMeasureSpec() {
    return mHeightMeasureSpec;
  }

  /**
   * Returns the live child list, which is null when no child was ever added.
   */
  public Iterable<? extends RecceShadowNode> calculateLayoutOnChildren() {
    return isVirtualAnchor() ? null : mChildren;
  }

  @Override
  public boolean onUpdateSelfProperty(int index, BinReader binReader) {
    // The base node handles no self properties and reports false for every index.
    return false;
  }

  @Override
  public YogaValue getTop() {
    // These four return the style values set on Yoga through props, not computed layout.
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
   * The base shadow node keeps only layout-related props, so accessibility, color, text and event
   * props are accepted and ignored here.
   */
  @Override
  public void visitAccessibilityActions(View view, String data) {

  }

  @Override
  public void visitAccessibilityElementsHidden(View view, boolean data) {

  }

  @Override
  public void visitAccessibilityHint(View view, String data) {

  }

  @Override
  public void visitAccessibilityIgnoresInvertColors(View view, boolean data) {

  }

  @Override
  public void visitAccessibilityLabel(View view, String data) {

  }

  @Override
  public void visitAccessibilityLabelledBy(View view, String data) {

  }

  @Override
  public void visitAccessibilityLanguage(View view, String data) {

  }

  @Override
  public void visitAccessibilityLiveRegion(View view, int data) {

  }

  @Override
  public void visitAccessibilityRole(View view, int data) {

  }

  @Override
  public void visitAccessibilityStates(View view, String data) {

  }

  @Override
  public void visitAccessibilityValue(View view, String data) {

  }

  @Override
  public void visitAccessibilityViewIsModal(View view, boolean data) {

  }

  @Override
  public void visitAccessible(View view, boolean data) {

  }

  @Override
  public void visitAlignContent(View view, int data) {
    // The int is converted with YogaAlign.fromInt, so prop values must use Yoga's align numbering.
    YogaAlign value = YogaAlign.fromInt(data);
    mYogaNode.setAlignContent(value);
  }

  @Override
  public void visitAlignItems(View view, int data) {
    YogaAlign value = YogaAlign.fromInt(data);
    mYogaNode.setAlignItems(value);
  }

  @Override
  public void visitAlignSelf(View view, int data) {
    YogaAlign value = YogaAlign.fromInt(data);
    mYogaNode.setAlignSelf(value);
  }

  @Override
  public void visitAnimData(View view, String data) {

  }

  @Override
  public void visitAnimationType(View view, int data) {

  }

  /**
   * Aspect ratio is not applied to the Yoga node by this class.
   */
  @Override
  public void visitAspectRatio(View view, float data) {

  }

  @Override
  public void visitBackfaceVisibility(View view, int data) {

  }

  @Override
  public void visitBackgroundColor(View view, int data) {

  }

  @Override
  public void visitBorderBottomColor(View view, int data) {

  }

  @Override
  public void visitBorderBottomEndRadius(View view, float data) {

  }

  @Override
  public void visitBorderBottomLeftRadius(View view, float data) {

  }

  @Override
  public void visitBorderBottomRightRadius(View view, float data) {

  }

  @Override
  public void visitBorderBottomStartRadius(View view, float data) {

  }

  @Override
  public void visitBorderBottomWidth(View view, float data) {
    // Border widths take part in layout, so they go to Yoga, while border colors, radii and style
    // are ignored.
    mYogaNode.setBorder(YogaEdge.BOTTOM, data);
  }

  @Override
  public void visitBorderColor(View view, int data) {

  }

  @Override
  public void visitBorderEndColor(View view, int data) {

  }

  @Override
  public void visitBorderEndWidth(View view, float data) {
    mYogaNode.setBorder(YogaEdge.END, data);
  }

  @Override
  public void visitBorderLeftColor(View view, int data) {

  }

  @Override
  public void visitBorderLeftWidth(View view, float data) {
    mYogaNode.setBorder(YogaEdge.LEFT, data);
  }

  @Override
  public void visitBorderRadius(View view, float data) {
  }

  @Override
  public void visitBorderRightColor(View view, int data) {

  }

  @Override
  public void visitBorderRightWidth(View view, float data) {
    mYogaNode.setBorder(YogaEdge.RIGHT, data);
  }

  @Override
  public void visitBorderStartColor(View view, int data) {

  }

  @Override
  public void visitBorderStartWidth(View view, float data) {
    mYogaNode.setBorder(YogaEdge.START, data);
  }

  @Override
  public void visitBorderStyle(View view, int data) {

  }

  @Override
  public void visitBorderTopColor(View view, int data) {

  }

  @Override
  public void visitBorderTopEndRadius(View view, float data) {

  }

  @Override
  public void visitBorderTopLeftRadius(View view, float data) {

  }

  @Override
  public void visitBorderTopRightRadius(View view, float data) {

  }

  @Override
  public void visitBorderTopStartRadius(View view, float data) {

  }

  @Override
  public void visitBorderWidth(View view, float data) {
    // Sets the ALL edge; Yoga lets a specific edge such as BOTTOM override it.
    mYogaNode.setBorder(YogaEdge.ALL, data);
  }

  @Override
  public void visitColor(View view, int data) {

  }

  @Override
  public void visitCustomEvent(View view, String data) {

  }

  /**
   * These numbered methods have empty bodies here.
   */
  @Override
  @Deprecated
  public void visitD1(View view) {

  }

  @Override
  @Deprecated
  public void visitD10(View view) {

  }

  @Override
  @Deprecated
  public void visitD11(View view) {

  }

  @Override
  @Deprecated
  public void visitD12(View view) {

  }

  @Override
  @Deprecated
  public void visitD13(View view) {

  }

  @Override
  @Deprecated
  public void visitD14(View view) {

  }

  @Override
  @Deprecated
  public void visitD15(View view) {

  }

  @Override
  @Deprecated
  public void visitD16(View view) {

  }

  @Override
  @Deprecated
  public void visitD17(View view) {

  }

  @Override
  @Deprecated
  public void visitD18(View view) {

  }

  @Override
  @Deprecated
  public void visitD2(View view) {

  }

  @Override
  @Deprecated
  public void visitD3(View view) {

  }

  @Override
  public void visitD4(View view) {

  }

  @Override
  @Deprecated
  public void visitD5(View view) {

  }

  @Override
  @Deprecated
  public void visitD6(View view) {

  }

  @Override
  @Deprecated
  public void visitD7(View view) {

  }

  @Override
  @Deprecated
  public void visitD8(View view) {

  }

  @Override
  @Deprecated
  public void visitD9(View view) {

  }

  @Override
  public void visitData(View view, String data) {

  }

  @Override
  public void visitDecelerationRate(View view, float data) {

  }

  @Override
  public void visitDirection(View view, int data) {
    // The int is converted with YogaDirection.fromInt, so it follows Yoga's direction numbering.
    mYogaNode.setDirection(YogaDirection.fromInt(data));
  }

  @Override
  public void visitDisableIntervalMomentum(View view, boolean data) {

  }

  @Override
  public void visitDisabled(View view, boolean data) {

  }

  @Override
  public void visitDisplay(View view, int data) {
    YogaDisplay value = YogaDisplay.fromInt(data);
    mYogaNode.setDisplay(value);
  }

  @Override
  public void visitElevation(View view, float data) {

  }

  @Override
  public void visitEllipsizeMode(View view, int data) {

  }

  @Override
  public void visitEnable(View view, boolean data) {

  }

  @Override
  public void visitFadingEdgeLength(View view, float data) {

  }

  @Override
  public void visitFlex(View view, float data) {
    mYogaNode.setFlex(data);
  }

  @Override
  public void visitFlexBasis(View view, YGValueData data) {
    // Auto is checked before percent here, while visitWidth and visitHeight check percent first;
    // the order only matters if both flags are set.
    if (data.isAuto()) {
      mYogaNode.setFlexBasisAuto();
    } else if (data.isPercent()) {
      mYogaNode.setFlexBasisPercent(data.getValue());
    } else {
      mYogaNode.setFlexBasis(data.getValue());
    }
  }

  @Override
  public void visitFlexDirection(View view, int data) {
    // Uses the enum ordinal directly instead of fromInt, so the value must be a valid index into
    // YogaFlexDirection.values(); any other value throws ArrayIndexOutOfBoundsException.
    mYogaNode.setFlexDirection(YogaFlexDirection.values()[data]);
  }

  @Override
  public void visitFlexGrow(View view, float data) {
    mYogaNode.setFlexGrow(data);
  }

  @Override
  public void visitFlexShrink(View view, float data) {
    mYogaNode.setFlexShrink(data);
  }

  @Override
  public void visitFlexWrap(View view, int data) {
    YogaWrap value = YogaWrap.fromInt(data);
    mYogaNode.setWrap(value);
  }

  @Override
  public void visitFontFamily(View view, String data) {

  }

  @Override
  public void visitFontSize(View view, float data) {

  }

  @Override
  public void visitFontStyle(View view, int data) {

  }

  @Override
  public void visitFontWeight(View view, int data) {

  }

  @Override
  public void visitHardwareAccelerated(View view, boolean data) {

  }

  @Override
  public void visitHeight(View view, YGValueData data) {
    // Virtual nodes have no Yoga node, so size props are dropped for them.
    if (isVirtual()) {
      return;
    }
    if (data.isPercent()) {
      mYogaNode.setHeightPercent(data.getValue());
    } else if (data.isAuto()) {
      mYogaNode.setHeightAuto();
    } else {
      mYogaNode.setHeight(data.getValue());
    }
  }

  @Override
  public void visitHtml(View view, String data) {

  }

  @Override
  public void visitImportantForAccessibility(View view, int data) {

  }

  @Override
  public void visitIncludeFontPadding(View view, boolean data) {

  }

  @Override
  public void visitIsShow(View view, boolean data) {

  }

  @Override
  public void visitItemBackgroundColor(View view, int data) {

  }

  @Override
  public void visitJustifyContent(View view, int data) {
    YogaJustify value = YogaJustify.fromInt(data);
    mYogaNode.setJustifyContent(value);
  }

  @Override
  public void visitLeft(View view, YGValueData data) {
    // Position visitors pass a YogaEdge int value, whereas margin and padding visitors pass
    // Spacing constants.
    setPosition(view, data, YogaEdge.LEFT.intValue());
  }

  @Override
  public void visitLetterSpacing(View view, float data) {

  }

  @Override
  public void visitLineHeight(View view, float data) {

  }

  @Override
  public void visitLoadingText(View view, String data) {

  }

  @Override
  public void visitLoadingType(View view, int data) {

  }

  @Override
  public void visitMargin(View view, YGValueData data) {
    // The ALL shorthand goes to Yoga as its own edge, and Yoga resolves it against any specific
    // edges that are set.
    setMargin(data, Spacing.ALL);
  }

  @Override
  public void visitMarginBottom(View view, YGValueData data) {
    setMargin(data, Spacing.BOTTOM);
  }

  @Override
  public void visitMarginEnd(View view, YGValueData data) {
    setMargin(data, Spacing.END);
  }

  @Override
  public void visitMarginHorizontal(View view, YGValueData data) {
    setMargin(data, Spacing.HORIZONTAL);
  }

  @Override
  public void visitMarginLeft(View view, YGValueData data) {
    setMargin(data, Spacing.LEFT);
  }

  @Override
  public void visitMarginRight(View view, YGValueData data) {
    setMargin(data, Spacing.RIGHT);
  }

  @Override
  public void visitMarginStart(View view, YGValueData data) {
    setMargin(data, Spacing.START);
  }

  @Override
  public void visitMarginTop(View view, YGValueData data) {
    setMargin(data, Spacing.TOP);
  }

  @Override
  public void visitMarginVertical(View view, YGValueData data) {
    setMargin(data, Spacing.VERTICAL);
  }

  @Override
  public void visitMaxHeight(View view, YGValueData data) {
    if (isVirtual()) {
      return;
    }
    // No auto branch: anything that is not a percent is passed to setMaxHeight as getValue().
    if (data.isPercent()) {
      mYogaNode.setMaxHeightPercent(data.getValue());
    } else {
      mYogaNode.setMaxHeight(data.getValue());
    }
  }

  @Override
  public void visitMaxWidth(View view, YGValueData data) {
    if (isVirtual()) {
      return;
    }
    if (data.isPercent()) {
      mYogaNode.setMaxWidthPercent(data.getValue());
    } else {
      mYogaNode.setMaxWidth(data.getValue());
    }
  }

  @Override
  public void visitMinHeight(View view, YGValueData data) {
    if (isVirtual()) {
      return;
    }
    if (data.isPercent()) {
      mYogaNode.setMinHeightPercent(data.getValue());
    } else {
      mYogaNode.setMinHeight(data.getValue());
    }
  }

  @Override
  public void visitMinWidth(View view, YGValueData data) {
    if (isVirtual()) {
      return;
    }
    if (data.isPercent()) {
      mYogaNode.setMinWidthPercent(data.getValue());
    } else {
      mYogaNode.setMinWidth(data.getValue());
    }
  }

  @Override
  public void visitNumberOfLines(View view, int data) {

  }

  @Override
  public void visitOnAccessibilityAction(View view) {

  }

  @Override
  public void visitOnAccessibilityEscape(View view) {

  }

  @Override
  public void visitOnAccessibilityTap(View view) {

  }

  @Override
  public void visitOnAnimationEnd(View view) {

  }

  @Override
  public void visitOnAnimationStart(View view) {

  }

  @Override
  public void visitOnAnimationUpdate(View view) {

  }

  @Override
  public void visitOnClick(View view) {

  }

  @Override
  public void visitOnDismiss(View view) {

  }

  @Override
  public void visitOnLongClick(View view) {

  }

  @Override
  public void visitOnMagicTap(View view) {

  }

  @Override
  public void visitOnRequestClose(View view) {

  }

  @Override
  public void visitOnShow(View view) {

  }

  @Override
  public void visitOnTouchCancel(View view) {

  }

  @Override
  public void visitOnTouchEnd(View view) {

  }

  @Override
  public void visitOnTouchMove(View view) {

  }

  @Override
  public void visitOnTouchStart(View view) {

  }

  @Override
  public void visitOnVisibleAreaChange(View view, String data) {

  }

  @Override
  public void visitOpacity(View view, float data) {

  }

  @Override
  public void visitOverScrollMode(View view, int data) {

  }

  @Override
  public void visitOverflow(View view, int data) {
    // Like the size setters, this skips virtual nodes before touching the Yoga node.
    if (isVirtual()) {
      return;
    }
    mYogaNode.setOverflow(YogaOverflow.fromInt(data));
  }

  @Override
  public void visitPadding(View view, YGValueData data) {
    // Routes through the int/float setPadding, so the value is recorded in mPadding and merged
    // with defaults instead of going straight to Yoga.
    setPadding( view, data, Spacing.ALL);
  }

  @Override
  public void visitPaddingBottom(View view, YGValueData data) {
    setPadding( view, data, Spacing.BOTTOM);
  }

  @Override
  public void visitPaddingEnd(View view, YGValueData data) {
    setPadding( view, data, Spacing.END);
  }

  @Override
  public void visitPaddingLeft(View view, YGValueData data) {
    setPadding( view, data, Spacing.LEFT);
  }

  @Override
  public void visitPaddingRight(View view, YGValueData data) {
    setPadding( view, data, Spacing.RIGHT);
  }

  @Override
  public void visitPaddingStart(View view, YGValueData data) {
    setPadding( view, data, Spacing.START);
  }

  @Override
  public void visitPaddingTop(View view, YGValueData data) {
    setPadding( view, data, Spacing.TOP);
  }

  @Override
  public void visitPaddingVertical(View view, YGValueData data) {
    setPadding( view, data, Spacing.VERTICAL);
  }

  @Override
  public void visitPaddingHorizontal(View view, YGValueData data) {
    setPadding( view, data, Spacing.HORIZONTAL);
  }

  // Gap props are not applied to the Yoga node here, as in the newer shadow node.
  @Override
  public void visitGap(View view, float gap) {
  }

  @Override
  public void visitRowGap(View view, float rowGap) {
  }

  @Override
  public void visitColumnGap(View view, float columnGap) {
  }

  @Override
  public void visitPagingEnabled(View view, boolean data) {

  }

  @Override
  public void visitPersistentScrollbar(View view, boolean data) {

  }

  @Override
  public void visitPosition(View view, int data) {
    // The int is converted with YogaPositionType.fromInt, following Yoga's position type
    // numbering.
    mYogaNode.setPositionType(YogaPositionType.fromInt(data));
  }

  @Override
  public void visitPresentationStyle(View view, int data) {

  }

  @Override
  public void visitPressedBackgroundColor(View view, int data) {

  }

  @Override
  public void visitResizeMode(View view, int data) {

  }

  @Override
  public void visitRight(View view, YGValueData data) {
    setPosition(view, data, YogaEdge.RIGHT.intValue());
  }

  @Override
  public void visitScrollEnabled(View view, boolean data) {

  }

  @Override
  public void visitSelfAttribute(View view, String data) {

  }

  @Override
  public void visitSelfAttributeBool(View view, boolean data) {

  }

  @Override
  public void visitSelfAttributeNumber(View view, float data) {

  }

  @Override
  public void visitSelfCommon(View view, String data) {

  }

  @Override
  public void visitSelfCommonBool(View view, boolean data) {

  }

  @Override
  public void visitSelfCommonNumber(View view, float data) {

  }

  @Override
  public void visitSelfCustom(View view, String data) {

  }

  @Override
  public void visitSelfCustomBool(View view, boolean data) {

  }

  @Override
  public void visitSelfCustomNumber(View view, float data) {

  }

  @Override
  public void visitSelfData(View view, String data) {

  }

  @Override
  public void visitSelfDataBool(View view, boolean data) {

  }

  @Override
  public void visitSelfDataNumber(View view, float data) {

  }

  @Override
  public void visitSelfDefine(View view, String data) {

  }

  @Override
  public void visitSelfDefineBool(View view, boolean data) {

  }

  @Override
  public void visitSelfDefineNumber(View view, float data) {

  }

  @Override
  public void visitSelfPreset(View view, String data) {

  }

  @Override
  public void visitSelfPresetBool(View view, boolean data) {

  }

  @Override
  public void visitSelfPresetNumber(View view, float data) {

  }

  @Override
  public void visitSelfProperty(View view, String data) {

  }

  @Override
  public void visitSelfPropertyBool(View view, boolean data) {

  }

  @Override
  public void visitSelfPropertyNumber(View view, float data) {

  }

  @Override
  public void visitSelfStyle(View view, String data) {

  }

  @Override
  public void visitSelfStyleBool(View view, boolean data) {

  }

  @Override
  public void visitSelfStyleNumber(View view, float data) {

  }

  @Override
  public void visitSelfUsual(View view, String data) {

  }

  @Override
  public void visitSelfUsualBool(View view, boolean data) {

  }

  @Override
  public void visitSelfUsualNumber(View view, float data) {

  }

  @Override
  public void visitSelfValue(View view, String data) {

  }

  @Override
  public void visitSelfValueBool(View view, boolean data) {

  }

  @Override
  public void visitSelfValueNumber(View view, float data) {

  }

  @Override
  public void visitShowsHorizontalScrollIndicator(View view, boolean data) {

  }

  @Override
  public void visitShowsVerticalScrollIndicator(View view, boolean data) {

  }

  @Override
  public void visitSnapToEnd(View view, boolean data) {

  }

  @Override
  public void visitSnapToInterval(View view, float data) {

  }

  @Override
  public void visitSnapToStart(View view, boolean data) {

  }

  @Override
  public void visitSource(View view, String data) {

  }

  @Override
  public void visitStart(View view, YGValueData data) {
    // START and END follow the Yoga direction, unlike LEFT and RIGHT.
    setPosition(view, data, YogaEdge.START.intValue());
  }

  @Override
  public void visitEnd(View view, YGValueData data) {
    setPosition(view, data, YogaEdge.END.intValue());
  }

  @Override
  public void visitStartAnim(View view, boolean data) {

  }

  @Override
  public void visitStatusBarTranslucent(View view, boolean data) {

  }

  @Override
  public void visitText(View view, String data) {

  }

  @Override
  public void visitTextAlign(View view, int data) {

  }

  @Override
  public void visitTextAlignVertical(View view, int data) {

  }

  @Override
  public void visitTextDecorationLine(View view, int data) {

  }

  @Override
  public void visitTextShadowColor(View view, int data) {

  }

  @Override
  public void visitTextShadowRadius(View view, float data) {

  }

  @Override
  public void visitTextTransform(View view, int data) {

  }

  @Override
  public void visitThumbColor(View view, int data) {

  }

  @Override
  public void visitThumbSize(View view, float data) {

  }

  @Override
  public void visitTintColor(View view, int data) {

  }

  @Override
  public void visitTop(View view, YGValueData data) {
    setPosition(view, data, YogaEdge.TOP.intValue());
  }

  @Override
  public void visitTrackColorOff(View view, int data) {

  }

  @Override
  public void visitTrackColorOn(View view, int data) {

  }

  @Override
  public void visitTransform(View view, double[] data) {

  }

  @Override
  public void visitTransparent(View view, boolean data) {

  }

  @Override
  public void visitValue(View view, boolean data) {

  }

  @Override
  public void visitWidth(View view, YGValueData data) {
    // Percent is checked first, then auto, then points.
    if (isVirtual()) {
      return;
    }
    if (data.isPercent()) {
      mYogaNode.setWidthPercent(data.getValue());
    } else if (data.isAuto()) {
      mYogaNode.setWidthAuto();
    } else {
      mYogaNode.setWidth(data.getValue());
    }
  }

  @Override
  public void visitZIndex(View view, float data) {

  }

  @Override
  public void recceOnAfterUpdateTransaction(View view) {

  }

  @Override
  public void visitOnLayout(View view) {
    // Nothing in this class clears the flag, so once a node has the layout listener,
    // shouldNotifyOnLayout keeps returning true.
    mShouldNotifyOnLayout = true;
  }

  @Override
  public void visitBottom(View view, YGValueData data) {
    // Converted back to an edge by YogaEdge.fromInt in setPosition.
    setPosition(view, data, YogaEdge.BOTTOM.intValue());
  }

  // Shadow props only style the view; the shadow node takes no layout from them.
  @Override
  public void visitShadowColor(View view, int shadowColor) {
  }

  @Override
  public void visitShadowOffset(View view, double[] shadowOffset) {
  }

  @Override
  public void visitShadowOpacity(View view, float shadowOpacity) {
  }

  @Override
  public void visitShadowRadius(View view, float shadowRadius) {
  }

  @Override
  public void visitBorderTopWidth(View view, float data) {
    // Sets the TOP edge border on Yoga, the same way as the other border width visitors.
    mYogaNode.setBorder(YogaEdge.TOP, data);
  }

  @Override
  public void setLocalData(Object data) {

  }


  /**
   * Receives a Spacing constant and converts it with YogaEdge.fromInt; the percent check comes
   * before auto, and anything else is points.
   */
  private void setMargin(YGValueData data, int edge) {
    if (isVirtual()) {
      return;
    }
    if (data.isPercent()) {
      mYogaNode.setMarginPercent(YogaEdge.fromInt(edge), data.getValue());
    } else if (data.isAuto()) {
      mYogaNode.setMarginAuto(YogaEdge.fromInt(edge));
    } else {
      mYogaNode.setMargin(YogaEdge.fromInt(edge), data.getValue());
    }
  }

  /**
   * Overload of the public int/float setPadding: percent values go through setPaddingPercent so
   * the flag is set, and all others through setPadding, which clears it.
   */
  private void setPadding(View view, YGValueData data, int spacingType) {
    if (isVirtual()) {
      return;
    }
    if (data.isPercent()) {
      setPaddingPercent(spacingType, data.getValue());
    } else {
      setPadding(spacingType, data.getValue());
    }
  }

  /**
   * The int is already a YogaEdge value here; there is no auto branch, so a non-percent value is
   * always written as points.
   */
  private void setPosition(View view, YGValueData data, int mSpacingType) {
    if (isVirtual()) {
      return;
    }
    if (data.isPercent()) {
      mYogaNode.setPositionPercent(YogaEdge.fromInt(mSpacingType), data.getValue());
    } else {
      mYogaNode.setPosition(YogaEdge.fromInt(mSpacingType), data.getValue());
    }
  }
}
