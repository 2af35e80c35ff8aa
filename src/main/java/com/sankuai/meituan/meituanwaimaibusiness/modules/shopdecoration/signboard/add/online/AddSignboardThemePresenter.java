package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardCategoryVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;

import java.util.ArrayList;

/**
 * Loads the signboard categories and, page by page, the templates the shop has bought.
 */
public class AddSignboardThemePresenter implements AddSignboardThemeContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "AddSignboardThemePresenter";
    private static final int PAGE_SIZE = 20;

    private AddSignboardThemeContract.ThemeView mView;
    /** Number of the last bought page received; 0 before the first. */
    private int mPurchasedPage;

    @Override
    public void attachView(AddSignboardThemeContract.ThemeView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void loadThemes(final boolean loadMore) {
        if (!loadMore) {
            mPurchasedPage = 0;
        }
        final int page = mPurchasedPage + 1;
        WMNetwork.request(WMNetwork.getService(SignboardService.class).getPurchasedThemes(page, PAGE_SIZE), new ResponseCallback<BaseResponse<ArrayList<SignboardTemplateVo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<SignboardTemplateVo>> response) {
                if (mView == null) {
                    return;
                }
                if (response.data != null && !response.data.isEmpty()) {
                    mPurchasedPage = page;
                }
                mView.hideLoadMoreLoading();
                mView.updatePurchasedTheme(response.data, loadMore);
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<ArrayList<SignboardTemplateVo>>> error) {
                super.onError(error);
                if (mView != null) {
                    mView.hideLoadMoreLoading();
                }
            }
        }, TAG);
    }

    @Override
    public void loadCategories() {
        WMNetwork.request(WMNetwork.getService(SignboardService.class).getSignboardThemes(), new ResponseCallback<BaseResponse<ArrayList<SignboardCategoryVo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<SignboardCategoryVo>> response) {
                if (mView != null) {
                    mView.setAllThemes(response.data != null ? response.data : new ArrayList<SignboardCategoryVo>());
                }
            }
        }, TAG);
    }
}
