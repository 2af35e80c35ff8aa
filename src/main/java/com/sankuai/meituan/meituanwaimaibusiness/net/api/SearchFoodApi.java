package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.meituanwaimaibusiness.base.ApiCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the older food search screen. The search path is not in the sources and follows the
 * method name; the history paths are ApiPaths'. Results reach the callback parsed: the found foods
 * as an ArrayList of WmProductSpuVo, the history as an ArrayList of String (both null when the
 * reply has no data).
 */
public final class SearchFoodApi {

    private SearchFoodApi() {
    }

    public static void searchFood(Context context, String keyword, final ApiCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        FoodInfoApi.send(context, "searchFood", params, new ParsedCallback(callback) {
            @Override
            Object parse(String json) {
                return new Gson().<ArrayList<WmProductSpuVo>>fromJson(json, new TypeToken<ArrayList<WmProductSpuVo>>() {
                }.getType());
            }
        }, null, false);
    }

    public static void getSearchHistory(Context context, final ApiCallback callback) {
        FoodInfoApi.send(context, ApiPaths.FOOD_SEARCH_HISTORY, new HashMap<String, String>(), new ParsedCallback(callback) {
            @Override
            Object parse(String json) {
                return new Gson().<ArrayList<String>>fromJson(json, new TypeToken<ArrayList<String>>() {
                }.getType());
            }
        }, null, false);
    }

    public static void clearSearchHistory(Context context, ApiCallback callback) {
        FoodInfoApi.send(context, ApiPaths.FOOD_EMPTY_SEARCH_HISTORY, new HashMap<String, String>(), callback, null, false);
    }

    /** Hands the reply's data to the callback after parsing it from its JSON text. */
    private abstract static class ParsedCallback implements ApiCallback {
        private final ApiCallback callback;

        ParsedCallback(ApiCallback callback) {
            this.callback = callback;
        }

        abstract Object parse(String json);

        @Override
        public void onResponse(Object response) {
            callback.onResponse(response == null ? null : parse(response.toString()));
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            callback.onErrorResponse(error);
        }
    }
}
