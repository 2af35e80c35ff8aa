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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The product editor, opened by its route /food/edit: its cells, the voice input of the basic one
 * among them, come up under the one root cell that runs them.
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
}
