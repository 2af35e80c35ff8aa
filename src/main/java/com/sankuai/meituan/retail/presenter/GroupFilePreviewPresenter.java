/*
 * Previews a group-space file. Once a view is attached, the file loads at once on Wi-Fi; otherwise
 * it waits for a preview click, which loads directly on Wi-Fi and off Wi-Fi first asks for
 * confirmation in a dialog. Loading switches the view to its loading state, then hands the file's
 * name, URL, md5 and the view's net tag to FilePreviewUrlUseCase through PresenterManager. A
 * PreviewSubscriber takes the outcome, returns the view to its clickable state, and either starts
 * the preview with the returned URL or shows an error toast. The confirmation dialog is built once
 * in attachView and reused.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.FilePreviewContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.retail.domain.usecase.FilePreviewUrlUseCase;
import com.sankuai.wme.utils.text.TextResources;

public final class GroupFilePreviewPresenter extends BasePresenter2<FilePreviewContract.View2> implements FilePreviewContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until attachView has built it, so onPreviewClick checks it before showing.
     */
    public MessageDialog previewDialog;

    static {
        Paladin.record(1101974640324942282L);
    }

    @Override
    public final void attachView(FilePreviewContract.View2 host, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {host, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the arguments go to accessDispatch and
        // this method's own body is skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f095f45e98c7b86e92d32de3d814985", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f095f45e98c7b86e92d32de3d814985");
            return;
        }
        // The superclass call must come first, because load and buildPreviewDialog both read the
        // view field it binds.
        super.attachView(host, savedInstanceState);
        // The load starts before the dialog exists; that is harmless because load never touches
        // previewDialog.
        load();
        previewDialog = buildPreviewDialog();
    }

    @Override
    public final void load() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "752ad01d0f0e8504029baa54faaa5c28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "752ad01d0f0e8504029baa54faaa5c28");
            return;
        } else if (getView()) {
            // isLoading is true only while Wi-Fi is connected, so off Wi-Fi the load waits for the
            // user's click and confirmation.
            if (isLoading()) {
                loadFile(view.getFileData());
            }
        }
    }

    @Override
    public final void bindFile(IMGroupSpaceFileBean.FileItem fileItem) {
        Object[] objArr = {fileItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec5e09039d3e7b6142321f2b2bc2188d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec5e09039d3e7b6142321f2b2bc2188d");
            return;
        }
        // Each call attaches a fresh use case and subscriber, so two clicks start two separate
        // requests. The subscriber is tied to the page's lifecycle owner.
        PresenterManager.getInstance().attach(
                new FilePreviewUrlUseCase(),
                new FilePreviewUrlUseCase.FilePreviewParams(fileItem.name, fileItem.url, fileItem.md5, view.getNetTag()),
                new PreviewSubscriber(view.getPageLifecycleOwner())
        );
    }

    @Override
    public final void onPreviewClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01897653aee87e76d36800bc898da0ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01897653aee87e76d36800bc898da0ef");
            return;
        } else if (!getView()) {
            return;
        } else if (isLoading()) {
            loadFile(view.getFileData());
        } else if (previewDialog != null) {
            // 先弹窗确认，确认后再加载
            previewDialog.show();
        }
    }

    public final void loadFile(IMGroupSpaceFileBean.FileItem fileItem) {
        Object[] objArr = {fileItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "950fabbfa225466dd3fcb25a60c3b4c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "950fabbfa225466dd3fcb25a60c3b4c8");
        } else if (fileItem == null) {
        } else {
            // The loading state is set before the request starts; PreviewSubscriber later leaves
            // it through showClickStatus on both result and completion.
            view.showLoadingStatus();
            bindFile(fileItem);
        }
    }

    @Override
    public final boolean isLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a19025ad4d14eb72bd47e0916dcf096b", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a19025ad4d14eb72bd47e0916dcf096b")).booleanValue();
        }
        // Reads the Wi-Fi state at call time, using the page activity as context, so the same
        // click can take different paths as the connection changes.
        return NetworkUtils2.isWifiConnected(this.view.getPageActivity());
    }

    @Override
    public final boolean getView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51933f7b1027814745730faf76cd0156", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51933f7b1027814745730faf76cd0156")).booleanValue();
        }
        // view绑定的情况
        if (this.view != null) {
            return true;
        } else {
            return false;
        }
    }

    private MessageDialog buildPreviewDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1776541f29d17a740963c5acfb43c98d", 4611686018427387904L)) {
            return (MessageDialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1776541f29d17a740963c5acfb43c98d");
        }
        // Needs a bound view for its page activity, which is why attachView builds it only after
        // super.attachView.
        return new MessageDialog.MessageDialogBuilder(view.getPageActivity())
                .setContent(TextResources.getString(R.string.retail_im_group_preview_file_dialog_text))
                .setPositiveButton(TextResources.getString(R.string.retail_im_group_preview_file_dialog_confirm), new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        // Dismissing first means the dialog closes even if the view has gone.
                        dialog.dismiss();
                        // reload file
                        if (getView()) {
                            // The outer-class qualifier is needed because the listener's View
                            // parameter, also named view, hides the presenter's field.
                            loadFile(GroupFilePreviewPresenter.this.view.getFileData());
                        }
                    }
                })
                .setNegativeButton(TextResources.getString(R.string.retail_im_group_preview_file_dialog_cancel), new SimpleViewDialog.OnViewCreatedListener() {
                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        // Cancelling only closes the dialog; nothing loads, and the view keeps its
                        // clickable state.
                        dialog.dismiss();
                    }
                })
                .dialog;
    }

    /**
     * Receives the FilePreviewUrlUseCase outcome and updates the presenter's view, read through
     * the enclosing instance.
     */
    private final class PreviewSubscriber extends LifecycleCallback<FilePreviewUrlUseCase.FilePreviewUrlResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PreviewSubscriber(@NonNull Lifecycle lifecycle) {
            super(lifecycle);
            Object[] objArr = {GroupFilePreviewPresenter.this, lifecycle};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8967f4a7d81f747be8236ddacf614daa", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8967f4a7d81f747be8236ddacf614daa");
            }
        }

        /**
         * bindFile uses this constructor, passing the page's lifecycle owner.
         */
        public PreviewSubscriber(@NonNull LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            Object[] objArr = {GroupFilePreviewPresenter.this, lifecycleOwner};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df5c39f5024313f73230003a5675066a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df5c39f5024313f73230003a5675066a");
            }
        }

        @Override
        public final void handleComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc6a8f766713d57cf0b2c43654e6b154", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc6a8f766713d57cf0b2c43654e6b154");
                return;
            }
            // Restores the clickable state so the user can press preview again, then shows the
            // error text as a toast.
            view.showClickStatus();
            view.showErrorToast(TextResources.getString(R.string.retail_im_group_preview_file_error_text));
        }

        @Override
        public final void handleResult(@NonNull FilePreviewUrlUseCase.FilePreviewUrlResult filePreviewUrlResult) {
            Object[] objArr = {filePreviewUrlResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33e5e2945115cbddec7ac0bb9edfc9a4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33e5e2945115cbddec7ac0bb9edfc9a4");
                return;
            }
            // Leaves the loading state before handing the preview URL to the view.
            view.showClickStatus();
            view.startPreview(filePreviewUrlResult.previewUrl);
        }
    }

}
