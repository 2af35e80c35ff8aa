package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import static org.junit.Assert.assertFalse;

import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryHelper;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order card's delivery section: sending an order decides first whether union dispatch applies. */
@RunWith(RobolectricTestRunner.class)
public class OrderLogisticsViewBinderTest {

    @Test
    public void aUnionOrderWithoutALogisticsRecordIsNotUnionDispatched() throws Exception {
        // Guards UnionDeliveryHelper.isUnionDispatchActive: an order not yet sent has no logistics record.
        Order order = Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9001).put("status", 4)
                .put("unionDelivery", new JSONObject().put("supportUnionDispatcher", 1).toString()));

        assertFalse(UnionDeliveryHelper.isUnionDispatchActive(order));
    }
}
