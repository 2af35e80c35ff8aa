/*
 * Sends a product image URL and key to UpcImageService for barcode recognition and reports each
 * outcome to RetailSniffer under the product_bar_recognition scene. createObservable issues the
 * request. transform logs the barStatus result and wraps the ResponseBean in BarRecognitionResult.
 * onBefore reports a network failure with the response code, message or error text. The STATUS_
 * constants are the status strings used in those reports.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.retail.service.UpcImageService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import rx.Observable;

public final class ProductBarRecognitionUseCase extends UseCaseWithResponse {

    public static final String SCENE_NAME = "product_bar_recognition";
    // success: 条码识别成功时
    public static final String STATUS_SUCCESS = "success";
    // fail_no_upc: 图片上没写UPC
    public static final String STATUS_FAIL_NO_UPC = "fail_no_upc";
    // fail_upc_fuzzy: UPC码模糊，无法识别
    public static final String STATUS_FAIL_UPC_FUZZY = "fail_upc_fuzzy";
    // fail_upc_not_match: 图片识别出来的UPC与真实UPC不匹配
    public static final String STATUS_FAIL_UPC_NOT_MATCH = "fail_upc_not_match";
    // fail_network_error: 接口请求失败
    public static final String STATUS_FAIL_NETWORK_ERROR = "fail_network_error";

    static {
        Paladin.record(2552926396260364373L);
    }

    public ProductBarRecognitionUseCase(String cid) {
        super(cid);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 baseRequest) {
        // A null request returns null instead of an observable, and any other Request2 type fails
        // this cast.
        BarRecognitionRequest request = (BarRecognitionRequest) baseRequest;
        if (request == null) {
            return null;
        }
        return WMNetwork.getService(UpcImageService.class).productBarRecognition(request.imageUrl, request.imageKey);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // Status 0 is logged as normal and 1 to 3 as simple failures; any other value logs nothing
        // but is still wrapped and returned. Null data throws NullPointerException on this read.
        switch (((ResponseBean) response.data).barStatus) {
            case 0:
                //条码识别成功
                RetailSniffer.normal("waimai_b_retail_common", SCENE_NAME, STATUS_SUCCESS);
                break;

            case 1:
                //图片上没有写UPC
                RetailSniffer.smellSimple("waimai_b_retail_common", SCENE_NAME, STATUS_FAIL_NO_UPC);
                break;

            case 2:
                //UPC码模糊，无法识别
                RetailSniffer.smellSimple("waimai_b_retail_common", SCENE_NAME, STATUS_FAIL_UPC_FUZZY);
                break;

            case 3:
                //图片识别出来的UPC与真实UPC不匹配
                RetailSniffer.smellSimple("waimai_b_retail_common", SCENE_NAME, STATUS_FAIL_UPC_NOT_MATCH);
                break;
        }

        return new BarRecognitionResult((ResponseBean) response.data);
    }

    @Override
    public final void onBefore(@NonNull ResponseWrapper responseWrapper) {
        super.onBefore(responseWrapper);

        // Both parts may be appended: a response with code 1 and msg "x" plus an error gives
        // "code:1 msg:x" followed directly by the error's toString, with no separator.
        StringBuilder sb = new StringBuilder();
        if (responseWrapper.response != null) {
            sb.append("code:").append(responseWrapper.response.code).append(" msg:").append(responseWrapper.response.msg);
        }
        if (responseWrapper.error != null) {
            sb.append(responseWrapper.error.toString());
        }
        // Reports STATUS_FAIL_NETWORK_ERROR every time this hook runs, with an empty fourth
        // argument and the built text, which stays empty if neither response nor error is set.
        RetailSniffer.smell5("waimai_b_retail_common", SCENE_NAME, STATUS_FAIL_NETWORK_ERROR, "", sb.toString());
    }

    @Keep
    public static class ResponseBean {
        public long barCode; // 识别出的条码
        public int barStatus; // 条码识别状态 0 识别成功, 1 图片上没有UPC, 2 UPC模糊, 3 UPC不匹配
        public String toastMsg; // 提示文案

        /**
         * True only for status 0, so failures 1 to 3 and any unknown status all count as no match.
         */
        public boolean isBarMatch() {
            return barStatus == 0;
        }
    }

    public final static class BarRecognitionResult implements BasePresenter3.Response2 {
        public ResponseBean response;

        public BarRecognitionResult(ResponseBean response) {
            this.response = response;
        }

        private ResponseBean getResponse() {
            return response;
        }
    }

    /**
     * Holds the image URL and key that createObservable passes unchanged to productBarRecognition.
     */
    public final static class BarRecognitionRequest implements BasePresenter3.Request2 {
        public String imageUrl;
        public String imageKey;

        public BarRecognitionRequest(String imageUrl, String imageKey) {
            this.imageUrl = imageUrl;
            this.imageKey = imageKey;
        }
    }
}
