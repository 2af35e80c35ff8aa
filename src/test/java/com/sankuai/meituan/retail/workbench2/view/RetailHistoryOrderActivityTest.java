package com.sankuai.meituan.retail.workbench2.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.shell.launcher.attach.ui.DatabaseInitTask;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The retail order history screen opens its compensation log list (its plain list card had no header, and it crashed). */
@RunWith(RobolectricTestRunner.class)
public class RetailHistoryOrderActivityTest {

    @Test
    public void theCompensationLogOpensItsList() {
        new DatabaseInitTask("db").execute(RuntimeEnvironment.getApplication());
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetailHistoryOrderActivity.class)
                .putExtra(RetailHistoryOrderActivity.FROM_PAGE, RetailHistoryOrderActivity.FROM_COMPENSATE);
        RetailHistoryOrderActivity activity = Robolectric.buildActivity(RetailHistoryOrderActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof RetailOrderCompensateLogFragment2);
        assertNotNull(shown.getView());
    }
}
