package com.sankuai.wme.decoration.bossrecommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.android.controller.ActivityController;

/**
 * The boss-recommend goods picker, opened by its route /boos/recommend/selectgoods: the controller
 * that the screen's builder makes binds its category list inside the container handed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class BossRecommendSelectGoodsActivityTest {

    @Test
    public void theCategoryListIsBoundInsideTheHandedContainer() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/boos/recommend/selectgoods").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(BossRecommendSelectGoodsActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<BossRecommendSelectGoodsActivity> controller =
                Robolectric.buildActivity(BossRecommendSelectGoodsActivity.class, routed).setup();
        View container = controller.get().findViewById(R.id.boss_select_container);
        RecyclerView categories = container.findViewById(R.id.list_goods_category);
        assertNotNull(categories.getAdapter());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
