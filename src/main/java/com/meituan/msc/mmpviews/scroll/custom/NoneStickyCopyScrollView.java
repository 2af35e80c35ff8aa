/*
 * A scroll view whose sticky headers remain real children: their FrameLayout placeholders are
 * filled with views fetched from the native view hierarchy. Both layout managers it builds run a
 * step after each layout pass that looks for an empty sticky placeholder and, when listGridEnabled
 * is set, fills it through attachStickyHeader. Sticky state is a StickyHeaderGroup kept in
 * stickyData. updateStickyHeader merges the previous root group into the incoming one, stores it,
 * and asks the StickyLayoutHost to refresh headers. reorderChildIndex places sticky children after
 * all others in a reordered sequence.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.list.sticky.NoneCopyStickyLinearLayoutManager;
import com.meituan.msc.mmpviews.list.sticky.NoneCopyStickyStaggeredGridLayoutManager;
import com.meituan.msc.mmpviews.list.sticky.StickyLayoutHost;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.LayoutInvalidatable;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoneStickyCopyScrollView extends NewVersionScrollView implements LayoutInvalidatable {
    public NoneStickyCopyScrollView(int viewId, MSCContext mscContext, boolean sharingEngine,
                                    EventPayload eventPayload) {
        super(viewId, mscContext, sharingEngine, eventPayload);
        // When PatchProxy reports a registered patch for this method, the patched body runs and
        // the method returns. The same guard opens most methods below, and the code after it runs
        // only when no patch is present.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), mscContext,
                        new Byte(sharingEngine ? (byte) 1 : (byte) 0), eventPayload}, this,
                changeQuickRedirect, false, "0f5984487e9003d076fe79829186f507", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId), mscContext,
                            new Byte(sharingEngine ? (byte) 1 : (byte) 0), eventPayload}, this,
                    changeQuickRedirect, false, "0f5984487e9003d076fe79829186f507");
            return;
        }
    }

    @Override
    public void addView(View child, int index) {
        // 移除被占用的child
        ViewParent parent = child.getParent();
        // A View may have only one parent, and Android's addView throws IllegalStateException for
        // a child still attached elsewhere. A view reused from another container is therefore
        // detached first.
        if (parent != null) {
            ((ViewGroup) parent).removeView(child);
        }

        super.addView(child, index);
    }

    @Override
    public final void updateStickyHeader(StickyHeaderGroup stickyGroup, boolean keepUiVisible) {
        if (PatchProxy.isSupport(new Object[]{stickyGroup, new Byte(keepUiVisible ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "2a941f89685e618eef0a609adedebae0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stickyGroup, new Byte(keepUiVisible ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "2a941f89685e618eef0a609adedebae0");
            return;
        }
        // Nothing happens unless keepUiVisible is true and the layout host supports sticky
        // callbacks. In every other case the current stickyData is left as it was.
        if (keepUiVisible && layoutHost instanceof StickyLayoutHost) {
            // stickyData is replaced before the refresh is requested, so the group handed to the
            // callback already holds any entries merged from the previous root group.
            setStickyData(this, stickyGroup);
            ((StickyLayoutHost) layoutHost).updateHeaderWithCallback(
                    NoneStickyCopyScrollRunnable.create(this, stickyGroup));
        }
    }

    /**
     * Sticky state is never cleared here. It is only replaced when setStickyData runs from
     * updateStickyHeader.
     */
    @Override
    public final void clearSticky() {
        // do nothing
    }

    /**
     * Static helper that installs a new sticky group on the given view, carrying over the old
     * group's entries only when the old group is the root.
     */
    public static void setStickyData(NoneStickyCopyScrollView stickyCopyScrollView,
            StickyHeaderGroup stickyHeaderGroup) {
        if (PatchProxy.isSupport(new Object[]{stickyCopyScrollView, stickyHeaderGroup}, null,
                changeQuickRedirect, true, "85f6c2726faafb10ba22e3375123eb68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stickyCopyScrollView, stickyHeaderGroup}, null,
                    changeQuickRedirect, true, "85f6c2726faafb10ba22e3375123eb68");
            return;
        }
        // A previous group that is null or not the root is dropped without merging. Either way,
        // the incoming group becomes the new stickyData.
        if ((stickyCopyScrollView.stickyData != null) && stickyCopyScrollView.stickyData.isRoot()) {
            stickyHeaderGroup.mergeFrom(stickyCopyScrollView.stickyData);
        }
        // 设置新的最新的stickyData
        stickyCopyScrollView.stickyData = stickyHeaderGroup;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "c8cb7b4d36bb95d0b026c073037f80a3", 4611686018427387904L)) {
            return (LinearLayoutManager) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "c8cb7b4d36bb95d0b026c073037f80a3");
        }

        // Each call builds a new layout manager. The anonymous subclass adds a post-layout step
        // that fills an empty sticky placeholder with its reused view.
        NoneCopyStickyLinearLayoutManager layoutManager =
                new NoneCopyStickyLinearLayoutManager(this, sharingEngine, blackScreenFixOn, this) {
                    @Override
                    public void onLayoutChildren(RecyclerView.Recycler recycler,
                            RecyclerView.State state) {
                        // The normal layout runs first so that placeholder children are attached
                        // before the search for an empty sticky placeholder.
                        super.onLayoutChildren(recycler, state);

                        // Without listGridEnabled, layout behaves exactly like the base manager's
                        // and no placeholder is filled.
                        if (listGridEnabled) {
                            FrameLayout stickyParent = findStickyHeader(
                                    NoneStickyCopyScrollView.this);
                            // Without an adapter there is no holder to look up, so the fill waits
                            // for a later layout pass.
                            if (stickyParent != null && getAdapter() != null) {
                                MSCCustomScrollView.ItemViewHolder holder =
                                        (MSCCustomScrollView.ItemViewHolder) getChildViewHolder(
                                                stickyParent);
                                attachStickyHeader(stickyParent, holder);
                            }
                        }
                    }
                };
        // Registers this view as the sticky listener so the manager's sticky events reach it.
        layoutManager.setStickyListener(this);

        return layoutManager;
    }

    @Override
    public RecyclerView.LayoutManager getStaggeredGridLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "508743704a401e5684eb1816fb7db1e4", 4611686018427387904L)) {
            return (RecyclerView.LayoutManager) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "508743704a401e5684eb1816fb7db1e4");
        }

        // The staggered manager gets the same post-layout fill. Its layout and vertical scrolling
        // are also wrapped so that any Throwable is wrapped in an Exception and passed to the
        // runtime delegate instead of propagating.
        NoneCopyStickyStaggeredGridLayoutManager
                layoutManager = new NoneCopyStickyStaggeredGridLayoutManager(this, glRenderer,
                sharingEngine, this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler,
                    RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                    if (listGridEnabled) {
                        FrameLayout stickyParent = findStickyHeader(
                                NoneStickyCopyScrollView.this);
                        if (stickyParent != null && getAdapter() != null) {
                            MSCCustomScrollView.ItemViewHolder holder =
                                    (MSCCustomScrollView.ItemViewHolder) getChildViewHolder(
                                            stickyParent);
                            // A null holder skips the fill for this pass.
                            if (holder != null) {
                                attachStickyHeader(stickyParent, holder);
                            }
                        }
                    }
                } catch (Throwable t) {
                    Exception exception = new Exception(t);
                    getReactContext().getRuntimeDelegate()
                            .handleException(exception);
                }
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                    RecyclerView.State state) {
                try {
                    return super.scrollVerticallyBy(dy, recycler, state);
                } catch (Throwable t) {
                    Exception exception = new Exception(t);
                    getReactContext().getRuntimeDelegate()
                            .handleException(exception);
                    // Returning 0 reports that no distance was consumed for this scroll step.
                    return 0;
                }
            }
        };
        // GAP_HANDLING_NONE keeps the manager from moving items to close gaps between spans after
        // layout. Disabling prefetch means no items are laid out ahead of scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setItemPrefetchEnabled(false);
        layoutManager.setStickyListener(this);

        return layoutManager;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2456211932842962785L);
    }

    /**
     * Performs the same scan as findStickyHeader, run on this instance instead of a passed-in
     * view.
     */
    private FrameLayout findStickyHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "7d11cf66b0b465591011033bc85831be", 4611686018427387904L)) {
            return (FrameLayout) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect,
                    false, "7d11cf66b0b465591011033bc85831be");
        }

        FrameLayout parentPlaceholder = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MSCCustomScrollView.ItemTag itemTag =
                    (MSCCustomScrollView.ItemTag) child.getTag(R.id.native_item_tag);
            if ((itemTag != null)
                    && itemTag.customItem.stickyHeader
                    && (child instanceof FrameLayout)) {
                parentPlaceholder = (FrameLayout) child;
                if (parentPlaceholder.getChildCount() == 0) {
                    // 仅在没有填充内容时，对尚未复用StickyHeaderView的placeholder进行报错
                    if (reactContext != null) {
                        reactContext.getRuntimeDelegate()
                                .reportMessage("ensureStickyHeader");
                    }
                    break;
                }
                parentPlaceholder = null;
            }
        }
        return parentPlaceholder;
    }

    /**
     * Returns the first child that is a FrameLayout, carries an item tag marked stickyHeader, and
     * has no children yet. Filled sticky placeholders are passed over, and null is returned when
     * no empty one exists. Example: children [plain item, filled sticky, empty sticky] yield the
     * third child.
     */
    public static FrameLayout findStickyHeader(NoneStickyCopyScrollView stickyCopyScrollView) {
        if (PatchProxy.isSupport(new Object[0], stickyCopyScrollView, changeQuickRedirect, false,
                "7d11cf66b0b465591011033bc85831be", 4611686018427387904L)) {
            return (FrameLayout) PatchProxy.accessDispatch(new Object[0], stickyCopyScrollView,
                    changeQuickRedirect, false, "7d11cf66b0b465591011033bc85831be");
        }

        FrameLayout parentPlaceholder = null;
        for (int i = 0; i < stickyCopyScrollView.getChildCount(); i++) {
            View child = stickyCopyScrollView.getChildAt(i);
            MSCCustomScrollView.ItemTag itemTag =
                    (MSCCustomScrollView.ItemTag) child.getTag(R.id.native_item_tag);
            if ((itemTag != null)
                    && itemTag.customItem.stickyHeader
                    && (child instanceof FrameLayout)) {
                parentPlaceholder = (FrameLayout) child;
                if (parentPlaceholder.getChildCount() == 0) {
                    // 仅在没有填充内容时，对尚未复用StickyHeaderView的placeholder进行报错
                    if (stickyCopyScrollView.reactContext != null) {
                        stickyCopyScrollView.reactContext.getRuntimeDelegate()
                                .reportMessage("ensureStickyHeader");
                    }
                    break;
                }
                // A filled placeholder is not a candidate, so the result is reset and the scan
                // continues. Without this reset, a filled placeholder seen last would be returned.
                parentPlaceholder = null;
            }
        }
        return parentPlaceholder;
    }

    /**
     * Fills one placeholder with the view named by its item's reuseInfo.viewId, looked up through
     * RenderFlagCheckerNu.obtainView in the NativeViewHierarchyManager of nativeEngine. It then
     * binds the item and notifies onItemBound.
     */
    public final void attachStickyHeader(FrameLayout parentPlaceholder,
            MSCCustomScrollView.ItemViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{parentPlaceholder, viewHolder}, this,
                changeQuickRedirect, false, "48080046d7b36d52527d5bec10c89d8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parentPlaceholder, viewHolder}, this,
                    changeQuickRedirect, false, "48080046d7b36d52527d5bec10c89d8a");
            return;
        }

        MSCCustomScrollView.ItemTag itemTag =
                (MSCCustomScrollView.ItemTag) parentPlaceholder.getTag(R.id.native_item_tag);
        // A placeholder without a tag, custom item or reuseInfo has nothing to attach, so it stays
        // empty.
        if (itemTag == null || itemTag.customItem == null
                || itemTag.customItem.reuseInfo == null) {
            return;
        }
        MSCCustomScrollController.CustomItem item = itemTag.customItem;
        NativeViewHierarchyManager manager = nativeEngine.uiManager.getNativeViewHierarchyManager();
        View view = RenderFlagCheckerNu.obtainView(
                item.reuseInfo.viewId,
                manager
        );
        // If no view exists for that viewId, the placeholder stays empty. Since it is still empty
        // and still a child, a later layout pass can find it again.
        if (view == null) {
            return;
        }

        // Order matters: the view is placed in the placeholder first, then bound, then
        // onItemBound sees the filled placeholder.
        parentPlaceholder.addView(view);
        bindItemView(manager, item);
        onItemBound(item, viewHolder, parentPlaceholder);
    }

    /**
     * Maps a position in a reordered child list back to a real child index. Non-sticky children
     * keep their order, and sticky ones follow in reverse. Example: children [A, S1, B, S2] give
     * the order [A, B, S2, S1], so originChild 2 picks S2 and returns 3.
     */
    @Override
    public final int reorderChildIndex(int originChild) {
        final int count = getChildCount();
        // Sticky children are collected separately so they can be appended after all the others.
        List<View> newChildren = new ArrayList<>(count);
        List<View> stickyChildViews = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Null children are left out of both lists, so the rebuilt list can be shorter than
            // count.
            if (child == null) {
                continue;
            }
            MSCCustomScrollView.ItemTag itemTag =
                    (MSCCustomScrollView.ItemTag) child.getTag(R.id.native_item_tag);

            if (itemTag != null && itemTag.customItem.stickyHeader) {
                stickyChildViews.add(child);
            } else {
                newChildren.add(child);
            }
        }

        if (!stickyChildViews.isEmpty()) {
            // Reversing puts the last sticky child first among the sticky ones, so an earlier
            // sticky header lands later in the sequence.
            Collections.reverse(stickyChildViews);
            newChildren.addAll(stickyChildViews);
        }

        // originChild indexes the rebuilt list, so it must be below the number of non-null
        // children.
        View view = newChildren.get(originChild);
        // The view's actual index is looked up because positions in newChildren differ from child
        // indexes once sticky children are moved.
        return indexOfChild(view);
    }
}
