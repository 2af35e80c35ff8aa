package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.base.ApiCallback;
import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one food item for the older food editor and stores it in the local food database, where
 * EditFoodInfoActivity reads it by id; the callback gets the stored FoodInfo. The path is not in
 * the sources and follows the method name.
 */
public final class FoodDetailApi {

    private FoodDetailApi() {
    }

    public static void getFoodDetail(final Context context, long foodId, final ApiCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(foodId));
        FoodInfoApi.send(context, "getFoodDetail", params, new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                FoodInfo foodInfo = response == null ? null : new Gson().fromJson(response.toString(), FoodInfo.class);
                if (foodInfo != null) {
                    DBHelper.getInstance(context).saveFoodInfos(Collections.singletonList(foodInfo));
                }
                callback.onResponse(foodInfo);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onErrorResponse(error);
            }
        }, null, false);
    }
}
