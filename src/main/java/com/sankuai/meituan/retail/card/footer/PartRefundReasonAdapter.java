/*
 * Backs a list of partial-refund reasons in which at most one row is marked as chosen.
 * selectedPosition holds the chosen index, or -1 for none. toggleSelection changes it and asks the
 * list to rebind, and bindViewHolder then draws each row as selected or not by comparing its
 * position. getSelectedReason turns the index back into the Reason item for the caller. Each
 * method first lets PatchProxy take the call through changeQuickRedirect and skips its own body
 * when it does.
 */
package com.sankuai.meituan.retail.card.footer;

import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundPreviewResponse;

public final class PartRefundReasonAdapter extends com.sankuai.wme.baseui.adapter.ViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the chosen reason among the adapter's items, or -1 when none is chosen. Keeping a
     * single int is what limits the mark to one row.
     */
    public int selectedPosition;

    static {
        Paladin.record(5017101747859885687L);
    }

    public PartRefundReasonAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the call, the dispatched code runs and the initialisation below is
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad2c35c5fa69a3d3b750e4ce843d1212", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad2c35c5fa69a3d3b750e4ce843d1212");
            return;
        }
        // Start with nothing chosen, so getSelectedReason returns null until toggleSelection is
        // called.
        this.selectedPosition = -1;
    }

    @Override
    public final com.sankuai.wme.baseui.adapter.ItemView createViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The view type i is not used; every row is a RetailPartRefundReasonView.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba59b0d34efd06081d9b624cbe1e9a88", 4611686018427387904L) ? (RetailPartRefundReasonView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba59b0d34efd06081d9b624cbe1e9a88") : RetailPartRefundReasonView.create(viewGroup);
    }

    @Override
    public final void bindViewHolder(com.sankuai.wme.baseui.adapter.ItemView itemView, int i, Object item) {
        // These casts rely on the list holding Reason items and on rows coming from
        // createViewHolder; anything else throws ClassCastException.
        RetailPartRefundReasonView retailPartRefundReasonView = (RetailPartRefundReasonView) itemView;
        PartRefundPreviewResponse.Reason reason = (PartRefundPreviewResponse.Reason) item;
        Object[] objArr = {retailPartRefundReasonView, new Integer(i), reason};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e109789627dd7e1b61cde0b72e35cac6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e109789627dd7e1b61cde0b72e35cac6");
        } else {
            retailPartRefundReasonView.setReason(reason);
            // Both states are set explicitly because row views are reused, so a view last drawn as
            // selected must be cleared when it shows another position. For example, with
            // selectedPosition 2, only the row at position 2 is drawn selected.
            if (this.selectedPosition == i) {
                retailPartRefundReasonView.setReasonSelected(true);
            } else {
                retailPartRefundReasonView.setReasonSelected(false);
            }
        }
    }

    private RetailPartRefundReasonView createReasonView(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba59b0d34efd06081d9b624cbe1e9a88", 4611686018427387904L)) {
            return (RetailPartRefundReasonView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba59b0d34efd06081d9b624cbe1e9a88");
        }
        return RetailPartRefundReasonView.create(viewGroup);
    }

    private void bindReasonView(RetailPartRefundReasonView retailPartRefundReasonView, int i, PartRefundPreviewResponse.Reason reason) {
        Object[] objArr = {retailPartRefundReasonView, new Integer(i), reason};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e109789627dd7e1b61cde0b72e35cac6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e109789627dd7e1b61cde0b72e35cac6");
            return;
        }
        retailPartRefundReasonView.setReason(reason);
        if (this.selectedPosition == i) {
            retailPartRefundReasonView.setReasonSelected(true);
        } else {
            retailPartRefundReasonView.setReasonSelected(false);
        }
    }

    public PartRefundPreviewResponse.Reason getSelectedReason() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19b64897cb58662832fe7266b0625ab0", 4611686018427387904L)) {
            return (PartRefundPreviewResponse.Reason) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19b64897cb58662832fe7266b0625ab0");
        }
        int position = this.selectedPosition;
        // Any negative index, normally -1, means nothing is chosen and yields null, so callers
        // must handle a null result.
        if (position < 0) {
            return null;
        }
        // The item is looked up by index at call time, so the result is whatever the list
        // currently holds at that position.
        return (PartRefundPreviewResponse.Reason) getItem(position);
    }

    // selecting the already selected position clears the selection
    public final void toggleSelection(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "331ae76a24c8d34d010c7dfa8d5cd7e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "331ae76a24c8d34d010c7dfa8d5cd7e5");
            return;
        }
        // For example, from -1, toggleSelection(3) selects 3, and calling toggleSelection(3) again
        // returns to -1. From 3, toggleSelection(1) moves the mark straight to 1.
        if (this.selectedPosition != i) {
            this.selectedPosition = i;
        } else {
            this.selectedPosition = -1;
        }
        // Every row is rebound so the previously marked row loses its mark and the new one gains
        // it.
        notifyDataSetChanged();
    }
}
