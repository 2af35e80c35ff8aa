package com.sankuai.meituan.retail.poster.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.poster.model.RetailPosterEffectiveTimePeriodModel;

/**
 * Holds a model and a `MutableLiveData` wrapper for it as two separate public fields. setModel only replaces
 * the field and does not touch modelLiveData.
 */
public class RetailPosterEffectiveTimePeriodViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPosterEffectiveTimePeriodModel model;
    public MutableLiveData<RetailPosterEffectiveTimePeriodModel> modelLiveData = new MutableLiveData<>();

    static{
        Paladin.record(9214980449076659759L);
    }

    private MutableLiveData<RetailPosterEffectiveTimePeriodModel> getModelLiveData() {
        return modelLiveData;
    }

    private RetailPosterEffectiveTimePeriodModel getModel() {
        return model;
    }

    private void setModel(RetailPosterEffectiveTimePeriodModel model) {
        this.model = model;
    }
}
