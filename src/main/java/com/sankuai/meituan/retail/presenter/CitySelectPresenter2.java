/*
 * Runs a three-column city picker. The left column holds the cities returned by LoadCitiesUseCase.
 * Clicking an entry whose admin_list is non-empty fills the next column with that list, and
 * clicking one without it hides the deeper columns. Each column has its own
 * DomesticCityTreeAdapter and click listener, and each listener sends the clicked city to the
 * view's selection display. attachView starts everything: it shows the view's current selection,
 * gets the activity-scoped CitySelectViewModel, then loads the cities and replays clicks along the
 * stored selection's path to reopen the columns. onCityConfirm passes the confirmed city to the
 * view model.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CityContract;
import com.sankuai.meituan.retail.CityRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.domain.usecase.LoadCitiesUseCase;
import com.sankuai.meituan.retail.domain.viewmodel.CitySelectViewModel;
import com.sankuai.meituan.retail.treelist.TreeListAdapter;
import com.sankuai.meituan.retail.treelist.TreeListContract;
import com.sankuai.meituan.retail.treelist.TreeListPresenter;
import com.sankuai.meituan.retail.view.adapter.DomesticCityTreeAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CitySelectPresenter2 extends TreeListPresenter<CityBean> implements CityContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and handed to state.attach again on every refresh.
     */
    public LoadCitiesUseCase useCase;
    /**
     * Stays null until initViewModel runs from attachView, so onCityConfirm checks it before use.
     */
    public CitySelectViewModel viewModel;

    static {
        Paladin.record(356289338496106260L);
    }

    public CitySelectPresenter2() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped; every method carrying the same guard follows this pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8ada2d966fab064a6bde85a9cd42e7b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8ada2d966fab064a6bde85a9cd42e7b");
            return;
        }
        this.useCase = new LoadCitiesUseCase();
    }

    @Override
    public final TreeListAdapter<CityBean> createRightAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68e0b9c2b323a1e03486337a24bf60d7", 4611686018427387904L)) {
            return (TreeListAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68e0b9c2b323a1e03486337a24bf60d7");
        }
        // Right column, the deepest level. It is filled from the admin_list of a center-column
        // city, and its listener only records the selection.
        DomesticCityTreeAdapter cityTreeAdapter = new DomesticCityTreeAdapter(this.columnWidth);
        cityTreeAdapter.onItemClickListener = new CitySelectListener();
        return cityTreeAdapter;
    }

    @Override
    public final TreeListAdapter<CityBean> createLeftAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9191b36b19fb46ebd1f6799b3a0b84b", 4611686018427387904L)) {
            return (TreeListAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9191b36b19fb46ebd1f6799b3a0b84b");
        }
        // Left column, the top of the tree. It receives the list from refresh, and its listener
        // drives the center and right columns.
        DomesticCityTreeAdapter cityTreeAdapter = new DomesticCityTreeAdapter(this.columnWidth);
        cityTreeAdapter.onItemClickListener = new CityClickListener();
        return cityTreeAdapter;
    }

    @Override
    public final TreeListAdapter<CityBean> createCenterAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7793aa1d03c4f07d2c9a60d5aaa3f44", 4611686018427387904L)) {
            return (TreeListAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7793aa1d03c4f07d2c9a60d5aaa3f44");
        }
        // Center column. It is filled from the admin_list of a left-column city, and its listener
        // opens or closes the right column.
        DomesticCityTreeAdapter cityTreeAdapter = new DomesticCityTreeAdapter(this.columnWidth);
        cityTreeAdapter.onItemClickListener = new AdminListListener();
        return cityTreeAdapter;
    }

    @Override
    public final void attachView(TreeListContract.View view, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "210f04ff9b2da6cc11a3424a1bd138a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "210f04ff9b2da6cc11a3424a1bd138a0");
            return;
        }
        super.attachView(view, savedInstanceState);
        // isViewDetached only tests this.view for null, so this returns when the base attach left
        // no view bound. updateSelection and initViewModel both dereference this.view, which is
        // why they come after this check.
        if (isViewDetached()) {
            return;
        }
        // Runs before refresh, so the view shows the stored selection even before the city list
        // arrives.
        updateSelection();
        initViewModel();
        refresh();
    }

    public final CityContract.CityView getCitySelectView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Throws ClassCastException if the bound view does not implement CityContract.CityView.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aef16844df245b41806b7b605484dd74", 4611686018427387904L) ? (CityContract.CityView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aef16844df245b41806b7b605484dd74") : (CityContract.CityView) this.view;
    }

    private void updateSelection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ff817ec67625c0ad858d9b0c63204d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ff817ec67625c0ad858d9b0c63204d3");
        } else {
            // The flag is true exactly when a city is selected. With no selection the view
            // receives (false, null).
            CityBean selected = getCitySelectView().getSelectedCity();
            getCitySelectView().updateCitySelection(selected != null, selected);
        }
    }

    private boolean hasAdminList(CityBean cityBean) {
        Object[] objArr = {cityBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns true only for a non-null city with a non-empty admin_list. For example, a null
        // city or an empty admin_list gives false, and the listeners then hide the deeper columns
        // instead of opening one.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50c9f6a5dc498e3e2b9eae75a757d2c0", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50c9f6a5dc498e3e2b9eae75a757d2c0")).booleanValue() : (cityBean == null || CollectionUtils2.isEmpty(cityBean.admin_list)) ? false : true;
    }

    /**
     * viewGroup is the parent of a list view (the listeners pass secondaryList or
     * tertiaryList.getParent()), so the whole column container is shown, not just the list.
     */
    private void showAdapterList(ViewGroup viewGroup, TreeListAdapter<CityBean> adapter, List<CityBean> list) {
        Object[] objArr = {viewGroup, adapter, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03aa406a6622b741c413f015fc684db5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03aa406a6622b741c413f015fc684db5");
            return;
        }
        adapter.setItems(list);
        viewGroup.setVisibility(View.VISIBLE);
    }

    private void hideAdapterList(ViewGroup viewGroup, TreeListAdapter<CityBean> adapter) {
        Object[] objArr = {viewGroup, adapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d68b435fc1108dfb8bee43c889094696", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d68b435fc1108dfb8bee43c889094696");
            return;
        }
        // Clearing the items as well as hiding the container means that a column opened again
        // later shows only the list passed to showAdapterList, with no leftover entries.
        adapter.setItems((List) null);
        viewGroup.setVisibility(View.GONE);
    }

    @Override
    public final void onCityConfirm(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95d19bcbae38707d7a610c12d3e769ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95d19bcbae38707d7a610c12d3e769ff");
            return;
        }
        // The confirm view carries the chosen CityBean as its tag. A null tag, or a view model not
        // yet obtained, leaves the view model untouched. A tag of another type throws
        // ClassCastException.
        CityBean cityBean = (CityBean) view.getTag();
        if (cityBean != null && this.viewModel != null) {
            this.viewModel.getCities().setValue(cityBean);
        }
    }

    private void initViewModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e0025dd965c52ff7e091373d92ca9ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e0025dd965c52ff7e091373d92ca9ed");
        } else {
            // Scoped to the host activity, so any component asking ViewModelProviders.of for the
            // same activity gets this instance and sees the city set in onCityConfirm.
            this.viewModel = ViewModelProviders.of(this.view.getHostActivity()).get(CitySelectViewModel.class);
        }
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11f2c29b285f8bc9cbc076daf85a298f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11f2c29b285f8bc9cbc076daf85a298f");
        } else {
            // Hands the use case to state with a null second argument. The response arrives in
            // onResult, and onComplete does nothing.
            this.state.attach(this.useCase, null, new BasePresenter3.PresenterCallback<LoadCitiesUseCase.CityListResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(@NonNull LoadCitiesUseCase.CityListResponse cityListResponse) {
                    LoadCitiesUseCase.CityListResponse cityListResponse2 = cityListResponse;
                    Object[] objArr2 = {cityListResponse2};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c9091ff979c7c67af78da91744a5b24b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c9091ff979c7c67af78da91744a5b24b");
                    } else if (!CitySelectPresenter2.this.isViewDetached()) {
                        if (CitySelectPresenter2.this.leftAdapter != null) {
                            // A null leftAdapter skips only the filling. Each replay step below
                            // checks its own adapter.
                            CitySelectPresenter2.this.leftAdapter.setItems(cityListResponse2.cities);
                        }
                        CityBean selected = CitySelectPresenter2.this.getCitySelectView().getSelectedCity();
                        if (selected != null) {
                            // replay clicks along the selected city's path to reopen each level
                            ArrayList<CityBean> cityPath = CityRepository.getInstance().getCityPath(selected);
                            // Example: a path of [province, city, district] replays the left
                            // listener with the province, which fills the center column. It then
                            // replays the center listener with the city, which fills the right
                            // column, and the right listener with the district. A path of length 1
                            // replays only the left click. The position 0 passed is not the item's
                            // real index; none of the listeners shown read it.
                            if (!CollectionUtils2.isEmpty(cityPath)) {
                                if (!CollectionUtils2.isEmpty(cityPath) && CitySelectPresenter2.this.leftAdapter != null) {
                                    CitySelectPresenter2.this.leftAdapter.onItemClickListener.onItemClick(0, cityPath.get(0));
                                }
                                // Each deeper replay relies on the step before it having filled
                                // that column, and it runs only when the path reaches that depth.
                                if (cityPath.size() >= 2 && CitySelectPresenter2.this.centerAdapter != null) {
                                    CitySelectPresenter2.this.centerAdapter.onItemClickListener.onItemClick(0, cityPath.get(1));
                                }
                                if (cityPath.size() >= 3 && CitySelectPresenter2.this.rightAdapter != null) {
                                    CitySelectPresenter2.this.rightAdapter.onItemClickListener.onItemClick(0, cityPath.get(2));
                                }
                            }
                        }
                    }
                }

                @Override
                public final void onComplete() {
                }
            });
        }
    }

    private boolean isViewDetached() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3b080e43b3dd969dc2bbdee9aeaf006", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3b080e43b3dd969dc2bbdee9aeaf006")).booleanValue() : this.view == null;
    }

    /**
     * Handles center-column clicks. It marks the city as selected in the center adapter and opens
     * the right column if the city has an admin_list, or closes it otherwise.
     */
    private final class AdminListListener implements TreeListAdapter.OnItemClickListener<CityBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onItemClick(int i, CityBean cityBean) {
            CityBean cityBean2 = cityBean;
            // Without a binding there are no column containers to show or hide, so the click is
            // ignored entirely.
            if (CitySelectPresenter2.this.binding != null) {
                CitySelectPresenter2.this.getCitySelectView().updateCitySelection(true, cityBean2);
                ((DomesticCityTreeAdapter) CitySelectPresenter2.this.centerAdapter).setSelectedCity(cityBean2);
                if (CitySelectPresenter2.this.hasAdminList(cityBean2)) {
                    // The mode change is applied only in the branch that opens the right column.
                    // The hiding branch leaves the center adapter's mode as it was.
                    CitySelectPresenter2.this.centerAdapter.setMode(1, true);
                    CitySelectPresenter2.this.showAdapterList((ViewGroup) CitySelectPresenter2.this.binding.tertiaryList.getParent(), CitySelectPresenter2.this.rightAdapter, cityBean2.admin_list);
                    return;
                }
                CitySelectPresenter2.this.hideAdapterList((ViewGroup) CitySelectPresenter2.this.binding.tertiaryList.getParent(), CitySelectPresenter2.this.rightAdapter);
            }
        }
    }

    /**
     * Handles left-column clicks, the top of the tree. Opening the center column always empties
     * the right column too, because anything shown there belonged to the previously clicked city.
     */
    private final class CityClickListener implements TreeListAdapter.OnItemClickListener<CityBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CityClickListener() {
            Object[] objArr = {CitySelectPresenter2.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f3eb53ed1e8d35f8a5ddbf23a53699b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f3eb53ed1e8d35f8a5ddbf23a53699b");
            }
        }

        @Override
        public final void onItemClick(int i, CityBean cityBean) {
            CityBean cityBean2 = cityBean;
            Object[] objArr = {Integer.valueOf(i), cityBean2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4314f2ff7d53b66532ca41168e8ff897", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4314f2ff7d53b66532ca41168e8ff897");
            } else if (CitySelectPresenter2.this.binding != null && CitySelectPresenter2.this.view != null) {
                CitySelectPresenter2.this.getCitySelectView().updateCitySelection(true, cityBean2);
                ((DomesticCityTreeAdapter) CitySelectPresenter2.this.leftAdapter).setSelectedCity(cityBean2);
                if (CitySelectPresenter2.this.hasAdminList(cityBean2)) {
                    // As in the center listener, the mode change on the left adapter happens only
                    // when a deeper column opens.
                    CitySelectPresenter2.this.leftAdapter.setMode(1, true);
                    CitySelectPresenter2.this.showAdapterList((ViewGroup) CitySelectPresenter2.this.binding.secondaryList.getParent(), CitySelectPresenter2.this.centerAdapter, cityBean2.admin_list);
                    CitySelectPresenter2.this.hideAdapterList((ViewGroup) CitySelectPresenter2.this.binding.tertiaryList.getParent(), CitySelectPresenter2.this.rightAdapter);
                    return;
                }
                // With no admin_list, the clicked city has no children, so both deeper columns are
                // cleared and hidden.
                CitySelectPresenter2.this.hideAdapterList((ViewGroup) CitySelectPresenter2.this.binding.secondaryList.getParent(), CitySelectPresenter2.this.centerAdapter);
                CitySelectPresenter2.this.hideAdapterList((ViewGroup) CitySelectPresenter2.this.binding.tertiaryList.getParent(), CitySelectPresenter2.this.rightAdapter);
            }
        }
    }

    /**
     * Handles right-column clicks. Since this is the deepest column, only the selection display
     * and the right adapter's marked city change, and no column is shown or hidden.
     */
    private final class CitySelectListener implements TreeListAdapter.OnItemClickListener<CityBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onItemClick(int i, CityBean cityBean) {
            CityBean cityBean2 = cityBean;
            CitySelectPresenter2.this.getCitySelectView().updateCitySelection(true, cityBean2);
            ((DomesticCityTreeAdapter) CitySelectPresenter2.this.rightAdapter).setSelectedCity(cityBean2);
        }
    }
}
