package com.sankuai.meituan.retail.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.retail.domain.usecase.CategoryPresenter;
import com.sankuai.meituan.retail.product.model.TagValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The two-level category popup opened for a second-level category whose parent is not in the list. */
@RunWith(RobolectricTestRunner.class)
public class FoodCategoryListWindowTest {

    @Test
    public void aSecondLevelCategoryWithAnUnknownParentStillOpensThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CategoryPresenter presenter = new CategoryPresenter(activity);
        ArrayList<TagValue> tags = new Gson().fromJson(
                "[{\"id\":1,\"name\":\"Fruit\",\"spuCount\":3}]",
                new TypeToken<ArrayList<TagValue>>() {}.getType());
        TagValue orphan = new Gson().fromJson(
                "{\"id\":21,\"name\":\"Tea\",\"parentId\":2,\"parentName\":\"Drinks\",\"spuCount\":4}",
                TagValue.class);
        View anchor = activity.getWindow().getDecorView();

        presenter.onRequest(new CategoryPresenter.TagsEvent(tags));
        presenter.onRequest(CategoryPresenter.TagSelectEvent.create(anchor, orphan));

        assertTrue(presenter.categoryWindow.popupWindow.isShowing());
        assertEquals(0, presenter.categoryWindow.secondLevelAdapter.getItemCount());
    }
}
