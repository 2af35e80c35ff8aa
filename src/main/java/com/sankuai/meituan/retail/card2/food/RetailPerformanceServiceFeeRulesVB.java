/*
 * Renders one AgreementRuleVo per RecyclerView row. getLayout names the row layout,
 * onCreateViewHolder wraps the inflated row in a VH, and onBindViewHolder writes the rule name and
 * a formatted fee into it. Each method first asks PatchProxy whether a patch replaces it. VH's two
 * TextViews are filled by RetailPerformanceServiceFeeRulesVB$VH_ViewBinding.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.wme.orderapi.bean.retail.AgreementRuleVo;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailPerformanceServiceFeeRulesVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6494757958684792479L);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // Both casts run before the patch check. An item that is not an AgreementRuleVo, or a
        // holder not created by this class, throws ClassCastException.
        VH vh = (VH) viewHolder;
        AgreementRuleVo agreementRuleVo = (AgreementRuleVo) obj;
        Object[] objArr = {vh, agreementRuleVo, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08cb2e518896837d4a15db058b059d6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08cb2e518896837d4a15db058b059d6f");
        } else if (agreementRuleVo == null) {
            // A null item is hidden with GONE so it takes no space. The other branch sets VISIBLE
            // again because a recycled holder may arrive hidden.
            vh.itemView.setVisibility(View.GONE);
        } else {
            vh.itemView.setVisibility(View.VISIBLE);
            vh.ruleName.setText(agreementRuleVo.name);
            if (!TextUtils.isEmpty(agreementRuleVo.fee)) {
                // A non-empty fee is passed to the rule string resource, so a fee of "2.00" fills
                // that template's placeholder.
                vh.ruleAmount.setText(TextResources.getFormattedString(R.string.retail_order_performance_service_fee_rule, agreementRuleVo.fee));
            } else {
                // An empty or null fee clears the text, so a recycled row does not keep the
                // previous rule's amount.
                vh.ruleAmount.setText("");
            }
        }
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "78f577f29feb1269e23935a551f500d6", 4611686018427387904L)) {
            // The patched result comes back as an Integer and is unboxed to int on return.
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "78f577f29feb1269e23935a551f500d6");
        }
        return Paladin.trace(R.layout.retail_performance_service_fee_rule);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cedb4fa69ec97621cdb1379e28fea460", 4611686018427387904L)) {
            return (VH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cedb4fa69ec97621cdb1379e28fea460");
        }
        // Each call wraps the given inflated row in a new VH.
        return new VH(view);
    }

    // Typed variant of onCreateViewHolder
    @NonNull
    private VH createRuleViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Uses the same patch key as onCreateViewHolder, so one patch covers both.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cedb4fa69ec97621cdb1379e28fea460", 4611686018427387904L)) {
            return (VH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cedb4fa69ec97621cdb1379e28fea460");
        }
        return new VH(view);
    }

    // Typed variant of onBindViewHolder
    private void bindRule(@NonNull VH vh, AgreementRuleVo agreementRuleVo, int i) {
        Object[] objArr = {vh, agreementRuleVo, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Shares its patch key with onBindViewHolder.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "08cb2e518896837d4a15db058b059d6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "08cb2e518896837d4a15db058b059d6f");
            return;
        }
        if (agreementRuleVo == null) {
            vh.itemView.setVisibility(View.GONE);
            return;
        }
        vh.itemView.setVisibility(View.VISIBLE);
        vh.ruleName.setText(agreementRuleVo.name);
        if (!TextUtils.isEmpty(agreementRuleVo.fee)) {
            vh.ruleAmount.setText(TextResources.getFormattedString(R.string.retail_order_performance_service_fee_rule, agreementRuleVo.fee));
        }
    }

    public static class VH extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131429865)
        public TextView ruleAmount;
        @BindView(2131429866)
        public TextView ruleName;

        public VH(View view) {
            super(view);
        }
    }
}
