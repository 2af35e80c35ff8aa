package com.sankuai.wme.decoration.signboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.decoration.widget.ClipImageView;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signboard clip, opened by its route, shows its clip view (whose layout gives it its ratios). */
@RunWith(RobolectricTestRunner.class)
public class ClipSignboardActivityTest {

    @Test
    public void theSignboardClipOpensWithItsClipView() {
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/shopDecoration/signboardClip").navigate(caller);
        Intent routed = shadowOf(caller).getNextStartedActivity();
        assertEquals(ClipSignboardActivity.class.getName(), routed.getComponent().getClassName());
        Activity clip = Robolectric.buildActivity(ClipSignboardActivity.class, routed).setup().get();
        assertTrue(clip.findViewById(R.id.signboard_crop) instanceof ClipImageView);
    }
}
