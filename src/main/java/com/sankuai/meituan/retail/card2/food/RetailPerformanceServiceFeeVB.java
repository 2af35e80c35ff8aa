/*
 * Binds one service fee entry: it inflates a layout holding a name, an amount and a nested rules
 * list, and fills them from an AgreementDetailVO. Each bind builds a fresh adapter for the entry's
 * agreement rules and registers RetailPerformanceServiceFeeRulesVB for AgreementRuleVo items. It
 * attaches that adapter with a vertical linear layout manager created from the stored context.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.wme.orderapi.bean.retail.AgreementDetailVO;
import com.sankuai.wme.orderapi.bean.retail.AgreementRuleVo;

public final class RetailPerformanceServiceFeeVB extends BaseViewHolderAdapter {

    public static class VH extends BaseViewHolder2 {

        @BindView(R.id.retail_performance_service_fee_name)
        public TextView serviceName;
        @BindView(R.id.retail_performance_service_fee_amount)
        public TextView serviceAmount;
        @BindView(R.id.retail_performance_service_fee_rules)
        public RecyclerView serviceRules;

        public VH(View view) {
            super(view);
        }
    }

    /**
     * Used only to build the layout manager of each rules list.
     */
    public Context context;

    public RetailPerformanceServiceFeeVB(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public final int getLayout() {
        return R.layout.retail_performance_service_fee_detail;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        VH holder = (VH) viewHolder;
        AgreementDetailVO item = (AgreementDetailVO) data;
        // An entry with no fee is hidden instead of removed. Visibility is set back to VISIBLE
        // below because a recycled holder may arrive hidden.
        if (item == null || item.fee == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.serviceName.setText(item.name);
        holder.serviceAmount.setText(item.fee);
        // A new adapter and layout manager on every bind means a recycled holder never keeps the
        // rules of an earlier entry.
        DefaultMultiTypeAdapter ruleAdapter = new DefaultMultiTypeAdapter();
        ruleAdapter.registerViewType(AgreementRuleVo.class, new RetailPerformanceServiceFeeRulesVB());
        holder.serviceRules.setLayoutManager(new LinearLayoutManager(context));
        holder.serviceRules.setAdapter(ruleAdapter);
        // Rules are set after the adapter is attached, in the order of agreementRules.
        ruleAdapter.setItems(item.agreementRules);
    }
}
