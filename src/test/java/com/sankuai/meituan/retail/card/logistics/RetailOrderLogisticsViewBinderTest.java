package com.sankuai.meituan.retail.card.logistics;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.wme.orderapi.bean.Order;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A retail order card's delivery section: tapping "send delivery" reports its progress to the card. */
@RunWith(RobolectricTestRunner.class)
public class RetailOrderLogisticsViewBinderTest {

    @Test
    public void aDispatchWithNoDeliveryConfiguredEndsTheCardsWait() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A confirmed order not yet sent, in a shop that has no delivery set up.
        Order order = Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9001).put("status", 4));
        // The order list's presenter, as far as it hears the delivery states.
        List<Object> states = new ArrayList<>();
        BaseCardPresenter presenter = (BaseCardPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BaseCardPresenter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDeliveryStatus")) {
                        states.add(args[0]);
                    }
                    return null;
                });

        RetailOrderLogisticsViewBinder.onDeliveryClick(activity, order, "tag", presenter, null);
        assertEquals(Arrays.asList(1, 3), states);
    }
}
