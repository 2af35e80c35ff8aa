/*
 * Drives a city selection list. When a view is attached, it builds an InternationalCityAdapter and
 * shows any city the view already has selected. It then fetches the activity-scoped
 * CitySelectViewModel and hands CityListUseCase to the inherited state together with a
 * CityListCallback. That callback's onResult copies the loaded AzItem list into the adapter, so
 * the adapter must exist before a result can be shown; a result that arrives with no adapter is
 * dropped. Row clicks go through CityClickListener to the view's updateCity, while onCityClicked
 * publishes the adapter's selected city through the view model. Most methods first ask PatchProxy
 * whether a patch covers them and, if so, hand the call to accessDispatch instead of running the
 * local body.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CitySelectContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.widget.azlist.AzItem;
import com.sankuai.meituan.retail.common.widget.azlist.AzListAdapter;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.domain.usecase.CityListUseCase;
import com.sankuai.meituan.retail.domain.viewmodel.CitySelectViewModel;
import com.sankuai.meituan.retail.view.adapter.InternationalCityAdapter;

import java.util.ArrayList;

/**
 * Holds the adapter, view model and use case across calls, so the order of the steps in attachView
 * matters to every other method here.
 */
public final class CityPickerPresenter extends BasePresenter2 implements CitySelectContract.CitySelectPresenter {
    /**
     * Static patch hook read by each PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in attachView only when a view is present. It stays null otherwise, and
     * CityListCallback checks for that null before writing rows.
     */
    public InternationalCityAdapter cityAdapter;
    /**
     * Set in attachView from the host activity. onCityClicked skips publishing while it is null.
     */
    public CitySelectViewModel viewModel;
    /**
     * Created once by the instance initializer and reused on every state.attach call, both from
     * attachView and from closeSelector.
     */
    public CityListUseCase cityUseCase;

    {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch covers the initializer, the local body is skipped and cityUseCase is left
        // null unless the patch sets it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8236cb73c787e6bc7e0282439e6562bb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8236cb73c787e6bc7e0282439e6562bb");
        } else {
            this.cityUseCase = new CityListUseCase();
        }
    }

    /**
     * Static accessor through which the inner CityListCallback reads cityAdapter. It returns null
     * until attachView has built an adapter.
     */
    public static InternationalCityAdapter getCityAdapter(CityPickerPresenter presenter) {
        return presenter.cityAdapter;
    }

    static {
        Paladin.record(-759131328970729201L);
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The cast requires the host to implement CitySelectView; any other ViewHost throws
        // ClassCastException before anything else runs.
        CitySelectContract.CitySelectView citySelectView = (CitySelectContract.CitySelectView) viewHost;
        Object[] objArr = {citySelectView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a994dda3b11b6533b3e41e2d0655a933", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a994dda3b11b6533b3e41e2d0655a933");
            return;
        }
        // The base attach runs first because every later step reads this.view.
        super.attachView(citySelectView, bundle);
        // isSelectorOpen is true when view is null. In that case no adapter, view model or load is
        // set up, and cityAdapter keeps whatever it held before.
        if (isSelectorOpen()) {
            return;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Same steps as setupCityAdapter, guarded by the same patch check.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "04bfbbd433fc2dc9c7103ecd09991142", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "04bfbbd433fc2dc9c7103ecd09991142");
        } else {
            // A fresh adapter is built on every attach and replaces any earlier one, together with
            // its rows and selection.
            this.cityAdapter = new InternationalCityAdapter(null);
            this.cityAdapter.listener = new CityClickListener();
            // Example: if the view reports no selected city, updateCity(false, null) is called and
            // the adapter keeps no selection, so a later onCityClicked returns without publishing.
            CityBean selectedCity = ((CitySelectContract.CitySelectView) this.view).getSelectedCity();
            ((CitySelectContract.CitySelectView) this.view).updateCity(selectedCity != null, selectedCity);
            if (selectedCity != null) {
                InternationalCityAdapter internationalCityAdapter = this.cityAdapter;
                Object[] objArr3 = {selectedCity};
                ChangeQuickRedirect changeQuickRedirect4 = InternationalCityAdapter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, internationalCityAdapter, changeQuickRedirect4, false, "203b5cfa5d1d6edce1ba1adf845ef2ff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, internationalCityAdapter, changeQuickRedirect4, false, "203b5cfa5d1d6edce1ba1adf845ef2ff");
                } else {
                    // The preselected city is stored on the adapter, and the rows are rebound so
                    // they reflect it.
                    internationalCityAdapter.selectedCity = selectedCity;
                    internationalCityAdapter.notifyDataSetChanged();
                }
            }
            ((CitySelectContract.CitySelectView) this.view).setAdapter(this.cityAdapter);
        }
        Object[] objArr4 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "0903c677d9591d461f73f714ce9c59b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "0903c677d9591d461f73f714ce9c59b8");
        } else {
            // ViewModelProviders.of(activity) returns the instance scoped to the host activity, so
            // other components of that activity that ask for CitySelectViewModel share it and see
            // the value set in onCityClicked.
            this.viewModel = ViewModelProviders.of(((CitySelectContract.CitySelectView) this.view).getHostActivity()).get(CitySelectViewModel.class);
        }
        Object[] objArr5 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "7cf2b4edac12d9ca9dfda812f7dcd929", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "7cf2b4edac12d9ca9dfda812f7dcd929");
        } else {
            // Starts the load with a null second argument and a new callback. The adapter was
            // built above, so a result delivered after this point can be written into it.
            this.state.attach(this.cityUseCase, null, new CityListCallback());
        }
    }

    /**
     * Runs the same sequence as attachView, including the base attach, and checks the same patch
     * entry.
     */
    private void initView(CitySelectContract.CitySelectView citySelectView, @Nullable Bundle bundle) {
        Object[] objArr = {citySelectView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a994dda3b11b6533b3e41e2d0655a933", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a994dda3b11b6533b3e41e2d0655a933");
            return;
        }
        super.attachView(citySelectView, bundle);
        if (isSelectorOpen()) {
            return;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "04bfbbd433fc2dc9c7103ecd09991142", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "04bfbbd433fc2dc9c7103ecd09991142");
        } else {
            this.cityAdapter = new InternationalCityAdapter(null);
            this.cityAdapter.listener = new CityClickListener();
            CityBean selectedCity = ((CitySelectContract.CitySelectView) this.view).getSelectedCity();
            ((CitySelectContract.CitySelectView) this.view).updateCity(selectedCity != null, selectedCity);
            if (selectedCity != null) {
                InternationalCityAdapter internationalCityAdapter = this.cityAdapter;
                Object[] objArr3 = {selectedCity};
                ChangeQuickRedirect changeQuickRedirect4 = InternationalCityAdapter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, internationalCityAdapter, changeQuickRedirect4, false, "203b5cfa5d1d6edce1ba1adf845ef2ff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, internationalCityAdapter, changeQuickRedirect4, false, "203b5cfa5d1d6edce1ba1adf845ef2ff");
                } else {
                    internationalCityAdapter.selectedCity = selectedCity;
                    internationalCityAdapter.notifyDataSetChanged();
                }
            }
            ((CitySelectContract.CitySelectView) this.view).setAdapter(this.cityAdapter);
        }
        Object[] objArr4 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "0903c677d9591d461f73f714ce9c59b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "0903c677d9591d461f73f714ce9c59b8");
        } else {
            this.viewModel = ViewModelProviders.of(((CitySelectContract.CitySelectView) this.view).getHostActivity()).get(CitySelectViewModel.class);
        }
        Object[] objArr5 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "7cf2b4edac12d9ca9dfda812f7dcd929", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "7cf2b4edac12d9ca9dfda812f7dcd929");
        } else {
            this.state.attach(this.cityUseCase, null, new CityListCallback());
        }
    }

    /**
     * Builds a new adapter with the click listener, reflects the view's current selection in both
     * the view and the adapter, and installs the adapter on the view. It reads this.view without a
     * null check, so a view must already be attached.
     */
    private void setupCityAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04bfbbd433fc2dc9c7103ecd09991142", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04bfbbd433fc2dc9c7103ecd09991142");
            return;
        }
        this.cityAdapter = new InternationalCityAdapter(null);
        this.cityAdapter.listener = new CityClickListener();
        // A null selection is passed through as updateCity(false, null) and leaves the adapter
        // with no selection.
        CityBean selectedCity = ((CitySelectContract.CitySelectView) this.view).getSelectedCity();
        ((CitySelectContract.CitySelectView) this.view).updateCity(selectedCity != null, selectedCity);
        if (selectedCity != null) {
            InternationalCityAdapter internationalCityAdapter = this.cityAdapter;
            Object[] objArr2 = {selectedCity};
            ChangeQuickRedirect changeQuickRedirect3 = InternationalCityAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, internationalCityAdapter, changeQuickRedirect3, false, "203b5cfa5d1d6edce1ba1adf845ef2ff", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, internationalCityAdapter, changeQuickRedirect3, false, "203b5cfa5d1d6edce1ba1adf845ef2ff");
            } else {
                internationalCityAdapter.selectedCity = selectedCity;
                internationalCityAdapter.notifyDataSetChanged();
            }
        }
        ((CitySelectContract.CitySelectView) this.view).setAdapter(this.cityAdapter);
    }

    /**
     * Needs an attached view, because the activity that scopes the view model is taken from it.
     */
    private void initViewModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0903c677d9591d461f73f714ce9c59b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0903c677d9591d461f73f714ce9c59b8");
            return;
        }
        this.viewModel = ViewModelProviders.of(((CitySelectContract.CitySelectView) this.view).getHostActivity()).get(CitySelectViewModel.class);
    }

    /**
     * The View argument is not read. The city comes from the adapter's selectedCity, which
     * attachView sets only from the view's preselected city, so attachView must have built the
     * adapter first.
     */
    @Override // com.sankuai.meituan.retail.CitySelectContract.CitySelectPresenter
    public final void onCityClicked(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "410262172a9352c465753f21f2315fa7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "410262172a9352c465753f21f2315fa7");
            return;
        }
        CityBean cityBean = this.cityAdapter.selectedCity;
        // Nothing is published unless there is both a selection and a view model.
        if (cityBean == null || this.viewModel == null) {
            return;
        }
        // Publishes the city to whatever observes the view model shared across the host activity.
        this.viewModel.getCities().setValue(cityBean);
    }

    /**
     * Attaches cityUseCase again with a fresh CityListCallback, the same step attachView ends
     * with, so another result can be delivered into the adapter.
     */
    @Override // com.sankuai.meituan.retail.CitySelectContract.CitySelectPresenter
    public final void closeSelector() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cf2b4edac12d9ca9dfda812f7dcd929", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cf2b4edac12d9ca9dfda812f7dcd929");
        } else {
            this.state.attach(this.cityUseCase, null, new CityListCallback());
        }
    }

    /**
     * True exactly when no view is attached. attachView and CityClickListener use it to stop
     * before touching the view.
     */
    @Override // com.sankuai.meituan.retail.CitySelectContract.CitySelectPresenter
    public final boolean isSelectorOpen() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd341ebc13fd9dc3cb3d12ff5ef41b12", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd341ebc13fd9dc3cb3d12ff5ef41b12")).booleanValue();
        }
        return this.view == null;
    }

    /**
     * An inner class, so it reaches the enclosing presenter's adapter through getCityAdapter.
     */
    private final class CityListCallback implements BasePresenter3.PresenterCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Only runs a patch check; the callback holds no state beyond its enclosing presenter.
         */
        private CityListCallback() {
            Object[] objArr = {CityPickerPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "041f26340c4e509e5c56ad4b3ad40b62", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "041f26340c4e509e5c56ad4b3ad40b62");
            }
        }

        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public final void onResult(@NonNull Object obj) {
            // Any result that is not a CityListResult throws ClassCastException here.
            CityListUseCase.CityListResult cityListResult = (CityListUseCase.CityListResult) obj;
            Object[] objArr = {cityListResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5e41f57c936a321a453d3bd0d52c08e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5e41f57c936a321a453d3bd0d52c08e");
            } else if (CityPickerPresenter.getCityAdapter(CityPickerPresenter.this) != null) {
                // InternationalCityAdapter is assigned to AzListAdapter, so it is a subclass of
                // it.
                AzListAdapter azListAdapter = CityPickerPresenter.getCityAdapter(CityPickerPresenter.this);
                ArrayList<AzItem<CityBean>> cities = cityListResult.cities;
                Object[] objArr2 = {cities};
                ChangeQuickRedirect changeQuickRedirect3 = AzListAdapter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, azListAdapter, changeQuickRedirect3, false, "345a9ac99bd024a84fa1a41e77821c82", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, azListAdapter, changeQuickRedirect3, false, "345a9ac99bd024a84fa1a41e77821c82");
                } else {
                    // Assignment stores the result's list reference itself, replacing all rows at
                    // once. A result with an empty cities list leaves the adapter with no rows.
                    azListAdapter.items = cities;
                    azListAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Same steps as onResult, taking a typed parameter, and it checks the same patch entry.
         */
        private void applyCityList(@NonNull CityListUseCase.CityListResult cityListResult) {
            Object[] objArr = {cityListResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5e41f57c936a321a453d3bd0d52c08e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5e41f57c936a321a453d3bd0d52c08e");
                return;
            }
            if (CityPickerPresenter.getCityAdapter(CityPickerPresenter.this) != null) {
                AzListAdapter azListAdapter = CityPickerPresenter.getCityAdapter(CityPickerPresenter.this);
                ArrayList<AzItem<CityBean>> cities = cityListResult.cities;
                Object[] objArr2 = {cities};
                ChangeQuickRedirect changeQuickRedirect3 = AzListAdapter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, azListAdapter, changeQuickRedirect3, false, "345a9ac99bd024a84fa1a41e77821c82", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, azListAdapter, changeQuickRedirect3, false, "345a9ac99bd024a84fa1a41e77821c82");
                } else {
                    azListAdapter.items = cities;
                    azListAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Nothing happens on completion; rows are set only in onResult.
         */
        @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
        public final void onComplete() {
        }
    }

    /**
     * A new instance is installed on each adapter that attachView builds.
     */
    private final class CityClickListener implements InternationalCityAdapter.OnCityClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CityClickListener() {
            Object[] objArr = {CityPickerPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65d88a0e6a88a4729b21e14a260bc736", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65d88a0e6a88a4729b21e14a260bc736");
            }
        }

        @Override // com.sankuai.meituan.retail.view.adapter.InternationalCityAdapter.OnCityClickListener
        public final void onCityClick(CityBean cityBean, int i) {
            Object[] objArr = {cityBean, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91598fceb5ebe3f9fc10920e548710ad", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91598fceb5ebe3f9fc10920e548710ad");
                return;
            }
            // Once the view is gone, clicks are ignored.
            if (CityPickerPresenter.this.isSelectorOpen()) {
                return;
            }
            ((CitySelectContract.CitySelectView) CityPickerPresenter.this.view).updateCity(true, cityBean);
        }
    }
}
