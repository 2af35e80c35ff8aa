/*
 * Abstract base for a RelativeLayout-backed cell that acts as the view for a presenter its
 * subclass builds. Each constructor stores the context, then runs initView followed by
 * initPresenter, which casts this cell to V and passes it to createPresenter; setData later
 * forwards data to that presenter. Dialog, toast and progress requests go to the hosting
 * BaseActivity found through getActivity, and do nothing or return null when the context is not
 * one. RxJava subscriptions collected by addSubscription are released together in onDestroy, and
 * an EmptyView is created lazily to serve as the content view. Most methods first offer the call
 * to PatchProxy and, when it reports support, return the dispatched result instead of running
 * their own body.
 */
package com.sankuai.wme.baseui.cell.view.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.Cell;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.cell.view.layoutparams.LayoutParamsFactory;

import rx.Subscription;
import rx.internal.util.SubscriptionList;

/**
 * The cell is both the Android view and the CellView handed to its presenter, so V must be a type
 * the concrete subclass itself implements.
 */
public abstract class RelativeBaseCell<P extends IBasePresenterLayer, V extends CellView> extends RelativeLayout implements CellView<P>, Cell {
    /**
     * Static redirect passed to every PatchProxy.isSupport and accessDispatch call in this class,
     * so one value governs all instances at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only when a constructor gets past its PatchProxy guard; getActivity reads this
     * field rather than View.getContext.
     */
    public Context context;
    /**
     * Only stored and handed back through setRootCell and getRootCell; nothing else in this class
     * reads it.
     */
    public ViewGroup rootCell;
    /**
     * Created by createPresenter during construction and replaceable through setPresenter; setData
     * calls it directly, so it must be set before data arrives.
     */
    public P presenter;
    /**
     * This same instance cast to V, captured once in initPresenter.
     */
    public V view;
    /**
     * Created on the first addSubscription, so it stays null for cells that never subscribe, which
     * onDestroy allows for.
     */
    public SubscriptionList subscriptions;
    /**
     * Built on first use by getEmptyView and reused after that; getContentView returns it.
     */
    public EmptyView emptyView;
    public int index;

    @Override
    public final AlertDialog createDialog(int title, int message) {
        Object[] objArr = {Integer.valueOf(title), Integer.valueOf(message)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched result replaces the rest
        // of the method; the same guard opens most methods below.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d274c728b6a703a22a03644ee5091506", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, this, redirect, false, "d274c728b6a703a22a03644ee5091506");
        } else if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).showDialog(title, message);
        } else {
            return null;
        }
    }

    @Override
    public final AlertDialog createDialog(String title, String message) {
        Object[] objArr = {title, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2082a0a1787826015895fac4f4e7339e", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, this, redirect, false, "2082a0a1787826015895fac4f4e7339e");
        } else if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).showDialog(title, message);
        } else {
            return null;
        }
    }

    public RelativeBaseCell(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the dispatched path is taken, context stays null and neither initView nor
        // initPresenter runs, so view and presenter remain null.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "be562e5c955a092b77faca00c9f13cc9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "be562e5c955a092b77faca00c9f13cc9");
            return;
        }
        // All three constructors keep this order: store context, build views, then create the
        // presenter, so createPresenter can use views set up in initView. Both hooks run before
        // the subclass's own field initializers, so a field assigned in initView or
        // createPresenter can be reset by its initializer afterwards.
        this.context = context;
        initView();
        initPresenter();
    }

    public RelativeBaseCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "de8b1cb8936b94ec473b16bc5071f5b4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "de8b1cb8936b94ec473b16bc5071f5b4");
            return;
        }
        this.context = context;
        initView();
        initPresenter();
    }

    public RelativeBaseCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyle)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "404a53fe6b1a0db92f12e852a1e83b2a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "404a53fe6b1a0db92f12e852a1e83b2a");
            return;
        }
        this.context = context;
        initView();
        initPresenter();
    }

    /**
     * Builds the cell's own views (inflate and bind). Runs from the constructors before the
     * presenter is created; cells without views of their own keep this empty body.
     */
    public void initView() {
    }

    /**
     * Null when a dispatched constructor skipped initPresenter, or after setPresenter(null).
     */
    @Nullable
    public P getPresenter() {
        return this.presenter;
    }

    /**
     * Runs after initView; view is stored before createPresenter is called, so the factory always
     * receives this cell as its argument.
     */
    private void initPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "768c1dafbb381f9efb24c5c269310267", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "768c1dafbb381f9efb24c5c269310267");
            return;
        }
        this.view = asView();
        this.presenter = createPresenter(this.view);
    }

    @Override
    public void onFinishInflate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The guard here is inverted: the superclass callback runs only when no redirect takes
        // over.
        if (!PatchProxy.isSupport(objArr, this, redirect, false, "b30e9a2aa3cac21df9fe5a84c1b0d1f6", 4611686018427387904L)) {
            super.onFinishInflate();
        } else {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "b30e9a2aa3cac21df9fe5a84c1b0d1f6");
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5742531e18462fb04ec4e82eccf64f0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5742531e18462fb04ec4e82eccf64f0b");
            return;
        }
        // The list is kept rather than cleared after unsubscribing, so in RxJava a subscription
        // added to it later is unsubscribed as soon as it is added.
        SubscriptionList subscriptionList = this.subscriptions;
        if (subscriptionList != null) {
            subscriptionList.unsubscribe();
        }
    }

    /**
     * Applies params to cell and adds it to parent, always reporting true; this layout's own
     * children change only if it is the parent passed in.
     */
    @Override
    public final boolean addChildView(ViewGroup parent, ViewGroup.MarginLayoutParams params, ViewGroup cell) {
        Object[] objArr = {parent, params, cell};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cbd2e235a6dc36798cb47133a6b840c5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "cbd2e235a6dc36798cb47133a6b840c5")).booleanValue();
        }
        // Params are set before addView so the parent measures the child with them from its first
        // layout pass.
        cell.setLayoutParams(params);
        parent.addView(cell);
        return true;
    }

    /**
     * Returns the empty-state view rather than this layout, so callers asking for content get the
     * EmptyView.
     */
    @Override
    @UiThread
    public final View getContentView() {
        return getEmptyView();
    }

    /**
     * Routes the text to the BaseActivity's showToast; outside a BaseActivity the call has no
     * effect.
     */
    @Override
    public final void setTitle(String title) {
        Object[] objArr = {title};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1d6431b7c5352ccb013c6f5ff31862e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "1d6431b7c5352ccb013c6f5ff31862e6");
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(title);
        }
    }

    @Override
    public final void setTitle(int title) {
        Object[] objArr = {Integer.valueOf(title)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "532d193bb0f2018ceb44a248c8ca8f90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "532d193bb0f2018ceb44a248c8ca8f90");
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(title);
        }
    }

    @Override
    public final void showMessage(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cf117dd9d9b038efe8aa060b6cbcb54a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "cf117dd9d9b038efe8aa060b6cbcb54a");
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(message);
        }
    }

    @Override
    public final void showMessage(int message) {
        Object[] objArr = {Integer.valueOf(message)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0680efcc84c32f4959a62c8fd6930fdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0680efcc84c32f4959a62c8fd6930fdb");
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(message);
        }
    }

    @Override
    public final void showError(String error) {
        Object[] objArr = {error};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5888c00dfb977a1e41c2a167417ff9fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5888c00dfb977a1e41c2a167417ff9fd");
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showUncancelledProgress(error);
        }
    }

    @Override
    public final void showError(int error) {
        Object[] objArr = {Integer.valueOf(error)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f20b94b0cd4d3ef33a14de31f225fffa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f20b94b0cd4d3ef33a14de31f225fffa");
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showUncancelledProgress(error);
        }
    }

    @Override
    public final void showLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f8a6ab272903682215090b2bde1029dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f8a6ab272903682215090b2bde1029dc");
        } else if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Left overridable with an empty body, unlike the final showLoading above it.
     */
    @Override
    public void hideLoading() {
    }

    private WmAlertDialog showWmDialog(String title, String message) {
        Object[] objArr = {title, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2082a0a1787826015895fac4f4e7339e", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, this, redirect, false, "2082a0a1787826015895fac4f4e7339e");
        } else if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).showDialog(title, message);
        } else {
            return null;
        }
    }

    private WmAlertDialog showWmDialog(int title, int message) {
        Object[] objArr = {Integer.valueOf(title), Integer.valueOf(message)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d274c728b6a703a22a03644ee5091506", 4611686018427387904L)) {
            return (WmAlertDialog) PatchProxy.accessDispatch(objArr, this, redirect, false, "d274c728b6a703a22a03644ee5091506");
        } else if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).showDialog(title, message);
        } else {
            return null;
        }
    }

    /**
     * Creates the view from getContext on the first call and returns that same instance
     * afterwards, so empty text and image settings all land on one view.
     */
    @UiThread
    private EmptyView getEmptyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d612ef5725279c7e4fc66b1d81a935af", 4611686018427387904L)) {
            return (EmptyView) PatchProxy.accessDispatch(objArr, this, redirect, false, "d612ef5725279c7e4fc66b1d81a935af");
        }
        if (this.emptyView == null) {
            this.emptyView = new EmptyView(getContext());
        }
        return this.emptyView;
    }

    /**
     * Goes through getEmptyView, so calling this before getContentView still creates the view that
     * getContentView later returns.
     */
    @Override
    public void setEmptyText(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a8fd616d611b11121802336912b17d3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "a8fd616d611b11121802336912b17d3a");
        } else {
            getEmptyView().setEmptyText(message);
        }
    }

    @Override
    public void setEmptyTextImage(int drawable, String message) {
        Object[] objArr = {Integer.valueOf(drawable), message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "00f6516aed99b78d93dfbee8a30e439a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "00f6516aed99b78d93dfbee8a30e439a");
        } else {
            getEmptyView().setEmptyTextImage(drawable, message);
        }
    }

    /**
     * Only a BaseActivity context counts; a plain Activity or a wrapper around one yields null,
     * which turns every dialog, toast and progress method in this class into a no-op.
     */
    @Override
    public Activity getActivity() {
        Context ctx = this.context;
        if (ctx instanceof BaseActivity) {
            return (Activity) ctx;
        }
        return null;
    }

    @Override
    public ViewGroup getRootCell() {
        return this.rootCell;
    }

    @Override
    public void setRootCell(ViewGroup rootCell) {
        this.rootCell = rootCell;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * Gathers subscriptions so onDestroy can release them in one call.
     */
    @Override
    public final void addSubscription(Subscription subscription) {
        Object[] objArr = {subscription};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f659c83c621c05003c61421594a42114", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f659c83c621c05003c61421594a42114");
            return;
        }
        // The list is created lazily here, so cells that never subscribe never allocate one.
        if (this.subscriptions == null) {
            this.subscriptions = new SubscriptionList();
        }
        this.subscriptions.add(subscription);
    }

    /**
     * Hands data unchanged to the presenter's handleData; T is not checked here, so the presenter
     * must accept whatever type the caller passes.
     */
    @Override
    public final <T> void setData(T data) {
        Object[] objArr = {data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d2998ce0ab497632a3c3253e4999460e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d2998ce0ab497632a3c3253e4999460e");
        } else {
            getPresenter().handleData(data);
        }
    }

    /**
     * Returns this instance, since the view and the cell are the same object.
     */
    @Override
    public RelativeBaseCell getCell() {
        return this;
    }

    /**
     * The generic cast is erased, so nothing is checked here; a wrong V shows up only where the
     * presenter uses the value.
     */
    private V asView() {
        return (V) this;
    }

    /**
     * Called once from initPresenter during construction with this cell as v; the returned value
     * becomes the presenter field.
     */
    public abstract P createPresenter(V v);

    /**
     * The lifecycle hooks from here down have empty bodies; subclasses may override the non-final
     * ones, while onAttach, onSaveState and onRestoreState are final and stay empty.
     */
    @Override
    public void onCreate() {
    }

    public final void onAttach() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public final void onSaveState(Bundle outState) {
    }

    @Override
    public final void onRestoreState(Bundle outState) {
    }

    /**
     * Always returns false without adding anything, and being final it cannot be given other
     * behaviour by a subclass.
     */
    @Override
    public final boolean addChild(int index, LayoutParamsFactory layoutParamsFactory, ViewGroup parent) {
        return false;
    }
}
