package com.sankuai.wme.wmproduct.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A new product category, opened by its route /food/category/new: the name field has room, and
 * leaving it empty marks it; cancel closes an untouched form at once and asks first once a name is
 * typed. A category sent to the category editor keeps its counts through the Intent.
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

    @Test
    public void cancelClosesAnUntouchedFormAndAsksOnceANameIsTyped() {
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/food/category/new").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();

        ActivityController<EditFoodCategoryActivity> first =
                Robolectric.buildActivity(EditFoodCategoryActivity.class, routed).setup();
        EditFoodCategoryActivity untouched = first.get();
        untouched.findViewById(R.id.btn_cancel).performClick();
        // Butterknife's click debounce re-enables clicks from a posted task.
        ShadowLooper.idleMainLooper();
        assertTrue(untouched.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        ActivityController<EditFoodCategoryActivity> second =
                Robolectric.buildActivity(EditFoodCategoryActivity.class, routed).setup();
        EditFoodCategoryActivity typed = second.get();
        ((EditText) typed.findViewById(R.id.et_name)).setText("Soup");
        typed.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked != null && asked.isShowing());
        assertFalse(typed.isFinishing());
        asked.dismiss();
        first.pause().stop().destroy();
        second.pause().stop().destroy();
        caller.pause().stop().destroy();
    }

    @Test
    public void aCategorySentToTheEditorKeepsItsCountsThroughTheIntent() {
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        WmProductTagVo soups = new WmProductTagVo();
        soups.id = 7;
        soups.name = "Soup";
        soups.recommendSpuCount = 3;
        soups.countOfStatus = 5;
        FoodUtil.intentCategoryEditActivity(caller.get(), soups, "Hot", false);
        Intent sent = shadowOf(caller.get()).getNextStartedActivity();

        // The system carries a started activity's Intent as a Parcel.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        received.setExtrasClassLoader(WmProductTagVo.class.getClassLoader());
        WmProductTagVo arrived = received.getParcelableExtra(WmProductTagVo.KEY_WM_PRODUCT_TAG);
        assertEquals("Soup", arrived.name);
        assertEquals(3, arrived.getRecommendSpuCount());
        assertEquals(5, arrived.countOfStatus);
        caller.pause().stop().destroy();
    }
}
