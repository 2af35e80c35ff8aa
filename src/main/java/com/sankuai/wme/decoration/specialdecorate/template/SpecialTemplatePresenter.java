package com.sankuai.wme.decoration.specialdecorate.template;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.decoration.poster.add.onLine.PosterTemplatePresenter;
import com.sankuai.wme.decoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.specialdecorate.api.DecorateApi;

import java.util.ArrayList;

import rx.Observable;

/**
 * Template picker presenter for special materials (material type other than 0): categories and
 * templates come from the decoration material store for that type, all at once.
 */
public class SpecialTemplatePresenter extends PosterTemplatePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected Observable<BaseResponse<ArrayList<ShopPosterCategoryVo>>> requestCategories(int materialType) {
        return WMNetwork.getService(DecorateApi.class).getStoreCategory(materialType);
    }

    @Override
    protected Observable<BaseResponse<ArrayList<ShopPosterManagerTemplateVo>>> requestTemplates(String categoryIds, int materialType) {
        return WMNetwork.getService(DecorateApi.class).getStoreTemplate(categoryIds, materialType);
    }
}
