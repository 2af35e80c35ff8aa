/*
 * Shows a list of fee formula items as RecyclerView rows, each with a name and a fee string, using
 * the retail_order_tech_fee_item layout. The base adapter gets a TechFeeViewHolder for each row
 * from onCreateViewHolder. onBindViewHolder casts the untyped item and passes it to bindItem,
 * which fills the two text views. Several methods first ask PatchProxy whether to dispatch the
 * call. If it says yes, they return its result and skip their own body.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.food.RetailCommissionFormula;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

public final class OrderTechFeeAdapter extends BaseViewHolderAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7582636709724295249L);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View convertView) {
        if (PatchProxy.isSupport(new Object[]{convertView}, this, changeQuickRedirect, false,
                "91e690d7f6c8853c29d0ec783fa8e6ab", 4611686018427387904L)) {
            return (TechFeeViewHolder) PatchProxy.accessDispatch(new Object[]{convertView}, this, changeQuickRedirect, false,
                    "91e690d7f6c8853c29d0ec783fa8e6ab");
        }
        return new TechFeeViewHolder(convertView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object itemObj, int pos) {
        TechFeeViewHolder holder = (TechFeeViewHolder) viewHolder;
        // Any item that is not a FormulaItem throws ClassCastException at this cast. A null item
        // passes through and is handled in bindItem.
        RetailCommissionFormula.FormulaItem item = (RetailCommissionFormula.FormulaItem) itemObj;
        bindItem(holder, item, pos);
    }

    private void bindItem(@NonNull TechFeeViewHolder holder, final RetailCommissionFormula.FormulaItem item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, position}, this, changeQuickRedirect, false,
                "96dff563f4e805806d7e66b266af5de7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, position}, this, changeQuickRedirect, false,
                    "96dff563f4e805806d7e66b266af5de7");
            return;
        }
        // A null item hides the whole row with GONE so it takes no space. The VISIBLE set on the
        // next branch is needed because holders are reused, and a row hidden for an earlier null
        // item would otherwise stay hidden.
        if (null == item) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // An empty or null fee uses INVISIBLE rather than GONE, so the fee view keeps its space in
        // the row. For example, a fee of "" leaves a blank slot beside the name.
        holder.feeView.setVisibility(TextUtils.isEmpty(item.fee) ? View.INVISIBLE : View.VISIBLE);
        holder.feeView.setText(item.fee);
        holder.nameView.setText(item.name);
    }

    @Override
    public final int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "db7f630b23bdd1f03407171a4d8a13dc", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "db7f630b23bdd1f03407171a4d8a13dc");
        }
        return Paladin.trace(R.layout.retail_order_tech_fee_item);
    }

    /**
     * Holds the name and fee views, looked up once when the row is inflated, so each bind reuses
     * them instead of searching the view tree again.
     */
    public static final class TechFeeViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView nameView;
        public TextView feeView;

        public TechFeeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            feeView = itemView.findViewById(R.id.tv_fee);
        }
    }
}
