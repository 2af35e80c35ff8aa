package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardCategoryVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Contract of the signboard template picker (AddSignboardThemeActivity).
 */
public interface AddSignboardThemeContract {

    interface ThemeView {
        /** All categories with their templates. */
        void setAllThemes(@NotNull ArrayList<SignboardCategoryVo> categoryVos);

        /** Ends the footer loading of the bought list. */
        void hideLoadMoreLoading();

        /** One more page of bought templates; updateUI when the bought list is on screen. */
        void updatePurchasedTheme(ArrayList<SignboardTemplateVo> templateVos, boolean updateUI);
    }

    interface Presenter {
        void attachView(ThemeView view);

        void detachView();

        /** Loads the first page of bought templates, or the next one when loadMore. */
        void loadThemes(boolean loadMore);

        void loadCategories();
    }
}
