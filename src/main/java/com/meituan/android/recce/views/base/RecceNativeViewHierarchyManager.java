/*
 * Keeps a registry from integer tags to native views and their view managers, and applies
 * hierarchy changes to it: creating views, registering roots, measuring and laying out, adding and
 * removing children, and dropping whole subtrees. createView, createViews and addRootViewGroup
 * fill the parallel maps mTagsToViews and mTagsToViewManagers and set each view's id to its tag,
 * so later calls can go from a View back to its tag through getId. manageChildren removes children
 * by index, then drops views by tag, then inserts views, and dropView clears the registry
 * recursively for a subtree. Most public methods are synchronized, and many of them call
 * ThreadUtils2.prepare before doing any work.
 */
package com.meituan.android.recce.views.base;

import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.annotation.Benchmark;
import com.meituan.android.recce.views.base.registry.RecceViewManagerRegistry;
import com.meituan.android.recce.views.base.root.IRecceRootView;
import com.meituan.android.recce.views.base.uimanager.IViewManagerWithChildren;
import com.meituan.android.recce.views.base.uimanager.ViewAtIndex;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceViewGroupManager;
import com.meituan.android.recce.views.base.viewmanager.RecceRootViewManager;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * This class is responsible for carrying an up to date representation of the native view hierarchy,
 * as well as doing the necessary manipulation of that hierarchy when it receives changes
 */
@NotThreadSafe
public class RecceNativeViewHierarchyManager {

    public static final String TAG = "NVHierarchyManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag to view; each registration and each removal in this class writes both this map and
     * mTagsToViewManagers, so the two hold the same tags.
     */
    public SparseArray<View> mTagsToViews;
    public SparseArray<RecceViewManager> mTagsToViewManagers;
    // We keep track of top level roots since we may not be able to detect
    // whether they are removed or added from a view group parent.
    // 记录外层根节点的Tag
    public SparseBooleanArray mRootTags;
    // Tags of views pending deletion, keyed by the tag of their parent view.
    public HashMap<Integer, Set<Integer>> mPendingDeletionsForTag;
    public RectF mBoundingBox;
    /**
     * Looked up by position through getByIdx, using the viewManagerId passed to createView and
     * createViews.
     */
    public RecceViewManagerRegistry mViewManagers;
    /**
     * Shared manager assigned to every tag registered through addRootViewGroup.
     */
    public RecceRootViewManager mRootViewManager;

    static {
        Paladin.record(7780612021866129560L);
    }

    /**
     * Sets up a fresh RecceRootViewManager for root views; the delegated constructor does all the
     * field setup.
     */
    public RecceNativeViewHierarchyManager(RecceViewManagerRegistry viewManagers) {
        this(viewManagers, new RecceRootViewManager());
        Object[] args = {viewManagers};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c510e9d591e7e000a8e324567147135f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c510e9d591e7e000a8e324567147135f");
            return;
        }
    }

    /**
     * Allocates the empty tag maps. mPendingDeletionsForTag stays null here and is created on
     * first use by getPendingDeletionsForTag.
     */
    public RecceNativeViewHierarchyManager(
            RecceViewManagerRegistry viewManagers,
            RecceRootViewManager rootViewManager) {
        Object[] args = {viewManagers, rootViewManager};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6792095c59a7ba717a722ae86671dbb3",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6792095c59a7ba717a722ae86671dbb3");
            return;
        }
        mBoundingBox = new RectF();
        mViewManagers = viewManagers;
        mTagsToViews = new SparseArray<>();
        mTagsToViewManagers = new SparseArray<>();
        mRootTags = new SparseBooleanArray();
        mRootViewManager = rootViewManager;
    }

    /**
     * Returns null for a tag that was never registered or has been dropped.
     */
    public synchronized View resolveView(int tag) {
        return mTagsToViews.get(tag);
    }

    public synchronized RecceViewManager resolveViewManager(int tag) {
        Object[] args = {Integer.valueOf(tag)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "967d0def11aa838af567f3e7b792fe0e",
                4611686018427387904L)) {
            return (RecceViewManager) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "967d0def11aa838af567f3e7b792fe0e");
        }
        return mTagsToViewManagers.get(tag);
    }

    /**
     * Passes {@code extraData} to the view manager of the view with the given tag, which then applies
     * it to the view instance. Errors thrown while doing so are ignored.
     *
     * @param tag       the tag identifying the view to update
     * @param extraData the new data to be assigned to the view instance
     */
    public synchronized void updateViewExtraData(int tag, Object extraData) {
        Object[] args = {Integer.valueOf(tag), extraData};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8a69cee032dd693af8e393698e7c120f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8a69cee032dd693af8e393698e7c120f");
            return;
        }
        ThreadUtils2.prepare();
        try {
            RecceViewManager viewManager = resolveViewManager(tag);
            View view = resolveView(tag);
            // If the tag is missing from either map, the call does nothing.
            if (viewManager != null && view != null) {
                viewManager.updateExtraData(view, extraData);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Measures the view with the given tag to the given size and lays it out at the given position,
     * unless its parent manages the layout of its children itself.
     *
     * @param parentTag the tag of the parent view
     * @param tag       the tag identifying the view to update
     */
    public synchronized void updateLayout(
            int parentTag,
            int tag,
            int x,
            int y,
            int width,
            int height) {
        Object[] args = {Integer.valueOf(parentTag), Integer.valueOf(tag), Integer.valueOf(x), Integer.valueOf(y),
                Integer.valueOf(width), Integer.valueOf(height)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "443c3f86c64596611db10762707556ad",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "443c3f86c64596611db10762707556ad");
            return;
        }
        ThreadUtils2.prepare();
        View viewToUpdate = resolveView(tag);
        if (viewToUpdate == null) {
            return;
        }
        // EXACTLY specs force the view to measure at exactly width by height. The view is measured
        // even when its parent lays out children itself and the layout step below is skipped.
        viewToUpdate.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // When the direct parent is an IRecceRootView, that parent is asked to lay out again after
        // the child's measurement has changed.
        ViewParent parent = viewToUpdate.getParent();
        if (parent instanceof IRecceRootView) {
            parent.requestLayout();
        }
        if (!mRootTags.get(parentTag)) {
            // For a non-root parent, only lay out the child if the parent's view manager handles
            // children and does not lay them out itself.
            RecceViewManager viewManager = mTagsToViewManagers.get(parentTag);
            IViewManagerWithChildren viewManagerWithChildren =
                    viewManager instanceof IViewManagerWithChildren
                            ? (IViewManagerWithChildren) viewManager
                            : null;
            // If the parent tag has no registered manager, or its manager is not an
            // IViewManagerWithChildren, the child is measured but not positioned here.
            if (viewManagerWithChildren != null && !viewManagerWithChildren.needsCustomLayoutForChildren()) {
                updateLayout(viewToUpdate, x, y, width, height);
            }
        } else {
            // Children of root parents are always positioned directly.
            updateLayout(viewToUpdate, x, y, width, height);
        }
    }

    public void updateLayout(View viewToUpdate, int x, int y, int width, int height) {
        Object[] args = {viewToUpdate, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(width),
                Integer.valueOf(height)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a257c4e57331ad3ca3fa697d51523dee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a257c4e57331ad3ca3fa697d51523dee");
            return;
        }
        // Turns position and size into edges, e.g. x 10, y 20, width 100, height 50 gives left 10,
        // top 20, right 110, bottom 70.
        viewToUpdate.layout(x, y, x + width, y + height);
    }

    public void clearLayoutAnimation() {
    }

    /**
     * Creates a view through the view manager registered under {@code viewManagerId} and registers
     * it under the given tag.
     *
     * @param tag           the tag to be assigned to the new view
     * @param viewManagerId the index of the view manager in the registry
     */
    public synchronized void createView(RecceContext2 rctContext, int tag, int viewManagerId) {
        Object[] args = {rctContext, Integer.valueOf(tag), Integer.valueOf(viewManagerId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f8d35aa54be2c961fd4ae7b757533e08",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f8d35aa54be2c961fd4ae7b757533e08");
            return;
        }
        ThreadUtils2.prepare();

        RecceViewManager viewManager = mViewManagers.getByIdx(viewManagerId);
        final View viewToAdd = viewManager.createView(rctContext);

        // Creating a tag that is already registered replaces its view and manager in both maps
        // without dropping the earlier view.
        mTagsToViews.put(tag, viewToAdd);
        mTagsToViewManagers.put(tag, viewManager);

        // The id is set to the tag so that dropView and manageChildren can recover the tag from
        // the View with getId.
        viewToAdd.setId(tag);

    }

    /**
     * Creates several views at once, pairing each tag with the view manager index at the same position.
     */
    public synchronized void createViews(RecceContext2 rctContext, int[] tags, int[] viewManagerIds) {
        Object[] args = {rctContext, tags, viewManagerIds};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f300b2e0b22d0f79f518ca4b200ea2a9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f300b2e0b22d0f79f518ca4b200ea2a9");
            return;
        }
        ThreadUtils2.prepare();

        // Pairs the arrays by position up to the shorter length, e.g. 3 tags and 2 manager ids
        // create at most 2 views and ignore the third tag.
        int len = Math.min(tags.length, viewManagerIds.length);
        for (int i = 0; i < len; i++) {
            int tag = tags[i];
            if (tag == 0) {
                continue;   // tag 为 0 时跳过，不创建视图
            }
            // The manager id at a skipped position is skipped too, so later tags stay paired with
            // their own ids.
            int viewManagerId = viewManagerIds[i];
            RecceViewManager viewManager = mViewManagers.getByIdx(viewManagerId);
            final View viewToAdd = viewManager.createView(rctContext);

            mTagsToViews.put(tag, viewToAdd);
            mTagsToViewManagers.put(tag, viewManager);

            viewToAdd.setId(tag);
        }
    }

    /**
     * Returns the live set for the tag, creating the map and an empty set on first use, so callers
     * never get null and see the same set that manageChildren reads. This method is not
     * synchronized, unlike its callers.
     */
    public Set<Integer> getPendingDeletionsForTag(int tag) {
        Object[] args = {Integer.valueOf(tag)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5aa564754af3d2d7161139788417c917",
                4611686018427387904L)) {
            return (Set<Integer>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5aa564754af3d2d7161139788417c917");
        }
        if (mPendingDeletionsForTag == null) {
            mPendingDeletionsForTag = new HashMap<>();
        }
        if (!mPendingDeletionsForTag.containsKey(tag)) {
            mPendingDeletionsForTag.put(tag, new HashSet<Integer>());
        }
        return mPendingDeletionsForTag.get(tag);
    }

    @Benchmark(tagName = "Recce.Java.manageChildrenView")
    public synchronized void manageChildren(
            int tag,
            @Nullable int[] indicesToRemove,
            @Nullable ViewAtIndex[] viewsToAdd,
            @Nullable int[] tagsToDelete) {
        Object[] args = {Integer.valueOf(tag), indicesToRemove, viewsToAdd, tagsToDelete};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "28089e931b58bd7b383804f264efd817",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "28089e931b58bd7b383804f264efd817");
            return;
        }
        ThreadUtils2.prepare();
        // Fetching the set first also ensures mPendingDeletionsForTag exists for the remove at the
        // end of this method.
        Set<Integer> pendingDeletionsSet = getPendingDeletionsForTag(tag);
        // The tag must name a ViewGroup whose manager is an AbstractRecceViewGroupManager; a
        // registered view or manager of another type makes these casts throw ClassCastException.
        ViewGroup viewToManage = (ViewGroup) mTagsToViews.get(tag);
        AbstractRecceViewGroupManager viewManager =
                (AbstractRecceViewGroupManager) resolveViewManager(tag);
        if (viewToManage == null) {
            return;
        }

        if (indicesToRemove != null) {
            // Walks the indices from the end so that, when they are ascending, each removal leaves
            // the lower indices still valid, e.g. removing [1, 3] from 5 children removes index 3
            // first and then index 1.
            for (int i = indicesToRemove.length - 1; i >= 0; i--) {
                int indexToRemove = indicesToRemove[i];
                // Negative indices are ignored.
                if (indexToRemove < 0) {
                    continue;
                }
                if (indexToRemove >= viewManager.getChildCount(viewToManage)) {
                    // 索引超出子视图数量时不执行删除；根视图已无子视图时直接结束。
                    if (mRootTags.get(tag) && viewManager.getChildCount(viewToManage) == 0) {
                        // This returns from the whole method, so tagsToDelete and viewsToAdd are
                        // not processed and the pending-deletion entry is kept.
                        return;
                    }
                    continue;
                }
                viewManager.removeViewAt(viewToManage, indexToRemove);
            }
        }

        if (tagsToDelete != null) {
            for (int j = 0; j < tagsToDelete.length; j++) {
                int tagToDelete = tagsToDelete[j];
                View viewToDestroy = mTagsToViews.get(tagToDelete);
                // Tags that are not registered are skipped. dropView clears the view's registry
                // entries and detaches its children, but it does not remove the view from
                // viewToManage.
                if (viewToDestroy != null) {
                    dropView(viewToDestroy);
                }
            }
        }

        if (viewsToAdd != null) {
            for (int i = 0; i < viewsToAdd.length; i++) {
                ViewAtIndex viewAtIndex = viewsToAdd[i];
                View viewToAdd = mTagsToViews.get(viewAtIndex.mTag);

                // Views to add must already be registered through createView or createViews;
                // unknown tags are skipped.
                if (viewToAdd != null) {
                    int adjustedIndex = viewAtIndex.mIndex;
                    // When some children are pending deletion, mIndex counts only the other
                    // children. k moves on until mIndex of them have been passed. Example: child
                    // ids [5, 6, 7], pending {6}, mIndex 2: id 5 counts (1), id 6 is passed over,
                    // id 7 counts (2), k ends at 3. If there are too few such children, k stops at
                    // the child count.
                    if (!pendingDeletionsSet.isEmpty()) {
                        int viewsSkipped = 0;
                        int k = 0;
                        for (; k < viewToManage.getChildCount() && viewsSkipped != viewAtIndex.mIndex; k++) {
                            View viewAtK = viewToManage.getChildAt(k);
                            if (!pendingDeletionsSet.contains(viewAtK.getId())) {
                                viewsSkipped++;
                            }
                        }
                        adjustedIndex = k;
                    }
                    viewManager.addView(viewToManage, viewToAdd, adjustedIndex);
                }
            }
        }
        // Removes an empty set so it does not stay keyed by this tag.
        if (pendingDeletionsSet.isEmpty()) {
            mPendingDeletionsForTag.remove(tag);
        }
    }

    /**
     * Registers a root view under the given {@code tag} without attaching it to a parent.
     *
     * @param tag    a view tag associated with the {@code ViewGroup}.
     * @param rootViewGroup a root ViewGroup
     */
    public synchronized void addRootView(int tag, View rootViewGroup) {
        Object[] args = {Integer.valueOf(tag), rootViewGroup};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0853d62d9ce9d7e2d4e23cf87d07f340",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0853d62d9ce9d7e2d4e23cf87d07f340");
            return;
        }
        addRootViewGroup(tag, rootViewGroup);
    }

    public final synchronized void addRootViewGroup(int tag, View rootViewGroup) {
        Object[] args = {Integer.valueOf(tag), rootViewGroup};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "add1e1db439ce53098a15dcd25f57bf1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "add1e1db439ce53098a15dcd25f57bf1");
            return;
        }
        if (rootViewGroup.getId() != View.NO_ID) {
            rootViewGroup.setId(View.NO_ID);
        }
        // Roots use the shared mRootViewManager and are flagged in mRootTags. dropView checks that
        // flag to skip onDropViewInstance, and updateLayout checks it to always lay out a root's
        // children.
        mTagsToViews.put(tag, rootViewGroup);
        mTagsToViewManagers.put(tag, mRootViewManager);
        mRootTags.put(tag, true);
        rootViewGroup.setId(tag);
    }

    public synchronized void dropView(View view) {
        Object[] args = {view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c53aab3cc0b27052cb70f6783c58b0ef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c53aab3cc0b27052cb70f6783c58b0ef");
            return;
        }
        ThreadUtils2.prepare();
        if (view == null) {
            return;
        }
        // Views whose id is not a registered tag are ignored, including views not created or
        // registered through this class.
        if (mTagsToViewManagers.get(view.getId()) == null) {
            return;
        }
        // Only non-root views are passed to their manager's onDropViewInstance.
        if (!mRootTags.get(view.getId())) {
            RecceViewManager viewManager = resolveViewManager(view.getId());
            if (viewManager != null) {
                viewManager.onDropViewInstance(view);
            }
        }
        RecceViewManager viewManager = mTagsToViewManagers.get(view.getId());
        if (view instanceof ViewGroup
                && viewManager instanceof AbstractRecceViewGroupManager) {
            ViewGroup group = (ViewGroup) view;
            AbstractRecceViewGroupManager recceViewGroupManager = (AbstractRecceViewGroupManager) viewManager;
            // Children are visited from last to first. Registered children are dropped
            // recursively, so a whole subtree leaves the registry, and unregistered ones are only
            // detached by removeAllViews.
            for (int i = recceViewGroupManager.getChildCount(group) - 1; i >= 0; i--) {
                View child = recceViewGroupManager.getChildAt(group, i);
                if (child != null && mTagsToViews.get(child.getId()) != null) {
                    dropView(child);
                }
            }
            // Detaches every child after their registry entries have been cleared.
            recceViewGroupManager.removeAllViews(group);
        }
        // The view's own entries are removed last. Its mRootTags flag is left in place, and
        // removeRootView clears it.
        mTagsToViews.remove(view.getId());
        mTagsToViewManagers.remove(view.getId());
    }

    /**
     * 主要包括移除View和TAG的对应关系
     */
    public synchronized void removeRootView(int rootViewTag) {
        ThreadUtils2.prepare();
        mRootTags.get(rootViewTag);
        View rootView = mTagsToViews.get(rootViewTag);
        // A tag with no view passes null, and dropView then returns at once; the root flag is
        // still deleted afterwards.
        dropView(rootView);
        mRootTags.delete(rootViewTag);
    }
}
