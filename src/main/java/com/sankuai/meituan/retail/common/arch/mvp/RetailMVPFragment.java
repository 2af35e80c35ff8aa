/*
 * Base fragment that ties a presenter to the fragment lifecycle and offers two progress dialogs.
 * The constructor wraps createPresenter's provider in a PresenterHolder. onCreateView builds the
 * content view once, from getLayoutId or createContentView. onActivityCreated then runs the
 * subclass hooks in a fixed order: initViews, presenter attach, bindObservers, initData and
 * onPresenterReady. onDestroy cancels this fragment's network requests and detaches the presenter.
 * showProgress and its variants share one lazily created ProgressDialog, while showLoading3 and
 * dismissLoading2 drive a separate ProgressDialog2 made in onActivityCreated. The lifecycle,
 * presenter and dialog methods first ask PatchProxy whether a redirect is installed on
 * changeQuickRedirect; if so the call goes through PatchProxy.accessDispatch and the body is
 * skipped.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.dialog.ProgressDialog2;
import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.ObjectIdentity;

public abstract class RetailMVPFragment<P extends BasePresenter2> extends RetailOceanFragment
        implements ViewHost, ProgressIndicator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor and not reassigned in this class; the lifecycle callbacks below
     * drive its attach, restoreState and detach calls.
     */
    public PresenterHolder<P> presenterHolder;
    /**
     * Guards onPresenterReady: set after its first call in onActivityCreated and cleared only in
     * onDestroy, so a view recreated within one fragment instance does not fire it again.
     */
    public boolean presenterAttached;
    /**
     * Cached root view, returned as is by later onCreateView calls; nothing in this class resets
     * it, so the layout is inflated or built at most once per instance.
     */
    public View contentView;
    /**
     * Made by clearSelection on each onActivityCreated; while it is still null, showLoading3 and
     * dismissLoading2 do nothing.
     */
    public ProgressDialog2 loadingDialog;
    public FragmentActivity activity;

    /*-------------- handle progress indicator start -----------------*/
    public ProgressDialog progressDialog;

    public RetailMVPFragment() {
        // When a redirect dispatches, the dispatched call replaces the constructor body and
        // presenterHolder is not assigned here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5d3628df009b2a76e55ee7a7502de428", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5d3628df009b2a76e55ee7a7502de428");
            return;
        }
        // createPresenter is called during construction, before any subclass field initializers
        // run, so an override must not depend on the subclass's own instance fields.
        presenterHolder = new PresenterHolder<>(createPresenter());
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "b046b96ada6a8f0dee833e7bd401e8a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "b046b96ada6a8f0dee833e7bd401e8a3");
            return;
        }
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other context throws
        // ClassCastException here.
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, "004a18e854afa0fa364b4522ffa93b88",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container,
                            savedInstanceState}, this, changeQuickRedirect,
                    false, "004a18e854afa0fa364b4522ffa93b88");
        }
        // A view kept from an earlier call is handed back unchanged; inflation and
        // createContentView run only while contentView is still null.
        if (contentView != null) {
            return contentView;
        }
        // savedInstanceState 时，关于fragment state的处理统一在onActivityCreate中进行
        int layoutId = getLayoutId();
        // A non-zero layout id wins. createContentView is consulted only when getLayoutId returns
        // 0, and if it also yields null the superclass decides. For example, getLayoutId() == 0
        // with the default createContentView ends at super.onCreateView.
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView = inflater.inflate(layoutId, container, false);
            return contentView;
        } else {
            contentView = createContentView(container);
            if (contentView != null) {
                return contentView;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, "2dac7db166dc78e54cb1a4165f8b2628", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this,
                    changeQuickRedirect, false, "2dac7db166dc78e54cb1a4165f8b2628");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // initViews takes contentView as non-null, so onCreateView must have produced a view by
        // this point.
        initViews(contentView);
        // The presenter is attached only after initViews, so the views exist when it gets this
        // host; savedInstanceState is handed to the holder unchanged.
        presenterHolder.attach(this, savedInstanceState);
        // LiveData observers need both the views and the presenter, so they are bound right here.
        bindObservers();
        // A new ProgressDialog2 is built on every pass through here and replaces the previous
        // reference.
        loadingDialog = clearSelection();
        initData();
        // The callback also needs a non-null presenter. If getPresenter returns null,
        // presenterAttached stays false and a later onActivityCreated tries again.
        if (!presenterAttached && getPresenter() != null) {
            //保证页面生命周期内onPresenterReady只调用一次
            onPresenterReady(getPresenter());
            presenterAttached = true;
        }
    }

    public final P getPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "fa7db4ebf070306026351601e8787ab1", 4611686018427387904L)) {
            return (P) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "fa7db4ebf070306026351601e8787ab1");
        }
        return presenterHolder.getPresenter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false,
                "e7b238395226133a4472cc88ef6e1b0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false,
                    "e7b238395226133a4472cc88ef6e1b0d");
            return;
        }
        super.onSaveInstanceState(outState);
        presenterHolder.restoreState(outState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "07b653ebdb14e9b9a8c8441a5dfb9f98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "07b653ebdb14e9b9a8c8441a5dfb9f98");
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ca18c048734bf5c42138c5552ee728d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ca18c048734bf5c42138c5552ee728d1");
            return;
        }
        super.onDestroy();
        // Requests tagged with this fragment's identity are cancelled first. The presenter is then
        // detached and presenterAttached reset, so onPresenterReady can fire again only after a
        // new attach.
        WMNetwork.cancelRequests(ObjectIdentity.identityOf(this));
        presenterHolder.detach();
        presenterAttached = false;
    }

    //--------------------------- for child class impl -------------------------------

    /**
     * 创建Presenter的Provider，Presenter创建好后通过 {@link #onPresenterReady} 回调
     *
     * @return PresenterProvider
     */
    public PresenterProvider2<P> createPresenter() {
        // With this default the holder gets a null provider; subclasses that need a presenter
        // return their own provider here.
        return null;
    }

    /**
     * 返回布局文件
     *
     * @return resId
     */
    public abstract @LayoutRes
    int getLayoutId();

    /**
     * 没有布局文件时用来创建自定义的contentView
     *
     * @param container rootContainer
     * @return 自定义的view
     */
    public View createContentView(ViewGroup container) {
        // Returning null here while getLayoutId returns 0 leaves view creation to the superclass.
        return null;
    }

    /**
     * 初始化view 在onActivityCreate中调用
     *
     * @param contentView 前面生成的contentView
     */
    public void initViews(@NonNull View contentView) {
    }

    /**
     * Binds the presenter's LiveData to the views; called in onActivityCreated after initViews and
     * the presenter attach.
     */
    public void bindObservers() {
    }

    /**
     * 初始化数据 在onActivityCreate中调用
     */
    @Deprecated
    public void initData() {
    }

    /**
     * presenter生成后回调，可以拿到创建好的Presenter
     *
     * @param presenter 创建好的Presenter
     */
    public void onPresenterReady(@NonNull P presenter) {
    }

    @Deprecated
    private View createLegacyView() {
        return null;
    }

    /*-------------- handle progress indicator start -----------------*/
    private void showProgressDialog(String msg, boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{msg, new Byte(cancelable ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "ddc1d58549db7900215c88a6c27729a6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Byte(cancelable ? (byte) 1 : (byte)
                            0)},
                    this, changeQuickRedirect, false, "ddc1d58549db7900215c88a6c27729a6");
            return;
        }
        // The dialog comes from onBusySelected, which creates it only on the first call. Nothing
        // is shown if that yields null or the fragment is detached.
        ProgressDialog progressDialog = onBusySelected();
        if (progressDialog == null) {
            return;
        }
        if (isDetached()) {
            return;
        }
        // cancelable is applied on every show and overrides the true set at creation. So
        // showProgressNotCancelable followed by showProgress makes the dialog cancelable again.
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    private ProgressDialog onBusySelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "026d1efb19458670580b4836f535a5b8", 4611686018427387904L)) {
            return (ProgressDialog) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "026d1efb19458670580b4836f535a5b8");
        }
        // Created lazily with the current context, so the first call needs the fragment attached.
        // Touching outside never dismisses it; back-cancelling is set again by each
        // showProgressDialog call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        return progressDialog;
    }

    private ProgressDialog2 clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "97b11f5424222206970982803407ab93", 4611686018427387904L)) {
            return (ProgressDialog2) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "97b11f5424222206970982803407ab93");
        }
        // Returns a new dialog on every call; onActivityCreated keeps it in loadingDialog.
        return new ProgressDialog2(getContext());
    }

    @Override
    public void showProgress(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false,
                "eafd7dfc8ae7d491e8168208a5ffa619", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false,
                    "eafd7dfc8ae7d491e8168208a5ffa619");
            return;
        }
        // Back can dismiss this dialog; showProgressNotCancelable shows the same dialog with
        // back-cancelling turned off.
        showProgressDialog(msg, true);
    }

    public final void showProgressById(int msgId) {
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false,
                "6ab9381d54c83775c504a04066ac7243", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgId}, this, changeQuickRedirect, false,
                    "6ab9381d54c83775c504a04066ac7243");
            return;
        }
        // msgId must be a string resource and the fragment must be attached, since getContext() is
        // used directly.
        showProgress(getContext().getString(msgId));
    }

    public final void showProgressNotCancelable(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false,
                "cbbd3b3972e87170d49a1ddb7a9c2fe1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false,
                    "cbbd3b3972e87170d49a1ddb7a9c2fe1");
            return;
        }
        showProgressDialog(msg, false);
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "bb85289a4feb90eff4557710d1a1483e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "bb85289a4feb90eff4557710d1a1483e");
            return;
        }
        // Only the shared ProgressDialog is handled here; loadingDialog is closed through
        // dismissLoading2. The dialog is dismissed only while it is showing and getCategoryId
        // reports the activity as not finished.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!getCategoryId()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Activity 是否已经结束
     */
    private boolean getCategoryId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f5fe3fce729b99ba71fb9986cfcff6cb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "f5fe3fce729b99ba71fb9986cfcff6cb")).booleanValue();
        }
        // True when ApiCompatUtil reports the host activity as finished; hideProgress then leaves
        // the dialog alone.
        return ApiCompatUtil.isActivityFinished(getActivity());
    }

    public final void dismissLoading2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6f87bb784faf682acb5b367f8ee2cc2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6f87bb784faf682acb5b367f8ee2cc2e");
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void showLoading3() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5a5c16f7cf3fbc33294892bb5ed9c58b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5a5c16f7cf3fbc33294892bb5ed9c58b");
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }
    @Nullable
    @Override
    public String getChannelName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "c6755e6a6d3378dd3e32c3c76ecff298", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "c6755e6a6d3378dd3e32c3c76ecff298");
        }
        // A fixed channel name, so the page view and disappear events written by the superclass go
        // to this channel instead of the default one.
        return "ixvoza_online_e";
    }
}
