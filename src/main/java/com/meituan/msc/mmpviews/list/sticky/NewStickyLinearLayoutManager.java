/*
 * Linear layout manager that keeps a sticky-header handler in step with layout, scrolling, view
 * removal and window attachment. The constructor links the handler back to this manager. Most
 * hooks run the base behaviour first and then ask the handler to update, passing a scene tag that
 * names the trigger; on attach, the handler is attached before the base call. A stickyPaused flag,
 * toggled by pauseStickyUpdates and resumeStickyUpdates, makes the scroll hooks report a zero
 * offset. Each overridden method except the two flag setters first offers its arguments to
 * PatchProxy and, when a redirect is supported, returns the dispatched result instead of running
 * its own body.
 */
package com.meituan.msc.mmpviews.list.sticky;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.list.MSCLinearLayoutManager;
import com.meituan.msc.mmpviews.scroll.sticky.HeaderJsonSerializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewStickyLinearLayoutManager<T> extends MSCLinearLayoutManager implements StickyController, HeaderJsonSerializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When true, the scroll hooks pass 0 as the offset and true as the paused argument to the
     * handler; only the constructor and this class's pause and resume methods set it.
     */
    public boolean stickyPaused;
    /**
     * The constructor stores the given proxy and sets its layoutManager to this instance, so a
     * proxy handed to a second manager would have that back-reference overwritten.
     */
    public AbsStickyHandlerProxy<T> stickyHandler;

    static {
        Paladin.record(5862953068563047847L);
    }

    public NewStickyLinearLayoutManager(Context context, int orientation, boolean reverseLayout, AbsStickyHandlerProxy<T> absStickyHandlerProxy) {
        super(context, orientation, reverseLayout);
        Object[] objArr = {context, new Integer(orientation), new Byte(reverseLayout ? (byte) 1 : 0), absStickyHandlerProxy};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "051403278f2e39fbd42e837b41674688", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "051403278f2e39fbd42e837b41674688");
            return;
        }
        this.stickyPaused = false;
        this.stickyHandler = absStickyHandlerProxy;
        stickyHandler.layoutManager = this;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Object[] objArr = {recycler, state};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "48251b682e61e0f715219cfda578e87c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "48251b682e61e0f715219cfda578e87c");
            return;
        }
        // Base layout runs first so the handler sees the freshly laid-out children; the handler
        // gets true and no callback.
        super.onLayoutChildren(recycler, state);
        stickyHandler.updateHeaderWithCallback(true, null, AbsStickyHandlerProxy.UpdateHeaderScene.ON_LAYOUT_CHILDREN);
    }

    @Override
    public final void updateHeaderWithCallback(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3857a09e28f34d13955294b355c3e36e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3857a09e28f34d13955294b355c3e36e");
            return;
        }
        // Same update as after layout, but tagged with the BDC scene and carrying the caller's
        // runnable to the handler.
        stickyHandler.updateHeaderWithCallback(true, runnable, AbsStickyHandlerProxy.UpdateHeaderScene.BDC);
    }

    @Override
    public void scrollToPosition(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ef90e3cde688c93a966af4c53671a14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ef90e3cde688c93a966af4c53671a14");
        } else {
            // An offset of 0 puts the target item at the start edge instead of scrolling the
            // minimum distance to reveal it, so position 20 becomes the first laid-out item
            // wherever the list can scroll that far.
            super.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Object[] objArr = {new Integer(dx), recycler, state};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "14ab863925b814f2db37654ac0736a4e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "14ab863925b814f2db37654ac0736a4e")).intValue();
        }
        // scrollBy is the distance actually consumed, which can be less than requested at either
        // end of the list: with a request of 50 and only 30 left, the handler gets 30, or 0 while
        // stickyPaused is set.
        int scrollBy = super.scrollVerticallyBy(dx, recycler, state);
        // A zero result means nothing moved, so the handler is not called.
        if (Math.abs(scrollBy) > 0) {
            stickyHandler.updateHeader(this.stickyPaused ? 0 : scrollBy, this.stickyPaused, AbsStickyHandlerProxy.UpdateHeaderScene.SCROLL_VERTICALLY);
        }
        return scrollBy;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Object[] objArr = {new Integer(dx), recycler, state};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b1a8774d48b582eb4b102dde15b63e85", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b1a8774d48b582eb4b102dde15b63e85")).intValue();
        }
        // Horizontal counterpart of scrollVerticallyBy, with the same consumed-distance and paused
        // rules and the SCROLL_HORIZONTALLY scene.
        int scrollBy = super.scrollHorizontallyBy(dx, recycler, state);
        if (Math.abs(scrollBy) > 0) {
            stickyHandler.updateHeader(this.stickyPaused ? 0 : scrollBy, this.stickyPaused, AbsStickyHandlerProxy.UpdateHeaderScene.SCROLL_HORIZONTALLY);
        }
        return scrollBy;
    }


    @Override
    public void removeAndRecycleAllViews(@NonNull RecyclerView.Recycler recycler) {
        Object[] objArr = {recycler};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b19c4c0192e6e4478482cb016527ac40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b19c4c0192e6e4478482cb016527ac40");
            return;
        }
        // After all views are recycled, the handler is told to refresh its header state instead of
        // receiving an offset.
        super.removeAndRecycleAllViews(recycler);
        stickyHandler.updateHeaderState(AbsStickyHandlerProxy.UpdateHeaderScene.REMOVE_AND_RECYCLE_ALL_VIEWS);
    }


    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2dc807eb557f9e8df9ef90cf6dd5d6df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2dc807eb557f9e8df9ef90cf6dd5d6df");
            return;
        }
        // The handler attaches before the base class runs, so it is already bound to the
        // RecyclerView when the base attach proceeds.
        stickyHandler.attachToRecyclerView(recyclerView);
        super.onAttachedToWindow(recyclerView);
    }


    @Override
    public void onDetachedFromWindow(RecyclerView recyclerView, RecyclerView.Recycler recycler) {
        Object[] objArr = {recyclerView, recycler};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e805f0a99d11259df044b1efafd69d25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e805f0a99d11259df044b1efafd69d25");
            return;
        }
        // Handler updates are paused before the base detach recycles views; this calls the
        // handler's own pause, not this class's stickyPaused flag.
        stickyHandler.pauseStickyUpdates();
        super.onDetachedFromWindow(recyclerView, recycler);
    }

    @Override
    public final void setStickyEnabled(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = NewStickyLinearLayoutManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "42dd4866ff1eae515f962faf7d9d3c93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "42dd4866ff1eae515f962faf7d9d3c93");
            return;
        }
        // Only a StickyHandlerProxy can toggle stickiness; with any other handler subclass the
        // call does nothing.
        if (stickyHandler instanceof StickyHandlerProxy) {
            ((StickyHandlerProxy) this.stickyHandler).setStickyEnabled(z);
        }
    }

    @Override
    public final void pauseStickyUpdates() {
        // Affects only the scroll hooks; layout, removal and callback updates still reach the
        // handler.
        this.stickyPaused = true;
    }

    @Override
    public final void resumeStickyUpdates() {
        this.stickyPaused = false;
    }
}
