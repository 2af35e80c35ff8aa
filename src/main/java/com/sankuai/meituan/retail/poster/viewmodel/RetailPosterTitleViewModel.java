/*
 * Keeps a title model alongside a MutableLiveData meant to carry it, as two independent public
 * fields. The private setter only reassigns the plain field and never posts to modelLiveData, so
 * observers see a change only when some caller sets the LiveData directly.
 */
package com.sankuai.meituan.retail.poster.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.poster.model.RetailPosterTitleModel;

public class RetailPosterTitleViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPosterTitleModel model;
    public MutableLiveData<RetailPosterTitleModel> modelLiveData = new MutableLiveData<>();

    static{
        Paladin.record(-6784845382208595926L);
    }

    private MutableLiveData<RetailPosterTitleModel> getModelLiveData() {
        return modelLiveData;
    }

    private RetailPosterTitleModel getModel() {
        return model;
    }

    private void setModel(RetailPosterTitleModel model) {
        this.model = model;
    }
}
