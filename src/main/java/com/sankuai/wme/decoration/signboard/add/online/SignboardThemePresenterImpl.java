package com.sankuai.wme.decoration.signboard.add.online;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardCategoryVo;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardService;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateVo;

import java.util.ArrayList;

/**
 * Loads the signboard templates (all, by category) and the purchased ones (paged).
 */
public class SignboardThemePresenterImpl implements SignboardThemeContract.SignboardThemePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "SignboardThemePresenterImpl";
    private static final int PAGE_SIZE = 20;

    private SignboardThemeContract.SignboardThemeView view;
    private int purchasedPage;

    @Override
    public void attachView(SignboardThemeContract.SignboardThemeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        WMNetwork.cancelRequest(TAG);
    }

    @Override
    public void loadAllThemes() {
        WMNetwork.request(WMNetwork.getService(SignboardService.class).getSignboardThemes(), new ResponseCallback<BaseResponse<ArrayList<SignboardCategoryVo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<SignboardCategoryVo>> response) {
                if (view != null && response.data != null) {
                    view.setAllThemes(response.data);
                }
            }
        }, TAG);
    }

    @Override
    public void loadPurchasedThemes(final boolean loadMore) {
        final int page = loadMore ? purchasedPage + 1 : 1;
        WMNetwork.request(WMNetwork.getService(SignboardService.class).getPurchasedThemes(page, PAGE_SIZE), new ResponseCallback<BaseResponse<ArrayList<SignboardTemplateVo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<SignboardTemplateVo>> response) {
                purchasedPage = page;
                if (view != null) {
                    view.hideLoadMoreLoading();
                    view.updatePurchasedTheme(response.data, loadMore);
                }
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<ArrayList<SignboardTemplateVo>>> error) {
                super.onError(error);
                if (view != null) {
                    view.hideLoadMoreLoading();
                }
            }
        }, TAG);
    }
}
