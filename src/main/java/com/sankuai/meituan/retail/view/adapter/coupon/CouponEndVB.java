/*
 * Supplies a static row built from the coupon list end layout. onCreateViewHolder wraps the
 * inflated view in an EndViewHolder, and onBindViewHolder casts to that type before forwarding to
 * a bindItem that does nothing, so the row always shows the layout as inflated, whatever item or
 * position it gets.
 */
package com.sankuai.meituan.retail.view.adapter.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;

public final class CouponEndVB extends BaseViewHolderAdapter {
    static {
        Paladin.record(982409091056824954L);
    }

    public CouponEndVB() {
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        // The casts run even though the bind is a no-op, so a foreign holder or data that is not a
        // MultiTypeAdapter2.Item still throws ClassCastException.
        bindItem((EndViewHolder) viewHolder, (MultiTypeAdapter2.Item) data, position);
    }

    @Override
    public final int getLayout() {
        return Paladin.trace(R.layout.retail_im_coupon_list_end_layout);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @NonNull
    private CouponEndVB.EndViewHolder createViewHolder(View view) {
        return new EndViewHolder(view);
    }

    private void bindItem(@NonNull CouponEndVB.EndViewHolder holder, MultiTypeAdapter2.Item item, int position) {
        // no op
    }

    /**
     * Declares no bound fields, so no view lookups happen for this row.
     */
    public final class EndViewHolder extends BaseViewHolder2 {

        public EndViewHolder(View itemView) {
            super(itemView);
        }
    }
}
