/*
 * Renders ChoiceItem objects as single-choice rows with a title, an optional subtitle and a radio
 * button whose checked state mirrors the item. onBindViewHolder sets visibility, text, text color
 * and button state from the item. This class installs no click handler, and the ViewHolder makes
 * the radio button non-clickable. A change in selection therefore shows only after the items'
 * checked flags are updated and the rows are bound again.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;

public final class BottomSingleChoiceVB<T> extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6091488712203103433L);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "86ecc10e34fef250a8b7d893cf89aa68", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "86ecc10e34fef250a8b7d893cf89aa68") : new ViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fb79086157bf37fbfee005dd9171c0c", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fb79086157bf37fbfee005dd9171c0c")).intValue() : Paladin.trace(R.layout.retail_common_item_bottom_single_choice);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ChoiceItem choiceItem = (ChoiceItem) item;
        Object[] objArr = {viewHolder, choiceItem, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this call, it dispatches there and the row is
        // left as it was.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "802cef6fcff39a04afa50a0ff51764db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "802cef6fcff39a04afa50a0ff51764db");
        } else if (choiceItem == null) {
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.itemView.setEnabled(!choiceItem.enabled);
            // One color, picked from the item's enabled flag, is applied to both the title and the
            // subtitle.
            int color = ContextCompat.getColor(viewHolder.itemView.getContext(), choiceItem.enabled ? R.color.gray_CBCCD1 : R.color.gray_36394D);
            // An empty or null label makes the subtitle INVISIBLE rather than GONE, so its space
            // in the layout is kept.
            if (TextUtils.isEmpty(choiceItem.label)) {
                viewHolder.subtitleTV.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.subtitleTV.setVisibility(View.VISIBLE);
                viewHolder.subtitleTV.setText(choiceItem.label);
                viewHolder.subtitleTV.setTextColor(color);
            }
            viewHolder.titleTV.setText(choiceItem.hint);
            viewHolder.titleTV.setTextColor(color);
            viewHolder.choiceBtn.setEnabled(!choiceItem.enabled);
            // The radio state is set directly from the item on every bind, so a recycled row never
            // shows a stale selection.
            viewHolder.choiceBtn.setChecked(choiceItem.checked);
        }
    }

    /**
     * Row holder whose four view fields are assigned by the companion ViewBinding class.
     */
    static class ViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_logistics_period_empty_view)
        public RadioButton choiceBtn;
        @BindView(R.layout.retail_logistics_price_promote)
        public ConstraintLayout contentCL;
        @BindView(R.layout.retail_order_activity_cancel_logistics_reason)
        public TextView subtitleTV;
        @BindView(R.layout.retail_order_activity_details)
        public TextView titleTV;

        public ViewHolder(View view) {
            super(view);
            // This line reads choiceBtn, so the field must already be bound when super(view)
            // returns. Making it non-clickable leaves the button display-only, with its state set
            // only by onBindViewHolder.
            this.choiceBtn.setClickable(false);
        }
    }
}
