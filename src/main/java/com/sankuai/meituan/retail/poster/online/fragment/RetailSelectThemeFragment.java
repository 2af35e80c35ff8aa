/*
 * Shows a tab bar above a view pager for picking a poster theme, and leaves filling them to a
 * PosterOnlinePresenter. The presenter comes from the provider returned by createPresenter, which
 * builds it with the host activity. Once the activity exists, the fragment sets the first-load
 * flag in FirstLoadPrefs and asks the presenter for templates. Through the CategoryView getters
 * the presenter side can reach the tab layout, the pager and the child fragment manager, and
 * through showLoading and hideProgress the progress view.
 */
package com.sankuai.meituan.retail.poster.online.fragment;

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
import com.sankuai.meituan.retail.poster.online.contract.RetailPosterCategoryContract;
import com.sankuai.meituan.retail.poster.online.presenter.PosterOnlinePresenter;
import com.sankuai.meituan.retail.poster.utils.FirstLoadPrefs;

public class RetailSelectThemeFragment extends RetailMVPFragment<PosterOnlinePresenter> implements RetailPosterCategoryContract.CategoryView {
    static {
        Paladin.record(7084260650266457038L);
    }

    /**
     * Static hook read at the start of each guarded method. When PatchProxy reports support for
     * the call, the call is dispatched through PatchProxy and the method's own body is skipped, so
     * a guarded method may not run the code below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the generated binding when ButterKnife.bind runs in initViews, and set back to
     * null by unbind. It is null before binding and after unbinding.
     */
    @BindView(2131497568)
    public TabLayout mThemeOnlineTab;
    @BindView(2131497570)
    public ViewPager mThemeViewpager;

    /**
     * Static accessor used by the anonymous provider in createPresenter. getActivity returns null
     * while the fragment is not attached, and in that case the presenter is built with null.
     */
    public static FragmentActivity getHostActivity(RetailSelectThemeFragment fragment) {
        return fragment.getActivity();
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee095c1361c3750a0674095f4aa94e03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee095c1361c3750a0674095f4aa94e03");
            return;
        }
        // The base setup runs first. ButterKnife.bind then fills mThemeOnlineTab and
        // mThemeViewpager from this view, and getTabLayout and getViewPager return null until this
        // has run.
        super.initViews(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67d120699b31e451859e8d175b666df5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67d120699b31e451859e8d175b666df5")).intValue();
        }
        // The returned layout must contain both views the binding looks up by id, or the binding
        // throws when it is created.
        return Paladin.trace(R.layout.retail_fragment_select_theme);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1b5fcb6214df6bf5d94613d27eb9d67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1b5fcb6214df6bf5d94613d27eb9d67");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Without a presenter, neither the first-load flag nor the template request happens.
        if (getPresenter() != null) {
            // No check is made on savedInstanceState, so the flag is set again each time the
            // activity is recreated.
            FirstLoadPrefs.setFirstLoad(true);
            // shows the loading view and requests the poster templates
            getPresenter().loadTemplates();
        }
    }

    @Override
    public final PresenterProvider2<PosterOnlinePresenter> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "059efab8f5a61708f998b0ec5c55b995", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "059efab8f5a61708f998b0ec5c55b995");
        }
        // Each getPresenter call on this provider builds a new presenter instead of returning a
        // stored one.
        return new PresenterProvider2<PosterOnlinePresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final PosterOnlinePresenter getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6728256b47b078178840bac4a1c0c79c", 4611686018427387904L)) {
                    return (PosterOnlinePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6728256b47b078178840bac4a1c0c79c");
                }
                return new PosterOnlinePresenter(RetailSelectThemeFragment.getHostActivity(RetailSelectThemeFragment.this));
            }
        };
    }

    @Override // com.sankuai.meituan.retail.poster.online.contract.RetailPosterCategoryContract.CategoryView
    public final void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a92c5f792886bf98ed153002df69e3fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a92c5f792886bf98ed153002df69e3fd");
            return;
        }
        // Shows the progress view with the shared loading text taken from string resources.
        showProgress(getString(R.string.retail_loading_base));
    }

    @Override
    public void hideProgress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16e59cd61eb83f528cd00336bfd34790", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16e59cd61eb83f528cd00336bfd34790");
            return;
        }
        // Overridden only to pass through the patch hook; otherwise it does exactly what the base
        // hideProgress does.
        super.hideProgress();
    }

    @Override // com.sankuai.meituan.retail.poster.online.contract.RetailPosterCategoryContract.CategoryView
    public final TabLayout getTabLayout() {
        // Returns the bound field directly, with no patch hook; it is null until initViews has
        // bound it.
        return this.mThemeOnlineTab;
    }

    @Override // com.sankuai.meituan.retail.poster.online.contract.RetailPosterCategoryContract.CategoryView
    public final ViewPager getViewPager() {
        return this.mThemeViewpager;
    }

    @Override // com.sankuai.meituan.retail.poster.online.contract.RetailPosterCategoryContract.CategoryView
    public final FragmentManager getPagerFragmentManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "177fc640b13991111af276272884ed0a", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "177fc640b13991111af276272884ed0a");
        }
        // With the child manager, the pager's pages are nested under this fragment, so they are
        // kept and destroyed along with it and not with the activity.
        return getChildFragmentManager();
    }
}
