package com.sankuai.meituan.retail.rubikCube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rubik cube product list, opened by its route: its top bar's scan icon sits inside the search
 * area that the top page finds it in, and the screen holds the bottom bar that its bottom block finds.
 */
@RunWith(RobolectricTestRunner.class)
public class RubikCubeProductsActivityTest {

    @Test
    public void theRubikCubeListOpensWithItsSearchAndBottomBars() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/retail/product/rubikCube").navigate(caller);
        Intent routed = shadowOf(caller).getNextStartedActivity();
        assertEquals(RubikCubeProductsActivity.class.getName(), routed.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(RubikCubeProductsActivity.class, routed).setup().get();
        View search = list.findViewById(R.id.retail_search_content);
        assertNotNull(search.findViewById(R.id.retail_search_content_scan_iv));
        assertNotNull(list.findViewById(R.id.retail_bottom_confirm_button));
    }
}
