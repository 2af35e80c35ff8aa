package com.sankuai.meituan.retail.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.AutoSendBean;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IMListActivityTest {

    @Test
    public void theSelfOrderRepliesListOpensTheEditorForARow() {
        // The start's network task, which the screen's list request needs.
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMListActivity.class)
                .putExtra("kSMBAutoReplyTypeKey", "selfOrder");
        ActivityController<IMListActivity> controller =
                Robolectric.buildActivity(IMListActivity.class, intent).setup();
        IMListActivity activity = controller.get();

        assertEquals(activity.getString(R.string.retail_im_self_order_title), activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.tvTip.getVisibility());
        assertEquals(activity.getString(R.string.retail_im_tip_self_order), activity.tvTip.getText().toString());

        // Editing a row opens the detail screen with that row's type and text.
        AutoSendBean bean = new AutoSendBean();
        bean.msgType = 8;
        bean.autoSendContent = "We deliver ourselves";
        activity.onModifyClick(bean);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IMDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(IMListActivity.REQUEST_MODIFY, started.requestCode);
        assertEquals(8, started.intent.getIntExtra("msg_type", -1));
        assertEquals("We deliver ourselves", started.intent.getStringExtra("msg_content"));
        // Closing the screen drops its pending request.
        controller.pause().stop().destroy();
    }
}
