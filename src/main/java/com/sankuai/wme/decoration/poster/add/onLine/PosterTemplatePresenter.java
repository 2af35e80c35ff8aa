package com.sankuai.wme.decoration.poster.add.onLine;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.decoration.poster.add.onLine.contract.AddThemePresenter;
import com.sankuai.wme.decoration.poster.add.onLine.contract.AddThemeView;
import com.sankuai.wme.decoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.PosterService;
import com.sankuai.wme.decoration.poster.model.TemplateListResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Template picker presenter for normal posters: poster template categories, templates page by
 * page per category and sort, or all templates of some categories.
 */
public class PosterTemplatePresenter implements AddThemePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected static final String TAG = "PosterTemplatePresenter";

    protected AddThemeView view;

    @Override
    public void attachView(AddThemeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        WMNetwork.cancelRequest(TAG);
    }

    protected Observable<BaseResponse<ArrayList<ShopPosterCategoryVo>>> requestCategories(int materialType) {
        return WMNetwork.getService(PosterService.class).getAllCategory();
    }

    protected Observable<BaseResponse<ArrayList<ShopPosterManagerTemplateVo>>> requestTemplates(String categoryIds, int materialType) {
        return WMNetwork.getService(PosterService.class).getAllTemplate(categoryIds);
    }

    @Override
    public void loadThemeTypes(int materialType) {
        WMNetwork.request(requestCategories(materialType), new ResponseCallback<BaseResponse<ArrayList<ShopPosterCategoryVo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<ShopPosterCategoryVo>> response) {
                if (view != null && response.data != null) {
                    view.setAllThemesType(response.data);
                }
            }
        }, TAG);
    }

    @Override
    public void loadTemplates(final long categoryId, int sortType, final int page, int pageSize) {
        WMNetwork.request(WMNetwork.getService(PosterService.class).getPosterTemplate(categoryId, sortType, page, pageSize),
                new ResponseCallback<BaseResponse<TemplateListResponse.TemplateListPage>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<TemplateListResponse.TemplateListPage> response) {
                        if (view != null) {
                            view.setPosterTemplateByType(categoryId, page, response.data);
                        }
                    }
                }, TAG);
    }

    @Override
    public void loadCategoryTemplates(List<Long> categoryIds, int materialType) {
        WMNetwork.request(requestTemplates(TextUtils.join(",", categoryIds), materialType),
                new ResponseCallback<BaseResponse<ArrayList<ShopPosterManagerTemplateVo>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<ArrayList<ShopPosterManagerTemplateVo>> response) {
                        if (view != null) {
                            view.setAllThemeTemplates(response.data);
                        }
                    }
                }, TAG);
    }
}
