/*
 * Handles the web page's city-picking bridge call by opening a native city picker and returning
 * the page's selection. exec parses the page's arguments into mData and calls getFoodData, which
 * opens the picker for result with request code 100. onActivityResult later turns the picker's
 * answer into the reply to the page. mData is the state these steps share: exec writes it, and
 * getFoodData reads it. A bad or null parse answers the page with code -1, while a missing
 * activity, failed validateArgs or a non-KNB host make this class return without a reply.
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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

public class WaimaiBizPickCityHandler extends TakeoutBaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    /**
     * Holds the arguments parsed by the latest exec call; getFoodData dereferences it, so it must
     * be set and non-null before the picker is opened.
     */
    public CityListData mData;

    static {
        Paladin.record(4960357950205867840L);
        TAG = WaimaiBizPickCityHandler.class.getSimpleName();
    }

    @Keep
    public static class CityListData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Sent to the picker unchanged as the ids extra.
         */
        public int[] inputCity;
        public String serverHost;
        public String handlerId;
    }

    @Override
    public void exec() {
        //new 统计点 1.H5方法调用次数
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.pickCity");

        Activity activity = jsHost().getActivity();
        if (activity == null || !validateArgs()) {
            return;
        }
        try {
            Gson gson = new Gson();
            // A parse exception ends in the catch with a -1 reply; arguments that parse to nothing
            // leave mData null, which the next check answers the same way.
            mData = gson.fromJson(jsBean().args, CityListData.class);
        } catch (Exception e) {
            AppLogger.logError(TAG, "CityListCommand.onExecute error when create mData, e:" + e);
            handleBack(-1, "参数错误");
            return;
        }
        if (mData == null) {
            AppLogger.logInfo(TAG, "mData null " + jsBean().args);
            handleBack(-1, "参数错误");
            return;
        }
        // The picker only opens from the KNB web container; any other host ends the call with no
        // reply.
        if (!(activity instanceof KNBWebViewActivity)) {
            AppLogger.logInfo(TAG, " jsBridge activity is not WebViewActivity: " + activity);
            return;
        }
        getFoodData(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // requestCode is not checked, and only canceled and OK results are handled; any other
        // result code leaves the page without a callback.
        if (resultCode == Activity.RESULT_CANCELED) {
            handleBack(-1, "用户取消");
        } else if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The picker's result extra is read as a JSON array string and wrapped under
            // selectedCity, e.g. [3,7] is sent back as {"selectedCity":[3,7]}.
            String strResult = data.getStringExtra("result");
            JsonArray jsonObject = new JsonParser().parse(strResult).getAsJsonArray();
            JsonObject jsonObjectResult = new JsonObject();
            jsonObjectResult.add("selectedCity", jsonObject);
            handleBack(jsonObjectResult);
        }
    }

    private void getFoodData(Activity activity) {
        // When PatchProxy reports a replacement for this method, accessDispatch runs it and the
        // picker route is not opened here.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "d13210f016ece7cd259da5fc651d3d4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "d13210f016ece7cd259da5fc651d3d4f");
        } else {
            // Request code 100 ties the picker's answer to onActivityResult; serverHost travels as
            // host and inputCity as ids.
            MemoryGcHook.createRoute(PageContext.getInstance(), "/pick/city")
                    .putExtra("host", mData.serverHost)
                    .putExtra("ids", mData.inputCity)
                    .startForResult(activity, 100);
        }
    }
}
