/*
 * Handles the web page's shop-tag picking bridge call and sends the chosen tags back. exec parses
 * the arguments into mData, then getFoodData opens the /knb/food/info/list page for result with
 * request code 100. When that page returns, onActivityResult sends the selection to the page under
 * selectedTag. A bad or null parse answers -1 with a parameter error, while a missing activity,
 * failed validateArgs or a non-KNB host return with no reply from this class.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

public class WaimaiBizPickShopTagHandler extends TakeoutBaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    /**
     * Arguments of the latest exec call; getFoodData reads serverHost and inputTag from it, so it
     * must be non-null before the route starts.
     */
    public FoodListData mData;

    static {
        Paladin.record(-4808416679566653852L);
        TAG = WaimaiBizPickShopTagHandler.class.getSimpleName();
    }

    @Keep
    public static class FoodListData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int[] inputTag;
        public String serverHost;
        public String handlerId;
    }

    @Override
    public void exec() {
        //new 统计点 1.H5方法调用次数
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.pickShopTag");

        Activity activity = jsHost().getActivity();
        if (activity == null || !validateArgs()) {
            return;
        }
        try {
            Gson gson = new Gson();
            // An exception here is answered with -1; arguments that parse to nothing fall to the
            // null check below and get the same reply.
            mData = gson.fromJson(jsBean().args, FoodListData.class);
        } catch (Exception e) {
            AppLogger.logError("PickGeoCommand.onExecute error when create mData, e:" + e);
            handleBack(-1, "参数错误");
            return;
        }
        if (mData == null) {
            AppLogger.logInfo(TAG, "mData null " + jsBean().args);
            handleBack(-1, "参数错误");
            return;
        }
        // Only a KNB web container opens the list page; other hosts end the call silently.
        if (!(activity instanceof KNBWebViewActivity)) {
            AppLogger.logInfo(TAG, " jsBridge activity is not WebViewActivity: " + activity);
            return;
        }
        getFoodData(activity);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; canceled gives a -1 reply, OK gives the selection, and any
        // other code gives nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            handleBack(-1, "用户取消");
        } else if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The result extra is parsed as a JSON array, e.g. [12,40] becomes
            // {"selectedTag":[12,40]} in the reply.
            String strResult = data.getStringExtra("result");
            JsonArray jsonObject = new JsonParser().parse(strResult).getAsJsonArray();
            JsonObject jsonObjectResult = new JsonObject();
            jsonObjectResult.add("selectedTag", jsonObject);
            handleBack(jsonObjectResult);
        }
    }

    private void getFoodData(Activity activity) {

        // Request code 100 routes the answer back to onActivityResult; serverHost goes as host and
        // inputTag as ids.
        MemoryGcHook.createRoute(PageContext.getInstance(), "/knb/food/info/list")
                .putExtra("host", mData.serverHost)
                .putExtra("ids", mData.inputTag)
                .startForResult(activity, 100);
    }

}
