/*
 * Shares a list of cities grouped under one title between the parts of a screen that use the same
 * ViewModel instance. CityGroup pairs a title string with an ArrayList of CityBean. getGroups
 * creates the MutableLiveData holder on its first call and returns that same holder on every later
 * call, so writers and observers that go through it share one stream. When the patch check in
 * either method reports a redirect, the dispatched code supplies the result and the normal body
 * does not run.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.CityBean;

import java.util.ArrayList;

public class CitySearchViewModel extends ViewModel {

    /**
     * Stores both constructor arguments by reference with no copy and no null check, so later
     * changes to the passed list show through this group.
     */
    public static final class CityGroup{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public ArrayList<CityBean> cities;

        public CityGroup(final String title ,final ArrayList<CityBean> cities){
            Object[] os = {title, cities};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // Robust hot-patch dispatch
            if (PatchProxy.isSupport(os, this, redirect, false, "bca5ce2c5283654fe2c200ec11ccd632",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, redirect, false, "bca5ce2c5283654fe2c200ec11ccd632");
                // Returning here skips the two assignments below, so the dispatched code must set
                // title and cities itself or they stay null.
                return;
            }
            this.title = title;
            this.cities = cities;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until getGroups first runs; read it through the getter, because direct field access
     * before then sees null.
     */
    public MutableLiveData<CityGroup> groups;

    static {
        Paladin.record(8786215358378413537L);
    }

    public final MutableLiveData<CityGroup> getGroups() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CitySearchViewModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "91d4299a7a4966800639b90aa79af252",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "91d4299a7a4966800639b90aa79af252");
        }
        // The check and the creation are not synchronized; after the first call, each call returns
        // the same holder.
        if (groups == null) {
            groups = new MutableLiveData();
        }
        return groups;
    }
}
