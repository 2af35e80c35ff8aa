package com.sankuai.meituan.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.view.ProductListSortActivity;
import com.sankuai.meituan.retail.widget.RetailFoodPopupWindow;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The retail product list (retail.activity.ExFoodActivity): its batch-edit link works before the
 * product count has arrived, and its action bar's "more" menu opens although the bar has no tip block.
 */
@RunWith(RobolectricTestRunner.class)
public class ExFoodActivityTest {

    // Guards the batch-edit tap while the product count is still null (it crashed the screen).
    @Test
    public void batchEditBeforeTheCountArrivesOpensTheBatchScreen() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        ActivityController<ExFoodActivity> controller = Robolectric.buildActivity(ExFoodActivity.class).setup();
        ExFoodActivity screen = controller.get();
        TagValue tag = new TagValue();
        tag.id = 1L;
        tag.name = "A";
        screen.bindCategoryData(new ArrayList<>(Collections.singletonList(tag)));
        screen.sortListener.onClick(screen.txtEditOffineFoodList);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductListSortActivity.class.getName(), started.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    // Guards the "more" tap on the action bar ExFoodActivity builds with a null tip block (it crashed).
    @Test
    public void moreOnTheActionBarOpensTheMenu() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        ActivityController<ExFoodActivity> controller = Robolectric.buildActivity(ExFoodActivity.class).setup();
        ExFoodActivity screen = controller.get();
        screen.getWindow().getDecorView().findViewById(R.id.img_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu instanceof RetailFoodPopupWindow && menu.isShowing());
        controller.pause().stop().destroy();
    }
}
