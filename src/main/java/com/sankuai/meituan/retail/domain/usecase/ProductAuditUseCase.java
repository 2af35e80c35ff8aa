/*
 * Runs a paged query over the product audit list. A caller passes an AuditParams to onRequest,
 * which builds a ProductAuditCallback bound to this use case. It then sends the AuditService
 * request through WMNetwork under this use case's tag. The callback later reports a
 * ProductAuditResult or an error code through errorCallback. The AuditRepository instance and its
 * patch key are consulted only so that a patch of the repository method can take over the send,
 * and fetchProductAudits repeats onRequest's body under the same patch key.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.repository.AuditRepository;
import com.sankuai.meituan.retail.domain.service.AuditService;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.List;

public final class ProductAuditUseCase extends BaseErrorCallbackUseCase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8419228705115131050L);
    }

    public ProductAuditUseCase(String tag) {
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // super(tag) has already run before this check, so a patch cannot skip it.
        if (PatchProxy.isSupport(args, this, redirect, false, "54396bb20c249582e8f9352b31366c74", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "54396bb20c249582e8f9352b31366c74");
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // A null request passes this cast and is then ignored below without any callback. A
        // non-null request of another Request2 type throws ClassCastException here.
        final AuditParams auditParams = (AuditParams) request;
        Object[] args = {auditParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "96436d8578cd8629bd2dbed661b62aa2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "96436d8578cd8629bd2dbed661b62aa2");
        } else if (auditParams != null) {
            // The repository is fetched only to be the target of its own patch check. The
            // unpatched path sends the request directly and never calls a method on it.
            AuditRepository repository = AuditRepository.getInstance();
            int page = auditParams.page;
            int pageSize = auditParams.pageSize;
            String keyword = auditParams.keyword;
            ProductAuditCallback productAuditCallback = new ProductAuditCallback(this);
            String tag = this.tag;
            // A patch for this key receives page, pageSize, keyword, callback and tag, in that
            // order.
            Object[] repositoryArgs = {Integer.valueOf(page), Integer.valueOf(pageSize), keyword, productAuditCallback, tag};
            ChangeQuickRedirect repositoryRedirect = AuditRepository.changeQuickRedirect;
            if (!PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "1af57d8afcf13151ac23edbfae3ab333", 4611686018427387904L)) {
                // For AuditParams(2, 20, "tea") the call is getProductAuditList(2, 20, "tea"),
                // sent with this.tag. Page and pageSize pass through unchanged, with no range
                // check here.
                WMNetwork.sendRequest(WMNetwork.getService(AuditService.class).getProductAuditList(page, pageSize, keyword), productAuditCallback, tag);
            } else {
                PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "1af57d8afcf13151ac23edbfae3ab333");
            }
        }
    }

    private void fetchProductAudits(@Nullable final AuditParams auditParams) {
        Object[] args = {auditParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Uses the same patch key as onRequest, so a single patch replaces both.
        if (PatchProxy.isSupport(args, this, redirect, false, "96436d8578cd8629bd2dbed661b62aa2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "96436d8578cd8629bd2dbed661b62aa2");
        } else if (auditParams != null) {
            AuditRepository repository = AuditRepository.getInstance();
            int page = auditParams.page;
            int pageSize = auditParams.pageSize;
            String keyword = auditParams.keyword;
            ProductAuditCallback productAuditCallback = new ProductAuditCallback(this);
            String tag = this.tag;
            Object[] repositoryArgs = {Integer.valueOf(page), Integer.valueOf(pageSize), keyword, productAuditCallback, tag};
            ChangeQuickRedirect repositoryRedirect = AuditRepository.changeQuickRedirect;
            if (!PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "1af57d8afcf13151ac23edbfae3ab333", 4611686018427387904L)) {
                WMNetwork.sendRequest(WMNetwork.getService(AuditService.class).getProductAuditList(page, pageSize, keyword), productAuditCallback, tag);
            } else {
                PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "1af57d8afcf13151ac23edbfae3ab333");
            }
        }
    }

    /**
     * Request values for one page of the audit list. They are copied into locals when onRequest
     * runs, so changing these public fields afterwards does not alter a request already sent.
     */
    public static final class AuditParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String keyword;
        public int page;
        public int pageSize;

        public AuditParams(int page, int pageSize, String keyword) {
            this.keyword = keyword;
            this.page = page;
            this.pageSize = pageSize;
        }
    }

    /**
     * Wraps the audit list handed to the presenter. The list is stored as given, so null data in
     * the response arrives as a null spuList.
     */
    public static final class ProductAuditResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<WmProductSpuVo> spuList;

        public ProductAuditResult(List<WmProductSpuVo> list) {
            Object[] args = {list};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When patched, the constructor returns early, and spuList stays null unless the patch
            // sets it.
            if (PatchProxy.isSupport(args, this, redirect, false, "61d7f75a08e453145c68679cf6527b8c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "61d7f75a08e453145c68679cf6527b8c");
                return;
            }
            this.spuList = list;
        }
    }
}
