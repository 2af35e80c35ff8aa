package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.environment.sdk.other.TopAppInitTask;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order card's compensation section, as the order list binds it. */
@RunWith(RobolectricTestRunner.class)
public class OrderCompensateViewBinderTest {

    @Test
    public void aCardReusedForAClaimWithoutDeadlineDoesNotCallItExpired() throws Exception {
        // The start's task that tracks the page in front, where the card's messages show.
        new TopAppInitTask().initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseViewHolder<Order> card = new OrderCompensateViewBinder(0)
                .createViewHolder(new FrameLayout(activity), null, 0);
        long now = System.currentTimeMillis() / 1000;
        // Claims as served, oldest first: a settled one, then an open one whose deadline passed an hour ago.
        JSONArray expired = new JSONArray()
                .put(new JSONObject().put("statusCode", 2).put("statusDes", "Settled").put("applyEndTime", -1))
                .put(new JSONObject().put("statusCode", 1).put("statusDes", "Open").put("applyEndTime", now - 3600));
        JSONArray noDeadline = new JSONArray()
                .put(new JSONObject().put("statusCode", 1).put("statusDes", "Open").put("applyEndTime", -1));
        card.bindData(Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9001).put("status", 4)
                .put("cansunStatus", 1).put("cansunInfo", expired.toString())), 0);

        // The list recycles the card for the next order.
        card.bindData(Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9002).put("status", 4)
                .put("cansunStatus", 1).put("cansunInfo", noDeadline.toString())), 0);
        card.itemView.findViewById(R.id.btn_compensate_action).performClick();
        // Other work may show its own toasts meanwhile; only the card's message counts.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = toast.getView() == null ? null
                    : toast.getView().findViewById(android.support.design.R.id.snackbar_text);
            assertFalse(message != null && "已过申请赔付的有效时间！".contentEquals(message.getText()));
        }
    }
}
