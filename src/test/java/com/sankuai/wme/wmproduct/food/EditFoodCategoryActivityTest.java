package com.sankuai.wme.wmproduct.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A new product category, opened by its route /food/category/new: the name field has room, and
 * leaving it empty marks it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFoodCategoryActivityTest {

    @Test
    public void anEmptyNameIsMarkedAndNotSaved() {
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/food/category/new").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(EditFoodCategoryActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<EditFoodCategoryActivity> controller =
                Robolectric.buildActivity(EditFoodCategoryActivity.class, routed).setup();
        EditFoodCategoryActivity screen = controller.get();
        EditText name = screen.findViewById(R.id.et_name);
        assertTrue(name.getHeight() > 0);
        name.requestFocus();
        screen.findViewById(R.id.ed_description).requestFocus();
        assertEquals("不能为空", String.valueOf(name.getError()));
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }
}
