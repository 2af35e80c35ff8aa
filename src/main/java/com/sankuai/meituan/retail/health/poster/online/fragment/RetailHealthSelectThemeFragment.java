/*
 * Shows online poster themes as a tab strip above a view pager, driven by a
 * PosterOnlineThemePresenter. initViews binds the two views. onActivityCreated then sets the
 * first-load flag and asks the presenter to load themes. The presenter comes from the provider
 * that createPresenter returns, and it is built against the host activity. The PosterCategoryView
 * methods offer the tab layout, the pager, a child fragment manager and progress display to
 * whatever fills the theme pages, so the views must be bound before those getters return anything
 * useful.
 */
package com.sankuai.meituan.retail.health.poster.online.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.health.poster.online.contract.PosterCategoryContract;
import com.sankuai.meituan.retail.health.poster.online.presenter.PosterOnlineThemePresenter;
import com.sankuai.meituan.retail.health.poster.utils.FirstLoadUtils;

public class RetailHealthSelectThemeFragment extends RetailMVPFragment<PosterOnlineThemePresenter> implements PosterCategoryContract.PosterCategoryView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.theme_online_two)
    public TabLayout mThemeOnlineTab;
    @BindView(R.id.theme_viewpager)
    public ViewPager mThemeViewpager;

    static {
        Paladin.record(5502888597742574778L);
    }

    /**
     * Gives the anonymous presenter provider a static way to reach getActivity(); the result is
     * null while the fragment is not attached.
     */
    public static FragmentActivity hostActivity(RetailHealthSelectThemeFragment fragment) {
        return fragment.getActivity();
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthSelectThemeFragment.changeQuickRedirect;
        // Every PatchProxy check in this class follows one pattern: if a redirect is registered
        // for the method, its result replaces the body that follows, and that body is skipped
        // entirely.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5a2d9c3ef8a95d0edbf4794d88d99708", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5a2d9c3ef8a95d0edbf4794d88d99708");
            return;
        }
        super.initViews(view);
        // Fills mThemeOnlineTab and mThemeViewpager; until this runs, getTabLayout and
        // getViewPager return null.
        ButterKnife.bind(this, view);
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailHealthSelectThemeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9256050a2c33850405f075e50200d7f0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9256050a2c33850405f075e50200d7f0")).intValue();
        }
        // The layout id passes through Paladin.trace, and its return value is what the fragment
        // uses as its layout.
        return Paladin.trace(R.layout.retail_health_fragment_select_theme);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthSelectThemeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7121092b6563b8f2d07b04338501e282", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7121092b6563b8f2d07b04338501e282");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Without a presenter nothing is loaded, and the first-load flag is left unchanged.
        if (getPresenter() != null) {
            // The flag is set before loadThemes starts, so it already holds true for anything that
            // reads it during that call.
            FirstLoadUtils.setFirstLoad(true);
            getPresenter().loadThemes();
        }
    }

    @Override
    public final PresenterProvider2<PosterOnlineThemePresenter> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailHealthSelectThemeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b10f8d174865dd1b8d3254ac5e41420d", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b10f8d174865dd1b8d3254ac5e41420d");
        }
        // The provider builds the presenter only when its getPresenter is called, not when
        // createPresenter returns.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Each call builds a new PosterOnlineThemePresenter for the host activity, which
                // is null if the fragment is detached at that moment.
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "03c52f7a3fc79191a0bbb997f8ddc05e", 4611686018427387904L) ? (PosterOnlineThemePresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "03c52f7a3fc79191a0bbb997f8ddc05e") : new PosterOnlineThemePresenter(RetailHealthSelectThemeFragment.hostActivity(RetailHealthSelectThemeFragment.this));
            }

            private PosterOnlineThemePresenter buildPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "03c52f7a3fc79191a0bbb997f8ddc05e", 4611686018427387904L) ? (PosterOnlineThemePresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "03c52f7a3fc79191a0bbb997f8ddc05e") : new PosterOnlineThemePresenter(RetailHealthSelectThemeFragment.hostActivity(RetailHealthSelectThemeFragment.this));
            }
        };
    }

    @Override
    public final void showLoadingProgress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailHealthSelectThemeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5a4cdef24a91b4804981286193fd71c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5a4cdef24a91b4804981286193fd71c8");
        } else {
            // Uses the shared loading string resource as the progress message.
            showProgress(getString(R.string.retail_loading_base));
        }
    }

    @Override
    public void hideProgress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailHealthSelectThemeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "40104ea0851c35c77e7386924c9b1e73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "40104ea0851c35c77e7386924c9b1e73");
        } else {
            // Hiding the progress is left entirely to the base fragment.
            super.hideProgress();
        }
    }

    /**
     * These three contract getters hand the bound tab strip, the bound pager and a fragment
     * manager to whoever builds the theme pages through PosterCategoryView.
     */
    @Override
    public final TabLayout getTabLayout() {
        return this.mThemeOnlineTab;
    }

    @Override
    public final ViewPager getViewPager() {
        return this.mThemeViewpager;
    }

    @Override
    public final FragmentManager getPagerFragmentManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailHealthSelectThemeFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "907453272dc7e2c500f9d35ed51dfb91", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "907453272dc7e2c500f9d35ed51dfb91");
        }
        // The child manager keeps the pager's page fragments nested under this fragment, so they
        // follow its lifecycle instead of the activity's.
        return getChildFragmentManager();
    }
}
