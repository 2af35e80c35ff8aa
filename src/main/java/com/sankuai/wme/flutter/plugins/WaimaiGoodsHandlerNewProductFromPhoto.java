/*
 * Handles the page call that starts creating a product from a photo. It reads a category id, a
 * category name and a status from the call's arguments, and passes them with the host activity to
 * a FoodPictureHandler. Activity results and destruction go to that same instance, so one helper
 * object covers the call from exec through the returned result to its reset.
 */
package com.sankuai.wme.flutter.plugins;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.flutter.plugins.business.goods.FoodPictureHandler;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSApi：拍照创建商品
 */
public class WaimaiGoodsHandlerNewProductFromPhoto extends TakeoutBaseJsHandler {

    static {
        Paladin.record(447101699633805374L);
    }

    /**
     * One helper per handler object; exec sets its fallbackActivity before it is asked to create
     * anything.
     */
    public FoodPictureHandler iGoodsNewProduct = new FoodPictureHandler();

    @Override
    public void exec() {
        PerfReportBridgeUtil.report(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.newProductFromPhoto");
        Activity activity = jsHost().getActivity();
        iGoodsNewProduct.fallbackActivity = activity;

        JSONObject jsonObject = jsBean().argsJson;
        String categoryID = null;
        String categoryName = null;
        // Status is boxed from an int and is never null, so a missing "status" key keeps the
        // default 0. For example, {"categoryID":"12","categoryName":"Drinks"} creates with status
        // 0.
        Integer status = 0;
        try {
            // getString throws when the key is missing; the id then stays null and no product is
            // created.
            categoryID = jsonObject.getString("categoryID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            categoryName = jsonObject.getString("categoryName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            status = jsonObject.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (categoryID != null && categoryName != null && status != null && !TextHighlightUtils.isEmptyOrNullText(categoryID) && !TextHighlightUtils.isEmptyOrNullText(categoryName)) {
            // categoryID must be decimal text such as "12". Long.parseLong throws
            // NumberFormatException otherwise, and exec does not catch it.
            iGoodsNewProduct.createProductFromPhoto(Long.parseLong(categoryID), categoryName, status);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded after super, so the helper sees the result of the screen it
        // started.
        iGoodsNewProduct.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        iGoodsNewProduct.resetState();
    }
}
