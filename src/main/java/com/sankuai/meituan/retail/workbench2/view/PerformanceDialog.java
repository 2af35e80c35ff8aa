/*
 * Bottom dialog that shows a summary of an order's delivery cycles above a list of them, one row
 * per cycle. bindContent wires the close button and registers a PerformanceAdapter for
 * CyclePerformanceOrder in a multi-type adapter. showInfo converts the caller's one-based
 * selection to zero-based, writes it into that PerformanceAdapter, fills the summary text and sets
 * the items. show then scrolls the list to the selected row.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.BottomDialog2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.model.CyclePerformanceOrder;
import com.sankuai.meituan.retail.workbench2.model.CyclePerformanceResponse;

public final class PerformanceDialog extends BottomDialog2 {
    static {
        Paladin.record(6631573028051983045L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView descText;
    public RecyclerView recyclerView;
    public DefaultMultiTypeAdapter adapter;
    /**
     * Zero-based row of the selected cycle once showInfo has run.
     */
    public int selectedIndex;

    public PerformanceDialog(Context ctx) {
        super(ctx);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_dialog_performance);
    }

    @Override
    public final void bindContent(View contentView) {
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                PerformanceDialog.this.dismiss();
            }
        });
        this.descText = (TextView) contentView.findViewById(R.id.tv_desc);
        this.recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_content);
        this.adapter = new DefaultMultiTypeAdapter();
        // The dialog holds this binder only through the multi-type adapter; showInfo gets it back
        // with findViewBinder to set the selection.
        this.adapter.registerViewType(CyclePerformanceOrder.class, new PerformanceAdapter());
        this.recyclerView.setAdapter(this.adapter);
    }

    private void showInfo(CyclePerformanceResponse response, int selectedIndex) {
        if (PatchProxy.isSupport(new Object[]{response, new Integer(selectedIndex)}, this, changeQuickRedirect, false, "a8b8a85d9fcf3e70301bb9fb9478b207", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response, new Integer(selectedIndex)}, this, changeQuickRedirect, false, "a8b8a85d9fcf3e70301bb9fb9478b207");
            return;
        }

        // A null response changes nothing, so the previous summary, list and selection stay.
        if (response == null) {
            return;
        }

        // Converts the one-based cycle number to a row position, e.g. 3 becomes row 2.
        this.selectedIndex = selectedIndex - 1;
        this.descText.setText(OrderUtils.buildCycleSummary(response.totalCycleCount,
                response.unprocessCycleCount,
                response.alreadyFinishCycleCount,
                response.cancelCycleCount));
        if (adapter != null) {
            PerformanceAdapter cycleAdapter = (PerformanceAdapter) adapter.findViewBinder(CyclePerformanceOrder.class);
            if (cycleAdapter != null) {
                // Set before setItems so rows bound from the new list compare against the new
                // selection.
                cycleAdapter.selectedPosition = this.selectedIndex;
            }
            this.adapter.setItems(response.cyclePerformanceOrderList);
        }
    }

    @Override
    public final void show() {
        super.show();
        // Scrolls only after super.show and only for positions above 0, since row 0 is already at
        // the top; it needs a LinearLayoutManager on the list.
        if (selectedIndex > 0 && this.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(this.selectedIndex);
        }
    }
}
