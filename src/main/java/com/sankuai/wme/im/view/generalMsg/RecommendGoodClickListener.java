/*
 * Opens the recommended goods item when its card is tapped. It chooses between a configured URL
 * prefix followed by the item's spu_id and the item's own url.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.Router;
import com.sankuai.wme.data.horn.ImHornSwitchConfig;
import com.sankuai.wme.im.view.generalMsg.bean.IMFoodItem;

class RecommendGoodClickListener implements View.OnClickListener {
    private final RecommendGoodFactory.RecommendGoodHolder holder;

    private final IMFoodItem item;

    RecommendGoodClickListener(RecommendGoodFactory.RecommendGoodHolder holder, IMFoodItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Navigation uses the current activity from the tracker rather than the view's context;
        // when the tracker yields null, the tap does nothing.
        Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (currentActivity == null) {
            return;
        }
        String url;
        // The prefixed form needs both a non-empty configured prefix and a positive spu_id. For
        // example, spu_id 42 gives the prefix followed by "42", while spu_id 0 falls back to
        // data.url.
        if (!TextUtils.isEmpty(ImHornSwitchConfig.getFlutterUrl()) && item.data.spu_id > 0L) {
            url = ImHornSwitchConfig.getFlutterUrl() + item.data.spu_id;
        } else {
            url = item.data.url;
        }
        MemoryGcHook.createRoute(Router.getInstance(), url)
                .open(currentActivity);

    }
}
