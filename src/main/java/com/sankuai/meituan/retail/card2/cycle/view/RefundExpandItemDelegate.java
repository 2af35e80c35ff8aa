/*
 * Binds one expandable reason row from a ReasonOption. The option supplies the text, an up or down
 * arrow chosen by its checked flag, and an optional callback that fires with the view and the
 * option when the row is clicked. A null item hides the row instead of binding it.
 */
package com.sankuai.meituan.retail.card2.cycle.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.cycle.bean.ReasonOption;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

public final class RefundExpandItemDelegate extends BaseViewHolderAdapter {

    @Override
    public final int getLayout() {
        return Paladin.trace(R.layout.retail_order_cycle_buy_refund_expand_item);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ExpandViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final Object item, final int position) {
        ExpandViewHolder holder = (ExpandViewHolder) viewHolder;
        final ReasonOption reasonOption = (ReasonOption) item;
        if (reasonOption == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // A fresh listener is attached on every bind, replacing the one from the holder's
            // previous item, so a click reports the option bound last.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is read at click time rather than at bind time, so one set or
                    // cleared after binding still takes effect.
                    if (reasonOption.callback != null) {
                        reasonOption.callback.onTagClick(view, reasonOption);
                    }
                }
            });
            holder.descView.setText(reasonOption.text);
            // The arrow goes in the right-hand drawable slot only, while the zeros leave left, top
            // and bottom empty; checked true shows the up arrow and false the down arrow.
            holder.descView.setCompoundDrawablesWithIntrinsicBounds(0, 0, Paladin.trace(reasonOption.checked ? R.drawable.retail_order_card_arrow_up : R.drawable.retail_order_card_arrow_down), 0);
        }
    }

    public static final class ExpandViewHolder extends RecyclerView.ViewHolder {
        public TextView descView;

        public ExpandViewHolder(View itemView) {
            super(itemView);
            descView = (TextView) itemView.findViewById(R.id.tvDesc);
        }
    }
}
