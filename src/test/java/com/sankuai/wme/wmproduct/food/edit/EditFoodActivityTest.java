package com.sankuai.wme.wmproduct.food.edit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The product edit screen's cells get the results of the spec and attribute screens: the
 * activity's lifecycle reaches its root cell, which collects the cells on create.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFoodActivityTest {

    @Test
    public void theSpecAndAttributeResultsReachTheProduct() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        EditFoodActivity screen = Robolectric.buildActivity(EditFoodActivity.class).setup().get();

        ArrayList<WmProductSkuVo> specs = new ArrayList<>();
        specs.add(new WmProductSkuVo());
        screen.onActivityResult(1001, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("food_format_list", specs));
        ArrayList<WmProductSpuSubAttrVo> values = new ArrayList<>();
        values.add(new WmProductSpuSubAttrVo("Hot"));
        ArrayList<WmProductSpuAttrVo> attributes = new ArrayList<>();
        attributes.add(WmProductSpuAttrVo.createSpuVo("Taste", values));
        screen.onActivityResult(1002, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("food_attributes_list", attributes));

        WmProductSpuVo product = EditFoodModel.obtain(screen).getSpuVo();
        assertEquals(specs, product.wmProductSkuVos);
        assertEquals(attributes, product.wmProductSpuAttrVos);
    }
}
