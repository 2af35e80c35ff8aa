package com.sankuai.wme.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderActionViewBinder;
import com.sankuai.meituan.retail.workbench2.model.NamedCode;
import com.sankuai.meituan.retail.workbench2.view.RetailSearchOrderActivity2;
import com.sankuai.meituan.shell.splash.SplashActivity;
import com.sankuai.meituan.shell.splash.SplashActivityTest;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.order.find.search.SearchOrderActivity;
import com.sankuai.wme.order.statistic.OrderDetailsActivity;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.PreferenceHelper;
import com.sankuai.wme.utils.SharedPrefsHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app started past the privacy hint, with the shop's info and two of today's new orders in the
 * store as the order sync leaves them: the first without compensation or refund data, the second a
 * pre-order served with both lists empty.
 * Nobody signs in: the sign-in would outlive the test in the static storage and change the next
 * first start.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredOrdersTest {

    @BeforeClass
    public static void recordExit() {
        SplashActivityTest.recordExit();
    }

    @Before
    public void startedWithTwoOrders() throws Exception {
        SharedPrefsHelper.prefs = null;
        SplashActivityTest.awaitStartTasks();
        // Agreed to the privacy hint, and the shop's info in hand (the meal reminder reads it).
        PreferenceHelper.putBoolean("show_privacy_hint", false, RuntimeEnvironment.getApplication());
        PoiManager.getInstance().setPoiInfoAndPersist(new PoiInfo());
        Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivityTest.awaitStartTasks();
        long now = System.currentTimeMillis() / 1000;
        List<Order> orders = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            JSONObject served = new JSONObject().put("wm_poi_id", 1001).put("wm_order_id_view", 9000 + i)
                    .put("wm_poi_order_dayseq", i).put("order_time", String.valueOf(now - 60 * i)).put("status", 2)
                    .put("pay_status", 3).put("recipient_name", "Customer " + i).put("foodDoneInfo", new JSONObject())
                    .put("delivery_btime", i == 2 ? now + 7200 : 0);
            if (i == 2) {
                served.put("cansunInfo", "").put("refundInfoList", "");
            }
            orders.add(Order.createFromJSON(served));
        }
        OrderRepository.getInstance().insertOrUpdateOrders(orders);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void orderWithoutRefundDataOpensItsDetailFromTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<OrderDetailsActivity> screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(app, OrderDetailsActivity.class).putExtra("orderViewId", "9001")).setup();
        idle();

        assertEquals(1, screen.get().mOrderList.size());
        assertEquals(9001, screen.get().mOrderList.get(0).view_id);
        // Its store observer would reload it when a later test stores orders.
        screen.destroy();
    }

    @Test
    public void newOrderCardOpensTheMealReminderSendsTheAcceptAndGoesOnToRefuse() throws Exception {
        BaseTitleBackActivity activity = Robolectric.buildActivity(BaseTitleBackActivity.class).setup().get();
        BaseViewHolder<Order> card = new OrderActionViewBinder("OrderDetailsActivity", 0)
                .createViewHolder(new FrameLayout(activity), null, 0);
        card.bindData(OrderDbUtils.getOrderByViewId(9001), 0);
        TextView accept = card.itemView.findViewById(R.id.btn_accept_print);

        accept.performClick();
        WmAlertDialog reminder = (WmAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        reminder.findViewById(R.id.btn_action1).performClick();
        // Disabled until the answer to the accept request comes back.
        assertFalse(accept.isEnabled());
        // The refusal opens the cancel page after reporting the tap.
        card.itemView.findViewById(R.id.btn_cancel).performClick();
    }

    @Test
    public void searchFindsAStoredOrderByItsKeywordAndNothingForAnUnknownOne() throws Exception {
        SearchOrderActivity activity = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        EditText keyword = activity.getSupportActionBar().getCustomView().findViewById(R.id.et_search_order_keyword);
        TextView search = activity.getSupportActionBar().getCustomView().findViewById(R.id.tv_search);

        assertFalse(search.isEnabled());
        keyword.setText("xyz");
        search.performClick();
        idle();
        assertTrue(CollectionUtil.isEmpty(activity.mRecycleViewAdapter.getData()));
        activity.mTvKeywordPre.performClick();
        idle();
        List<Order> found = activity.mRecycleViewAdapter.getData();
        assertEquals(1, found.size());
        assertEquals(9002, found.get(0).view_id);

        RetailSearchOrderActivity2 retail = Robolectric.buildActivity(RetailSearchOrderActivity2.class).setup().get();
        retail.mSearchText.setText("xyz");
        retail.mBtnSearch.performClick();
        idle();
        assertTrue(CollectionUtil.isEmpty(retail.orderAdapter.orders));
        // The served tags show in the grid, and a tapped tag becomes the keyword.
        NamedCode tag = new NamedCode();
        tag.name = "Pending";
        retail.onGetTag(Collections.singletonList(tag));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        retail.tagRecyclerView.getChildAt(0).performClick();
        assertEquals("Pending", retail.mSearchText.getText().toString());
    }

    @Test
    public void olderSearchScreenFindsTheStoredPreOrderAndCountsIt() throws Exception {
        com.sankuai.meituan.meituanwaimaibusiness.modules.order.search.SearchOrderActivity activity = Robolectric
                .buildActivity(com.sankuai.meituan.meituanwaimaibusiness.modules.order.search.SearchOrderActivity.class)
                .setup().get();

        activity.mTvKeywordPre.performClick();
        idle();
        assertEquals(1, activity.mListAdapter.getData().size());
        assertEquals(9002, activity.mListAdapter.getData().get(0).view_id);
        assertEquals(activity.getString(R.string.search_order_count_db, 1), activity.mTxtOrderListCount.getText().toString());
    }

    @Test
    public void olderSearchScreenPullsPayOnDeliveryOrdersOnePageAtATime() throws Exception {
        // Ninety of today's accepted orders, paid on delivery (pay type 1).
        long now = System.currentTimeMillis() / 1000;
        OrderRepository.getInstance().insertOrUpdateOrders(payOnDeliveryOrders(now));
        try {
            com.sankuai.meituan.meituanwaimaibusiness.modules.order.search.SearchOrderActivity activity = Robolectric
                    .buildActivity(com.sankuai.meituan.meituanwaimaibusiness.modules.order.search.SearchOrderActivity.class)
                    .setup().get();

            activity.mTvKeywordPayOffline.performClick();
            idle();
            assertEquals(20, activity.mListAdapter.getData().size());
            // Each pull at the list's end adds one page of 20.
            activity.mRefreshView.startFooterRefresh();
            idle();
            assertEquals(40, activity.mListAdapter.getData().size());
            activity.mRefreshView.startFooterRefresh();
            idle();
            assertEquals(60, activity.mListAdapter.getData().size());
        } finally {
            // The store outlives this test: the orders move to two days ago, out of the later tests' day.
            OrderRepository.getInstance().insertOrUpdateOrders(payOnDeliveryOrders(now - 2 * 86400));
        }
    }

    @Test
    public void anOrderWhoseWriteFailsIsReportedUnsavedAndNotServedFromTheCache() throws Exception {
        // The store turns away order 9301, as a full disk would.
        DbHelper.execSql("CREATE TRIGGER reject_9301 BEFORE INSERT ON Orders WHEN NEW.view_id = 9301"
                + " BEGIN SELECT RAISE(ABORT, 'rejected'); END");
        try {
            OrderRepository repository = OrderRepository.getInstance();
            Order rejected = Order.createFromJSON(new JSONObject().put("wm_poi_id", 1001).put("wm_order_id_view", 9301));
            // Stored in one list with an order that is saved.
            repository.insertOrUpdateOrders(Arrays.asList(repository.getOrderById(9001), rejected));
            assertNull(repository.getOrderById(9301));

            BlockingQueue<Boolean> saved = new ArrayBlockingQueue<>(1);
            repository.insertOrUpdate(rejected, saved::add);
            assertEquals(false, saved.poll(5, TimeUnit.SECONDS));
        } finally {
            DbHelper.execSql("DROP TRIGGER reject_9301");
        }
    }

    private static List<Order> payOnDeliveryOrders(long now) throws Exception {
        List<Order> orders = new ArrayList<>();
        for (int i = 1; i <= 90; i++) {
            orders.add(Order.createFromJSON(new JSONObject().put("wm_poi_id", 1001).put("wm_order_id_view", 9100 + i)
                    .put("wm_poi_order_dayseq", 10 + i).put("order_time", String.valueOf(now - i)).put("status", 4)
                    .put("wm_order_pay_type", 1).put("foodDoneInfo", new JSONObject())));
        }
        return orders;
    }
}
