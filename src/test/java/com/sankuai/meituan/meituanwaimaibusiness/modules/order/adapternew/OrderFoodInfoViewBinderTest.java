package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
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

/** An order card's food section: its folded part binds the food, remark and fee rows inside the fold. */
@RunWith(RobolectricTestRunner.class)
public class OrderFoodInfoViewBinderTest {

    @Test
    public void theFoldHoldsTheFoodRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderFoodInfoViewBinder binder = new OrderFoodInfoViewBinder(1);
        View card = binder.createView(new FrameLayout(activity));
        OrderFoodInfoViewBinder.ViewHolder holder = (OrderFoodInfoViewBinder.ViewHolder) binder.createViewHolder(card);

        assertSame(holder.orderFolderView, holder.folderWrapper.listFood.getParent());
        assertSame(card.findViewById(R.id.tv_customer_message), holder.folderWrapper.tvCustomerMessage);
    }

    @Test
    public void aFoldedCardWithoutChargeDataBindsWithoutTheIncomeLine() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Tab 2 keeps its cards folded until opened.
        BaseViewHolder<Order> card = new OrderFoodInfoViewBinder(2)
                .createViewHolder(new FrameLayout(activity), null, 0);
        Order order = Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9001).put("status", 4)
                .put("details", new JSONArray().put(new JSONObject().put("food_name", "Rice").put("count", "1"))));

        card.bindData(order, 0);
        OrderFoodFolderWrapper folder = ((OrderFoodInfoViewBinder.ViewHolder) card).folderWrapper;
        assertEquals(View.GONE, folder.mInputTitle.getVisibility());
        assertEquals(View.GONE, folder.mInputValue.getVisibility());
    }
}
