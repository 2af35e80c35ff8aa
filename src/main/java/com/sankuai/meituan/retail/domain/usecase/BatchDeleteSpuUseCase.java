/*
 * Sends one network request that deletes a list of products (SPUs), and hands the outcome back
 * through the BasePresenter3 callback. onRequest combines the ids of the given spus into one
 * string, builds a BatchDeleteCallback bound to this use case, and submits the batchDeleteSpu call
 * through WMNetwork under requestTag. That callback, not this class, delivers BatchDeleteResult
 * values or onComplete to the presenter.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.service.SpuNetworkService;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.ArrayList;

public final class BatchDeleteSpuUseCase extends BasePresenter3<BatchDeleteSpuUseCase.BatchDeleteParams, BatchDeleteSpuUseCase.BatchDeleteResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Given to each BatchDeleteCallback as the Activity for its base class; it is null unless
     * setActivity has run.
     */
    public Activity activity;
    public String requestTag;

    static {
        Paladin.record(-2640365970473257448L);
    }

    public BatchDeleteSpuUseCase(String requestTag) {
        Object[] objArr = {requestTag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is handed to it and
        // requestTag is left unset.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7d1546ba72482b72221fe494079662d0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7d1546ba72482b72221fe494079662d0");
            return;
        }
        this.requestTag = requestTag;
    }

    private void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequest(@Nullable BatchDeleteParams batchDeleteParams) {
        Object[] objArr = {batchDeleteParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4d73cffb9517b7073d15f311eb4c1a5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4d73cffb9517b7073d15f311eb4c1a5b");
        } else if (batchDeleteParams != null) {
            SpuNetworkService spuNetworkService = new SpuNetworkService();
            String tag = this.requestTag;
            // All selected spus go out in one request, with their ids combined by
            // FoodUtil.createProductSpuIdStrs.
            String spuIdStrs = FoodUtil.createProductSpuIdStrs(batchDeleteParams.spus);
            // A fresh callback per request; it holds this use case rather than its callback, so it
            // uses whichever callback is set when the reply arrives.
            BatchDeleteCallback batchDeleteCallback = new BatchDeleteCallback(this, this.activity);
            Object[] serviceArgs = {tag, spuIdStrs, batchDeleteCallback};
            ChangeQuickRedirect serviceRedirect = SpuNetworkService.changeQuickRedirect;
            // Redirect check keyed on SpuNetworkService's redirect field; when it fires, the
            // arguments go to PatchProxy and the WMNetwork request below is skipped.
            if (PatchProxy.isSupport(serviceArgs, spuNetworkService, serviceRedirect, false, "249feead462fccf77e5c240d1a13dc31", 4611686018427387904L)) {
                PatchProxy.accessDispatch(serviceArgs, spuNetworkService, serviceRedirect, false, "249feead462fccf77e5c240d1a13dc31");
                return;
            }
            WMNetwork.request(WMNetwork.getService(ApiService.class).batchDeleteSpu(spuIdStrs), batchDeleteCallback, tag);
        }
    }

    /**
     * The code field carries the server response code; deleted is false in the immediate success
     * report and true only in the one sent from onConfirmed.
     */
    public static final class BatchDeleteResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public boolean deleted;

        private boolean isDeleted() {
            return deleted;
        }

        private void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        private int getCode() {
            return code;
        }

        private void setCode(int code) {
            this.code = code;
        }
    }

    public static final class BatchDeleteParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<WmProductSpuVo> spus;

        private ArrayList<WmProductSpuVo> getSpus() {
            return spus;
        }

        private void setSpus(ArrayList<WmProductSpuVo> spus) {
            this.spus = spus;
        }
    }
}
