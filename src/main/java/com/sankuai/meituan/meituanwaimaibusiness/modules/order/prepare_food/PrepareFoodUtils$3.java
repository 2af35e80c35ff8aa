/*
 * Runs on the ORDER thread after queryPossiblePrepareFoodList queues it. It loads the food-done
 * orders from the database there, then posts a second runnable to the UI thread. That runnable
 * reports the end of the query_possible_prepare_food_list chain and passes the list to the stored
 * callback. No time-window filter is applied, unlike queryNeedPrepareFoodList. The callback
 * therefore receives every order loadFoodDoneOrders keeps, or null if the query gave null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainReporter;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.thread.ThreadManager;

import java.util.List;

import rx.functions.Action1;

public final class PrepareFoodUtils$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; the UI step then only reports completion.
     */
    public final Action1 callback;

    public PrepareFoodUtils$3(Action1 action1) {
        this.callback = action1;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7017be069fd56f3253ef40eb656fce1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7017be069fd56f3253ef40eb656fce1", new Class[0], Void.TYPE);
            return;
        }
        // The database read stays on this worker thread; the final local lets the UI runnable
        // capture the result.
        final List queryFoodDoneOrders = PrepareFoodUtils.queryFoodDoneOrders();
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1ef2fe235a76b2323271cae99f45709", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1ef2fe235a76b2323271cae99f45709", new Class[0], Void.TYPE);
                    return;
                }
                // Completion is reported before the callback, and even when there is no callback,
                // closing the start reported by queryPossiblePrepareFoodList.
                ChainReporter.reportComplete(new ChainCompleteReportInfo("business_order", "query_possible_prepare_food_list", "end", ""));
                if (PrepareFoodUtils$3.this.callback != null) {
                    PrepareFoodUtils$3.this.callback.call(queryFoodDoneOrders);
                }
            }
        });
    }
}
