/*
 * Handles the product-image upload call. It reads a product id, a name and three flags, asks a
 * GoodsImageUploadHelper to show the upload view, and returns the helper's result map to the page
 * as JSON. The constructor makes a VoiceFoodHandler the uploader's data listener, so both exist
 * from creation onward. Activity results go to the uploader, onDestroy calls its destroy, and
 * toJson turns the "picUrls" text into nested JSON.
 */
package com.sankuai.wme.flutter.plugins;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.flutter.plugins.business.goods.GoodsImageUploadHelper;
import com.sankuai.wme.flutter.plugins.business.goods.ResultCallback;
import com.sankuai.wme.flutter.plugins.business.goods.VoiceFoodHandler;
import com.sankuai.wme.flutter.plugins.business.goods.ProductDataHandler;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * JSApi: 商品图片上传
 */
public class WaimaiGoodsHandlerShowUploadImageView extends TakeoutBaseJsHandler {

    static {
        Paladin.record(-2998254627961447441L);
    }

    // 商品图片上传助手
    public GoodsImageUploadHelper iGoodsImageUploader = new GoodsImageUploadHelper();
    /**
     * Declared as ProductDataHandler but holding a VoiceFoodHandler; its only use here is as the
     * uploader's data listener.
     */
    public ProductDataHandler iGoodsVoiceAssist = new VoiceFoodHandler();
    public Gson gson = new Gson();

    public WaimaiGoodsHandlerShowUploadImageView() {
        // Runs before exec, so the listener is in place before any upload view is shown.
        iGoodsImageUploader.setDataListener(iGoodsVoiceAssist);
    }

    @Override
    public void exec() {
        PerfReportBridgeUtil.report(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.showUploadImageView");
        Activity activity = jsHost().getActivity();
        iGoodsImageUploader.fallbackActivity = activity;

        JSONObject jsonObject = jsBean().argsJson;
        // optLong gives 0 for a missing id and optString gives "", so neither value is null and
        // the check on id and name always passes.
        Long id = jsonObject.optLong("id");
        String name = jsonObject.optString("name");
        // optString gives "" when the key is missing; a missing position leaves fromMainPage false.
        // Otherwise position must be an integer string, since Integer.parseInt throws on
        // non-numeric text. fromMainPage is true only for "0".
        String position = jsonObject.optString("position");
        // optInt gives 0 when a flag is missing, so a missing sourcePage or newCreateProduct reads
        // as false; only 1 turns a flag on.
        Integer sourcePage = jsonObject.optInt("sourcePage");
        Integer newCreateProduct = jsonObject.optInt("newCreateProduct");
        if (null != id && null != name) {
            boolean fromMainPage = false;
            if (null != position && position.length() > 0) {
                // String.valueOf returns the string unchanged. "0" gives true and "2" gives false.
                fromMainPage = (Integer.parseInt(String.valueOf(position)) == 0);
            }
            boolean fromSourcePage = false;
            if (null != sourcePage) {
                fromSourcePage = (sourcePage == 1);
            }
            boolean isNewCreateProduct = false;
            if (null != newCreateProduct) {
                isNewCreateProduct = (newCreateProduct == 1);
            }

            // The source-page path passes the parsed fromMainPage and does not check id or name.
            // The other path requires id > 0 and a non-empty name, and always passes true. For
            // example, {"id":5,"name":"Tea","position":"3"} with no sourcePage takes the else
            // branch, which passes true even though position is 3.
            if (fromSourcePage) {
                iGoodsImageUploader.showUploadImage(id, name, fromMainPage, fromSourcePage, isNewCreateProduct, new ResultCallback() {
                    @Override
                    public final void onResult(Map data) {
                        // A non-null result map is converted into a JsonObject
                        // and returned to the caller.
                        if (data != null) {
                            handleBack(toJson(data));
                        }
                    }
                });
            } else {
                // A missing id (0) or an empty name shows nothing, and no callback is set up, so
                // the page gets no answer.
                if (id > 0 && !TextHighlightUtils.isEmptyOrNullText(name)) {
                    iGoodsImageUploader.showUploadImage(id, name, true, fromSourcePage, isNewCreateProduct, new ResultCallback() {
                        @Override
                        public final void onResult(Map data) {
                            if (data != null) {
                                handleBack(toJson(data));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Each map value goes as a JSON string, except "picUrls": it holds PicUrls as JSON text and
     * goes back as a nested object, as the page has always received it.
     */
    private JsonObject toJson(Map data) {
        JsonObject object = gson.toJsonTree(data).getAsJsonObject();
        // Only a primitive is reparsed, so a value that is already an object or array is left as
        // it is.
        if (object.has("picUrls") && object.get("picUrls").isJsonPrimitive()) {
            try {
                // Text such as {"a":1} replaces the string with the parsed JsonElement under the
                // same key.
                object.add("picUrls", new JsonParser().parse(object.get("picUrls").getAsString()));
            } catch (JsonParseException e) {
                // Not JSON text: it stays a string.
            }
        }
        return object;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The uploader gets the result after the base class, so it can finish the pick or upload
        // it started.
        iGoodsImageUploader.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the uploader when the handler is destroyed; the VoiceFoodHandler listener gets
        // no call here.
        iGoodsImageUploader.destroy();
    }
}
