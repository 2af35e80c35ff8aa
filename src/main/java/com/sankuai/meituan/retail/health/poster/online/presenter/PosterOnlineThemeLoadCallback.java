/*
 * Receives the result of the template request that PosterOnlineThemePresenter.loadThemes starts,
 * and pushes it into the presenter's state and the screen. On success it replaces the presenter's
 * category list when the response has items, builds a new theme adapter for the view pager, asks
 * the presenter to rebuild the tabs, and publishes the list to the activity-scoped category view
 * model. On error it reports a sniffer event and posts null to the same live data, so observers
 * can tell a failed load from a loaded one. Both paths first hide the progress shown when the
 * request started.
 */
package com.sankuai.meituan.retail.health.poster.online.presenter;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthSelectThemeAdapter;
import com.sankuai.meituan.retail.health.poster.list.RetailHealthShopPosterCategoryVo;
import com.sankuai.meituan.retail.health.poster.model.PosterCategoryHolder;
import com.sankuai.meituan.retail.health.poster.utils.viewmodel.RetailHealthShopPosterCategoryViewModel;
import com.sankuai.meituan.retail.util.sniffer.GoodsSniffer;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public final class PosterOnlineThemeLoadCallback extends ResponseSubscriber<BaseResponse<ArrayList<RetailHealthShopPosterCategoryVo>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter whose list, adapter and activity this callback reads and writes through its static
     * accessors; its view may be null, so each use of the view here is guarded.
     */
    public final PosterOnlineThemePresenter presenter;

    public PosterOnlineThemeLoadCallback(PosterOnlineThemePresenter posterOnlineThemePresenter) {
        this.presenter = posterOnlineThemePresenter;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void onSuccess(@NonNull BaseResponse<ArrayList<RetailHealthShopPosterCategoryVo>> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is installed for this method, the call is dispatched to it and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "719deb7337cdfe458924571ac8a283e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "719deb7337cdfe458924571ac8a283e1");
            return;
        }
        // Progress is hidden before the null check, so the spinner also stops when the response is
        // null.
        if (this.presenter.view != null) {
            this.presenter.view.hideProgress();
        }
        if (baseResponse == null) {
            return;
        }
        // A null or empty data list leaves the previous categories in place; if that list is
        // itself empty, the rebuild below still runs and showCategories moves the pager to page 1.
        if (!CollectionUtil.isEmpty((ArrayList<RetailHealthShopPosterCategoryVo>) baseResponse.data)) {
            PosterOnlineThemePresenter.getCategoryList(this.presenter).clear();
            PosterOnlineThemePresenter.getCategoryList(this.presenter).addAll(baseResponse.data);
        }
        if (this.presenter.view != null) {
            // A new adapter is made on every success, and its categories are set before it is
            // attached to the pager.
            PosterOnlineThemePresenter.setThemeAdapter(this.presenter, new RetailHealthSelectThemeAdapter(this.presenter.view.getPagerFragmentManager()));
            PosterOnlineThemePresenter.getThemeAdapter(this.presenter).setCategories(PosterOnlineThemePresenter.getCategoryList(this.presenter));
            this.presenter.view.getViewPager().setAdapter(PosterOnlineThemePresenter.getThemeAdapter(this.presenter));
            this.presenter.showCategories(PosterOnlineThemePresenter.getCategoryList(this.presenter));
            PosterCategoryHolder posterCategoryHolder = new PosterCategoryHolder(PosterOnlineThemePresenter.getCategoryList(this.presenter));
            // The view model is obtained per activity, so other observers bound to the same
            // activity receive this holder; it is only posted when the view is attached.
            ViewModelProviders.of(PosterOnlineThemePresenter.getActivity(this.presenter)).get(RetailHealthShopPosterCategoryViewModel.class).categoryLiveData.setValue(posterCategoryHolder);
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<RetailHealthShopPosterCategoryVo>>> responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d8f9adba7e1ff4f51c6cab0bbbea6f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d8f9adba7e1ff4f51c6cab0bbbea6f5");
            return;
        }
        // Base error handling runs first, then this screen's own cleanup.
        super.handleError(responseWrapper);
        if (this.presenter.view != null) {
            this.presenter.view.hideProgress();
        }
        GoodsSniffer.report("retail_add_poster_online", "banner_online_template_fail");
        // Null marks the failure for categoryLiveData observers; unlike the success path, this
        // runs even when the view is null.
        ViewModelProviders.of(PosterOnlineThemePresenter.getActivity(this.presenter)).get(RetailHealthShopPosterCategoryViewModel.class).categoryLiveData.setValue(null);
    }
}
