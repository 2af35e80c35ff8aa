/*
 * Sends a list of selected quick-shelf products for verification and hands the verified result to
 * the presenter callback. onRequest serialises the request's products with ProductUtil.toJson and
 * passes the QuickShelfService verifySelectedData call to WMNetwork.a, together with a new
 * VerifyCallback and the tag. VerifyCallback copies the use case's callback when it is
 * constructed, so each request reports to whichever callback was set at the moment onRequest ran.
 * Its a(BaseResponse) wraps the response data in a VerifyResult and passes it to onResult. Its
 * other a overload defers to the superclass and then calls onComplete. Most methods first let
 * PatchProxy dispatch to an installed redirect instead of running their bodies.
 */
package com.sankuai.meituan.retail.quickShelf.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.quickShelf.QuickShelfManager;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfVerifiedBean;
import com.sankuai.meituan.retail.quickShelf.domain.service.QuickShelfService;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

public final class ShelfVerifyUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5712193372223231845L);
    }

    /**
     * The list reference is stored as given and is serialised only when onRequest runs, so changes
     * made to the list before then are included. Unlike the other constructors, this one has no
     * redirect check.
     */
    public static final class VerifyRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final List<QuickShelfProduct> products;

        public VerifyRequest(List<QuickShelfProduct> products) {
            this.products = products;
        }
    }

    /**
     * The cast runs before the redirect check, so a request that is not a VerifyRequest throws
     * ClassCastException. A null request does nothing and fires no callback.
     */
    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        VerifyRequest verifyRequest = (VerifyRequest) request;
        Object[] args = {verifyRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f9c827328581dbe69c4faa1fbb596437", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f9c827328581dbe69c4faa1fbb596437");
        } else if (verifyRequest != null) {
            // The manager is fetched only to serve as the target of the redirect check. When
            // QuickShelfManager's redirect claims the call, this method returns without making its
            // own request.
            QuickShelfManager quickShelfManager = QuickShelfManager.getInstance();
            String tag = this.tag;
            List<QuickShelfProduct> products = verifyRequest.products;
            // The callback is built here, per request, because its constructor copies
            // this.callback. A callback assigned to the use case afterwards does not reach this
            // request.
            VerifyCallback verifyCallback = new VerifyCallback();
            Object[] managerArgs = {tag, products, verifyCallback};
            ChangeQuickRedirect managerRedirect = QuickShelfManager.changeQuickRedirect;
            if (PatchProxy.isSupport(managerArgs, quickShelfManager, managerRedirect, false, "20f926b2df167965dfcc3054bddcb428", 4611686018427387904L)) {
                PatchProxy.accessDispatch(managerArgs, quickShelfManager, managerRedirect, false, "20f926b2df167965dfcc3054bddcb428");
                return;
            }
            // An empty list is still serialised and sent. A null products list is handed to
            // ProductUtil.toJson unchanged.
            WMNetwork.a(WMNetwork.a(QuickShelfService.class).verifySelectedData(ProductUtil.toJson((Object) products)), verifyCallback, tag);
        }
    }

    /**
     * The tag given to super is read back as this.tag in onRequest and accompanies each verify
     * call.
     */
    public ShelfVerifyUseCase(String tag) {
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "543aaf92d8b866f38a39ba29a900c3e4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "543aaf92d8b866f38a39ba29a900c3e4");
        }
    }

    private void verify(@Nullable VerifyRequest verifyRequest) {
        Object[] args = {verifyRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f9c827328581dbe69c4faa1fbb596437", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f9c827328581dbe69c4faa1fbb596437");
        } else if (verifyRequest != null) {
            QuickShelfManager quickShelfManager = QuickShelfManager.getInstance();
            String tag = this.tag;
            List<QuickShelfProduct> products = verifyRequest.products;
            VerifyCallback verifyCallback = new VerifyCallback();
            Object[] managerArgs = {tag, products, verifyCallback};
            ChangeQuickRedirect managerRedirect = QuickShelfManager.changeQuickRedirect;
            if (PatchProxy.isSupport(managerArgs, quickShelfManager, managerRedirect, false, "20f926b2df167965dfcc3054bddcb428", 4611686018427387904L)) {
                PatchProxy.accessDispatch(managerArgs, quickShelfManager, managerRedirect, false, "20f926b2df167965dfcc3054bddcb428");
                return;
            }
            WMNetwork.a(WMNetwork.a(QuickShelfService.class).verifySelectedData(ProductUtil.toJson((Object) products)), verifyCallback, tag);
        }
    }

    /**
     * Holds the response's data reference exactly as received, with no copy and no check.
     */
    public static final class VerifyResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public QuickShelfVerifiedBean verifiedBean;

        public VerifyResult(QuickShelfVerifiedBean quickShelfVerifiedBean) {
            Object[] args = {quickShelfVerifiedBean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "d69e4061b9686f40d1096316f5c02901", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "d69e4061b9686f40d1096316f5c02901");
            } else {
                this.verifiedBean = quickShelfVerifiedBean;
            }
        }
    }

    /**
     * Keeps its own reference to the presenter callback, so onResult and onComplete go to the
     * callback that was in place when the request started, even if the use case's callback is
     * changed or cleared later.
     */
    private final class VerifyCallback extends com.sankuai.meituan.wmnetwork.response.c {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BasePresenter3.PresenterCallback<VerifyResult> callback;

        private VerifyCallback() {
            Object[] args = {ShelfVerifyUseCase.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c977ac9c42b991c030c719f1e9fe6729", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "c977ac9c42b991c030c719f1e9fe6729");
            } else {
                // This is a snapshot of the outer field. If that field was null at construction
                // time, this request reports nothing through either method below.
                this.callback = ShelfVerifyUseCase.this.callback;
            }
        }

        private void handleVerifyResponse(@NonNull RetailBaseResponse<QuickShelfVerifiedBean> retailBaseResponse) {
            Object[] args = {retailBaseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "877cf98880fa79550ab05bbf04c7eb5c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "877cf98880fa79550ab05bbf04c7eb5c");
            } else if (this.callback != null) {
                this.callback.onResult(new VerifyResult(retailBaseResponse.data));
            }
        }

        /**
         * Casts to RetailBaseResponse and passes its data, cast to QuickShelfVerifiedBean, to
         * onResult inside a VerifyResult. onComplete is not called on this path.
         */
        @Override
        public final void a(@NonNull BaseResponse baseResponse) {
            RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
            Object[] args = {retailBaseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "877cf98880fa79550ab05bbf04c7eb5c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "877cf98880fa79550ab05bbf04c7eb5c");
            } else if (this.callback != null) {
                this.callback.onResult(new VerifyResult((QuickShelfVerifiedBean) retailBaseResponse.data));
            }
        }

        /**
         * super.a runs first and onComplete is called afterwards, so the callback sees completion
         * only after the base handling has finished. No VerifyResult is produced here, and a
         * redirect returns before either step.
         */
        @Override
        public final void a(@NonNull com.sankuai.meituan.wmnetwork.response.b responseWrapper) {
            Object[] args = {responseWrapper};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c01699787205bd7741e620978c1335f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "c01699787205bd7741e620978c1335f8");
                return;
            }
            super.a(responseWrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }
}
