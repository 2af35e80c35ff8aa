/*
 * Supplies a fixed row built from the coupon list empty layout, whose add area opens the
 * fans-group coupon entry route for a result. onCreateViewHolder wraps the inflated view in a
 * ViewHolder, and each bind casts the holder and item, then installs the click listener. The item
 * data and position are passed through but never read.
 */
package com.sankuai.meituan.retail.view.adapter.coupon;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public final class CouponEmptyVB extends BaseViewHolderAdapter {
    static {
        Paladin.record(1730015460712302579L);
    }

    /**
     * Passed to startForResult so the result coming back from the coupon entry route can be
     * matched to this request.
     */
    public static final int REQUEST_CODE = 176;

    public CouponEmptyVB() {
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        // The casts assume the adapter hands this binder only holders made by its own
        // onCreateViewHolder and data of type MultiTypeAdapter2.Item; anything else throws
        // ClassCastException.
        bindItem((ViewHolder) viewHolder, (MultiTypeAdapter2.Item) data, position);
    }

    @Override
    public final int getLayout() {
        return Paladin.trace(R.layout.retail_im_coupon_list_empty_layout);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @NonNull
    private CouponEmptyVB.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    private void bindItem(@NonNull CouponEmptyVB.ViewHolder holder, MultiTypeAdapter2.Item item, int position) {
        // Each bind sets a new listener that replaces the earlier one, so a recycled holder
        // carries no stale handler; the listener reads nothing but the clicked view.
        holder.mAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The route is built through MemoryGcHook.createRoute on the shared WmRouterHelper
                // and started from the clicked view's context with REQUEST_CODE.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/im/fansgroup/enter/coupon")
                        .startForResult(view.getContext(), REQUEST_CODE);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.addLayout)
        public View mAddLayout;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
