package com.sankuai.meituan.retail.health.poster.utils.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.l;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterTitleModel;
import com.sankuai.meituan.retail.health.poster.model.PosterCategoryHolder;

/**
 * categoryLiveData holds a PosterCategoryHolder, while titleModel is a separate
 * RetailPosterTitleModel. setTitleModel never touches categoryLiveData.
 */
public class RetailHealthShopPosterCategoryViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public l<PosterCategoryHolder> categoryLiveData = new l<>();
    public RetailPosterTitleModel titleModel;

    static {
        Paladin.record(8761620117341273859L);
    }

    private l<PosterCategoryHolder> getCategoryLiveData() {
        return categoryLiveData;
    }

    private RetailPosterTitleModel getTitleModel() {
        return titleModel;
    }

    private void setTitleModel(RetailPosterTitleModel titleModel) {
        this.titleModel = titleModel;
    }
}
