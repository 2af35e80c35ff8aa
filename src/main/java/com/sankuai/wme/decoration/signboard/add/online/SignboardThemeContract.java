package com.sankuai.wme.decoration.signboard.add.online;

import android.support.annotation.NonNull;

import com.sankuai.wme.decoration.signboard.add.online.model.SignboardCategoryVo;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateVo;

import java.util.ArrayList;

/**
 * Contract of the signboard template picker: all templates by category, and the purchased ones
 * page by page.
 */
public interface SignboardThemeContract {

    interface SignboardThemeView {
        void setAllThemes(@NonNull ArrayList<SignboardCategoryVo> themes);

        void hideLoadMoreLoading();

        /** A page of purchased templates; isLoadMore is true for pages after the first. */
        void updatePurchasedTheme(ArrayList<SignboardTemplateVo> purchasedTemplates, boolean isLoadMore);
    }

    interface SignboardThemePresenter {
        void attachView(SignboardThemeView view);

        void detachView();

        void loadAllThemes();

        /** loadMore false restarts from the first page. */
        void loadPurchasedThemes(boolean loadMore);
    }
}
