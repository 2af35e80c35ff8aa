package com.sankuai.meituan.shell.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.RefreshListFragment;
import com.sankuai.meituan.shell.launcher.homepage.io.KeepAliveTask;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.search.SearchFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.FlutterGlobalConfigCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.web.WebAppInterface;
import com.sankuai.meituan.shell.launcher.homepage.io.KeepAliveTask;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.flutter.FlutterBaseContainerActivity;
import com.sankuai.wme.im.chat.bean.info.IMUserChatInfo;
import com.sankuai.wme.im.utils.SessionOpenUtil;
import com.sankuai.wme.me.feedback.FeedbackSenderActivity;
import com.sankuai.wme.order.view.base.OrderRefreshListFragment;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.SharedPrefsHelper;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.panel.SendPanel;
import com.sankuai.xm.imui.common.panel.plugin.SendPlugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Signed in, with the business API pointed at a server on this machine (api.server): the product
 * list, its category taps and its searches (the Retrofit one the list opens and the older Volley one),
 * the poster list, the order search, the login history, the chat's input bar, the shop status change
 * with the page's notice, the feedback list and sender (and the older sender that a web page opens),
 * the refund log, the delivery management, a customer's chat, the day's order list (through the
 * order store its sync fills), the reminder log and the older reminder pages send their requests there
 * and show what it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ServedScreensTest {

    private static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        ANSWERS.put("/api/product/getAllTag", "[{\"id\":11,\"name\":\"Staples\",\"spuCount\":2,\"level\":1},"
                + "{\"id\":12,\"name\":\"Drinks\",\"spuCount\":1,\"level\":1}]");
        ANSWERS.put("/api/product/getSpuInTag", "[{\"id\":501,\"name\":\"Fried Rice\",\"tagId\":11,\"price\":12.5},"
                + "{\"id\":502,\"name\":\"Cold Noodles\",\"tagId\":11,\"price\":9}]");
        ANSWERS.put("/api/product/getSpuInTag tagId=12", "[{\"id\":601,\"name\":\"Lemon Tea\",\"tagId\":12,\"price\":6}]");
        ANSWERS.put("/api/shop/decorate/poster/query", "{\"validPosters\":[{\"id\":31,\"spuCount\":2,\"valid\":1}]}");
        ANSWERS.put("/api/order/v5/search", "{\"pageNum\":1,\"total\":2,\"orderList\":["
                + "{\"wm_order_id_view\":9001,\"order_time_fmt\":\"12-06 10:30\",\"boxpriceTotal\":\"0\"},"
                + "{\"wm_order_id_view\":9002,\"order_time_fmt\":\"12-06 10:40\",\"boxpriceTotal\":\"0\"}]}");
        ANSWERS.put("/api/poi/logon/history", "{\"acctLoginLogs\":[{\"deviceAlias\":\"Shop phone\",\"city\":\"Beijing\"}]}");
        ANSWERS.put("/api/product/searchSpu", "[{\"tagName\":\"Staples\",\"spuVos\":[{\"id\":501,\"name\":\"Fried Rice\"}]}]");
        ANSWERS.put("/api/product/spuSug", "[]");
        ANSWERS.put("/api/productAssistant/management", "{\"infoHead\":\"3 products\",\"infoTail\":\"no pictures\",\"question\":\"x$3$ to complete\"}");
        ANSWERS.put("/api/food/search/history/v4", "[]");
        ANSWERS.put("/searchFood", "[{\"id\":5,\"name\":\"Rice Noodles\",\"price\":9}]");
        ANSWERS.put("/api/poi/v5/r/shippingTime/special/message", "{\"importantNotice\":\"Closed on Friday\",\"hasSpecialShippingTime\":true}");
        ANSWERS.put("/api/poi/change_status", "{\"wmPoiId\":\"1001\",\"valid\":1,\"status\":3,\"statusDesc\":\"Resting\"}");
        ANSWERS.put("/api/feedback/v2/list", "{\"pageNum\":1,\"feedbackList\":[{\"feedbackId\":\"f1\",\"content\":\"Too slow\"}]}");
        ANSWERS.put("/api/system/reasons", "{\"reject_reasons\":{},\"feedbackCategory\":[{\"id\":3,\"name\":\"Orders\"}]}");
        ANSWERS.put("/api/feedback/v2/add", "\"done\"");
        ANSWERS.put("/api/order/refund/history", "{\"orderList\":[{\"wm_order_id_view\":\"9001\",\"wm_poi_order_dayseq\":7,"
                + "\"recipient_name\":\"Ms Li\",\"foodDoneInfo\":{\"isfoodDone\":1},\"details\":[{\"food_name\":\"Egg Tart\",\"count\":\"1\"}]}]}");
        ANSWERS.put("/api/poi/poi_aggregation", "{\"basePoi\":{\"wmPoiId\":\"1001\",\"valid\":1}}");
        ANSWERS.put("/api/logistics/info/v3", "{\"logistics\":[{\"name\":\"Express\",\"code\":\"1001\"},{\"name\":\"Whole city\",\"code\":\"8001\"}],"
                + "\"zsPlan\":{\"normalPeriod\":[{\"valid\":1,\"plan\":[{\"id\":11,\"shippingFee\":\"3\",\"minPrice\":\"20\",\"valid\":1}]}]},"
                + "\"wholeCityPlan\":{\"normalPeriod\":[{\"valid\":1,\"plan\":[{\"id\":12,\"shippingFee\":\"5\",\"valid\":1}]}]}}");
        ANSWERS.put("/gw/api/im/chat/user/info", "{\"status\":1,\"imSwitch\":1,\"title\":\"{\\\"title\\\":\\\"Ms Li\\\"}\"}");
    }

    private final MockWebServer server = new MockWebServer();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws Exception {
        SplashActivityTest.recordExit();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                String body = request.getBody().readUtf8();
                requests.add(path + " " + body);
                // an answer for the request's first field (a category's products) before the path's own
                String data = ANSWERS.getOrDefault(path + " " + body.split("&")[0], ANSWERS.getOrDefault(path, "{}"));
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setBody("{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        SharedPrefsHelper.prefs = null;
        UserCenter2.clearUserData();
        RetrofitFactory.retrofit = null;
        SplashActivityTest.startSignedIn(false);
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
        RetrofitFactory.retrofit = null;
        server.shutdown();
    }

    @Test
    public void theProductListAndItsSearchesShowTheServedProducts() throws Exception {
        AppCompatActivity list = (AppCompatActivity) route("/food/management");
        assertEquals("Staples", text(list, R.id.txt_foodcategory_name));
        assertEquals("Fried Rice", text(list.findViewById(R.id.list_food), R.id.txt_food_name));
        int tagLoads = count("/api/product/getAllTag");
        idle(10);
        assertEquals(tagLoads, count("/api/product/getAllTag"));

        list.getSupportActionBar().getCustomView().findViewById(R.id.img_search).performClick();
        AppCompatActivity search = (AppCompatActivity) open(Shadows.shadowOf(list).getNextStartedActivity());
        View bar = search.getSupportActionBar().getCustomView();
        ((EditText) bar.findViewById(R.id.et_search_food_keyword)).setText("Rice");
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        bar.findViewById(R.id.tv_search).performClick();
        idle(30);
        assertEquals("Fried Rice", text(search.findViewById(R.id.rv_search_result), R.id.txt_food_name));
        // The results pane that the search shows holds the result list.
        assertEquals(search.findViewById(R.id.ll_search_result), search.findViewById(R.id.rv_search_result).getParent());

        AppCompatActivity older = (AppCompatActivity) open(new Intent(list, SearchFoodActivity.class));
        bar = older.getSupportActionBar().getCustomView();
        ((EditText) bar.findViewById(R.id.et_search_keyword)).setText("Rice");
        bar.findViewById(R.id.tv_search).performClick();
        idle(30);
        assertTrue(requests.toString(), sent("/searchFood keyword=Rice"));
        assertEquals("Rice Noodles", text(older.findViewById(R.id.list), android.R.id.text1));
    }

    /**
     * Over the main screen, whose order tab is a Flutter page, the product list's optimisation notice
     * opens the shop assistant and its bottom bar's add the product edit page, both Flutter pages.
     */
    @Test
    public void theProductListsNoticeAndAddOpenTheirFlutterPages() throws Exception {
        Robolectric.buildActivity(MainActivity.class, SplashActivityTest.startSignedIn(false)).setup().pause().stop();
        Activity list = route("/food/management");
        list.findViewById(R.id.food_optimize_notice).findViewById(R.id.btnDetail).performClick();
        assertFlutterPage(Shadows.shadowOf(list).getNextStartedActivity(), "shop_assistant");
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.fl_food_manu).performClick();
        assertFlutterPage(Shadows.shadowOf(list).getNextStartedActivity(), "food/edit/management");
    }

    /** A Flutter link that the pushed Flutter config maps to another page opens that page. */
    @Test
    public void aFlutterLinkMappedByTheFlutterConfigOpensTheMappedPage() throws Exception {
        String link = String.format(WmRouterHelper.MTF_URL_TEMPLATE, "old_assistant");
        new FlutterGlobalConfigCallback().onChanged(true, new JSONObject()
                .put(link, String.format(WmRouterHelper.MTF_URL_TEMPLATE, "shop_assistant")).toString());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build(link).navigate(caller);
        assertFlutterPage(Shadows.shadowOf(caller).getNextStartedActivity(), "shop_assistant");
    }

    private static void assertFlutterPage(Intent started, String page) {
        assertEquals(FlutterBaseContainerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("flutterUrl"), started.getStringExtra("flutterUrl")
                .startsWith(String.format(WmRouterHelper.MTF_URL_TEMPLATE, page)));
    }

    @Test
    public void tappingACategoryLoadsAndShowsItsProducts() throws Exception {
        Activity list = route("/food/management");
        ((RecyclerView) list.findViewById(R.id.list_foodcategory)).getChildAt(1).performClick();
        idle(30);
        assertTrue(requests.toString(), sent("/api/product/getSpuInTag tagId=12"));
        RecyclerView foods = list.findViewById(R.id.list_food);
        assertEquals("Lemon Tea", text(foods, R.id.txt_food_name));
        // only its product shows down to the end: the end-of-list row is no food row keeping another product
        foods.scrollToPosition(1);
        idle(3);
        for (int i = 0; i < foods.getChildCount(); i++) {
            TextView name = foods.getChildAt(i).findViewById(R.id.txt_food_name);
            assertTrue(name == null || !name.isShown() || "Lemon Tea".contentEquals(name.getText()));
        }
    }

    @Test
    public void thePosterListShowsTheServedPosters() throws Exception {
        RecyclerView posters = route("/shopDecoration/poster/list").findViewById(R.id.poster_list);
        assertEquals(3, posters.getAdapter().getItemCount());
        posters.scrollToPosition(1);
        idle(3);
        View card = posters.getLayoutManager().findViewByPosition(1);
        assertTrue(card.isShown() && card.getHeight() > 0);
        assertTrue(text(card, R.id.selected_goods_count).contains("2"));
    }

    @Test
    public void theOrderSearchShowsTheFoundOrdersWithTheirTimes() throws Exception {
        AppCompatActivity search = (AppCompatActivity) route("/order/search");
        View bar = search.getSupportActionBar().getCustomView();
        ((EditText) bar.findViewById(R.id.et_search_order_keyword)).setText("13800000000");
        bar.findViewById(R.id.tv_search).performClick();
        idle(30);
        RecyclerView orders = search.findViewById(R.id.recycle_view);
        // the count header, then the first order's card on screen
        assertTrue(orders.getChildCount() > 1 && orders.getChildAt(1).isShown());
        assertTrue(text(orders.getChildAt(1), R.id.tv_order_time).endsWith("12-06 10:30"));
    }

    @Test
    public void theLoginHistoryShowsTheServedRecords() throws Exception {
        Activity history = route("/setting/login/history");
        assertTrue(requests.toString(), sent("/api/poi/logon/history"));
        assertEquals("Shop phone", text(history, R.id.tv_device_name));
        assertTrue(history.findViewById(R.id.tv_device_name).isShown());
    }

    @Test
    public void aMessageTypedInTheChatsInputBarIsSent() throws Exception {
        // the IM login (the keep-alive start task) as the shop, then a customer's chat
        User user = new User();
        user.id = 7L;
        user.acct_id = "77";
        user.access_token = "token";
        UserCenter2.saveUserInfo(user);
        new KeepAliveTask("KeepAliveAsyncTask").runTask(RuntimeEnvironment.getApplication());
        IMUserChatInfo chat = new IMUserChatInfo();
        chat.status = IMUserChatInfo.NORMAL_STATUS;
        Activity orders = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SessionOpenUtil.openSession(orders, 1001, SessionId.obtain(55L, 0, 3, (short) 0, (short) 1001), chat,
                new Bundle(), false);
        Activity screen = open(Shadows.shadowOf(orders).getNextStartedActivity());
        SendPanel panel = SessionContext.obtainSessionFragment(screen).getSendPanel();
        EditText input = panel.getInputEditorPlugin().getEditText();
        SendPlugin send = panel.getPlugin(SendPlugin.class);
        assertTrue(input.isShown() && send.isShown());
        input.setText("Is my order ready?");
        send.performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void theShopStatusChangeShowsTheServedStatus() throws Exception {
        Activity page = route("/poi/status");
        assertEquals("Closed on Friday", text(page, R.id.tv_notice_desc));
        page.findViewById(R.id.btn_poi_status_change_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.poi_status_btn).performClick();
        idle(30);
        assertTrue(requests.toString(), sent("/api/poi/change_status status=1"));
        assertEquals("Resting", text(page, R.id.txt_poi_status_status));
    }

    @Test
    public void theFeedbackListShowsTheServedFeedbackAndTheSenderSendsOne() throws Exception {
        Activity list = route("mine/feedback");
        assertEquals("Too slow", text(list.findViewById(R.id.list), android.R.id.text2));

        // The first visit fetches the categories and offers them.
        Activity sender = open(new Intent(list, FeedbackSenderActivity.class));
        send(sender);
        assertTrue(sender.isFinishing());
    }

    @Test
    public void theWebPagesFeedbackCallOpensTheOlderSenderThatSendsOne() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new WebAppInterface(page, new WebView(page)).goToFeedback();
        Intent form = Shadows.shadowOf(page).getNextStartedActivity();
        send(open(form));
    }

    @Test
    public void theRefundLogShowsTheServedOrders() throws Exception {
        Activity log = route("/refund/log");
        assertEquals("Egg Tart", text(log.findViewById(R.id.recycle_view), R.id.txt_order_common_adapter_food_name));
    }

    @Test
    public void theDeliveryManagementShowsTheServedDeliveriesAndPlans() throws Exception {
        Activity page = route("/deliveryManager");
        assertEquals("Express", text(page, R.id.delivery_tab1));
        assertEquals("Whole city", text(page, R.id.delivery_tab2));
        assertEquals("3", text(page.findViewById(R.id.delivery_plan), R.id.logistics_fee_value));
        // the plan list and the map pager get room on screen
        assertTrue(page.findViewById(R.id.logistics_view_pager).getHeight() > 0 && page.findViewById(R.id.delivery_plan).getHeight() > 0);
    }

    /** A customer's message, kept by the IM client, shows in the chat that the chat list opens, and so does the reply. */
    @Test
    public void aCustomerChatShowsTheCustomersMessageAndTheReply() throws Exception {
        new KeepAliveTask("KeepAliveAsyncTask").runTask(RuntimeEnvironment.getApplication());
        TextMessage message = new TextMessage();
        message.setText("Is my rice ready?");
        message.setChatId(55L);
        message.setPeerUid(66L);
        message.setCategory(3);
        message.setChannel((short) 1001);
        message.setDirection(IMConstant.Message.DIRECTION_IN);
        message.setExtension("{\"c_name\":\"Ms Li\",\"user_id\":\"77\"}");
        IMClient.getInstance().insertLocalMessages(Collections.singletonList(message), true, null);
        Activity orders = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // What a click on the customer's row in the chat list does.
        SessionOpenUtil.openSessionByCondition(orders, 77L, 55L, 66L, null, false);
        idle(30);
        Activity chat = open(Shadows.shadowOf(orders).getNextStartedActivity());
        // What a quick reply sends.
        IMUIManager.getInstance().sendSimpleMessage(IMKitMessageUtils.createTextMessage("Ready in 5 minutes"), false);
        ListView list = chat.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // the message list gets room under the chat's title
        assertTrue(list.getHeight() > 0);
        assertEquals("Is my rice ready?", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("Ready in 5 minutes", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }

    @Test
    public void theDaysOrderListShowsTheOrdersItsSyncStores() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONArray news = new JSONArray();
        for (int i = 1; i <= 2; i++) {
            news.put(new JSONObject().put("wm_order_id_view", 9000 + i).put("wm_poi_order_dayseq", i).put("order_time", now - i)
                    .put("status", 4).put("details", new JSONArray()).put("foodDoneInfo", new JSONObject()));
        }
        ANSWERS.put("/api/order/v5/supplement/increment/orders", new JSONObject().put("orderSynCtime", now)
                .put("orderSynUtime", now).put("news", news).toString());
        Activity list = route("/order/list/activity");
        idle(20);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        assertTrue(text(list, R.id.filter).contains("（2）"));
    }

    @Test
    public void theReminderLogShowsTheServedRemindersOnOpeningAndOnAPull() throws Exception {
        JSONObject order = new JSONObject().put("wm_order_id_view", 9001).put("details", new JSONArray())
                .put("foodDoneInfo", new JSONObject()).put("wmChargeBusiness", new JSONObject());
        // the second reminder comes without its list of reminder records
        ANSWERS.put("/api/reminderOrder/processed/list/v2", new JSONObject().put("reminderList", new JSONArray().put(new JSONObject()
                .put("wmRemindOrderVo", new JSONObject().put("reminderId", 77).put("reminderOrderList", new JSONArray()))
                .put("wmOrderVo", order)).put(new JSONObject().put("wmRemindOrderVo", new JSONObject().put("reminderId", 78))
                .put("wmOrderVo", order))).toString());
        AppCompatActivity page = (AppCompatActivity) route("/remind/order/record");
        OrderRefreshListFragment<?, ?> reminders = (OrderRefreshListFragment<?, ?>) page.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        assertEquals(2, reminders.adapter.getData().size());

        reminders.pullToRefreshView.startHeaderRefresh();
        idle(10);
        assertEquals(2, count("/api/reminderOrder/processed/list/v2"));
        assertFalse(reminders.pullToRefreshView.isHeaderRefreshing());
    }

    /**
     * The unprocessed page of the older reminder pages shows the served reminders, and reloads them
     * once, not a second copy below, when a reply was handled (the broadcast the reply screen sends).
     * Its Volley request goes to the stored web host, here this server.
     */
    @Test
    public void theUnprocessedRemindersShowOnceAfterAReplyWasHandled() throws Exception {
        JSONArray served = new JSONArray();
        for (int id = 77; id <= 78; id++) {
            served.put(new JSONObject().put("wmRemindOrderVo", new JSONObject().put("reminderId", id).put("reminderOrderList", new JSONArray()))
                    .put("wmOrderVo", new JSONObject().put("wm_order_id_view", 9000 + id).put("details", new JSONArray())
                            .put("foodDoneInfo", new JSONObject()).put("wmChargeBusiness", new JSONObject())));
        }
        ANSWERS.put("/api/reminderOrder/unprocessed/list/v2", served.toString());
        SpManager.getInstance().putString("webHost", server.getHostName() + ":" + server.getPort());
        WMNetwork.getInstance().setScheme("http");
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ReminderFragment pages = new ReminderFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages).commitNow();
            idle(30);
            RefreshListFragment unprocessed = (RefreshListFragment) pages.getChildFragmentManager().getFragments().get(0);
            assertEquals(2, unprocessed.adapter.getCount());

            LocalBroadcastManager.getInstance(host).sendBroadcast(new Intent("action_reminder_handler"));
            idle(30);
            assertEquals(2, count("/api/reminderOrder/unprocessed/list/v2"));
            assertEquals(2, unprocessed.adapter.getCount());
        } finally {
            WMNetwork.getInstance().setScheme("https");
            SpManager.getInstance().remove("webHost");
        }
    }

    /** Chooses the first category, writes the content and phone, and submits. */
    private void send(Activity sender) throws InterruptedException {
        ((ViewGroup) sender.findViewById(R.id.sl_feedback_type)).getChildAt(0).performClick();
        ((EditText) sender.findViewById(R.id.et_input_feedback).findViewById(R.id.edit_input)).setText("Slow");
        ((EditText) sender.findViewById(R.id.et_feedback_phone)).setText("13800000000");
        sender.findViewById(R.id.tv_feedback_submit).performClick();
        idle(30);
        assertTrue(requests.toString(), sent("/api/feedback/v2/add") && requests.toString().contains("categoryId=3"));
    }

    private boolean sent(String request) {
        return requests.stream().anyMatch(r -> r.startsWith(request));
    }

    private int count(String path) {
        return (int) requests.stream().filter(r -> r.startsWith(path + " ")).count();
    }

    private static Activity route(String path) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build(path).navigate(caller);
        return open(Shadows.shadowOf(caller).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(30);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }
}
