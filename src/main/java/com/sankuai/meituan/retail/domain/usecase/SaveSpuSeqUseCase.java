/*
 * Sends a sequence change for products. onRequest casts the request to SortParam and passes poiId,
 * targetId as a string, fromSeq, toSeq and the id strings built from spuList to
 * SpuNetworkService.saveSpuSeq. Results come back through a FoodResponseCallback bound to activity
 * and are forwarded to the inherited callback. A success yields a SortState with its response code
 * and loading false, and a confirmation yields one with loading true and the last stored code. An
 * error yields only onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.domain.service.SpuNetworkService;
import com.sankuai.meituan.retail.modules.food.api.FoodResponseCallback;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.List;

public final class SaveSpuSeqUseCase extends BasePresenter3 {

    static {
        Paladin.record(8436846472426055958L);
    }

    public SaveSpuSeqUseCase(String poiId) {
        this.poiId = poiId;
    }

    /**
     * Result sent to the callback: code is the server response code, or 0 if no success arrived
     * before a confirmation, and loading tells which callback produced it.
     */
    public static final class SortState implements Response2 {

        public boolean loading;
        public int code;

        private boolean isLoading() {
            return loading;
        }

        private void setLoading(boolean loading) {
            this.loading = loading;
        }

        private int getCode() {
            return code;
        }

        private void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Request data: the target id, the fromSeq and toSeq positions, and the SPUs whose ids are
     * sent.
     */
    public static final class SortParam implements Request2 {

        public long targetId;
        public int fromSeq;
        public int toSeq;
        public List<WmProductSpuVo> spuList;

        private long getTargetId() {
            return targetId;
        }

        private void setTargetId(long targetId) {
            this.targetId = targetId;
        }

        private int getFromSeq() {
            return fromSeq;
        }

        private void setFromSeq(int fromSeq) {
            this.fromSeq = fromSeq;
        }

        private int getToSeq() {
            return toSeq;
        }

        private void setToSeq(int toSeq) {
            this.toSeq = toSeq;
        }

        private List<WmProductSpuVo> getSpuList() {
            return spuList;
        }

        private void setSpuList(List<WmProductSpuVo> spuList) {
            this.spuList = spuList;
        }
    }

    public String poiId;
    /**
     * Read when saveSpuSeq runs and handed to FoodResponseCallback, so the value it holds at that
     * moment is the one used.
     */
    public Activity activity;

    private void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A request of any other Request2 type throws ClassCastException, while null is ignored in
        // saveSpuSeq.
        saveSpuSeq((SortParam) request);
    }

    private void saveSpuSeq(@Nullable SortParam param) {
        if (param == null) {
            return;
        }
        new SpuNetworkService().saveSpuSeq(poiId, String.valueOf(param.targetId), param.fromSeq,
                param.toSeq, FoodUtil.createProductSpuIdStrs(param.spuList), new FoodResponseCallback(activity) {
                    // Last success code, kept for onConfirmed; it stays 0 until onSuccess runs.
                    public int code = 0;

                    // Reached only through the onSuccess override below, which casts the response
                    // to StringResponse.
                    private void onSuccess(@NonNull StringResponse data) {
                        // Stored before anything else, so any later onConfirmed reports this code.
                        code = data.code;
                        super.onSuccess(data);
                        // Without a callback the response is handled only by FoodResponseCallback,
                        // and nothing is forwarded.
                        if (callback != null) {
                            SortState state = new SortState();
                            state.setCode(data.code);
                            state.setLoading(false);
                            callback.onResult(state);
                        }
                    }

                    @Override
                    public final void onSuccess(@NonNull BaseResponse response) {
                        onSuccess((StringResponse) response);
                    }

                    @Override
                    public final void onConfirmed() {
                        if (callback != null) {
                            SortState state = new SortState();
                            state.setCode(code);
                            // Unlike the success path, loading is reported as true here.
                            state.setLoading(true);
                            callback.onResult(state);
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper errorResponse) {
                        // On error only onComplete is sent; no SortState follows, so the loading flag
                        // is left as last reported.
                        super.handleError(errorResponse);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }
}
