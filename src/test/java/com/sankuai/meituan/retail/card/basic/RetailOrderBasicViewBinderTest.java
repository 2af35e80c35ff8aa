package com.sankuai.meituan.retail.card.basic;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.adapter.AdapterPageInfo;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A retail order card's customer section, as the new-orders list binds it. */
@RunWith(RobolectricTestRunner.class)
public class RetailOrderBasicViewBinderTest {

    @Test
    public void aCardReusedForAnOrderWithImShowsTheImEntry() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdapterPageInfo page = new AdapterPageInfo();
        page.pageTag = "OrderNewFragment";
        BaseViewHolder<Order> card = new RetailOrderBasicViewBinder("OrderNewFragment")
                .onCreateViewHolder(new FrameLayout(activity), page, 0);
        // An order whose customer cannot be reached by IM hides the entry.
        card.bindData(Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9001).put("status", 4)
                .put("orderImValid", 0)), 0);

        // The list recycles the card for an order that can use IM.
        card.bindData(Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9002).put("status", 4)
                .put("orderImValid", 1)), 0);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.iv_order_im_entry).getVisibility());
    }
}
