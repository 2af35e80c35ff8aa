/*
 * Holds one RetailPosterEffectiveTimePeriodModel in a ViewModel, both as observable modelLiveData
 * and as the plain model field. The two are not linked: setModel only assigns the field. Observers
 * of modelLiveData see a change only when a value is set or posted to the live data itself.
 */
package com.sankuai.meituan.retail.health.poster.utils.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterEffectiveTimePeriodModel;

public class RetailHealthPosterEffectiveTimePeriodViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MutableLiveData<RetailPosterEffectiveTimePeriodModel> modelLiveData = new MutableLiveData<>();
    public RetailPosterEffectiveTimePeriodModel model;

    static {
        Paladin.record(-3282165165236306687L);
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
