/*
 * Order-list card that shows a cycle-purchase order's progress summary. Tapping its history text
 * fetches that order's per-cycle records and shows them in a PerformanceDialog. bindOrderWithFlags
 * hides the card for orders that are not cycle orders or lack cycleBuy; otherwise it fills the
 * description and wires the click. The click calls loadCycleRecord, which runs
 * PerformanceListUseCase with a PerformanceCallback. When a value arrives, that callback calls
 * showCycleDesc, which builds the dialog, preselects the current cycle and shows it. bindOrder
 * always hides the card, and onOrderClick shows it again for cycle orders.
 */
package com.sankuai.meituan.retail.card2.cycle;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.model.CyclePerformanceOrder;
import com.sankuai.meituan.retail.workbench2.model.CyclePerformanceResponse;
import com.sankuai.meituan.retail.workbench2.usecase.PerformanceListUseCase;
import com.sankuai.meituan.retail.workbench2.view.PerformanceAdapter;
import com.sankuai.meituan.retail.workbench2.view.PerformanceDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailCycleBuy;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.ObjectIdentity;

public final class CycleBuyPerformanceCard extends BaseOrderCard {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tapping this text loads the cycle records. It is set in bindView, so bindView must run
     * before bindOrderWithFlags.
     */
    public TextView tvShowHistory;

    /**
     * Shows the formatted cycle summary, with its bracketed part drawn in grey.
     */
    public TextView tvCycleDesc;

    static {
        Paladin.record(1288899843448251774L);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        tvShowHistory = (TextView) view.findViewById(R.id.tv_show_history);
        tvCycleDesc = (TextView) view.findViewById(R.id.tv_cycle_desc);
    }

    @Override
    public int getType2() {
        return Paladin.trace(R.layout.retail_order_card_item_cycle_buy_performance);
    }

    @Override
    public boolean isEnabled() {
        // Reports the card as enabled for every order; whether it appears is set per order by the
        // bind and click methods.
        return true;
    }

    @Override
    public void bindOrder(Context context, @NonNull Order order, int i) {
        super.bindOrder(context, order, i);
        // Hides the card after the base binding whatever the order is; only bindOrderWithFlags or
        // onOrderClick make it visible again.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean z, boolean z2, int i) {
        RetailCycleBuy retailCycleBuy = order.cycleBuy;
        // Both checks are needed because the counts, rule and index of cycleBuy are read below.
        if (!OrderUtils.isCycleOrder(order) || retailCycleBuy == null) {
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.setVisibility(View.VISIBLE);
        // Builds the text from a summary of the total, unprocessed, finished and cancelled cycle
        // counts, then adds the delivery rule and the per-cycle item count.
        String string = context.getString(R.string.retail_order_cycle_performance_desc, OrderUtils.buildCycleSummary(retailCycleBuy.totalCycleCount, retailCycleBuy.unprocessCycleCount, retailCycleBuy.alreadyFinishCycleCount, retailCycleBuy.cancelCycleCount), retailCycleBuy.deliveryRule, Integer.valueOf(retailCycleBuy.cycleFoodCount));
        SpannableString spannableString = new SpannableString(string);
        // Grey out the part that starts at the full-width opening parenthesis
        int indexOf = string.indexOf("（");
        // The span ends at the last full-width closing parenthesis and excludes it. For "A（B）" the
        // start is 1 and the end is 3, so "（B" turns grey. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        if (indexOf != -1) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_FF666666)), indexOf, string.lastIndexOf("）"), 17);
        }
        this.tvCycleDesc.setText(spannableString);
        // The listener captures this bind's context, view_id and cycle index, and each rebind
        // replaces it.
        this.tvShowHistory.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CycleBuyPerformanceCard.this.loadCycleRecord(context, order.view_id, retailCycleBuy.index);
            }
        });
    }

    @Override
    public void onOrderClick(Context context, @NonNull Order order, int i) {
        super.onOrderClick(context, order, i);
        // Unlike bindOrderWithFlags, this checks only isCycleOrder, so a cycle order without
        // cycleBuy is still shown here.
        if (OrderUtils.isCycleOrder(order)) {
            this.view.setVisibility(View.VISIBLE);
        } else {
            this.view.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the records by the order's view_id and carries the 1-based cycle index on to the
     * dialog. The context must be a FragmentActivity, because it is cast to one as the callback's
     * lifecycle owner.
     */
    private void loadCycleRecord(Context context, long j, int i) {
        Object[] objArr = {context, new Long(j), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3d9eef72d36165c5d6833d8db7872df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3d9eef72d36165c5d6833d8db7872df");
            return;
        }
        // Runs before the request starts; PerformanceCallback calls dispatchAction once the
        // request reports back.
        dispatchText("");
        new PerformanceListUseCase(ObjectIdentity.identityOf(context)).execute(new ValueBox(Long.valueOf(j)), new PerformanceCallback(this, (FragmentActivity) context, context, i));
    }

    /**
     * Called by PerformanceCallback only with a non-null response. Nothing is shown when the
     * activity has finished, because a dialog needs a live window. The context is cast to Activity
     * for that check.
     */
    public void showCycleDesc(@NonNull CyclePerformanceResponse cyclePerformanceResponse, Context context, int i) {
        Object[] objArr = {cyclePerformanceResponse, context, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff83eca9384efb5cb5edc15201c56bc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff83eca9384efb5cb5edc15201c56bc6");
        } else if (ApiCompatUtil.isActivityFinished((Activity) context)) {
        } else {
            PerformanceDialog performanceDialog = new PerformanceDialog(context);
            Object[] objArr2 = {cyclePerformanceResponse, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect3 = PerformanceDialog.changeQuickRedirect;
            // The dialog's fields are filled here directly, under its own PatchProxy check against
            // PerformanceDialog's redirect field.
            if (PatchProxy.isSupport(objArr2, performanceDialog, changeQuickRedirect3, false, "a8b8a85d9fcf3e70301bb9fb9478b207", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, performanceDialog, changeQuickRedirect3, false, "a8b8a85d9fcf3e70301bb9fb9478b207");
            } else if (cyclePerformanceResponse != null) {
                // The cycle index is 1-based, the list selection 0-based
                performanceDialog.selectedIndex = i - 1;
                // The dialog's summary uses the same four counts as the card, but takes them from
                // the fresh response.
                performanceDialog.descText.setText(OrderUtils.buildCycleSummary(cyclePerformanceResponse.totalCycleCount, cyclePerformanceResponse.unprocessCycleCount, cyclePerformanceResponse.alreadyFinishCycleCount, cyclePerformanceResponse.cancelCycleCount));
                // With cycle index 3, selectedIndex is 2, and the adapter's selectedPosition
                // becomes 2 before the items are set, so the third row is marked. With no adapter,
                // both the selection and the items are skipped.
                if (performanceDialog.adapter != null) {
                    PerformanceAdapter performanceAdapter = (PerformanceAdapter) performanceDialog.adapter.findViewBinder(CyclePerformanceOrder.class);
                    if (performanceAdapter != null) {
                        performanceAdapter.selectedPosition = performanceDialog.selectedIndex;
                    }
                    performanceDialog.adapter.setItems(cyclePerformanceResponse.cyclePerformanceOrderList);
                }
            }
            // The dialog is shown even if the PatchProxy path took over the filling above.
            performanceDialog.show();
        }
    }
}
