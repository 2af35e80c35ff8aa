package com.sankuai.wme.wmproduct.food.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * The product editor, opened by its route /food/edit: its cells, the voice input of the basic one
 * among them, come up under the one root cell that runs them; the activity's lifecycle reaches
 * that root cell, so the cells get the results of the spec and attribute screens.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFoodActivityTest {

    @Test
    public void theEditorOpensWithItsCells() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/food/edit").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(EditFoodActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<EditFoodActivity> controller = Robolectric.buildActivity(EditFoodActivity.class, routed).setup();
        EditFoodActivity screen = controller.get();
        assertTrue(screen.findViewById(R.id.cell_basic).isShown());
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }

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
