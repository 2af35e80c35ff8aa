package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads every poster category with its templates and hands them to the picker, together with the
 * templates the shop has already bought, gathered into one category.
 */
public class AddPosterThemePresenter implements AddPosterThemeContract.ThemePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "AddPosterThemePresenter";

    private AddPosterThemeContract.ThemeView mView;

    @Override
    public void attachView(AddPosterThemeContract.ThemeView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void loadThemes() {
        WMNetwork.request(WMNetwork.getService(PosterService.class).getPosterThemes(), new ResponseCallback<BaseResponse<ArrayList<ShopPosterCategoryVo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<ShopPosterCategoryVo>> response) {
                if (mView == null) {
                    return;
                }
                ArrayList<ShopPosterCategoryVo> categoryVos = response.data != null ? response.data : new ArrayList<ShopPosterCategoryVo>();
                mView.setAllThemes(categoryVos, boughtCategory(categoryVos));
            }
        }, TAG);
    }

    /** The bought templates of all categories, each once; null when none is bought. */
    private static ShopPosterCategoryVo boughtCategory(ArrayList<ShopPosterCategoryVo> categoryVos) {
        ArrayList<ShopPosterManagerTemplateVo> bought = new ArrayList<>();
        Set<Long> ids = new HashSet<>();
        for (ShopPosterCategoryVo categoryVo : categoryVos) {
            if (categoryVo == null || categoryVo.templateList == null) {
                continue;
            }
            for (ShopPosterManagerTemplateVo templateVo : categoryVo.templateList) {
                if (templateVo != null && templateVo.isPurchased && ids.add(templateVo.id)) {
                    bought.add(templateVo);
                }
            }
        }
        if (bought.isEmpty()) {
            return null;
        }
        ShopPosterCategoryVo boughtVo = new ShopPosterCategoryVo();
        boughtVo.templateList = bought;
        return boughtVo;
    }
}
