/*
 * Presenter for a city selection screen. Attaching a view binds two view models scoped to the
 * view's current page and observes the select model's cities. A non-blank keyword or a tag starts
 * SearchCityUseCase through PresenterManager, and its callback publishes the keyword and cities to
 * the search view model and shows the result fragment. Each observed city is put into an Intent
 * and passed to the view as result data. Each handler returns early while isSearching() holds,
 * which the code defines as no view being attached.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.retail.CitySearchContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.domain.usecase.SearchCityUseCase;
import com.sankuai.meituan.retail.domain.viewmodel.CitySearchViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.CitySelectViewModel;

import java.util.ArrayList;

public final class CitySelectPresenter extends BasePresenter2<CitySearchContract.CitySelectView>
        implements CitySearchContract.ICitySelectPresenter {

    public CitySearchViewModel searchViewModel;
    public CitySelectViewModel selectViewModel;
    public SearchCityUseCase cityUseCase;
    /**
     * One observer instance is shared, so attachView and onSearchCleared register the same object
     * on the same page's LiveData.
     */
    private final CitySelectObserver citySelectObserver = new CitySelectObserver();

    public CitySelectPresenter() {
        cityUseCase = new SearchCityUseCase();
    }


    @Override
    public final void attachView(CitySearchContract.CitySelectView viewIn, @Nullable Bundle viewState) {
        super.attachView(viewIn, viewState);

        if (!isSearching()) {
            // ViewModelProviders.of(page) returns the models held by that page, so repeated calls
            // reuse the same instances.
            searchViewModel = ViewModelProviders.of(view.getCurrentPage()).get(CitySearchViewModel.class);
            selectViewModel = ViewModelProviders.of(view.getCurrentPage()).get(CitySelectViewModel.class);
            selectViewModel.getCities().observe(view.getCurrentPage(), citySelectObserver);
        }
    }


    @Override
    public void onSearchCleared() {
        if (isSearching()) {
            return;
        }
        searchViewModel = ViewModelProviders.of(view.getCurrentPage()).get(CitySearchViewModel.class);
        selectViewModel = ViewModelProviders.of(view.getCurrentPage()).get(CitySelectViewModel.class);
        selectViewModel.getCities().observe(view.getCurrentPage(), citySelectObserver);
    }


    @Override
    public void onKeywordChanged(String keyword) {
        // Whitespace-only input such as "  " trims to empty, so it hides the results fragment
        // instead of starting a search.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            if (!isSearching()) {
                view.hideSearchResultFragment();
            }
            return;
        }

        if (!isSearching()) {
            // The keyword is passed untrimmed; only the blank check uses the trimmed value.
            PresenterManager.getInstance().attach(cityUseCase, new SearchCityUseCase.SearchCityParam(view.getNetTag(), keyword),
                    new CitySearchCallback());
        }
    }


    @Override
    public void onTagSelected(String nameTag) {
        if (isSearching()) {
            return;
        }
        PresenterManager.getInstance().attach(cityUseCase, new SearchCityUseCase.SearchCityParam(view.getNetTag(), nameTag),
                new CitySearchCallback());
    }


    @Override
    public void showResults(String keyword, ArrayList<CityBean> cities) {
        if (isSearching()) {
            return;
        }
        view.showSearchResultFragment();
        // searchViewModel is set only in attachView or onSearchCleared; if neither has run, the
        // fragment is shown but no group is published.
        if (searchViewModel != null) {
            searchViewModel.getGroups().setValue(new CitySearchViewModel.CityGroup(keyword, cities));
        }
    }


    @Override
    public void onCitySelected(CityBean city) {
        if (isSearching()) {
            return;
        }
        Intent intent = new Intent();
        // The city is stored under the key "city"; a null city from the observer is stored as is.
        intent.putExtra("city", city);
        view.activityResultData(intent);
    }


    @Override
    public boolean isSearching() {
        // True exactly when view is null, which is what the guards in the other handlers test.
        return view == null;
    }


    private final class CitySearchCallback implements BasePresenter3.PresenterCallback<SearchCityUseCase.CityListResult> {
        @Override
        public void onResult(@NonNull SearchCityUseCase.CityListResult response) {
            // Results go through showResults, so its no-view guard also applies to results that
            // arrive after the view is gone.
            showResults(response.keyword, response.cityList);
        }

        @Override
        public void onComplete() {
        }
    }

    private final class CitySelectObserver implements Observer<CityBean> {
        @Override
        public void onChanged(@Nullable CityBean city) {
            // Each value the select model's cities LiveData emits becomes the activity result.
            onCitySelected(city);
        }
    }
}
