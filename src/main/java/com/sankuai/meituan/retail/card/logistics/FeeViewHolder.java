/*
 * RecyclerView item holder for a fee option: it looks up the fee TextView once at construction,
 * and setFee renders the amount into a formatted label and switches the background to show whether
 * the option is selected.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class FeeViewHolder extends RecyclerView.ViewHolder {

    static {
        Paladin.record(2837623275699821520L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up from text_fee in the constructor and reused on every bind.
     */
    public TextView feeText;

    public FeeViewHolder(View itemView) {
        super(itemView);
        this.feeText = itemView.findViewById(R.id.text_fee);
    }

    /**
     * Formats fee with retail_order_tip_money and picks the selected or normal background; the
     * boolean is boxed as a Byte of 1 or 0 only for the PatchProxy dispatch.
     */
    public final void setFee(String fee, boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{fee, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df036bd67585694946d70e41cc26a53f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fee, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "df036bd67585694946d70e41cc26a53f");
            return;
        }
        feeText.setText(feeText.getResources().getString(R.string.retail_order_tip_money, fee));
        feeText.setBackgroundResource(isSelected ? Paladin.trace(R.drawable.retail_order_bg_item_logistic_fee_selected) : Paladin.trace(R.drawable.retail_order_bg_item_logistic_fee_normal));
    }
}
