package com.sankuai.meituan.retail.modules.exfood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RetailDesctiptionActivityTest {

    @Test
    public void editingAProductDescriptionShowsItsLengthAndReturnsTheNewText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetailDesctiptionActivity.class)
                .putExtra("description", "Fresh red apples");
        ActivityController<RetailDesctiptionActivity> controller =
                Robolectric.buildActivity(RetailDesctiptionActivity.class, intent).setup();
        RetailDesctiptionActivity activity = controller.get();

        assertEquals("Fresh red apples", activity.mEdFoodDesc.getText().toString());
        assertEquals("16/200", activity.mTvFoodDescSize.getText().toString());
        activity.mEdFoodDesc.setText("Crisp");
        assertEquals("5/200", activity.mTvFoodDescSize.getText().toString());

        ShadowActivity shadow = Shadows.shadowOf(activity);
        shadow.clickMenuItem(R.id.save_format);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Crisp", shadow.getResultIntent().getStringExtra("description"));
        controller.pause().stop().destroy();
    }
}
