/*
 * Shows the list of refund reasons. Each row writes a reason's description, shows its tip only
 * when one exists, and sets the checkbox from the reason's selected flag. Tapping a row hands that
 * reason to the presenter given at construction. The adapter never changes selected itself, so the
 * checkbox follows whatever the reason objects hold when rows are bound again.
 */
package com.sankuai.meituan.retail.card2.cycle.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundReasonVO;
import com.sankuai.meituan.retail.card2.cycle.presenter.RefundFoodCyclePresenter;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

/**
 * 退款原因列表Adapter
 */
public final class RefundReasonAdapter extends BaseViewHolderAdapter {

    /**
     * Required, because row clicks call it without a null check.
     */
    @NonNull
    public RefundFoodCyclePresenter getPresenter;

    public RefundReasonAdapter(@NonNull RefundFoodCyclePresenter getPresenter) {
        this.getPresenter = getPresenter;
    }

    /**
     * Resolves the title, tip and checkbox views once per holder from the reason item layout.
     */
    public static final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public TextView reasonView;
        public TextView tipView;
        public CheckBox checkBox;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            reasonView = itemView.findViewById(R.id.tv_title);
            tipView = itemView.findViewById(R.id.tv_tip);
            checkBox = itemView.findViewById(R.id.cb_reason);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ReasonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o, int position) {
        // Items must be RefundReasonVO or null; any other type throws ClassCastException on the
        // cast.
        ReasonViewHolder viewHolder = (ReasonViewHolder) holder;
        RefundReasonVO reason = (RefundReasonVO) o;
        // Reused holders make the GONE and VISIBLE pair necessary: a null item hides the row, and
        // any later real item shows it again.
        if (reason == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);
        // An empty description clears the view's text.
        if (!TextStyleUtils.isEmptyOrNull(reason.reasonDesc)) {
            viewHolder.reasonView.setText(reason.reasonDesc);
        } else {
            viewHolder.reasonView.setText("");
        }
        // 提示文本，如果有的话显示
        if (TextStyleUtils.isEmptyOrNull(reason.tips)) {
            // Hiding the tip, rather than only skipping setText, keeps a reused row from showing
            // another reason's tip.
            viewHolder.tipView.setVisibility(View.GONE);
        } else {
            viewHolder.tipView.setVisibility(View.VISIBLE);
            viewHolder.tipView.setText(reason.tips);
        }
        viewHolder.checkBox.setChecked(reason.selected);
        // The listener is replaced on each bind, so a tap always reports the reason now in this
        // row, not one bound earlier.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中这个原因
                getPresenter.selectReason(reason);
            }
        });
    }

    @NonNull
    private ReasonViewHolder createViewHolder(@NonNull View itemView) {
        return new ReasonViewHolder(itemView);
    }

    /**
     * 填充数据
     */
    private void bindReason(@NonNull ReasonViewHolder viewHolder,
                            RefundReasonVO reason,
                            final int position) {
        // Repeats the onBindViewHolder steps on a holder and item that are already typed.
        if (reason == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);
        if (!TextStyleUtils.isEmptyOrNull(reason.reasonDesc)) {
            viewHolder.reasonView.setText(reason.reasonDesc);
        } else {
            viewHolder.reasonView.setText("");
        }
        // 提示文本，如果有的话显示
        if (TextStyleUtils.isEmptyOrNull(reason.tips)) {
            viewHolder.tipView.setVisibility(View.GONE);
        } else {
            viewHolder.tipView.setVisibility(View.VISIBLE);
            viewHolder.tipView.setText(reason.tips);
        }
        viewHolder.checkBox.setChecked(reason.selected);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中这个原因
                getPresenter.selectReason(reason);
            }
        });
    }

    @Override
    public int getLayout() {
        // This layout must contain tv_title, tv_tip and cb_reason, which ReasonViewHolder looks
        // up.
        return R.layout.retail_order_cycle_buy_refund_reason_item;
    }
}
