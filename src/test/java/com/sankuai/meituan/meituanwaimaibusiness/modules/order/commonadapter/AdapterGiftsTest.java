package com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderFoodInfoViewBinder;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** An order card's gift rows, as its food section binds them. */
@RunWith(RobolectricTestRunner.class)
public class AdapterGiftsTest {

    @Test
    public void aGiftWithoutATypeShowsItsName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderFoodInfoViewBinder binder = new OrderFoodInfoViewBinder(1);
        View card = binder.createView(new FrameLayout(activity));
        OrderChargeBusiness.OrderGiftItem gift = new OrderChargeBusiness.OrderGiftItem();
        gift.name = "可乐";
        gift.num = "1";
        Order order = new Order();
        order.view_id = 8101L;
        order.foodList = new ArrayList<>();
        order.orderChargeBusiness = new OrderChargeBusiness();
        order.orderChargeBusiness.giftDetails = Collections.singletonList(gift);
        OrderTypeCache.getInstance().putCache(1, order.view_id, true);

        binder.createViewHolder(card).bindData(order, 0);

        ViewGroup gifts = card.findViewById(R.id.list_gift);
        assertEquals("可乐", ((TextView) gifts.getChildAt(0).findViewById(R.id.txt_order_common_adapter_gift_name)).getText().toString());
    }
}
