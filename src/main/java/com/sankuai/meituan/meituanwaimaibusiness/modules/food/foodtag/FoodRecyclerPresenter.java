package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Restores foods from the recycle bin: the foods to restore are collected, the category chooser
 * is opened (request code 100, its "food_tag" result comes back through restoreToTag) and the
 * foods are then moved into the chosen category. The host activity is told the outcome through
 * FoodRecyclerCallback, which it must implement.
 */
public class FoodRecyclerPresenter {

    private static final int REQUEST_CODE_CHOOSE_TAG = 100;

    private final BaseActivity activity;
    private final FoodRecyclerCallback callback;
    /** The spus waiting for the chosen category. */
    private final List<Long> spuIds = new ArrayList<>();

    public FoodRecyclerPresenter(BaseActivity activity) {
        this.activity = activity;
        this.callback = (FoodRecyclerCallback) activity;
    }

    /** One food: tagId is the category it was in, spuId the food. */
    public final void restoreFood(long tagId, long spuId) {
        spuIds.clear();
        spuIds.add(spuId);
        chooseTag();
    }

    /** Every checked food of the list (null entries are skipped). */
    public final void restoreFoods(List<WmProductSpuVo> foods) {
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
    public final void restoreToTag(WmProductTagVo tag) {
        activity.showProgress("");
        FoodApi.recoverProducts(activity.getNetWorkTag(), tag.id, new ArrayList<>(spuIds), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse response) {
                callback.onRecycleSpuResult();
            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse> error) {
                super.onFailure(error);
                callback.onRecycleSpuError();
            }
        });
    }
}
