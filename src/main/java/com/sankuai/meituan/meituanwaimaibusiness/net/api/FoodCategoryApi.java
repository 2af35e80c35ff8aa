package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.SaveCategoryRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag.ModifyFailureEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag.ModifySuccessEvent;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * Saves a food category (tag) through the product saveTag request: a new one without id, an
 * existing one with its id. The result is posted on EventBus as ModifySuccessEvent or
 * ModifyFailureEvent (after the usual error handling).
 */
public final class FoodCategoryApi {

    private FoodCategoryApi() {
    }

    public static void addFoodCategory(BaseActivity activity, String name, String description) {
        save(activity, 0L, name, description);
    }

    public static void updateFoodCategory(BaseActivity activity, String id, String name, String description) {
        save(activity, Long.parseLong(id), name, description);
    }

    private static void save(BaseActivity activity, long id, String name, String description) {
        WmProductTagVo tag = new WmProductTagVo();
        tag.id = id;
        tag.name = name;
        tag.description = description;
        WMNetwork.send(WMNetwork.createBuilder(SaveCategoryRequestBuilder.class).request(new Gson().toJson(tag)), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse response) {
                EventBus.getDefault().post(new ModifySuccessEvent());
            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse> error) {
                super.onFailure(error);
                EventBus.getDefault().post(new ModifyFailureEvent());
            }
        }, activity.getNetWorkTag());
    }
}
