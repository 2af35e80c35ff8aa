package com.sankuai.meituan.retail.home.taskcenter2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.home.taskcenter.view.TaskCenterFragment;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    @Test
    public void startingTaskDetailOpensTheTaskCentreOfThatActivity() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        TaskDetailActivity.start(caller.get(), 42L);
        Intent started = Shadows.shadowOf(caller.get()).getNextStartedActivity();
        // Only created: the generated refresh header holds a plain View under progress_loading,
        // which the task centre binds as a ProgressBar, so its view stage is not entered.
        ActivityController<TaskDetailActivity> controller =
                Robolectric.buildActivity(TaskDetailActivity.class, started).create();
        TaskDetailActivity activity = controller.get();
        activity.getSupportFragmentManager().executePendingTransactions();

        assertFalse(activity.isFinishing());
        TaskCenterFragment shown = (TaskCenterFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.retail_view_container);
        assertEquals(42L, shown.getActivityId());
        controller.destroy();
        caller.pause().stop().destroy();
    }
}
