package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The poster theme picker, filled with the loaded theme categories and the shop's bought themes. */
@RunWith(RobolectricTestRunner.class)
public class AddPosterThemeActivityTest {

    @Before
    public void setUp() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
    }

    // Guards that a null category in the loaded list gets no tab instead of crashing the tab build.
    @Test
    public void aNullCategoryGetsNoTab() {
        ActivityController<AddPosterThemeActivity> controller =
                Robolectric.buildActivity(AddPosterThemeActivity.class).setup();
        AddPosterThemeActivity screen = controller.get();

        screen.setAllThemes(new ArrayList<>(Arrays.asList(null, category("A"))), null);

        assertEquals(1, screen.mPosterThemeTab.getTabCount());
        controller.pause().stop().destroy();
    }

    // Guards that a bought category with no template list (nothing bought yet) does not crash.
    @Test
    public void aBoughtCategoryWithoutTemplatesLoads() {
        ActivityController<AddPosterThemeActivity> controller =
                Robolectric.buildActivity(AddPosterThemeActivity.class).setup();
        AddPosterThemeActivity screen = controller.get();

        screen.setAllThemes(new ArrayList<>(Collections.singletonList(category("A"))), new ShopPosterCategoryVo());

        assertEquals(1, screen.mPosterThemeTab.getTabCount());
        controller.pause().stop().destroy();
    }

    private static ShopPosterCategoryVo category(String name) {
        ShopPosterCategoryVo category = new ShopPosterCategoryVo();
        category.categoryName = name;
        category.templateList = new ArrayList<>(Collections.singletonList(new ShopPosterManagerTemplateVo()));
        return category;
    }
}
