/*
 * Shows city search results as the view half of an MVP pair, whose presenter is a new
 * CitySearchPresenter built through createPresenter. getLayoutId supplies the layout, and
 * initViews binds the recycler view and the empty view with ButterKnife and then sets up a
 * vertical list with animations turned off. setAdapter, part of the CitySearchView contract,
 * installs the list adapter and links the empty view to the recycler view. Each method except the
 * two plain getters first asks PatchProxy whether a redirect is registered for it; if one is, the
 * call is dispatched there and the local body is skipped.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.CityPickerContract;
import com.sankuai.meituan.retail.presenter.CitySearchPresenter;
import com.sankuai.meituan.retail.util.RecyclerAnimations;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class CitySearchResultFragment extends RetailMVPFragment<CitySearchPresenter> implements CityPickerContract.CitySearchView {
    /**
     * Shared by all PatchProxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled in by CitySearchResultFragment_ViewBinding during ButterKnife.bind in initViews. It
     * is null before that call and after unbind.
     */
    @BindView(R.id.recyclerView)
    public EmptyRecyclerView mRecyclerView;

    /**
     * Bound from R.id.emptyView together with mRecyclerView. It has the same null window before
     * binding and after unbind.
     */
    @BindView(R.id.emptyView)
    public EmptyView mEmptyView;

    static {
        Paladin.record(-7417007549076469161L);
    }

    @Override
    public final int getLayoutId() {
        Object[] params = new Object[0];
        // Returns the result layout id, passed through Paladin.trace, unless a redirect answers
        // instead.
        return PatchProxy.isSupport(params, this, CitySearchResultFragment.changeQuickRedirect, false, "30ac55de76db668d6a0cc557f3e74fd4", 4611686018427387904L) ? ((((int)PatchProxy.accessDispatch(params, this, CitySearchResultFragment.changeQuickRedirect, false, "30ac55de76db668d6a0cc557f3e74fd4")))) : Paladin.trace(R.layout.retail_product_city_search_result_fragment);
    }

    @Override
    public final PresenterProvider2<CitySearchPresenter> createPresenter() {
        Object[] params = new Object[0];
        // Each getPresenter call on the returned provider builds a new CitySearchPresenter, and
        // this fragment keeps no reference to it.
        return PatchProxy.isSupport(params, this, CitySearchResultFragment.changeQuickRedirect, false, "b18a57a88af7c1dfca4d5dcf89551fc9", 4611686018427387904L) ? ((((PresenterProvider2)PatchProxy.accessDispatch(params, this, CitySearchResultFragment.changeQuickRedirect, false, "b18a57a88af7c1dfca4d5dcf89551fc9")))) : new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override  // com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2
            public CitySearchPresenter getPresenter() {
                Object[] params = new Object[0];
                return PatchProxy.isSupport(params, this, changeQuickRedirect, false, "b15c90b73ec348b997b4be901a585833", 4611686018427387904L) ? ((((CitySearchPresenter)PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "b15c90b73ec348b997b4be901a585833")))) : new CitySearchPresenter();
            }
        };
    }

    @Override  // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment
    public final void initViews(@NonNull View rootView) {
        Object[] params = {rootView};
        // A redirect for initViews replaces the whole method, including the super call and the
        // view binding.
        if(PatchProxy.isSupport(params, this, CitySearchResultFragment.changeQuickRedirect, false, "368c46ff324d2148c3a35f3a5a6b68f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, CitySearchResultFragment.changeQuickRedirect, false, "368c46ff324d2148c3a35f3a5a6b68f2");
            return;
        }
        // super.initViews runs first. Binding must then happen before the setup below, because
        // mRecyclerView and mEmptyView stay null until ButterKnife.bind fills them.
        super.initViews(rootView);
        ButterKnife.bind(this, rootView);
        Object[] initParams = new Object[0];
        // This check uses the same key as initRecyclerView, so a redirect registered for that
        // method replaces the list setup below, while the binding above has already happened.
        if(PatchProxy.isSupport(initParams, this, CitySearchResultFragment.changeQuickRedirect, false, "5a182860f820d2d1c7007f58a06474cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(initParams, this, CitySearchResultFragment.changeQuickRedirect, false, "5a182860f820d2d1c7007f58a06474cd");
            return;
        }
        // Item animations are turned off through RecyclerAnimations before the layout manager is
        // attached.
        RecyclerAnimations.disableAnimations(this.mRecyclerView);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Sets the icon and the empty-state text. They only show once setAdapter links the empty
        // view to the recycler view.
        this.mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_product_city_search_empty_icon), "无搜索结果");
    }

    /**
     * Repeats the list setup from the end of initViews under the same PatchProxy key. It must run
     * after binding, because it dereferences both bound views.
     */
    private void initRecyclerView() {
        Object[] params = new Object[0];
        if(PatchProxy.isSupport(params, this, CitySearchResultFragment.changeQuickRedirect, false, "5a182860f820d2d1c7007f58a06474cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, CitySearchResultFragment.changeQuickRedirect, false, "5a182860f820d2d1c7007f58a06474cd");
            return;
        }
        RecyclerAnimations.disableAnimations(this.mRecyclerView);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_product_city_search_empty_icon), "无搜索结果");
    }

    @Override
    public final FragmentActivity getActivity10() {
        // Returns the activity field inherited from RetailMVPFragment rather than calling
        // getActivity().
        return this.activity;
    }

    @Override  // com.sankuai.meituan.retail.CityPickerContract$CitySearchView
    public final void setAdapter(RecyclerView.Adapter adapter) {
        Object[] params = {adapter};
        if(PatchProxy.isSupport(params, this, CitySearchResultFragment.changeQuickRedirect, false, "99aac898cfe98d024c74fb7f04f02b89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, CitySearchResultFragment.changeQuickRedirect, false, "99aac898cfe98d024c74fb7f04f02b89");
            return;
        }
        // Both bound views are dereferenced here, so this may only be called after initViews has
        // bound them.
        this.mRecyclerView.setAdapter(adapter);
        this.mRecyclerView.setEmptyView(this.mEmptyView);
    }

    @Override
    public final android.arch.lifecycle.LifecycleOwner getLifecycleOwner() {
        // The fragment itself is the lifecycle owner handed out through the contract.
        return this;
    }
}
