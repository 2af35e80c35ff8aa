/*
 * Provides the shared list screen for IM session tabs: a fragment whose layout holds an error
 * page, a progress bar and a RecyclerView, driven by a presenter through the view contract
 * methods. initViews binds the three views with ButterKnife and then calls initRecyclerView, which
 * subclasses override to add their own views after calling up. Each state method sets all three
 * views' visibility together, so exactly one of them is visible after the call, and setAdapter
 * hands the presenter's adapter to the list. All methods but getLifecycleOwner first offer the
 * call to PatchProxy and skip their own body when it dispatches.
 */
package com.sankuai.meituan.retail.view.fragment.session;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.IMSessionContract;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.presenter.IMSessionListPresenter;
import com.sankuai.wme.utils.ObjectIdentity;

public abstract class BaseSessionFragment<P extends IMSessionListPresenter> extends RetailMVPFragment<P> implements IMSessionContract.View2 {
    /**
     * Shared by all instances; each method passes it with its arguments and a method key to
     * PatchProxy.isSupport to decide whether to dispatch instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Visible after showEmpty, showLoading and showError, GONE after hideLoading and refreshList;
     * filled when ButterKnife.bind runs in initViews.
     */
    @BindView(R.layout.retail_activity_im_picture_preview)
    public View mErrorPage;

    @BindView(2131496023)
    public ProgressBar mProgressBar;

    @BindView(2131496183)
    public RecyclerView mRecyclerView;

    @Override
    public final void initViews(@NonNull View view) {
        // When PatchProxy reports support for this key, the dispatched call replaces the whole
        // body, so neither the super call nor the binding below runs.
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bc34c858c73c599817aa55f5c8dc9a9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bc34c858c73c599817aa55f5c8dc9a9a");
            return;
        }
        super.initViews(view);
        // Binding must come before initRecyclerView, because that method and its overrides
        // dereference mRecyclerView and look up more views in the same root.
        ButterKnife.bind(this, view);
        initRecyclerView(view);
    }

    public void initRecyclerView(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "97bcc22826297c7ed59e5c475aabf674", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "97bcc22826297c7ed59e5c475aabf674");
            return;
        }
        // A vertical LinearLayoutManager is set here so any adapter later passed to setAdapter has
        // a layout; overrides call up to this before adding their own views.
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public int getLayoutId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Subclasses return their own layouts, and each must still contain the recyclerView,
        // errorPage and progressBar ids the binding class requires.
        return PatchProxy.isSupport(args, this, redirect, false, "5a60100393265a1ac52f8c1b76a41408", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "5a60100393265a1ac52f8c1b76a41408")).intValue() : Paladin.trace(R.layout.retail_im_session_list_layout);
    }

    @Override
    public final android.arch.lifecycle.LifecycleOwner getLifecycleOwner() {
        // Returns the fragment itself, so lifecycle-aware callers observe this fragment's
        // lifecycle.
        return this;
    }

    @Override
    public final void showEmpty() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "47ad29618a4fbcac090c775866713374", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "47ad29618a4fbcac090c775866713374");
            return;
        }
        // Error state: error page VISIBLE, list and progress bar GONE, whatever state an earlier
        // call left.
        this.mErrorPage.setVisibility(View.VISIBLE);
        this.mRecyclerView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showLoading() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bc89d203eb3dbe3e6af0265167fddd7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bc89d203eb3dbe3e6af0265167fddd7d");
            return;
        }
        this.mErrorPage.setVisibility(View.VISIBLE);
        this.mRecyclerView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showError(String message) {
        Object[] args = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8305acd5f4288edd3d96d68ef6ca0106", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8305acd5f4288edd3d96d68ef6ca0106");
            return;
        }
        // The message argument is not displayed; the views end in the same state as after
        // showEmpty.
        this.mErrorPage.setVisibility(View.VISIBLE);
        this.mRecyclerView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "985ee4d2f6f5f4609e4d846d6f09189f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "985ee4d2f6f5f4609e4d846d6f09189f");
            return;
        }
        // Content state: list VISIBLE, error page and progress bar GONE.
        this.mErrorPage.setVisibility(View.GONE);
        this.mRecyclerView.setVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void refreshList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3f1dfe7a88c94edae02d495f5b985d22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3f1dfe7a88c94edae02d495f5b985d22");
            return;
        }
        // Progress state: only the progress bar is VISIBLE; the adapter is not touched, so the
        // rows reappear when hideLoading shows the list again.
        this.mErrorPage.setVisibility(View.GONE);
        this.mRecyclerView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        Object[] args = {adapter};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0a6c15b2d6aa84401c96c5b97899958c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0a6c15b2d6aa84401c96c5b97899958c");
        } else {
            // mRecyclerView is null until binding, so this must be called after initViews; the
            // list already has its LinearLayoutManager by then.
            this.mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final FragmentActivity getHostActivity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Returns getActivity(), which is null while the fragment is not attached.
        return PatchProxy.isSupport(args, this, redirect, false, "63543effdf063efdc5518b208f2f453c", 4611686018427387904L) ? (FragmentActivity) PatchProxy.accessDispatch(args, this, redirect, false, "63543effdf063efdc5518b208f2f453c") : getActivity();
    }

    @Override
    public final String getTitle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The title is whatever ObjectIdentity.identityOf gives for this instance, not a string
        // resource.
        return PatchProxy.isSupport(args, this, redirect, false, "a0a340b8bcc2a2f962565a146f4f86ea", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(args, this, redirect, false, "a0a340b8bcc2a2f962565a146f4f86ea") : ObjectIdentity.identityOf(this);
    }
}
