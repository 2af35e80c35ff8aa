/*
 * Pairs a title model field with a LiveData of category holders, and nothing shown links the two.
 * The private accessors only read or reassign the fields, so observers of categoryLiveData are
 * notified only when some caller sets its value directly.
 */
package com.sankuai.meituan.retail.poster.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.poster.model.PosterCategoryHolder;
import com.sankuai.meituan.retail.poster.model.RetailPosterTitleModel;

public class RetailShopPosterCategoryViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPosterTitleModel model;
    public MutableLiveData<PosterCategoryHolder> categoryLiveData = new MutableLiveData<>();

    static{
        Paladin.record(8988748208210598778L);
    }

    private MutableLiveData<PosterCategoryHolder> getCategoryLiveData() {
        return categoryLiveData;
    }

    private RetailPosterTitleModel getModel() {
        return model;
    }

    private void setModel(RetailPosterTitleModel model) {
        this.model = model;
    }
}
