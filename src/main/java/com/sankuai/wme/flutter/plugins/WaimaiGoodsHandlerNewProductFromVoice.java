/*
 * Handles the voice product-creation call in one of two modes, chosen by fromEditPage. When
 * fromEditPage is 1, it only gives a VoiceAnalysisHandler the activity and a callback that answers
 * the page. Otherwise it parses categoryList from JSON into WmProductTagVo items and asks a
 * VoiceFoodHandler to show a category picker at index. Only the VoiceFoodHandler receives activity
 * results.
 */
package com.sankuai.wme.flutter.plugins;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.flutter.plugins.business.goods.ResultCallback;
import com.sankuai.wme.flutter.plugins.business.goods.VoiceFoodHandler;
import com.sankuai.wme.flutter.plugins.business.goods.VoiceAnalysisHandler;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.ExceptionHandler;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSApi：进入语音创建商品
 */
public class WaimaiGoodsHandlerNewProductFromVoice extends TakeoutBaseJsHandler {

    static {
        Paladin.record(-4690526533173137939L);
    }

    public VoiceAnalysisHandler iGoodsVoiceAssistWithEdit = new VoiceAnalysisHandler();
    public VoiceFoodHandler iGoodsVoiceAssist = new VoiceFoodHandler();
    /**
     * Shared by the edit-mode callback, which writes the result, and by the category parsing,
     * which reads it.
     */
    public Gson gson = new Gson();

    @Override
    public void exec() {
        PerfReportBridgeUtil.report(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.newProductFromVoice");
        Activity activity = jsHost().getActivity();
        JSONObject jsonObject = jsBean().argsJson;
        // optInt gives 0 when the key is missing, so a call without fromEditPage takes the
        // non-edit path.
        int fromEditPage = jsonObject.optInt("fromEditPage");
        boolean editPage = (fromEditPage == 1);
        if (editPage) {
            iGoodsVoiceAssistWithEdit.fallbackActivity = activity;
            // Edit mode only sets the activity and the result callback here. The map it receives
            // is converted to JSON with Gson and sent back to the caller through handleBack.
            iGoodsVoiceAssistWithEdit.resultCallback = new ResultCallback() {
                @Override
                public final void onResult(Map data) {
                    if (data != null) {
                        JsonObject object = gson.toJsonTree(data).getAsJsonObject();
                        handleBack(object);
                    }
                }
            };
        } else {
            iGoodsVoiceAssist.activity = activity;
            // optInt returns a primitive that is boxed here, so index is never null, and a missing
            // key gives 0.
            Integer index = jsonObject.optInt("index");
            String categoryList = jsonObject.optString("categoryList");
            int fromOpenPage = jsonObject.optInt("fromOpenPage");
            Boolean isFromOpenPage = false;
            if (fromOpenPage == 1) {
                isFromOpenPage = true;
            }
            // Both checks always pass, because optInt and optString return defaults (0 and "")
            // rather than null. Only the parsed list decides whether the picker opens.
            if (null != index && null != categoryList) {
                List<WmProductTagVo> cateList = null;
                try {
                    // Gson returns null for an empty categoryList, and it throws on malformed
                    // text. In both cases cateList stays null and no picker is shown.
                    cateList = gson.fromJson(categoryList, new TypeToken<List<WmProductTagVo>>() {}.getType());
                } catch (Exception e) {
                    ExceptionHandler.handle(e);
                }
                if (null != cateList) {
                    iGoodsVoiceAssist.showCategoryPicker(index, cateList, isFromOpenPage);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit-mode VoiceAnalysisHandler is not given activity results here.
        iGoodsVoiceAssist.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Neither helper is cleared here; only the base class's onDestroy runs.
        super.onDestroy();
    }
}
