package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiCommentType;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.waimai.router.common.a;
import com.sankuai.waimai.router.common.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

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

    @Test
    public void aBadCommentsPreselectPastTheOptionsKeepsTheFirstLabel() {
        // the page asks for its comments when it starts
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        // A comment tab as CommentUserFragment builds it: the tab's type, and "badComments" 1 from
        // the screen's extras; this tab has one option and none of type 3.
        PoiCommentType.PoiCommentOption all = new PoiCommentType.PoiCommentOption();
        all.type = 0;
        all.title = "全部";
        all.count = 4;
        PoiCommentType tab = new PoiCommentType();
        tab.commOption = new ArrayList<>();
        tab.commOption.add(all);
        Bundle arguments = new Bundle();
        arguments.putParcelable(CommentFragment.KEY_COMMENT_TYPE, tab);
        arguments.putInt("badComments", 1);
        CommentFragment page = new CommentFragment();
        page.setArguments(arguments);

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SingleChooseFlowLayout labels = page.getView().findViewById(R.id.fl_comment_types);
        assertEquals(1, labels.getChildCount());
        assertEquals(1, ((LabelTextView) labels.getChildAt(0)).getSelect());
        host.pause().stop().destroy();
    }
}
