/*
 * Keeps a RetailPosterTitleModel in a ViewModel, exposed both as observable titleLiveData and as
 * the plain titleModel field. Nothing ties them together: setTitleModel only assigns the field.
 * Observers of titleLiveData are notified only when a value is set or posted to it directly.
 */
package com.sankuai.meituan.retail.health.poster.utils.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterTitleModel;

public class RetailHealthPosterTitleViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MutableLiveData<RetailPosterTitleModel> titleLiveData = new MutableLiveData<>();
    public RetailPosterTitleModel titleModel;

    static {
        Paladin.record(5767259688508945950L);
    }

    private MutableLiveData<RetailPosterTitleModel> getTitleLiveData() {
        return titleLiveData;
    }

    private RetailPosterTitleModel getTitleModel() {
        return titleModel;
    }

    private void setTitleModel(RetailPosterTitleModel titleModel) {
        this.titleModel = titleModel;
    }
}
