/*
 * Runs a keyword search over the product audit list. onRequest takes a SearchAuditParams, builds a
 * SearchProductAuditCallback bound to this use case, and sends searchProductAuditList through
 * WMNetwork with this use case's tag. The result comes back as a SearchAuditResult through
 * errorCallback. As in the paged variant, the AuditRepository instance serves only as the target
 * of a repository patch check, and fetchSearchResults repeats onRequest under the same patch key.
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

public final class SearchProductAuditUseCase extends BaseErrorCallbackUseCase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7343789648747342864L);
    }

    public SearchProductAuditUseCase(String tag) {
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6df8662ed13b358215babd910d2519eb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6df8662ed13b358215babd910d2519eb");
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // A null request skips the search with no callback at all, so the caller gets neither
        // onResult nor onError.
        final SearchAuditParams searchAuditParams = (SearchAuditParams) request;
        Object[] args = {searchAuditParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b797bdbb384ab0dd3bbf94df82193cac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b797bdbb384ab0dd3bbf94df82193cac");
        } else if (searchAuditParams != null) {
            AuditRepository repository = AuditRepository.getInstance();
            String keyword = searchAuditParams.keyword;
            SearchProductAuditCallback searchProductAuditCallback = new SearchProductAuditCallback(this);
            String tag = this.tag;
            // A patch for this key receives keyword, callback and tag, in that order.
            Object[] repositoryArgs = {keyword, searchProductAuditCallback, tag};
            ChangeQuickRedirect repositoryRedirect = AuditRepository.changeQuickRedirect;
            if (!PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "c37e51e5f55b4d8db4048730b20c18fc", 4611686018427387904L)) {
                // Only the keyword is sent. Unlike the paged audit query there is no page or
                // pageSize, and a null or empty keyword is passed through unchecked.
                WMNetwork.sendRequest(WMNetwork.getService(AuditService.class).searchProductAuditList(keyword), searchProductAuditCallback, tag);
            } else {
                PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "c37e51e5f55b4d8db4048730b20c18fc");
            }
        }
    }

    private void fetchSearchResults(@Nullable final SearchAuditParams searchAuditParams) {
        Object[] args = {searchAuditParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Shares onRequest's patch key, so a single patch replaces both.
        if (PatchProxy.isSupport(args, this, redirect, false, "b797bdbb384ab0dd3bbf94df82193cac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b797bdbb384ab0dd3bbf94df82193cac");
        } else if (searchAuditParams != null) {
            AuditRepository repository = AuditRepository.getInstance();
            String keyword = searchAuditParams.keyword;
            SearchProductAuditCallback searchProductAuditCallback = new SearchProductAuditCallback(this);
            String tag = this.tag;
            Object[] repositoryArgs = {keyword, searchProductAuditCallback, tag};
            ChangeQuickRedirect repositoryRedirect = AuditRepository.changeQuickRedirect;
            if (!PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "c37e51e5f55b4d8db4048730b20c18fc", 4611686018427387904L)) {
                WMNetwork.sendRequest(WMNetwork.getService(AuditService.class).searchProductAuditList(keyword), searchProductAuditCallback, tag);
            } else {
                PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "c37e51e5f55b4d8db4048730b20c18fc");
            }
        }
    }

    /**
     * Holds the search keyword. It is read once in onRequest, so later changes do not affect a
     * request already sent.
     */
    public static final class SearchAuditParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String keyword;

        public SearchAuditParams(String keyword) {
            this.keyword = keyword;
        }
    }

    public static final class SearchAuditResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Final and assigned once. It holds the list taken from the response, not a copy.
         */
        public final List<WmProductSpuVo> spuList;

        public SearchAuditResult(List<WmProductSpuVo> list) {
            this.spuList = list;
        }
    }
}
