package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditInfoListView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.SpecialSignListActivity;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.decoration.specialdecorate.PosterPreviewLayout;
import com.sankuai.wme.decoration.widget.IconDescCheckbox;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.wmproduct.food.pictures.FoodPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.flutter.base.FlutterBaseActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The older screens that the routes open and that bind the shared layouts' widgets (baseui's and
 * decoration's, which those layouts hold): the shop display settings with their two unchecked
 * display checkboxes, the boss recommendation's tips entry (a menu item's action view), the comment
 * report's expandable text, the special sign list with its poster preview, and the audit information
 * guide with its marked rows. Also the gallery's picture screen, which closes at once when its stored
 * picture list is gone, and pages on with the searched word. And the older Flutter page, which keeps
 * one Flutter view when it is recreated (a turn of the screen).
 */
@RunWith(RobolectricTestRunner.class)
public class OlderRoutedScreensTest {

    @Test
    public void theRoutedOlderScreensOpenWithTheSharedWidgets() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));

        Activity show = open("/shop/storeExhibition", ShopShowActivity.class);
        IconDescCheckbox list = show.findViewById(R.id.shop_show_list_checkbox);
        IconDescCheckbox bigImage = show.findViewById(R.id.shop_show_big_image_checkbox);
        assertFalse(list.mCheckBox.isChecked());
        assertFalse(bigImage.mCheckBox.isChecked());

        Activity recommend = open("/shop/shopDecotaion/bossRecommend",
                com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend.BossRecommendActivity.class);
        Toolbar bar = recommend.findViewById(R.id.action_bar);
        assertTrue(bar.getMenu().findItem(R.id.item_recommend_tips_entry).getActionView().hasOnClickListeners());

        Activity report = open("/restaurant/comment/report/detail",
                com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportDetailActivity.class);
        assertTrue(report.findViewById(R.id.expand_text_view).findViewById(R.id.expandable_text) != null);

        Activity signs = open("/shopDecoration/specialDecorate/SpecialSignListActivity", SpecialSignListActivity.class);
        assertTrue(signs.findViewById(R.id.poster_preview_layout) instanceof PosterPreviewLayout);

        Activity audit = open("/restaurant/guide/audit/information",
                com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditInformationOpeningGuideActivity.class);
        AuditInfoListView rows = audit.findViewById(R.id.audit_information_list);
        assertTrue(rows.findViewById(R.id.rl_item_logistics) instanceof MarkerLineLayout);
    }

    @Test
    public void thePictureScreenClosesAtOnceWhenNoGalleryIsStored() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        SpManager.clearObservers().clearList("galleryUrls");

        // The extras the gallery sends with the route; its stored list is gone (read once already).
        RouteBuilder route = Router.getInstance().build("/food/picture").putInt("total", 20)
                .putInt("picIndex", 3).putString("searchId", "g1").putInt("lastPageIndex", 1);
        FoodPictureActivity pictures = (FoodPictureActivity) open(route, FoodPictureActivity.class);
        assertTrue(pictures.isFinishing());
        assertNull(pictures.findViewById(R.id.vp_images));
        assertFalse(pictures.mFoodGalleryLoader.isLoading());
    }

    /** Paging on in the picture screen asks the server (api.server, this machine) for the searched word. */
    @Test
    public void thePictureScreenPagesOnWithTheSearchedWord() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        RetrofitFactory.retrofit = null;
        try {
            new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
            WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
            SpManager.clearObservers().saveList("galleryUrls", new ArrayList<>(Arrays.asList(new PicUrls(), new PicUrls())));
            // As the gallery opens its second picture of 4 found for "rice": the third is fetched.
            open(Router.getInstance().build("/food/picture").putInt("total", 4).putInt("picIndex", 1)
                    .putString("searchId", "g1").putInt("lastPageIndex", 1).putString("searchWord", "rice"),
                    FoodPictureActivity.class);
            String form = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
            // Without the mend the gallery id g1 was sent as the word.
            assertTrue(form, form.startsWith("name=rice&pageNum=2&"));
        } finally {
            System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
            RetrofitFactory.retrofit = null;
            server.shutdown();
        }
    }

    /** Recreating the Flutter page stacked a second Flutter view over the restored one. */
    @Test
    public void theFlutterScreenKeepsOneFlutterViewWhenRecreated() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/flutter").navigate(caller);
        ActivityController<FlutterBaseActivity> flutter = Robolectric.buildActivity(FlutterBaseActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().recreate();
        assertEquals(1, flutter.get().getSupportFragmentManager().getFragments().size());
    }

    private static Activity open(String path, Class<? extends Activity> screen) {
        return open(Router.getInstance().build(path), screen);
    }

    private static Activity open(RouteBuilder route, Class<? extends Activity> screen) {
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        route.navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(screen.getName(), routed.getComponent().getClassName());
        return Robolectric.buildActivity(screen, routed).setup().get();
    }
}
