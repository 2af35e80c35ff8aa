/*
 * Loads the auto-send list through IMGroupRepository and hands it to the presenter callback
 * inherited from BasePresenter3. onRequest passes the key and tag of AutoSendParams to
 * getPoiAutoAcceptList with a new AutoSendCallback, which copies the outer callback when it is
 * built. On success the list in the response data is wrapped in AutoSendResult and given to
 * onResult. On error the base subscriber handles the error first, and then onComplete is called.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.domain.bean.AutoSendBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class AutoSendUseCase extends BasePresenter3<AutoSendUseCase.AutoSendParams, AutoSendUseCase.AutoSendResult> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5573753752590959663L);
    }

    @Override
    public void onRequest(@Nullable AutoSendParams params) {
        // When a Robust patch is loaded for this method, PatchProxy runs the patched code and the
        // body below is skipped; the other methods here use the same guard.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "823a90b56f4260b618d9c24685b90397", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "823a90b56f4260b618d9c24685b90397");
        } else if (params != null) {
            // Each request builds a fresh callback, so each one captures whatever presenter
            // callback is set at the moment of the call.
            IMGroupRepository.getInstance().getPoiAutoAcceptList(params.key, params.tag, new AutoSendUseCase.AutoSendCallback());
        }
    }

    public AutoSendUseCase() {
    }

    public static final class AutoSendResult implements BasePresenter3.Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<AutoSendBean> autoSendBeans;

        public AutoSendResult(List<AutoSendBean> autoSendBeans) {
            // The field assignment below runs only when no patch is installed for this
            // constructor.
            if (PatchProxy.isSupport(new Object[]{autoSendBeans}, this, changeQuickRedirect, false, "360c8d457bdde0cd7171f52a4bd73481", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{autoSendBeans}, this, changeQuickRedirect, false, "360c8d457bdde0cd7171f52a4bd73481");
            } else {
                // The list is stored by reference, with no copy and no null check.
                this.autoSendBeans = autoSendBeans;
            }
        }
    }

    // Passes the loaded auto-send list, or the failure, on to the presenter callback.
    private final class AutoSendCallback extends ResponseSubscriber {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Copied from the enclosing use case in the constructor, so replacing the outer callback
         * later does not change requests already sent.
         */
        public BasePresenter3.PresenterCallback<AutoSendUseCase.AutoSendResult> callback;

        public AutoSendCallback() {
            if (PatchProxy.isSupport(new Object[]{AutoSendUseCase.this}, this, changeQuickRedirect, false, "03b44846d1dd137fbbf314e4f613d8c9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{AutoSendUseCase.this}, this, changeQuickRedirect, false, "03b44846d1dd137fbbf314e4f613d8c9");
            } else {
                this.callback = AutoSendUseCase.this.callback;
            }
        }

        @Override
        public void handleError(@NonNull ResponseWrapper error) {
            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "a5c41bbade8eab588a5c4de86b13e11f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "a5c41bbade8eab588a5c4de86b13e11f");
            } else {
                // The base error handling runs before onComplete, so the presenter learns the
                // request has finished only after the error has been processed.
                super.handleError(error);
                if (this.callback != null) {
                    this.callback.onComplete();
                }
            }
        }

        @Override
        public void onSuccess(@NonNull BaseResponse baseResponse) {
            // The cast expects a RetailBaseResponse holding a list of AutoSendBean, and it runs
            // before the patch check, so a patch receives the response already cast.
            RetailBaseResponse<List<AutoSendBean>> res = (RetailBaseResponse<List<AutoSendBean>>) baseResponse;
            Object[] objArr = {res};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91185e96f0605758260c5781de85bb7b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "91185e96f0605758260c5781de85bb7b");
            } else if (this.callback != null) {
                // res.data goes through unchanged, so an empty or null list reaches the presenter
                // as it is.
                this.callback.onResult(new AutoSendUseCase.AutoSendResult(res.data));
            }

        }
    }

    public static final class AutoSendParams implements BasePresenter3.Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * key and tag are passed unchanged as the first and second arguments of
         * getPoiAutoAcceptList.
         */
        public String key;
        public String tag;

        public AutoSendParams(String key, String tag) {
            this.key = key;
            this.tag = tag;
        }
    }
}
