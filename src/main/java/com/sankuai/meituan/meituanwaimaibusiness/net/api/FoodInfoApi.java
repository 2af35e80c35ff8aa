package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.meituanwaimaibusiness.base.ApiCallback;
import com.sankuai.meituan.meituanwaimaibusiness.db.DBHelper;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodDeleteEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodExEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.FoodStatusEvent;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dish requests of the older food list (FoodListActivity) and food editor (EditFoodInfoActivity,
 * whose results arrive as EventBus events): each request is tagged with its path
 * (the screen cancels them by path) and keeps the local food database in step with the server, so
 * the screen's loader shows the change. The sequence path is not in the sources and follows the
 * method name.
 */
public final class FoodInfoApi {
    private static final String PATH_FOOD_LIST = "api/food/tag/id/v4";
    private static final String PATH_DELETE = "api/food/delete/v4";
    private static final String PATH_CHANGE_STATUS = "api/food/changeStatus/v4";
    private static final String PATH_UPDATE_SEQUENCE = "updateSequence";

    private FoodInfoApi() {
    }

    /** Loads the dishes of the category and stores them in place of the stored ones. */
    public static void loadFoodList(final Context context, long categoryId, final ApiCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tagId", String.valueOf(categoryId));
        send(context, PATH_FOOD_LIST, params, callback, null, true);
    }

    /** Sends the order of the category's dishes. */
    public static void updateSequence(Context context, List<FoodInfo> items, long categoryId, ApiCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tagId", String.valueOf(categoryId));
        params.put("ids", joinIds(items));
        send(context, PATH_UPDATE_SEQUENCE, params, callback, null, false);
    }

    /** Sets the sale status (0 on sale, 1 paused) of one dish. */
    public static void updateStatus(long status, FoodInfo info, Context context, ApiCallback callback) {
        updateStatuses(status, Collections.singletonList(info), context, callback);
    }

    /** Sets the sale status of the dishes; on success they are stored with it and FoodStatusEvent is posted. */
    public static void updateStatuses(final long status, final Collection<FoodInfo> items, final Context context,
            ApiCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ids", joinIds(items));
        params.put("status", String.valueOf(status));
        send(context, PATH_CHANGE_STATUS, params, callback, new Runnable() {
            @Override
            public void run() {
                for (FoodInfo item : items) {
                    item.setSellStatus(status);
                }
                DBHelper.getInstance(context).saveFoodInfos(items);
                EventBus.getDefault().post(new FoodStatusEvent(status));
            }
        }, false);
    }

    public static void deleteFood(Context context, FoodInfo info, ApiCallback callback) {
        deleteFoods(Collections.singletonList(info), context, callback);
    }

    /** Deletes the dishes; on success they are removed from the local database too. */
    public static void deleteFoods(final Collection<FoodInfo> items, final Context context, ApiCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ids", joinIds(items));
        send(context, PATH_DELETE, params, callback, new Runnable() {
            @Override
            public void run() {
                DBHelper.getInstance(context).deleteFoodInfos(new ArrayList<FoodInfo>(items));
            }
        }, false);
    }

    /** Deletes one food item (the older editor); FoodDeleteEvent on success, FoodExEvent on failure. */
    public static void deleteData(final Activity activity, final long foodId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ids", String.valueOf(foodId));
        send(activity, PATH_DELETE, params, new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                FoodInfo deleted = DBHelper.getInstance(activity).findFoodInfoById(foodId);
                if (deleted != null) {
                    DBHelper.getInstance(activity).deleteFoodInfos(Collections.singletonList(deleted));
                }
                EventBus.getDefault().post(new FoodDeleteEvent(PoiLabelHelper.formatLabel("%1$s已删除", 0)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new FoodExEvent());
            }
        }, null, false);
    }

    /**
     * Switches the sale status of the food item (on sale 0 to paused 1 and back); FoodStatusEvent
     * on success, FoodExEvent on failure.
     */
    public static void updateFoodStatus(Activity activity, FoodInfo foodInfo) {
        updateStatus(foodInfo.getSellStatus() == 0 ? 1L : 0L, foodInfo, activity, new ApiCallback() {
            @Override
            public void onResponse(Object response) {
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new FoodExEvent());
            }
        });
    }

    /**
     * Adds a food item to the category. The path is not in the sources and follows the method
     * name. FoodEvent with the saved item on success, FoodExEvent on failure.
     */
    public static void addFood(Activity activity, long categoryId, String name, String unit, String specs,
            String attrs, String boxNum, String boxPrice, String description, String minOrderCount) {
        Map<String, String> params = foodParams(name, unit, specs, attrs, boxNum, boxPrice, description, minOrderCount);
        params.put("tagId", String.valueOf(categoryId));
        send(activity, "addFood", params, foodSaveCallback(), null, false);
    }

    /**
     * Updates the food item. The path is not in the sources and follows the method name. FoodEvent
     * with the saved item on success, FoodExEvent on failure.
     */
    public static void updateFood(Activity activity, long foodId, String name, String unit, String specs,
            String attrs, String boxNum, String boxPrice, String description, String minOrderCount,
            String sellStatus, String labelIds) {
        Map<String, String> params = foodParams(name, unit, specs, attrs, boxNum, boxPrice, description, minOrderCount);
        params.put("id", String.valueOf(foodId));
        params.put("sellStatus", sellStatus);
        params.put("labelIds", labelIds);
        send(activity, "updateFood", params, foodSaveCallback(), null, false);
    }

    private static Map<String, String> foodParams(String name, String unit, String specs, String attrs,
            String boxNum, String boxPrice, String description, String minOrderCount) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("unit", unit);
        params.put("specs", specs);
        params.put("attrs", attrs);
        params.put("boxNum", boxNum);
        params.put("boxPrice", boxPrice);
        params.put("description", description);
        params.put("minOrderCount", minOrderCount);
        return params;
    }

    private static ApiCallback foodSaveCallback() {
        return new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                FoodInfo saved = response == null ? null : new Gson().fromJson(response.toString(), FoodInfo.class);
                EventBus.getDefault().post(new FoodEvent(saved));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new FoodExEvent());
            }
        };
    }

    private static String joinIds(Collection<FoodInfo> items) {
        StringBuilder ids = new StringBuilder();
        for (FoodInfo item : items) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(item.getId());
        }
        return ids.toString();
    }

    /**
     * Posts the request tagged with its path. A reply with code 0 runs onSuccess (main thread) and
     * then the callback; storeFoods stores the reply's dish list in place of the stored dishes.
     */
    static void send(final Context context, String path, Map<String, String> params, final ApiCallback callback,
            final Runnable onSuccess, final boolean storeFoods) {
        UserStatsPostRequest request = new UserStatsPostRequest<>(path, ApiUrls.withBaseHost(path), params,
                new CommonNetListener(path) {
                    @Override
                    public void onParse(Object data) {
                        if (storeFoods) {
                            ArrayList<FoodInfo> foods = data == null ? null : new Gson().<ArrayList<FoodInfo>>fromJson(
                                    data.toString(), new TypeToken<ArrayList<FoodInfo>>() {
                                    }.getType());
                            DBHelper helper = DBHelper.getInstance(context);
                            helper.deleteAllFoodInfos();
                            if (foods != null) {
                                helper.saveFoodInfos(foods);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (onSuccess != null) {
                            onSuccess.run();
                        }
                        if (callback != null) {
                            callback.onResponse(data);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        if (callback != null) {
                            callback.onErrorResponse(error);
                        }
                    }
                });
        RequestQueueManager.getRequestQueue().add(request);
    }
}
