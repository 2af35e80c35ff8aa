package com.sankuai.meituan.retail.card.compensate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A retail order card's compensation section, as the retail order list binds it. */
@RunWith(RobolectricTestRunner.class)
public class RetailOrderCompensateViewBinderTest {

    @Test
    public void aCardReusedForAnOrderWithOneClaimKeepsNoRowsOfThePreviousOrder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseViewHolder<Order> card = new RetailOrderCompensateViewBinder()
                .onCreateViewHolder(new FrameLayout(activity), null, 0);
        // Three open claims: the first shows in its own row, the other two in the extra rows.
        JSONArray three = new JSONArray();
        for (int i = 0; i < 3; i++) {
            three.put(new JSONObject().put("statusCode", 1).put("statusDes", "Open").put("applyEndTime", -1));
        }
        JSONArray one = new JSONArray()
                .put(new JSONObject().put("statusCode", 1).put("statusDes", "Open").put("applyEndTime", -1));
        card.bindData(Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9001).put("status", 4)
                .put("cansunStatus", 1).put("cansunInfo", three.toString())), 0);

        // The list recycles the card for an order with a single claim.
        card.bindData(Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9002).put("status", 4)
                .put("cansunStatus", 1).put("cansunInfo", one.toString())), 0);
        ViewGroup extraRows = card.itemView.findViewById(R.id.ll_compensate_item_container);
        assertEquals(0, extraRows.getChildCount());
    }
}
