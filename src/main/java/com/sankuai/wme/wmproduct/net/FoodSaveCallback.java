package com.sankuai.wme.wmproduct.net;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;

/**
 * Callback of a food save request of the food editor (the answer carries the box fee config).
 * Subclasses handle the outcome and call through to these for the default handling: nothing
 * more on success, WMNetwork's usual error handling on failure. Same role as the older
 * modules.food.api.FoodSaveCallback, for the newer BoxFeeConfig.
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
