/*
 * Drives the search screen for products waiting to return to sale, using FoodRecyclerAdapter for
 * both the suggestion list and the result list. Each list has its own FoodTagRecycler presenter,
 * and mSearchStatus (2 for results, 1 for suggestions) decides which presenter receives a restore
 * request. A restore runs recycler(categoryId, spuId), which shows progress and calls
 * chooseSpuCategory. A category picked under request code 100 is passed to recycleSpu.
 * onRecycleSpuResult then hides the progress and reloads whichever list is current.
 */
package com.sankuai.meituan.retail.modules.food.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.adapter.FoodRecyclerAdapter;
import com.sankuai.meituan.retail.modules.food.foodtag.FoodTagRecycler;
import com.sankuai.meituan.retail.modules.food.foodtag.RecycleSpuCallback;
import com.sankuai.meituan.retail.product.adapter.BaseFoodAdapter;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

import rx.Observable;

public class SearchRecyclerResultActivity extends BaseSearchSugListActivity implements RecycleSpuCallback, FoodRecyclerAdapter.FoodActionListener {

    public FoodRecyclerAdapter mFoodSugAdapter; //待售商品搜索联想列表（本地）
    public FoodRecyclerAdapter mFoodRecyclerAdapter; //待售商品搜索结果列表（远端接口）
    public FoodTagRecycler mFoodRecyclerSugPresenter; //待售商品回到售卖下的逻辑presenter，联想
    public FoodTagRecycler mFoodRecyclerPresenter; //待售商品回到售卖下的逻辑presenter，结果

    static {
        Paladin.record(998217987500762421L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mFoodSugAdapter = new FoodRecyclerAdapter(this) {
            @Override
            public void styleFoodName(TextView tvFoodName) {
                TextStyleUtils.highlightKeyword(tvFoodName, mContent, getResources().getColor(R.color.retail_text_green));
            }
        }; //待售商品的搜索联想列表
        mFoodSugAdapter.listener = this;
        // Multi-select is turned off on both lists, so onItemCheck has nothing to handle.
        mFoodSugAdapter.multiSelect = false;
        mFoodRecyclerAdapter = new FoodRecyclerAdapter(this) {
            @Override
            public void styleFoodName(TextView tvFoodName) {
                TextStyleUtils.highlightKeyword(tvFoodName, mContent, getResources().getColor(R.color.retail_text_green));
            }
        }; //待售商品的搜索结果列表
        mFoodRecyclerAdapter.listener = this;
        mFoodRecyclerAdapter.multiSelect = false;
        // Both presenters report back to this activity, so the result callbacks use mSearchStatus
        // to pick a list, not the presenter that finished.
        mFoodRecyclerSugPresenter = new FoodTagRecycler(this); //待售商品回到售卖下的逻辑presenter，联想
        mFoodRecyclerPresenter = new FoodTagRecycler(this); //待售商品回到售卖下的逻辑presenter，结果

        // The adapters and presenters are built before super.onCreate, so anything the base class
        // reads from them during creation already exists.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        AnalyticsHelper.updatePageInfo(this, "c_ps0j0hfv");
        super.onResume();
    }

    @Override
    public BaseFoodAdapter getSugFoodAdapter() {
        return mFoodSugAdapter;
    }

    @Override
    public BaseFoodAdapter getFoodAdapter() {
        return mFoodRecyclerAdapter;
    }

    @Override
    public void getSearchResultList() {
        // Only the keyword is sent; unlike the on-sale search, no sell status is passed.
        Observable<BaseResponse<List<WmProductSpuVo>>> observable =
                WMNetwork.getService(ApiService.class).searchSpuList(mContent);
        WMNetwork.request(observable, new ResponseSubscriber<BaseResponse<List<WmProductSpuVo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<WmProductSpuVo>> response) {
                // A null response or null data leaves the current results unchanged.
                if (response != null && response.data != null) {
                    mFoodRecyclerAdapter.setFoods(response.data);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<List<WmProductSpuVo>>> responseResponseWrapper) {
                super.handleError(responseResponseWrapper);
            }
        }, getNetWorkTag());
    }

    @Override
    public void recycler(long categoryId, long spuId) {
        // The progress shown here is hidden by onRecycleSpuResult or onRecycleSpuError.
        showProgress("正在恢复...");
        if (mSearchStatus == 2) {
            // 获取搜索后的列表
            mFoodRecyclerPresenter.chooseSpuCategory(categoryId, spuId);
        } else if (mSearchStatus == 1) {
            // 获取轻循环列表
            mFoodRecyclerSugPresenter.chooseSpuCategory(categoryId, spuId);
        }
    }

    @Override
    public void onRecycleSpuResult() {
        hideProgress();
        if (mSearchStatus == 2) {
            // 获取搜索后的列表
            getSearchResultList();
        } else if (mSearchStatus == 1) {
            // 获取轻循环列表
            getSearchSugList();
        }
    }

    @Override
    public void onRecycleSpuError() {
        hideProgress();
    }

    @Override
    public void doSearch() {
        String searchKey = mSearchText.getText().toString().trim();
        AnalyticsHelper.createBuilder("b_asa5fbvq")
                .addParam("keyword", searchKey)
                .sendClick();
        super.doSearch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Any result other than RESULT_OK returns here, before the category handling and before
        // super.onActivityResult.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 100) {
            // 选择商品分类后返回，为该spu设置商品分类
            TagValue tagValue = data.getParcelableExtra("food_tag");
            // A missing food_tag extra yields null, and then no restore is started.
            if (tagValue != null) {
                if (mSearchStatus == 2) {
                    mFoodRecyclerPresenter.recycleSpu(tagValue);
                } else if (mSearchStatus == 1) {
                    mFoodRecyclerSugPresenter.recycleSpu(tagValue);
                }
            }
        }
        // The base class also receives every OK result, including request 100.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getSugType() {
        // Type 1 marks this screen's suggestions as the pending-sale kind, against 0 in
        // SearchFoodResultActivity.
        return 1;
    }

    @Override
    public void onItemCheck(int position) {
    }
}
