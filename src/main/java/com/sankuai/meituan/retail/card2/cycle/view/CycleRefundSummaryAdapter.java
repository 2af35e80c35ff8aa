/*
 * Binds RefundAmount entries into RecyclerView rows for a cycle-purchase refund summary. Each row
 * shows a read-only checkbox for the entry's selected flag, a title built from its count, the
 * amount to two decimals, and a tips icon that opens a rule dialog. BaseViewHolderAdapter drives
 * the flow: getLayout supplies the row layout, onCreateViewHolder wraps each inflated row, and
 * onBindViewHolder fills it. A row tap flips the entry's selected flag in place and then calls the
 * single presenter's submitRefund, so anything the presenter reads from these entries already
 * reflects the toggle.
 */
package com.sankuai.meituan.retail.card2.cycle.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundAmount;
import com.sankuai.meituan.retail.card2.cycle.presenter.RefundFoodCyclePresenter;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.ixvoza.roodesign.widgets.checkbox.BRooCheckBox;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;

import java.util.Locale;

public final class CycleRefundSummaryAdapter extends BaseViewHolderAdapter<RefundAmount, CycleRefundSummaryAdapter.CycleItemHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor. Row click listeners read it only when a tap happens, so
     * replacing it redirects later taps.
     */
    @NonNull
    public RefundFoodCyclePresenter presenter;

    static {
        Paladin.record(-572349345652425206L);
    }

    public CycleRefundSummaryAdapter(@NonNull RefundFoodCyclePresenter refundFoodCyclePresenter) {
        Object[] objArr = {refundFoodCyclePresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this constructor, the replacement runs and the
        // body returns early, leaving the presenter field unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a85ffca198a37e6a683dbccbe0d4a58e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a85ffca198a37e6a683dbccbe0d4a58e");
            return;
        }
        this.presenter = refundFoodCyclePresenter;
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d97812f88ecc9ac817e96ba0bdc8802", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d97812f88ecc9ac817e96ba0bdc8802")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_cycle_buy_refund_summary_item);
    }

    @Override
    @NonNull
    public final CycleItemHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb36e0045688fc96ff5c5c4d1ce9f9b9", 4611686018427387904L)) {
            return (CycleItemHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb36e0045688fc96ff5c5c4d1ce9f9b9");
        }
        return new CycleItemHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull CycleItemHolder cycleItemHolder, final RefundAmount refundAmount, int i) {
        Object[] objArr = {cycleItemHolder, refundAmount, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4335d17fd99deed772e2d0fd3ec0bb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4335d17fd99deed772e2d0fd3ec0bb2");
        } else if (refundAmount == null) {
            cycleItemHolder.itemView.setVisibility(View.GONE);
        } else {
            cycleItemHolder.itemView.setVisibility(View.VISIBLE);
            final Context context = cycleItemHolder.itemView.getContext();
            // The checkbox only displays state. Being non-clickable, it does not consume the tap,
            // which reaches the row listener that owns the toggle.
            cycleItemHolder.checkBox.setClickable(false);
            cycleItemHolder.checkBox.setChecked(refundAmount.selected);
            // The count fills the format argument of the select-all string; for example, count 3
            // places 3 in that text.
            cycleItemHolder.titleView.setText(context.getString(R.string.retail_order_cycle_select_all, new Object[]{Integer.valueOf(refundAmount.count)}));
            // The default locale decides the decimal separator: 12.5 shows as 12.50, or as 12,50
            // under a comma-decimal locale.
            cycleItemHolder.priceView.setText(String.format(Locale.getDefault(), "%.2f", new Object[]{Double.valueOf(refundAmount.amount)}));
            cycleItemHolder.tipsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Wrapping the context with the RooDesign theme styles the dialog whatever the
                    // host theme is. The positive button only dismisses.
                    new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(context, R.style.Theme_RooDesign)).setTitle(R.string.retail_order_refund_rule).setMessage(R.string.retail_order_cycle_refund_rule).setPositiveButton(R.string.retail_common_dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                        }
                    }).show();
                }
            });
            cycleItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is changed directly and this row is not rebound here, so the
                    // checkbox shows the new state only after the next bind.
                    refundAmount.selected = !refundAmount.selected;
                    CycleRefundSummaryAdapter.this.presenter.submitRefund();
                }
            });
        }
    }

    /**
     * Looks up the checkbox, title, price and tips views once per inflated row, so rebinding does
     * not search the view tree.
     */
    public static final class CycleItemHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BRooCheckBox checkBox;
        public TextView priceView;
        public TextView titleView;
        public View tipsView;

        public CycleItemHolder(View view) {
            super(view);
            this.checkBox = (BRooCheckBox) view.findViewById(R.id.checkbox);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.priceView = (TextView) view.findViewById(R.id.tv_price);
            this.tipsView = view.findViewById(R.id.im_tips);
        }
    }
}
