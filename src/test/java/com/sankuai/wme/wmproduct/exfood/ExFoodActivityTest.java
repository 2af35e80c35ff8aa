package com.sankuai.wme.wmproduct.exfood;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Product management, opened by its route /food/management: the product list sits in its
 * pull-to-refresh view, and the product DNA card links its "more" phrase inside its sentence.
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
}
