package com.sankuai.wme.order.today.logistic.fee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * One tip fee option of the logistics fee screens (logistic_fee_item_layout). The whole item is
 * the tap target; the item view must contain text_fee.
 */
public final class FeeItemHolder extends RecyclerView.ViewHolder {

    public final View itemLayout;
    public final TextView feeText;

    public FeeItemHolder(View itemView) {
        super(itemView);
        this.itemLayout = itemView;
        this.feeText = (TextView) itemView.findViewById(R.id.text_fee);
    }

    /**
     * Shows the fee in yuan. The chosen option gets the selected background; the option equal to
     * the tip already on the order is marked activated.
     */
    public final void bind(String fee, boolean selected, boolean current) {
        feeText.setText(fee + "元");
        feeText.setBackgroundResource(selected ? Paladin.trace(R.drawable.bg_item_logistic_fee_selected)
                : Paladin.trace(R.drawable.bg_item_logistic_fee_normal));
        feeText.setActivated(current);
    }
}
