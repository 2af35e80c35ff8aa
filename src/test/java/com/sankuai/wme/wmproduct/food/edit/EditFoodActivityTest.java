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
import com.sankuai.wme.wmproduct.popup.GridSelectDialog;
import com.sankuai.wme.wmproductapi.data.WmProductLabelVo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The product editor, opened by its route /food/edit: its cells, the voice input of the basic one
 * among them, come up under the one root cell that runs them; the activity's lifecycle reaches
 * that root cell, so the cells get the results of the spec and attribute screens. Confirming the
 * special label of a signature product again adds no second one.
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

    /** A signature product whose special dialog is confirmed as it stands keeps one special label. */
    @Test
    public void confirmingTheSpecialLabelAgainKeepsOneLabel() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmProductSpuVo spu = WmProductSpuVo.newEmptySpuVo();
        WmProductLabelVo special = new WmProductLabelVo();
        special.groupId = 1;
        spu.wmProductLabelVos.add(special);
        EditFoodActivity screen = Robolectric.buildActivity(EditFoodActivity.class,
                new Intent().putExtra(FoodEditConstants.FOOD_SPU, spu)).setup().get();

        screen.findViewById(R.id.entry_pro_food_special).findViewById(R.id.cl_container).performClick();
        // Done's handler: ButterKnife drops a second click until the looper runs, and this build's
        // grid cell layout lacks the item views, so laying the dialog out fails.
        ((GridSelectDialog) ShadowDialog.getLatestDialog()).onTvDoneClicked();
        // Closed, the dialog is not laid out when the looper runs ButterKnife's posted re-enable.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        int specials = 0;
        for (WmProductLabelVo label : EditFoodModel.obtain(screen).getSpuVo().wmProductLabelVos) {
            specials += label.groupId == 1 ? 1 : 0;
        }
        // Without the mend a second special label was added, and unchecking later removes only one.
        assertEquals(1, specials);
    }
}
