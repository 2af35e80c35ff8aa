/*
 * Runs a city search list. Once a view is attached, it builds a search-result adapter, hands it to
 * the view, and subscribes to grouped search results held in an activity-scoped view model. A
 * result group pushed by that view model replaces the adapter's keyword and city list. A tap on a
 * row is passed to a second activity-scoped view model that carries the chosen city. The adapter
 * must exist before the observer is registered, because the observer writes straight into it; with
 * no view attached, setup stops early and the adapter and view models stay null.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.CityPickerContract;
import com.sankuai.meituan.retail.CityPickerContract.CitySearchView;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.domain.viewmodel.CitySearchViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.CitySelectViewModel;
import com.sankuai.meituan.retail.view.adapter.CitySearchResultAdapter;

import java.util.ArrayList;

public final class CitySearchPresenter extends BasePresenter2 implements CityPickerContract.CityPickerPresenter {
    static {
        Paladin.record(8490677404753398166L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setActivity runs. The instance comes from the activity's ViewModelProviders, so
     * other components of the same activity receive the same object.
     */
    public CitySearchViewModel searchViewModel;
    public CitySelectViewModel selectViewModel;
    /**
     * Null until bindView reaches getResultAdapterInstance. SearchResultObserver writes into it
     * without a null check.
     */
    public CitySearchResultAdapter resultAdapter;

    /**
     * Non-static inner class, so a row tap in the adapter can reach the outer presenter's
     * onCityPicked.
     */
    private final class CityClickHandler implements CitySearchResultAdapter.CityClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CityClickHandler() {
            if (PatchProxy.isSupport(new Object[]{CitySearchPresenter.this}, this, changeQuickRedirect, false, "176d93ca0f6572d5e513f32bd098724c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CitySearchPresenter.this}, this, changeQuickRedirect, false, "176d93ca0f6572d5e513f32bd098724c");
            }
        }

        @Override // com.sankuai.meituan.retail.view.adapter.CitySearchResultAdapter.CityClickListener
        public final void onCitySelected(CityBean cityBean) {
            // When PatchProxy.isSupport reports a replacement for this method, the call goes
            // through accessDispatch and the normal body is skipped. The same guard opens the
            // other methods here.
            if (PatchProxy.isSupport(new Object[]{cityBean}, this, changeQuickRedirect, false, "183dd58ecf432a21ed5868fa33b95113", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{cityBean}, this, changeQuickRedirect, false, "183dd58ecf432a21ed5868fa33b95113");
            } else {
                CitySearchPresenter.this.onCityPicked(cityBean);
            }
        }
    }

    /**
     * Registered in setActivity against the view's lifecycle owner, so updates arrive only while
     * that owner is active.
     */
    private final class SearchResultObserver implements Observer<CitySearchViewModel.CityGroup> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SearchResultObserver() {
            if (PatchProxy.isSupport(new Object[]{CitySearchPresenter.this}, this, changeQuickRedirect, false, "83beb50a9b57cd5204438650cb70ec90", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CitySearchPresenter.this}, this, changeQuickRedirect, false, "83beb50a9b57cd5204438650cb70ec90");
            }
        }

        @Override
        public final void onChanged(@Nullable CitySearchViewModel.CityGroup cityGroup) {
            if (PatchProxy.isSupport(new Object[]{cityGroup}, this, changeQuickRedirect, false, "e6e3908f436f46570b4178f091ed955f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{cityGroup}, this, changeQuickRedirect, false, "e6e3908f436f46570b4178f091ed955f");
            } else {
                updateResults(cityGroup);
            }
        }

        private void updateResults(@Nullable CitySearchViewModel.CityGroup cityGroup) {
            if (PatchProxy.isSupport(new Object[]{cityGroup}, this, changeQuickRedirect, false, "e6e3908f436f46570b4178f091ed955f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{cityGroup}, this, changeQuickRedirect, false, "e6e3908f436f46570b4178f091ed955f");
                return;
            }
            // Repeats the adapter's own PatchProxy guard inline, then sets the keyword and cities
            // directly.
            CitySearchResultAdapter adapter = CitySearchPresenter.this.resultAdapter;
            String str = cityGroup.title;
            ArrayList<CityBean> arrayList = cityGroup.cities;
            if (PatchProxy.isSupport(new Object[]{str, arrayList}, adapter, CitySearchResultAdapter.changeQuickRedirect, false, "644eb3320b0b087d583b1cf4e5748866", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{str, arrayList}, adapter, CitySearchResultAdapter.changeQuickRedirect, false, "644eb3320b0b087d583b1cf4e5748866");
                return;
            }
            adapter.keyword = str;
            adapter.cities = arrayList;
            // Rebinds every row, so existing rows also pick up the new keyword.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void attachView(ViewHost mvpView, @Nullable Bundle bundle) {
        // Casts without checking, so a ViewHost that is not a CitySearchView throws
        // ClassCastException here.
        bindView((CitySearchView) mvpView, bundle);
    }

    private void bindView(CitySearchView citySearchView, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{citySearchView, bundle}, this, changeQuickRedirect, false, "1d575f3860aa24a87c2ae1e210e692e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{citySearchView, bundle}, this, changeQuickRedirect, false, "1d575f3860aa24a87c2ae1e210e692e7");
            return;
        }
        super.attachView(citySearchView, bundle);
        // isSearchMode is true while this.view is null. Returning here leaves the adapter, the
        // view models and the observer all unset.
        if (isSearchMode()) {
            return;
        }
        // Must come before setActivity, because observe can deliver the current value at once, and
        // updateResults reads resultAdapter.
        getResultAdapterInstance();
        // If the view has no activity, no view models are created, so later taps reach
        // onCityPicked and do nothing.
        if (citySearchView.getActivity10() != null) {
            setActivity(citySearchView.getActivity10());
        }
    }

    private void getResultAdapterInstance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3eeef1b020e6ef2cac90710b50e51359", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3eeef1b020e6ef2cac90710b50e51359");
            return;
        }
        // getAdapter makes a new adapter on every call, so this is the only instance the view and
        // the observer share.
        this.resultAdapter = (CitySearchResultAdapter) getAdapter();
        ((CitySearchView) this.view).setAdapter(this.resultAdapter);
        // Taps in the adapter now flow through CityClickHandler to onCityPicked.
        this.resultAdapter.listener = new CityClickHandler();
    }

    @Override // com.sankuai.meituan.retail.CityPickerContract
    public final void setActivity(FragmentActivity fragmentActivity) {
        if (PatchProxy.isSupport(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, "ae620be4c914758ffd0c6c0b3720c13d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, "ae620be4c914758ffd0c6c0b3720c13d");
            return;
        }
        // ViewModelProviders.of(activity) scopes both view models to the activity, so they outlive
        // this presenter's view and are shared with other fragments of that activity.
        this.searchViewModel = ViewModelProviders.of(fragmentActivity).get(CitySearchViewModel.class);
        this.selectViewModel = ViewModelProviders.of(fragmentActivity).get(CitySelectViewModel.class);
        // Each call adds a new SearchResultObserver, so calling setActivity twice gives two
        // observers that both write into resultAdapter. LiveData removes them when the lifecycle
        // owner is destroyed.
        this.searchViewModel.getGroups().observe(((CitySearchView) this.view).getLifecycleOwner(), new SearchResultObserver());
    }

    @Override // com.sankuai.meituan.retail.CityPickerContract
    public final void onCityPicked(CityBean cityBean) {
        if (PatchProxy.isSupport(new Object[]{cityBean}, this, changeQuickRedirect, false, "fbc9f55a6dca2c7f461d08ed4ad4a52b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cityBean}, this, changeQuickRedirect, false, "fbc9f55a6dca2c7f461d08ed4ad4a52b");
            return;
        }
        // selectViewModel is null until setActivity has run, for example when the view had no
        // activity.
        if (this.selectViewModel != null) {
            // LiveData.setValue must run on the main thread; observers of the shared selection
            // view model receive this city.
            this.selectViewModel.getCities().setValue(cityBean);
        }
    }

    @Override // com.sankuai.meituan.retail.CityPickerContract
    public final RecyclerView.Adapter getAdapter() {
        // Returns a new, empty CitySearchResultAdapter each time unless a patch supplies one.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "093aedc948e6bcdf0f6c3614b31d5ca7", 4611686018427387904L) ? (RecyclerView.Adapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "093aedc948e6bcdf0f6c3614b31d5ca7") : new CitySearchResultAdapter();
    }

    @Override // com.sankuai.meituan.retail.CityPickerContract
    public final boolean isSearchMode() {
        // True only when no view is attached.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c11382290be8c9488368b827f2912c4", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c11382290be8c9488368b827f2912c4")).booleanValue() : this.view == null;
    }
}
