package com.sankuai.wme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.mrn.RouterGlobalCallback;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.RouterReplaceCallback;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.StoreOperatingCallback;
import com.sankuai.meituan.sla.mealtime.MealTimeEditActivity;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.printer.PrintSettingWaiMaiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Route replacement as Horn delivers it (the global router config, the store tables, the
 * router_replace table): a page opened by its url goes where the replacement tables send it.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterConfigManagerTest {

    private static final String PAGE = "itakeawaybiz://waimaieapi.meituan.com/shop/notice";

    /** A remote mapping overrides the global MRN route, also when it sits in the origin table behind a store table. */
    @Test
    public void theRouterReplaceTableOverridesTheGlobalMrnRoute() {
        Application app = RuntimeEnvironment.getApplication();
        WmRouterHelper.addInterceptor(new WmeRouter(app));
        new RouterGlobalCallback().onChanged(true, "{\"routerGlobal\":{\"routerSwitch\":true,\"mrnSwitch\":true,"
                + "\"mrn\":[{\"src\":\"" + PAGE + "\",\"dst\":\"/sla/meal/time/edit\"}]}}");
        // The shop's store table maps another page; the app-wide table maps this one.
        new StoreOperatingCallback().onChanged(true, "{\"poi\":{\"src\":\"itakeawaybiz://waimaieapi.meituan.com/shop/other\","
                + "\"dst\":\"/sla/meal/time/edit\"}}");
        new RouterReplaceCallback().onChanged(true, "{\"notice\":{\"src\":\"" + PAGE + "\",\"dst\":\"/printer/setting/waimai\"}}");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build(PAGE).navigate(caller);

        Intent routed = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing was opened", routed);
        assertEquals(PrintSettingWaiMaiActivity.class.getName(), routed.getComponent().getClassName());
    }
}
