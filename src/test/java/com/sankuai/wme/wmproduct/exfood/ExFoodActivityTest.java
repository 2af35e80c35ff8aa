package com.sankuai.wme.wmproduct.exfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Product management, opened by its route /food/management: the product list sits in its
 * pull-to-refresh view, and the product DNA card links its "more" phrase inside its sentence. An
 * edited item that fits its tab stays listed; a tapped category is marked; back leaves an unchanged
 * category sort list.
 */
@RunWith(RobolectricTestRunner.class)
public class ExFoodActivityTest {

    @Test
    public void theProductListOpensWithItsDnaLink() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/food/management").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(ExFoodActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<ExFoodActivity> controller = Robolectric.buildActivity(ExFoodActivity.class, routed).setup();
        ExFoodActivity screen = controller.get();
        PullToRefreshView refresh = screen.findViewById(R.id.refresh_food);
        assertEquals(3, refresh.getChildCount());
        Spanned more = (Spanned) ((TextView) screen.findViewById(R.id.tv_more)).getText();
        ClickableSpan[] links = more.getSpans(0, more.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(screen.getString(R.string.product_dna_tip_more),
                more.subSequence(more.getSpanStart(links[0]), more.getSpanEnd(links[0])).toString());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }

    /** On the sold-out tab, an item whose edit left it all sold out stays in the list. */
    @Test
    public void anEditedItemStillSoldOutStaysOnTheSoldOutTab() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        ActivityController<ExFoodActivity> controller = Robolectric.buildActivity(ExFoodActivity.class).setup();
        ExFoodActivity screen = controller.get();
        screen.exFoodTopBannerView.setTabSellStatus(WmProductTagVo.STATUS_SOLD_OUT);
        WmProductSpuVo spu = new WmProductSpuVo();
        spu.id = 7L;
        spu.allSoldOut = true;
        ArrayList<WmProductSpuVo> foods = new ArrayList<>();
        foods.add(spu);
        screen.bindFoodData(foods, false, false);
        int shown = screen.listFood.getAdapter().getItemCount();
        // as FoodTagPresenter.loadSpuDetail hands back the edited item
        screen.onSelectEditSpu(spu);
        screen.onRefreshFoodList(spu, true);
        assertEquals(shown, screen.listFood.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }

    /** A tapped category in the category list is marked as the selected one. */
    @Test
    public void aTappedCategoryShowsTheSelectionFlag() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        ActivityController<ExFoodActivity> controller = Robolectric.buildActivity(ExFoodActivity.class).setup();
        ExFoodActivity screen = controller.get();
        ArrayList<WmProductTagVo> categories = new ArrayList<>();
        for (long id = 1; id <= 2; id++) {
            WmProductTagVo category = new WmProductTagVo();
            category.id = id;
            category.name = "C" + id;
            categories.add(category);
        }
        screen.bindCategoryData(categories);
        RecyclerView list = screen.listFoodcategory;
        layOutBothRows(list); // the screen's list has room for one row
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        layOutBothRows(list);
        // Without the mend the flag of the row hidden while unselected stayed hidden.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.view_select_flag).getVisibility());
        controller.pause().stop().destroy();
    }

    private static void layOutBothRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 4000);
    }

    /** Back on a category sort list left as the server (api.server, this machine) sent it closes it. */
    @Test
    public void backLeavesAnUnchangedCategoryList() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody("{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":1,\"name\":\"A\"},{\"id\":2,\"name\":\"B\"}]}"));
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        RetrofitFactory.retrofit = null;
        try {
            new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
            ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
            FoodUtil.intentFoodcategoryListEditActivity(caller.get(), 0, null, null);
            ActivityController<FoodCategoryListEditActivity> controller = Robolectric.buildActivity(
                    FoodCategoryListEditActivity.class, shadowOf(caller.get()).getNextStartedActivity()).setup();
            FoodCategoryListEditActivity screen = controller.get();
            RecyclerView list = screen.findViewById(R.id.list_food_category_edit);
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            assertEquals(2, list.getAdapter().getItemCount());
            screen.onBackPressed();
            assertTrue("back did not close the list", screen.isFinishing());
            controller.pause().stop().destroy();
            caller.pause().stop().destroy();
        } finally {
            System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
            RetrofitFactory.retrofit = null;
            server.shutdown();
        }
    }
}
