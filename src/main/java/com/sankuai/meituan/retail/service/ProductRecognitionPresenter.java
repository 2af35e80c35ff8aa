/*
 * Looks up products by barcode through the network service and returns them to the presenter's
 * callback. onRequest casts the request to ProductRecognitionParams, and fetchProductByRecognition
 * sends getProductByRecognition with its barcode. A ProductRecognitionSubscriber holding this
 * presenter then wraps the returned list in a ProductRecognitionResult. The tag from the
 * constructor goes with each request.
 */
package com.sankuai.meituan.retail.service;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.List;

/**
 * 查询商品信息
 */
public final class ProductRecognitionPresenter extends BasePresenter3 {

    public String tag;

    public ProductRecognitionPresenter(String tag) {
        this.tag = tag;
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // The request must be a ProductRecognitionParams or null; any other Request2 type throws
        // ClassCastException at this cast.
        fetchProductByRecognition((ProductRecognitionParams) request);
    }

    private void fetchProductByRecognition(@Nullable ProductRecognitionParams params) {
        // A null request sends nothing and creates no subscriber.
        if (params == null) {
            return;
        }
        final GetNewSpuByIdService productByIdService = WMNetwork.getService(GetNewSpuByIdService.class);
        // The barcode is sent as it is; a null or empty barcode is not checked here.
        WMNetwork.sendRequest(productByIdService.getProductByRecognition(params.barcode), new ProductRecognitionSubscriber(this), tag);
    }

    public final static class ProductRecognitionResult implements Response2 {

        /**
         * ProductRecognitionSubscriber fills this directly from response data, so it is null when
         * the response carries none.
         */
        public List<DataBeanTemp> products;

        private void setProducts(List<DataBeanTemp> list) {
            this.products = list;
        }

        private List<DataBeanTemp> getProducts() {
            return products;
        }
    }

    public final static class ProductRecognitionParams implements Request2 {

        public String barcode;

        public ProductRecognitionParams() {
        }

        private void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        private String getBarcode() {
            return barcode;
        }
    }
}
