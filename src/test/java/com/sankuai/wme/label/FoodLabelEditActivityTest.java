package com.sankuai.wme.label;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FoodLabelEditActivityTest {

    @Test
    public void editingAFoodsLabelsShowsAndReturnsItsCategory() {
        // The start's network task, which the screen's requests need.
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        FoodCategoryInfo category = new FoodCategoryInfo();
        category.id = 7;
        category.name = "Fruit";
        FoodLabelInfo info = new FoodLabelInfo();
        info.category = category;
        info.categoryId = 7;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodLabelEditActivity.class)
                .putExtra("spuName", "Apple").putExtra("spuId", "1").putExtra("label_info", info);
        ActivityController<FoodLabelEditActivity> controller = Robolectric.buildActivity(FoodLabelEditActivity.class, intent).setup();
        FoodLabelEditActivity activity = controller.get();

        assertEquals("Fruit", activity.tvSelectedCategory.getText().toString());
        activity.onTitleSaveClicked();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        FoodLabelInfo result = shadow.getResultIntent().getParcelableExtra("label_info");
        assertEquals(7, result.categoryId);
        // Closing the screen drops its pending requests.
        controller.pause().stop().destroy();
    }
}
