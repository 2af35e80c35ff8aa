/*
 * Pairs an observable PosterCategoryHolder in categoryLiveData with a separate
 * RetailPosterTitleModel field inside a ViewModel. The two hold different types and are updated
 * independently, and setTitleModel never notifies categoryLiveData's observers.
 */
package com.sankuai.meituan.retail.health.poster.utils.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterTitleModel;
import com.sankuai.meituan.retail.health.poster.model.PosterCategoryHolder;

public class RetailHealthShopPosterCategoryViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts without a value, so observers receive nothing until a holder is set or posted.
     */
    public MutableLiveData<PosterCategoryHolder> categoryLiveData = new MutableLiveData<>();
    public RetailPosterTitleModel titleModel;

    static {
        Paladin.record(8761620117341273859L);
    }

    private MutableLiveData<PosterCategoryHolder> getCategoryLiveData() {
        return categoryLiveData;
    }

    private RetailPosterTitleModel getTitleModel() {
        return titleModel;
    }

    private void setTitleModel(RetailPosterTitleModel titleModel) {
        this.titleModel = titleModel;
    }
}
