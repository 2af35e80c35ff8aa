/*
 * Receives the cycle-record response requested by CycleBuyPerformanceCard.loadCycleRecord and
 * passes it back to that card, bound to the lifecycle owner handed to LifecycleCallback. Both
 * handlers call the card's dispatchAction. When the response holds a value, handleResult also
 * shows the dialog, using the context and cycle index stored at construction.
 */
package com.sankuai.meituan.retail.card2.cycle;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.workbench2.model.CyclePerformanceResponse;

final class PerformanceCallback extends LifecycleCallback<ValueBox<CyclePerformanceResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CycleBuyPerformanceCard card;
    private final Context context;
    /**
     * The 1-based cycle index that showCycleDesc turns into the dialog's selected row.
     */
    private final int index;

    public PerformanceCallback(CycleBuyPerformanceCard cycleBuyPerformanceCard, LifecycleOwner fVar, Context context, int i) {
        super(fVar);
        this.card = cycleBuyPerformanceCard;
        this.context = context;
        this.index = i;
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "754bfdeaedf681da93e9c7726ede4c76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "754bfdeaedf681da93e9c7726ede4c76");
            return;
        }
        this.card.dispatchAction();
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleResult(@NonNull ValueBox<CyclePerformanceResponse> valueBox) {
        Object[] objArr = {valueBox};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a47071340375c7fe73de09d50f9358a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a47071340375c7fe73de09d50f9358a5");
        } else if (valueBox.value == null) {
            this.card.dispatchAction();
        } else {
            // dispatchAction runs before the dialog is built and shown.
            this.card.dispatchAction();
            this.card.showCycleDesc(valueBox.value, this.context, this.index);
        }
    }
}
