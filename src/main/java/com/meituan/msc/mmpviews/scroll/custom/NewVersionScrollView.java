/*
 * Hosts sticky headers for a custom scroll list and sizes the staggered grid items under them. The
 * view holds the current StickyHeaderGroup. Item binds raise header frames above other items and
 * record each header's rectangle in that group. When a new group arrives for the same schedule
 * item, the header flags are reconciled first, and then the layout manager is asked to refresh the
 * headers with a callback built from the new group. Stick-on-top changes are posted to the UI
 * thread and leave as StickOnTopChangeEvent through the UI manager's event dispatcher.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.mmpviews.list.sticky.AbsStickyHandlerProxy;
import com.meituan.msc.mmpviews.list.sticky.StickyController;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.custom.manager.SpanLocation;
import com.meituan.msc.mmpviews.scroll.sticky.MultiStickyHeader;
import com.meituan.msc.mmpviews.scroll.sticky.StickOnTopChangeEvent;
import com.meituan.msc.mmpviews.scroll.sticky.StickyChangeListener;
import com.meituan.msc.mmpviews.scroll.sticky.StickyDataProvider;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHandleProxy;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.msc.utils.ViewFinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class NewVersionScrollView extends MSCCustomScrollView<StickyHeaderGroup> implements StickyDataProvider<StickyHeaderGroup>, StickyChangeListener {
    /**
     * Static redirect handle that every PatchProxy check in this class reads; while no redirect
     * applies, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Current header group. It stays null until replaceStickyHeaderGroup assigns it. onItemBound
     * and syncHeaderStates stop early while it is null or has no leaf.
     */
    public StickyHeaderGroup stickyHeaderGroup;
    /**
     * Built lazily by getStickyHeaderProxy and registered with this view as its change listener.
     */
    public StickyHandleProxy stickyHandleProxy;

    static {
        Paladin.record(-8264700215710001672L);
    }

    public NewVersionScrollView(int viewTag, MSCContext reactContext, boolean isStaggeredGridView,
                                EventPayload eventPayload) {
        super(viewTag, reactContext, isStaggeredGridView, eventPayload);
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // rest of the body is skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{new Integer(viewTag), reactContext, new Byte(isStaggeredGridView ? (byte) 1 : (byte) 0), eventPayload}, this, changeQuickRedirect, false, "c4a9d2370d975ef0fe2fe374d8b3905c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewTag), reactContext, new Byte(isStaggeredGridView ? (byte) 1 : (byte) 0), eventPayload}, this, changeQuickRedirect, false, "c4a9d2370d975ef0fe2fe374d8b3905c");
            return;
        }
        // Starts with no header data, so getStickyData hands out a placeholder group until one is
        // set.
        stickyHeaderGroup = null;
    }

    @Override
    public AbsStickyHandlerProxy<StickyHeaderGroup> getStickyHeaderProxy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e112b21e3752a36baa50ab95e7bc8158", 4611686018427387904L)) {
            return (AbsStickyHandlerProxy) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e112b21e3752a36baa50ab95e7bc8158");
        }
        // The proxy is rebuilt when none exists or while layoutTypeChangeAllowed is set, so it
        // picks up the current viewId and preferStickyStagger. Registering this view as listener
        // routes sticky changes to onStickyChanged.
        if (stickyHandleProxy == null || layoutTypeChangeAllowed) {
            stickyHandleProxy = new StickyHandleProxy(viewId, preferStickyStagger, this);
            stickyHandleProxy.setStickyChangeListener((StickyChangeListener) this);
        }
        return stickyHandleProxy;
    }

    @Override
    public final void onItemBound(MSCCustomScrollController.CustomItem item, ItemViewHolder holder, FrameLayout frameLayout) {
        if (PatchProxy.isSupport(new Object[]{item, holder, frameLayout}, this, changeQuickRedirect, false, "30194325e4921f1ea606bb2ed0c81f4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item, holder, frameLayout}, this, changeQuickRedirect, false, "30194325e4921f1ea606bb2ed0c81f4a");
            return;
        }
        // Translation Z exists only from API 21. Headers get 100 so they draw above ordinary
        // items. Others are set back to 0 so a frame bound earlier as a header does not keep its
        // elevation.
        if (stickyHeaderEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (item.stickyHeader) {
                frameLayout.setTranslationZ(100);
            } else {
                frameLayout.setTranslationZ(0);
            }
        }
        // Visibility is restored on every bind, before the early return below can skip the rest.
        ViewFinder.setVisible(frameLayout, true);
        // Only header items go on, and only when a group with leaves exists to record them.
        if (!item.stickyHeader || stickyHeaderGroup == null || !stickyHeaderGroup.hasLeaf()) {
            return;
        }
        Rect borderRect = item.insets.getRect();
        // Horizontal start is left padding plus the border inset, e.g. padding 16 and inset 8 give
        // x = 24. The rectangle is then (24, 0, 24 + width, height), with top fixed at 0.
        int x = getPaddingLeft() + borderRect.left;
        if (stickyHeaderEnabled) {
            stickyHeaderGroup.bindHeaderView(item, holder, frameLayout);
        }
        stickyHeaderGroup.updateHeaderRect(item, new Rect(x, 0, x + item.width, item.height));
        // With sticky headers disabled, the block above did not run, so header frames still get
        // elevation 100 here.
        if (!stickyHeaderEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frameLayout.setTranslationZ(100);
        }
    }

    @Override
    public void setStaggerItemLayoutParams(int i, MSCCustomScrollController.CustomItem item, View layout, FrameLayout frameLayout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), item, layout, frameLayout}, this, changeQuickRedirect, false, "380593a5964c221aed0f5986b8362f5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), item, layout, frameLayout}, this, changeQuickRedirect, false, "380593a5964c221aed0f5986b8362f5e");
            return;
        }
        int width = 0;
        int height = 0;
        // Without preferStickyStagger, every item takes its measured size plus all insets. Grid
        // items are sized from the span instead.
        if (!preferStickyStagger) {
            width = layout.getMeasuredWidth() + item.insets.getHorizontalInset();
            height = layout.getMeasuredHeight() + item.insets.getVerticalInset();
        } else if (item.gridItem) {
            // A missing margin or padding rect counts as all zeros.
            Rect groupMargin = item.insets.marginRect == null ? new Rect() : item.insets.marginRect;
            Rect itemPadding = item.insets.paddingRect == null ? new Rect() : item.insets.paddingRect;
            Rect groupPadding = item.insets.containerRect;
            int padding = itemPadding.top + itemPadding.bottom;
            // Span width uses integer division, so any remainder is dropped. For example, width
            // 1080 with paddings 20 and 20 and spanCount 2 gives 520.
            int spanWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / spanCount;
            width = spanWidth;
            height = 0;
            // START is checked first, so an item that both starts and ends a group takes this
            // branch: top margin and container top padding, no row gap. An END item adds row gap
            // plus bottom margin and container bottom padding, e.g. 100 + 20 + 8 + 12 + 16 = 156.
            // Middle items add only the row gap.
            if (item.startLocation == SpanLocation.START)
                height = item.height + padding + groupMargin.top + groupPadding.top;
            else if (item.endLocation == SpanLocation.END) {
                height = item.height + padding + item.insets.rowGap + groupMargin.bottom + groupPadding.bottom;
            } else {
                height = item.height + padding + item.insets.rowGap;
            }
        } else {
            width = layout.getMeasuredWidth() + item.insets.getHorizontalInset();
            height = layout.getMeasuredHeight() + item.insets.getVerticalInset();
        }

        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(width, height);
        // isFullSpan decides per position whether the item covers every column of the staggered
        // layout.
        lp.setFullSpan(isFullSpan(i));
        frameLayout.setLayoutParams(lp);
    }

    @Override
    public void updateStickyHeader(StickyHeaderGroup stickyHeaderGroup, boolean isSameScheduleItem) {
        if (PatchProxy.isSupport(new Object[]{stickyHeaderGroup, new Byte(isSameScheduleItem ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "753c00a132b93711d255597020d0cb44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stickyHeaderGroup, new Byte(isSameScheduleItem ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "753c00a132b93711d255597020d0cb44");
            return;
        }
        // A group for a different schedule item, or a layout manager that is not a
        // StickyController, leaves the current headers untouched.
        if (!isSameScheduleItem || !(layoutManager instanceof StickyController)) {
            return;
        }
        // Flags on the current group are reconciled before the layout manager refreshes, so the
        // refresh sees which headers are dirty or removed.
        syncHeaderStates(stickyHeaderGroup);
        ((StickyController) layoutManager).updateHeaderWithCallback(NewVersionScrollRunnable.create(this, stickyHeaderGroup));
    }

    public static void replaceStickyHeaderGroup(NewVersionScrollView view, StickyHeaderGroup stickyHeaderGroup) {
        if (PatchProxy.isSupport(new Object[]{view, stickyHeaderGroup}, null, changeQuickRedirect, true, "990c09720e354e641fdf725de9d5791f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, stickyHeaderGroup}, null, changeQuickRedirect, true, "990c09720e354e641fdf725de9d5791f");
            return;
        }
        // The incoming group merges from the current one before replacing it. A null or leafless
        // current group is simply dropped.
        if (view.stickyHeaderGroup != null && view.stickyHeaderGroup.hasLeaf()) {
            stickyHeaderGroup.mergeFrom(view.stickyHeaderGroup);
        }
        view.stickyHeaderGroup = stickyHeaderGroup;
    }

    public final void syncHeaderStates(StickyHeaderGroup newGroup) {
        if (PatchProxy.isSupport(new Object[]{newGroup}, this, changeQuickRedirect, false, "6d1d067f87123bd2620502fd2b187106", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newGroup}, this, changeQuickRedirect, false, "6d1d067f87123bd2620502fd2b187106");
            return;
        }
        // Reads a page feature flag. Without a context the flag counts as off.
        boolean renderEnabled = reactContext != null && MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, RenderFlagCheckerXi.getInstance());
        // Stops on a null group. It also stops on a leafless group unless the flag is on; with the
        // flag on, a leafless group is still compared.
        if (newGroup == null || !renderEnabled && !newGroup.hasLeaf())
            return;
        if (this.stickyHeaderGroup == null || !this.stickyHeaderGroup.hasLeaf())
            return;
        // Old headers are matched by id in the new group. A missing match marks the old header
        // removed and dirty. For a match, it turns dirty on a signature change and otherwise
        // copies the new header's dirty flag. A match whose position is past the last item, e.g.
        // position 10 with 10 items, leaves the old flags as they were.
        for (Map.Entry<Integer, MultiStickyHeader> entry : this.stickyHeaderGroup.getHeaderMap().entrySet()) {
            MultiStickyHeader oldStickyHeader = entry.getValue();
            MultiStickyHeader newStickyHeader = newGroup.getHeader(oldStickyHeader.id);
            if (newStickyHeader == null) {
                oldStickyHeader.removed = true;
                oldStickyHeader.dirty = true;
            } else if (newStickyHeader.position <= (scrollController.getItemCount() - 1)) {
                if (newStickyHeader.signature != oldStickyHeader.signature) {
                    oldStickyHeader.dirty = true;
                } else {
                    oldStickyHeader.dirty = newStickyHeader.dirty;
                }
            }
        }
    }

    /**
     * Static entry to the private postStickOnTopChange, taking the target view explicitly.
     */
    public static void dispatchStickOnTopChange(NewVersionScrollView view, View formsView, int position, boolean isOnTop) {
        if (PatchProxy.isSupport(new Object[]{view, formsView, new Integer(position), new Byte(isOnTop ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bd00880052fd7de571860e431c72475f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, formsView, new Integer(position), new Byte(isOnTop ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bd00880052fd7de571860e431c72475f");
        } else {
            view.postStickOnTopChange(formsView, position, isOnTop);
        }
    }

    @Override
    public final void onStickyChanged(View formsView, final int position, final boolean isOnTop) {
        if (PatchProxy.isSupport(new Object[]{formsView, new Integer(position), new Byte(isOnTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0830ac7d7bc9f65e75bb32fd42a75ef5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{formsView, new Integer(position), new Byte(isOnTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0830ac7d7bc9f65e75bb32fd42a75ef5");
            return;
        }
        // The change is wrapped in a runnable built from the same arguments and handed to
        // runOnUiThreadSafe, so callers may report from any thread.
        UiThreadUtil.runOnUiThreadSafe(NewVersionScrollViewRunnable.create(this, formsView, position, isOnTop));
    }

    @NonNull
    @Override
    public StickyHeaderGroup getStickyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d6f5f30e9fa4ab5d4c918a157c16e5a", 4611686018427387904L)) {
            return (StickyHeaderGroup) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d6f5f30e9fa4ab5d4c918a157c16e5a");
        }
        // Honors @NonNull by returning a new placeholder group on each call while none is set.
        // Changes made to that placeholder are not kept.
        return stickyHeaderGroup == null ? new StickyHeaderGroup(null,
                null, -1, true) : stickyHeaderGroup;
    }

    @Override
    public final int findHeaderIndex(int adapterIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(adapterIndex)}, this, changeQuickRedirect, false, "33eb314b85573ec5db08a8816aa2ec21", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(adapterIndex)}, this, changeQuickRedirect, false, "33eb314b85573ec5db08a8816aa2ec21");
        }
        // Maps an adapter position to the controller's grid index.
        return scrollController.getGridIndex(adapterIndex);
    }

    private void postStickOnTopChange(View stickView, int adapterItemIndex, boolean isOnTop) {
        if (PatchProxy.isSupport(new Object[]{stickView, new Integer(adapterItemIndex), new Byte(isOnTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dfa3f99c702627ca0d7a747988e172e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stickView, new Integer(adapterItemIndex), new Byte(isOnTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dfa3f99c702627ca0d7a747988e172e2");
            return;
        }
        BaseEventDispatcher eventDispatcher = null;
        try {
            // The context is cast to ReactContext. Any failure in the lookup, including a wrong
            // context type, is logged and leaves the dispatcher null.
            eventDispatcher = ((ReactContext) getContext()).getUIManagerModule().getEventDispatcher();
        } catch (Throwable t) {
            ReporterLogger.error("MSCCustomScrollView", "getEventDispatcher failed", t);
        }
        // Without a dispatcher the event is dropped and nothing is retried.
        if (eventDispatcher == null) return;
        eventDispatcher.dispatchEvent(new StickOnTopChangeEvent(adapterItemIndex, stickView, isOnTop));
    }
}
