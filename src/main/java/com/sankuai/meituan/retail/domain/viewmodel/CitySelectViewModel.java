/*
 * Holds one selected CityBean in a MutableLiveData that getCities creates on its first call and
 * reuses afterwards. Code that calls the getter on the same ViewModel instance posts and observes
 * through one shared holder, unless the patch check returns a dispatched value first.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.CityBean;

public class CitySelectViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until getCities runs; its value is null until something sets a CityBean.
     */
    public MutableLiveData<CityBean> cities;

    static {
        Paladin.record(-2337708410449846639L);
    }

    public final MutableLiveData<CityBean> getCities() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CitySelectViewModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2a277b7bc0e794b62496d89dc5e4eea1",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2a277b7bc0e794b62496d89dc5e4eea1");
        }
        if (this.cities == null) {
            this.cities = new MutableLiveData();
        }
        return cities;
    }
}
