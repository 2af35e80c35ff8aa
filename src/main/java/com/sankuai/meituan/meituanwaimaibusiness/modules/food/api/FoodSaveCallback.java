package com.sankuai.meituan.meituanwaimaibusiness.modules.food.api;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.model.BoxFeeConfig;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

/**
 * Callback of a food save request of the food editor (the answer carries the box fee config).
 * Subclasses handle the outcome and call through to these for the default handling: nothing
 * more on success, WMNetwork's usual error handling on failure.
 */
public class FoodSaveCallback extends ResponseCallback<BaseResponse<BoxFeeConfig>> {

    protected final Activity activity;

    public FoodSaveCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull BaseResponse<BoxFeeConfig> response) {
    }
}
