package com.sankuai.meituan.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The retail product list opened from a task: leaving it hands the task caller its OK result.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailProductsActivityTest {

    // Guards Up in the action bar returning RESULT_OK to a task caller (the result was not set).
    @Test
    public void upFromATaskReturnsOkAndFinishes() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetailProductsActivity.class)
                .putExtra("is_from_task", true);
        ActivityController<RetailProductsActivity> controller =
                Robolectric.buildActivity(RetailProductsActivity.class, intent).setup();
        RetailProductsActivity list = controller.get();
        list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
        controller.pause().stop().destroy();
    }
}
