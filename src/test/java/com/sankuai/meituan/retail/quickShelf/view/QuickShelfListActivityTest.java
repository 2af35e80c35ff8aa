package com.sankuai.meituan.retail.quickShelf.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.quickShelf.QuickShelfManager;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuickShelfListActivityTest {

    @Test
    public void theShelfOpensForTheAwardsActivityAndCategory() {
        // The start's network task, which the screen's requests need.
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickShelfListActivity.class)
                .putExtra("spuId", "12").putExtra("spuName", "Fruit")
                .putExtra("awardCode", "{\"activityId\":5,\"taskId\":9}");
        ActivityController<QuickShelfListActivity> controller =
                Robolectric.buildActivity(QuickShelfListActivity.class, intent).setup();
        QuickShelfListActivity activity = controller.get();

        assertEquals(12L, activity.spuId);
        assertEquals(5L, QuickShelfManager.getInstance().shelfId);
        assertEquals(activity.getString(R.string.retail_one_category, "Fruit"), activity.topTitle.getText().toString());
        // Closing the screen drops its pending requests.
        controller.pause().stop().destroy();
    }
}
