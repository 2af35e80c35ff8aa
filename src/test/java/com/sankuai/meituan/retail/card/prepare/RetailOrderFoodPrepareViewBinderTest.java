package com.sankuai.meituan.retail.card.prepare;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A retail order card's prepare section, as the order list binds it. */
@RunWith(RobolectricTestRunner.class)
public class RetailOrderFoodPrepareViewBinderTest {

    @Test
    public void anOrderWithoutALogisticsRecordShowsTheGenericPrepareText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseViewHolder<Order> card = new RetailOrderFoodPrepareViewBinder("tag")
                .onCreateViewHolder(new FrameLayout(activity), null, 0);
        // A confirmed order from five minutes ago, not yet sent for delivery, whose goods are not ready.
        Order order = Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9001).put("status", 4)
                .put("confirmTime", System.currentTimeMillis() / 1000 - 300)
                .put("foodDoneInfo", new JSONObject().put("isShowFoodDoneBlock", 1)));

        card.bindData(order, 0);
        assertEquals(activity.getString(R.string.retail_order_good_prepare_dec),
                ((RetailOrderFoodPrepareViewBinder.ViewHolder) card).foodDec.getText().toString());
    }
}
