package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.AddPosterActivity;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The poster guide, opened by its route /shopDecoration/posterGuide: on a short screen it shows
 * the compact add button, and tapping it opens the add-poster screen and closes the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class PosterGuideActivityTest {

    @Test
    public void theGuidesAddButtonOpensAddPosterAndClosesTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        // The root the app installs at start.
        WmRouterHelper.addInterceptor(new WmeRouter(app));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/shopDecoration/posterGuide").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(PosterGuideActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<PosterGuideActivity> controller =
                Robolectric.buildActivity(PosterGuideActivity.class, routed).setup();
        PosterGuideActivity guide = controller.get();
        View fullEntry = guide.findViewById(R.id.poster_add1);
        View compactButton = guide.findViewById(R.id.poster_add2);
        assertEquals(View.GONE, fullEntry.getVisibility());
        assertEquals(View.VISIBLE, compactButton.getVisibility());

        compactButton.performClick();
        // Butterknife's click debounce re-enables clicks from a posted task; run it so later
        // tests' clicks are not swallowed.
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(guide).getNextStartedActivity();
        assertEquals(AddPosterActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
