/*
 * Fragment view for a category list in an MVP setup: it inflates the category list layout, keeps
 * its RecyclerView, builds a fresh BaseCategoryListPresenter through a PresenterProvider2, and
 * exposes context, activity, arguments and the list through the RetailViewContract.PageView
 * methods. Most methods first check PatchProxy and, if a patch is registered, hand the call to it
 * instead of running their own body. The list field is only set once initViews has run, so the
 * getters that read it depend on that order.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.presenter.BaseCategoryListPresenter;

public class BaseCategoryListFragment extends RetailMVPFragment<BaseCategoryListPresenter> implements RetailViewContract.PageView {


    static {
        Paladin.record(-3145889012992975728L);
    }

    /**
     * Null until initViews runs; getRecyclerView returns this field, so a caller reaching it
     * earlier gets null.
     */
    public RecyclerView recyclerView;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2b07323f4e60c6d8190286905fb33b42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2b07323f4e60c6d8190286905fb33b42");
        } else {
            // The superclass setup runs before the list is looked up in the inflated view; when a
            // patch handles the call, neither step happens here.
            super.initViews(view);
            recyclerView = view.findViewById(R.id.rv_category_list);
        }
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c766deb25d1f4ee8a73f36b05c526408", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c766deb25d1f4ee8a73f36b05c526408")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_fragment_category_list);
    }

    @Override
    public PresenterProvider2<BaseCategoryListPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff501878ded81ce4abb9f5dbe57a4de4", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff501878ded81ce4abb9f5dbe57a4de4");
        }
        // Each getPresenter call builds a new presenter; the provider caches nothing.
        return new PresenterProvider2<BaseCategoryListPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2
            public BaseCategoryListPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f80a5df1e857fb06607de63bda641ab5", 4611686018427387904L)) {
                    return (BaseCategoryListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f80a5df1e857fb06607de63bda641ab5");
                }
                return new BaseCategoryListPresenter();
            }
        };
    }

    @Override
    public final Context getContext6() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca386c86c7f8f9af1e5685c9f99ecb91", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca386c86c7f8f9af1e5685c9f99ecb91");
        }
        return super.getContext();
    }

    @Override
    public final FragmentActivity getActivity9() {
        // Returns the activity field from the base class with no patch check, unlike most methods
        // here.
        return this.activity;
    }

    @Override
    public final Bundle getArguments2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68d0969408412f2510ead4d3adfdd2ad", 4611686018427387904L)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68d0969408412f2510ead4d3adfdd2ad");
        }
        // Returns the arguments Bundle given to the fragment, which is null if none were set.
        return getArguments();
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // No patch check; returns whatever initViews stored, or null before it ran.
        return this.recyclerView;
    }
}
