package com.sankuai.wme.wmproduct.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.wmproductapi.data.WmProductSpuAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EditFoodAttributesActivityTest {

    private static WmProductSpuAttrVo attr(String name, String value) {
        ArrayList<WmProductSpuSubAttrVo> values = new ArrayList<>();
        values.add(new WmProductSpuSubAttrVo(value));
        return WmProductSpuAttrVo.createSpuVo(name, values);
    }

    private static ActivityController<EditFoodAttributesActivity> open(WmProductSpuAttrVo... attrs) {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        ArrayList<WmProductSpuAttrVo> list = new ArrayList<>();
        for (WmProductSpuAttrVo a : attrs) {
            list.add(a);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFoodAttributesActivity.class)
                .putParcelableArrayListExtra(EditFoodAttributesActivity.FOOD_ATTRIBUTES_LIST, list);
        return Robolectric.buildActivity(EditFoodAttributesActivity.class, intent).setup();
    }

    private static MenuItem save() {
        return new RoboMenuItem(R.id.save_format);
    }

    @Test
    public void savingReturnsTheEditedAttributes() {
        ActivityController<EditFoodAttributesActivity> controller = open(attr("Taste", "Hot"));
        EditFoodAttributesActivity activity = controller.get();
        activity.onOptionsItemSelected(save());

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<WmProductSpuAttrVo> result = shadow.getResultIntent()
                .getParcelableArrayListExtra(EditFoodAttributesActivity.FOOD_ATTRIBUTES_LIST);
        assertEquals(1, result.size());
        assertEquals("Taste", result.get(0).name);
        assertEquals("Hot", result.get(0).wmProductSpuSubAttrVos.get(0).value);
        controller.pause().stop().destroy();
    }

    @Test
    public void aRepeatedAttributeNameIsNotSaved() {
        ActivityController<EditFoodAttributesActivity> controller = open(attr("Taste", "Hot"), attr("Taste", "Mild"));
        EditFoodAttributesActivity activity = controller.get();
        activity.onOptionsItemSelected(save());

        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getResultIntent());
        controller.pause().stop().destroy();
    }
}
