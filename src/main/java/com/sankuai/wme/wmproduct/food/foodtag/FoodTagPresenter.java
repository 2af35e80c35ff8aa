package com.sankuai.wme.wmproduct.food.foodtag;

import android.content.Context;
import android.view.View;

import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.wmproduct.food.GetFoodProductAllTagService;
import com.sankuai.wme.wmproduct.food.data.FoodOptimizeData;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproduct.net.api.ProductApi;
import com.sankuai.wme.wmproduct.net.request.GetFoodListByCategoryBuilder;
import com.sankuai.wme.wmproduct.net.request.GetProdectSpuBuilder;
import com.sankuai.wme.wmproduct.net.request.ProductOptimizeSummaryBuilder;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.request.GetFoodTAGRequestService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the product list's data for FoodTagContract.FoodTagView: tags (by sell status, or all
 * tags for multi-store accounts), a tag's product pages, one product, the audit status and the
 * optimise summary. Requests run under the network tag so the screen cancels them on exit.
 */
public class FoodTagPresenter {

    private static final String NOT_IN_RECYCLE_BIN = "0";

    private final Context context;
    private final FoodTagContract.FoodTagView view;
    private String networkTag;
    /** The last sell status the tags were loaded for; null after loadAllTagList. */
    private Integer tagSellStatus;
    /** True while the view binds the audit status, which reloads the tags by status itself. */
    private boolean bindingAudit;

    public FoodTagPresenter(Context context, FoodTagContract.FoodTagView view, String networkTag) {
        this.context = context;
        this.view = view;
        this.networkTag = networkTag;
    }

    public void setNetworkTag(String networkTag) {
        this.networkTag = networkTag;
    }

    /**
     * Every tag of the store whatever the sell status (multi-store accounts).
     */
    public void loadAllTagList() {
        tagSellStatus = null;
        view.showProgressBar(networkTag);
        WMNetwork.request(WMNetwork.getService(GetFoodProductAllTagService.class).request(new HashMap<String, String>()),
                new TagCallback(true), networkTag);
        loadAuditAndAssistant();
    }

    public void loadTagListByStatus(int sellStatus) {
        tagSellStatus = sellStatus;
        view.showProgressBar(networkTag);
        WMNetwork.request(WMNetwork.getService(GetFoodTAGRequestService.class)
                        .request(ProductApi.PRODUCT, NOT_IN_RECYCLE_BIN, String.valueOf(sellStatus)),
                new TagCallback(true), networkTag);
        if (!bindingAudit) {
            loadAuditAndAssistant();
        }
    }

    /**
     * Reloads the tags of the current filter only to show their new counts.
     */
    public void refreshTagCount() {
        if (tagSellStatus == null) {
            WMNetwork.request(WMNetwork.getService(GetFoodProductAllTagService.class).request(new HashMap<String, String>()),
                    new TagCallback(false), networkTag);
        } else {
            WMNetwork.request(WMNetwork.getService(GetFoodTAGRequestService.class)
                            .request(ProductApi.PRODUCT, NOT_IN_RECYCLE_BIN, String.valueOf(tagSellStatus)),
                    new TagCallback(false), networkTag);
        }
    }

    /**
     * One page of the tag's products; an empty first page shows the tag's empty view.
     */
    public void loadFoodList(String tag, final WmProductTagVo productTag, int sellStatus, final int pageNum, int pageSize,
            final boolean isLoadMore, final boolean isLoadMoreRefreshAdapter) {
        if (productTag == null) {
            view.onRefreshComplete();
            return;
        }
        WMNetwork.request(WMNetwork.getService(GetFoodListByCategoryBuilder.class).request(String.valueOf(productTag.id),
                String.valueOf(sellStatus), String.valueOf(pageNum), String.valueOf(pageSize), NOT_IN_RECYCLE_BIN),
                new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> response) {
                        view.onRefreshComplete();
                        ArrayList<WmProductSpuVo> foods = response == null ? null : response.data;
                        if (!isLoadMore && (foods == null || foods.isEmpty())) {
                            view.showFoodEmpty(productTag);
                        }
                        view.bindFoodData(foods, isLoadMore, isLoadMoreRefreshAdapter);
                        if (!isLoadMore) {
                            view.scrollToEditSpu();
                        }
                    }

                    @Override
                    public void onError(ResponseError<BaseResponse<ArrayList<WmProductSpuVo>>> error) {
                        super.onError(error);
                        view.onRefreshComplete();
                    }
                }, tag);
    }

    public void loadSpuDetail(long spuId, final boolean isFromEdit) {
        WMNetwork.request(WMNetwork.getService(GetProdectSpuBuilder.class).request(String.valueOf(spuId)),
                new ResponseCallback<BaseResponse<WmProductSpuVo>>() {
                    @Override
                    public void onSuccess(BaseResponse<WmProductSpuVo> response) {
                        if (response != null && response.data != null) {
                            view.onSelectEditSpu(response.data);
                            view.onRefreshFoodList(response.data, isFromEdit);
                        }
                    }
                }, networkTag);
    }

    private void loadAuditAndAssistant() {
        WMNetwork.request(WMNetwork.getService(FoodSearchApi.class).getAuditStatus(),
                new ResponseCallback<BaseResponse<WmAuditStatus>>() {
                    @Override
                    public void onSuccess(BaseResponse<WmAuditStatus> response) {
                        if (response != null && response.data != null) {
                            bindingAudit = true;
                            view.bindWmAuditStatus(response.data);
                            bindingAudit = false;
                        }
                    }
                }, networkTag);
        WMNetwork.request(WMNetwork.getService(ProductOptimizeSummaryBuilder.class)
                        .request(NumberUtils.parseLong(AccountHelper.getPoiId(), 0L)),
                new ResponseCallback<BaseResponse<FoodOptimizeData>>() {
                    @Override
                    public void onSuccess(BaseResponse<FoodOptimizeData> response) {
                        view.bindProductAssistant(response == null ? null : response.data);
                    }

                    @Override
                    public void onError(ResponseError<BaseResponse<FoodOptimizeData>> error) {
                        super.onError(error);
                        view.bindProductAssistant(null);
                    }
                }, networkTag);
    }

    /**
     * Tag list reply; withFoods also shows the empty or filled category views and loads the
     * selected tag's products.
     */
    private final class TagCallback extends ResponseCallback<BaseResponse<ArrayList<WmProductTagVo>>> {
        private final boolean withFoods;

        TagCallback(boolean withFoods) {
            this.withFoods = withFoods;
        }

        @Override
        public void onSuccess(BaseResponse<ArrayList<WmProductTagVo>> response) {
            ArrayList<WmProductTagVo> tags = response == null ? null : response.data;
            if (!withFoods) {
                if (tags != null) {
                    view.bindCategoryData(tags);
                }
                return;
            }
            view.hideProgressBar();
            view.onRefreshComplete();
            if (tags == null || tags.isEmpty()) {
                view.setCategoryDataVisibility(View.GONE);
                view.setCategoryEmptyViewVisibility(View.VISIBLE);
                view.initEmptyNoneCategory();
                return;
            }
            view.setCategoryEmptyViewVisibility(View.GONE);
            view.setCategoryDataVisibility(View.VISIBLE);
            view.bindCategoryData(tags);
            view.refreshBottomView();
            view.onLoadFoodData(false);
        }

        @Override
        public void onError(ResponseError<BaseResponse<ArrayList<WmProductTagVo>>> error) {
            super.onError(error);
            if (withFoods) {
                view.hideProgressBar();
                view.onRefreshComplete();
            }
        }
    }
}
