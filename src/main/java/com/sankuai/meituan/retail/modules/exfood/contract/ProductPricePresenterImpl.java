package com.sankuai.meituan.retail.modules.exfood.contract;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;

import java.util.ArrayList;

/**
 * Loads the price and stock edit screen's data through the same requests as the product list's
 * FoodPresenter (audit status, categories not in the recycle bin, one page of a category).
 */
public class ProductPricePresenterImpl implements ProductPriceContract.ProductPricePresenter {

    private static final String NOT_IN_RECYCLE_BIN = "0";

    private final ProductPriceContract.ProductPriceView view;
    private final Activity activity;
    private String tag;

    public ProductPricePresenterImpl(ProductPriceContract.ProductPriceView view, Activity activity, String tag) {
        this.view = view;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void init(String netWorkTag) {
        this.tag = netWorkTag;
    }

    @Override
    public void loadData() {
        ProductUtil.getAuditStatus(tag, activity, new ResponseCallback<BaseResponse<WmAuditStatus>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<WmAuditStatus> response) {
                if (response.data != null) {
                    view.bindWmAuditStatus(response.data);
                }
            }
        });
    }

    @Override
    public void loadCategories(int sellStatus) {
        WMNetwork.request(WMNetwork.getService(ApiService.class).request(NOT_IN_RECYCLE_BIN, String.valueOf(sellStatus)), new ResponseCallback<FoodTagResponse>() {
            @Override
            public void onSuccess(@NonNull FoodTagResponse response) {
                FoodUtil.scanSwitch = response.scanSwitch;
                ArrayList<TagValue> categories = response.data;
                if (categories == null || categories.isEmpty()) {
                    view.setCategoryDataVisibility(View.GONE);
                    view.setCategoryEmptyViewVisibility(View.VISIBLE);
                    view.initEmptyNoneCategory();
                    return;
                }
                view.setCategoryEmptyViewVisibility(View.GONE);
                view.setCategoryDataVisibility(View.VISIBLE);
                view.bindCategoryData(categories);
            }

            @Override
            public void onError(@NonNull ResponseError<FoodTagResponse> error) {
                super.onError(error);
                view.loadComplete();
            }
        }, tag);
    }

    @Override
    public void loadFoodList(String netWorkTag, final TagValue category, int sellStatus, final int pageNum, int pageSize, final boolean isTypeSearch) {
        if (category == null) {
            view.loadComplete();
            return;
        }
        if (pageNum == 1) {
            view.showProgressBar("");
        }
        WMNetwork.request(WMNetwork.getService(ApiService.class).getSpuInTag(category.id, 0, sellStatus, pageNum, pageSize), new ResponseCallback<GetSpuInTagResponse>() {
            @Override
            public void onSuccess(@NonNull GetSpuInTagResponse response) {
                ArrayList<WmProductSpuVo> products = response.data == null ? new ArrayList<WmProductSpuVo>() : response.data;
                view.hideProgressBar();
                view.loadComplete();
                view.bindFoodData(pageNum, products, isTypeSearch);
                if (pageNum == 1) {
                    if (products.isEmpty()) {
                        view.showFoodEmpty(category);
                    }
                    view.scrollToEditSpu();
                }
            }

            @Override
            public void onError(@NonNull ResponseError<GetSpuInTagResponse> error) {
                super.onError(error);
                view.hideProgressBar();
                view.loadComplete();
            }
        }, netWorkTag);
    }
}
