package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterCategoryVo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract of the poster template picker (AddPosterThemeActivity).
 */
public interface AddPosterThemeContract {

    interface ThemeView {
        /** All categories with their templates, and the bought templates gathered in one category (may be null). */
        void setAllThemes(@NotNull ArrayList<ShopPosterCategoryVo> categoryVos, @Nullable ShopPosterCategoryVo boughtTemplateVos);
    }

    interface ThemePresenter {
        void attachView(ThemeView view);

        void detachView();

        void loadThemes();
    }
}
