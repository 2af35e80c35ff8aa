package com.sankuai.wme.wmproduct.food;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Restores foods from the recycle bin: the foods to restore are collected, the category chooser
 * is opened (request code 100, its "food_tag" result comes back to the screen, which hands it to
 * onFoodTagSelected / updateSpuTag) and the foods are then moved into the chosen category. The host
 * activity must implement FoodRecyclerView.
 */
public class FoodRecyclerPresenter {

    private static final int REQUEST_CODE_CHOOSE_TAG = 100;

    private final BaseActivity activity;
    private final FoodRecyclerView view;
    /** The spus waiting for the chosen category. */
    private final List<Long> spuIds = new ArrayList<>();

    public FoodRecyclerPresenter(BaseActivity activity) {
        this.activity = activity;
        this.view = (FoodRecyclerView) activity;
    }

    /** One food, as the list adapter reports it: the category it was in, then the food. */
    public final void recycleSpu(long tagId, long spuId) {
        spuIds.clear();
        spuIds.add(spuId);
        chooseTag();
    }

    public final void restoreSpu(long tagId, long spuId) {
        recycleSpu(tagId, spuId);
    }

    /** Every checked food of the list (null entries are skipped). */
    public final void recycleSpuList(List<WmProductSpuVo> foods) {
        spuIds.clear();
        if (foods != null) {
            for (WmProductSpuVo food : foods) {
                if (food != null && food.isChecked) {
                    spuIds.add(food.id);
                }
            }
        }
        chooseTag();
    }

    private void chooseTag() {
        Intent intent = new Intent(activity, FoodCategoryChooseActivity.class);
        intent.putExtra("is_recycle", 1);
        activity.startActivityForResult(intent, REQUEST_CODE_CHOOSE_TAG);
    }

    /** Moves the collected foods into tag. */
    public final void onFoodTagSelected(WmProductTagVo tag) {
        activity.showProgress("");
        FoodRecycleApi.restoreSpu(activity.getNetWorkTag(), tag.id, new ArrayList<>(spuIds), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse response) {
                view.onRecycleSpuResult();
            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse> error) {
                super.onFailure(error);
                view.onRecycleSpuError();
            }
        });
    }

    public final void updateSpuTag(WmProductTagVo tag) {
        onFoodTagSelected(tag);
    }
}
