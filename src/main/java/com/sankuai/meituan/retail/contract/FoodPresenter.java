package com.sankuai.meituan.retail.contract;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.meituan.retail.api.GetRetailCountService;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdRespEntity;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.response.GetRetailCountResponse;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the data of the product management screen (ExFoodActivity) and hands it to its FoodView.
 * Requests go out under the tag the caller passes (the screen's network tag), so cancelRequests
 * drops them when the screen goes away.
 */
public class FoodPresenter {

    /**
     * Categories are asked for outside the recycle bin.
     */
    private static final String NOT_IN_RECYCLE_BIN = "0";

    public final FoodListContract.FoodView view;
    public final Activity activity;
    public final String tag;

    public FoodPresenter(FoodListContract.FoodView view, Activity activity, String tag) {
        this.view = view;
        this.activity = activity;
        this.tag = tag;
    }

    public void cancelRequests() {
        WMNetwork.cancel(tag);
    }

    /**
     * The product counts for the title filter (all, off-shelf, incomplete) and the top tips.
     */
    public void requestRetailCount(String networkTag) {
        WMNetwork.request(WMNetwork.getService(GetRetailCountService.class).getRetailCount(), new ResponseCallback<GetRetailCountResponse>() {
            @Override
            public void onSuccess(@NonNull GetRetailCountResponse response) {
                if (response.data != null) {
                    view.updateWithRetailCount(response.data);
                }
            }
        }, networkTag);
    }

    public void requestAuditStatus(String networkTag) {
        ProductUtil.getAuditStatus(networkTag, activity, new ResponseCallback<BaseResponse<WmAuditStatus>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<WmAuditStatus> response) {
                if (response.data != null) {
                    view.bindWmAuditStatus(response.data);
                }
            }
        });
    }

    /**
     * A failed request still reports (with null), so the screen stops waiting for the config.
     */
    public void requestShopConfig() {
        WMNetwork.request(WMNetwork.getService(ApiService.class).getShopConfig(), new ResponseCallback<ShopConfigResponse>() {
            @Override
            public void onSuccess(@NonNull ShopConfigResponse response) {
                view.loadShopConfig(response.data);
            }

            @Override
            public void onError(@NonNull ResponseError<ShopConfigResponse> error) {
                super.onError(error);
                view.loadShopConfig(null);
            }
        }, tag);
    }

    /**
     * This version of the app has no agreement service for the product list (nothing in the
     * tree answers it), so the screen is never sent to the agreement page and nothing is
     * requested.
     */
    public void requestAgreementStatus(String networkTag) {
    }

    /**
     * Categories that hold products of this sell status (-1 for all).
     */
    public void loadCategories(int sellStatus) {
        requestCategories(String.valueOf(sellStatus));
    }

    /**
     * Restaurant stores get all their categories, without the sell-status filter.
     */
    public void loadRestaurantCategories() {
        requestCategories(null);
    }

    private void requestCategories(String sellStatus) {
        WMNetwork.request(WMNetwork.getService(ApiService.class).request(NOT_IN_RECYCLE_BIN, sellStatus), new ResponseCallback<FoodTagResponse>() {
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
                view.onRefreshComplete();
            }
        }, tag);
    }

    /**
     * One page of the category's products. A first page that is not an append also refreshes the
     * concrete drop-down counts and shows the progress. The server takes at most maxSize rows per
     * request, so a larger page (the screen reloading every row it has shown) is fetched in
     * maxSize chunks and handed over as one list.
     */
    public void loadFoodList(String networkTag, final TagValue tagValue, int sellStatus, int pageNum, int pageSize, boolean append, int maxSize) {
        if (tagValue == null) {
            view.onRefreshComplete();
            return;
        }
        if (!append && pageNum == 1) {
            view.showProgressBar("");
            requestConcreteCategories(networkTag, tagValue.id);
        }
        int chunkSize = Math.min(pageSize, maxSize);
        int firstChunk = chunkSize > 0 ? (pageNum - 1) * pageSize / chunkSize + 1 : pageNum;
        requestChunk(networkTag, tagValue, sellStatus, firstChunk, chunkSize, pageSize, append, new ArrayList<WmProductSpuVo>());
    }

    private void requestChunk(final String networkTag, final TagValue tagValue, final int sellStatus, final int chunkNum, final int chunkSize,
                              final int pageSize, final boolean append, final List<WmProductSpuVo> collected) {
        WMNetwork.request(WMNetwork.getService(ApiService.class).getSpuInTag(tagValue.id, 0, sellStatus, chunkNum, chunkSize), new ResponseCallback<GetSpuInTagResponse>() {
            @Override
            public void onSuccess(@NonNull GetSpuInTagResponse response) {
                List<WmProductSpuVo> products = response.data == null ? new ArrayList<WmProductSpuVo>() : response.data;
                collected.addAll(products);
                // A full chunk with rows still missing from the page asks for the next chunk.
                if (products.size() == chunkSize && collected.size() < pageSize) {
                    requestChunk(networkTag, tagValue, sellStatus, chunkNum + 1, chunkSize, pageSize, append, collected);
                    return;
                }
                List<WmProductSpuVo> page = collected.size() > pageSize ? new ArrayList<>(collected.subList(0, pageSize)) : collected;
                view.hideProgressBar();
                view.onRefreshComplete();
                view.bindFoodData(page, append);
                if (!append) {
                    if (page.isEmpty()) {
                        view.showFoodEmpty(tagValue);
                    }
                    view.scrollToEditSpu();
                }
            }

            @Override
            public void onError(@NonNull ResponseError<GetSpuInTagResponse> error) {
                super.onError(error);
                view.hideProgressBar();
                view.onRefreshComplete();
            }
        }, networkTag);
    }

    private void requestConcreteCategories(String networkTag, long tagId) {
        WMNetwork.request(WMNetwork.getService(ApiService.class).getCountByTagId(tagId), new ResponseCallback<BaseResponse<GetCountByTagIdRespEntity>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<GetCountByTagIdRespEntity> response) {
                view.onGetConcreteCategoryList(new GetCountByTagIdFormatEntity().getFormatEntityList(response.data));
            }
        }, networkTag);
    }
}
