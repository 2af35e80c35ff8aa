package com.sankuai.waimai.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.mrn.WMERNActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.router.common.a;
import com.sankuai.waimai.router.common.b;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.decoration.ShopDecorationActivity;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.flutter.FlutterBaseContainerActivity;
import com.sankuai.wme.im.constant.ApiEndpoints;
import com.sankuai.wme.me.restaurant.myrestaurant.RestaurantActivity;
import com.sankuai.wme.order.find.search.SearchOrderActivity;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.router.RouterPaths;
import com.sankuai.wme.wmproduct.exfood.picture.activity.PicturePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private Application app;

    @Before
    public void setRoot() {
        app = RuntimeEnvironment.getApplication();
        com.sankuai.waimai.router.b.a(new a(app));
    }

    @Test
    public void aPathFromTheGeneratedTablesOpensItsScreen() {
        b request = new b(app, "/exfood/picture/PicturePreviewActivity?index=2");
        request.b(Intent.FLAG_ACTIVITY_NEW_TASK);

        com.sankuai.waimai.router.b.a(request);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("index"));
        assertEquals(200, request.b());
    }

    @Test
    public void theOrderSearchAndShopDecorationPathsOpenTheirBuiltScreens() {
        assertEquals(SearchOrderActivity.class.getName(), open("/order/search").getComponent().getClassName());
        assertEquals(ShopDecorationActivity.class.getName(), open("/shopDecoration").getComponent().getClassName());
    }

    @Test
    public void mrnAndFlutterLinksOfAnyHostReachTheirContainers() {
        // The start's network task and the app's router (AppInitializer installs it), as the app has them.
        new NetworkInitTask().initialize(app);
        WmRouterHelper.addInterceptor(new WmeRouter(app));

        // The app writes these links with several hosts for the same container.
        String mrnPage = "itakeawaybiz://api.shop.example/mrn?mrn_biz=waimaibiz&mrn_entry=poi&mrn_component=poi";
        RouterHelper.openUrl(app, mrnPage, "test");
        assertStarted(WMERNActivity.class, mrnPage);
        String qualification = "itakeawaybiz://merchant-api.example/mrn?mrn_biz=waimaibiz&mrn_entry=q&mrn_component=q";
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), RestaurantActivity.MRN_URI_SCHEME).putString("url", qualification).launch(app);
        assertStarted(WMERNActivity.class, qualification);

        WmRouterHelper.getInstance().buildMtfPage("home").launch(app);
        assertStarted(FlutterBaseContainerActivity.class, String.format(WmRouterHelper.MTF_URL_TEMPLATE, "home"));
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ApiEndpoints.IM_PLATFORM_LIST_URL).launch(app);
        assertStarted(FlutterBaseContainerActivity.class, ApiEndpoints.IM_PLATFORM_LIST_URL);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), RouterPaths.MtfPaths.FEEDBACK_PAGE).launch(app);
        assertStarted(FlutterBaseContainerActivity.class, RouterPaths.MtfPaths.FEEDBACK_PAGE);
    }

    @Test
    public void anUnknownPathEndsNotFound() {
        b request = new b(app, "/no/such/page");

        com.sankuai.waimai.router.b.a(request);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(404, request.b());
    }

    /**
     * The next started screen is the container, showing the link (its data for MRN, its flutterUrl
     * for Flutter).
     */
    private void assertStarted(Class<?> container, String link) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(container.getName(), started.getComponent().getClassName());
        String shown = started.hasExtra("flutterUrl") ? started.getStringExtra("flutterUrl") : started.getDataString();
        assertTrue(shown, shown.startsWith(link));
    }

    private Intent open(String path) {
        b request = new b(app, path);
        request.b(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.sankuai.waimai.router.b.a(request);
        return shadowOf(app).getNextStartedActivity();
    }
}
