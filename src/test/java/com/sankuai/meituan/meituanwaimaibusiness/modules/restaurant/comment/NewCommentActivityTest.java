package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.router.common.a;
import com.sankuai.waimai.router.common.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewCommentActivityTest {

    @Test
    public void customerManageOpensAndItsCommentEntryOpensTheComments() {
        Application app = RuntimeEnvironment.getApplication();
        com.sankuai.waimai.router.b.a(new a(app));
        b request = new b(app, "/customer/manage");
        request.b(Intent.FLAG_ACTIVITY_NEW_TASK);
        com.sankuai.waimai.router.b.a(request);
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(NewCommentActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<NewCommentActivity> controller =
                Robolectric.buildActivity(NewCommentActivity.class, routed).setup();
        NewCommentActivity activity = controller.get();
        activity.findViewById(R.id.id_fragment_comment_user_customer_comment).performClick();
        // Butterknife's click debounce re-enables clicks from a posted task; run it so later
        // tests' clicks are not swallowed.
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), opened.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
