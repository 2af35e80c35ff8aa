/*
 * Binds the rows of a RecyclerView list of cancel reasons and tracks a single selection by id.
 * Each row has a check box and a remark text. onCreateViewHolder wraps a row view in a holder that
 * finds the two views once. onBindViewHolder fills that holder from a CancelReason and ticks it
 * only when the reason's id equals selectedId. Most methods first ask PatchProxy whether a
 * replacement is registered; if one is, they forward the call to it and skip their own body.
 */
package com.sankuai.meituan.retail.card.footer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.bean.CancelReason;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

public final class CancelReasonAdapter extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id of the one reason shown as checked: a row is ticked when its reason's id equals this
     * value. Because it is an int, it starts at 0, so until it is assigned, a reason whose id is 0
     * binds as checked. Two reasons that share an id would both show ticked. Assigning this field
     * does not redraw anything by itself; bound rows keep their old check state until the list
     * rebinds them.
     */
    @Nullable
    public int selectedId;

    static {
        Paladin.record(-2031627733802265110L);
    }

    private void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object cancelReason, final int i) {
        // The base adapter passes an untyped holder and item. These casts expect a holder made by
        // onCreateViewHolder and a CancelReason item; anything else throws ClassCastException.
        final CancelReasonViewHolder viewHolder2 = (CancelReasonViewHolder) viewHolder;
        final CancelReason data = (CancelReason) cancelReason;
        Object[] objArr = {viewHolder2, data, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this method, the call is forwarded
        // with the same arguments and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b5c9c002c298015af6c937fceb5e089", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b5c9c002c298015af6c937fceb5e089");
            return;
        }
        // A null item collapses the row to GONE instead of failing on the field reads below.
        if (data == null) {
            viewHolder2.itemView.setVisibility(View.GONE);
            return;
        }
        // Rows are recycled, so visibility is set back to VISIBLE on every bind; otherwise a
        // holder collapsed earlier for a null item would stay hidden.
        viewHolder2.itemView.setVisibility(View.VISIBLE);
        viewHolder2.remarkView.setText(data.remark);
        // The check state is written on every bind, true or false, so a recycled row never keeps
        // the tick of the reason it showed before. Example: with selectedId 3, the reason with id
        // 3 is ticked and the one with id 5 is not.
        viewHolder2.checkBox.setChecked(this.selectedId == data.id);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d2d2b86ee04de1832d30d8ba4bef8e8", 4611686018427387904L)) {
            return (CancelReasonViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d2d2b86ee04de1832d30d8ba4bef8e8");
        }
        return new CancelReasonViewHolder(view);
    }

    @NonNull
    private CancelReasonViewHolder createHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d2d2b86ee04de1832d30d8ba4bef8e8", 4611686018427387904L)) {
            return (CancelReasonViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d2d2b86ee04de1832d30d8ba4bef8e8");
        }
        return new CancelReasonViewHolder(view);
    }

    private void bindReason(@NonNull CancelReasonViewHolder viewHolder, CancelReason data, int i) {
        Object[] objArr = {viewHolder, data, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b5c9c002c298015af6c937fceb5e089", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b5c9c002c298015af6c937fceb5e089");
            return;
        }
        if (data == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.remarkView.setText(data.remark);
        viewHolder.checkBox.setChecked(this.selectedId == data.id);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Supplies the row layout, passed through Paladin.trace. The holder looks up the cb_reason
        // and tv_reason views in this layout.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6710020779f6bd4647cb527fb7cd2558", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6710020779f6bd4647cb527fb7cd2558")).intValue() : Paladin.trace(R.layout.retail_order_item_cancel_reason2);
    }

    /**
     * Caches the check box and remark views so that binding does not search the view tree each
     * time. If the layout lacks either id, findViewById returns null and binding that row then
     * fails.
     */
    public static final class CancelReasonViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CheckBox checkBox;
        public TextView remarkView;

        public CancelReasonViewHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.cb_reason);
            this.remarkView = (TextView) view.findViewById(R.id.tv_reason);
        }
    }
}
