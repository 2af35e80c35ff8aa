/*
 * Handles a tap on a row's recycle button in FoodRecyclerAdapter. It logs a click carrying the
 * product id and row position, then passes the product's tagId and id to the adapter's
 * FoodActionListener if one is set.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

final class RecycleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FoodRecyclerAdapter adapter;

    private final WmProductSpuVo spu;

    private final int position;

    RecycleClickListener(FoodRecyclerAdapter adapter, WmProductSpuVo spu, int position) {
        this.adapter = adapter;
        this.spu = spu;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        long spuId = spu.id;
        Activity activity = ActivityStackTracker.getCurrentActivity();
        // Logging depends on the activity ActivityStackTracker reports as current. With no current
        // activity the event is skipped, but the listener below is still called. Inside
        // FoodRecyclerActivity a different event id is sent than anywhere else.
        if (activity != null) {
            String cid = "b_5uceqwd2";
            if (activity instanceof FoodRecyclerActivity) {
                cid = "b_b3ropuo1";
            }
            AnalyticsHelper.createBuilder(cid)
                    .addParam("spu_id", Long.valueOf(spuId))
                    .addParam("index", Integer.valueOf(position))
                    .sendClick();
        }

        if (FoodRecyclerAdapter.getListener(adapter) != null) {
            FoodRecyclerAdapter.getListener(adapter).recycler(spu.tagId, spuId);
        }
    }
}
