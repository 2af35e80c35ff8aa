/*
 * Handles a JS bridge call that lets a web page pick a location. exec checks that the host is a
 * KNBWebViewActivity, parses the args into PickGeoData and keeps it in mPickGeoData; getDeoData
 * then opens the /shop/location route for a result with that data. onActivityResult parses the
 * returned JSON string into an object and replies with it through handleBack, or replies with an
 * error when the user cancels.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.map.PickGeoData;
import com.sankuai.wme.utils.LogUtils;

public class WaimaibizPickMapHandler extends TakeoutBaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String TAG = WaimaibizPickMapHandler.class.getSimpleName();
    /**
     * Holds the parsed request between exec and getDeoData, which passes it on as pick_geo_data.
     */
    public PickGeoData mPickGeoData;

    static {
        PaladinResolver.record("232d0bcacd613a9badb352551542ad40");
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6386a6cccefc3d508101008a8bc27179", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6386a6cccefc3d508101008a8bc27179");
            return;
        }
        Activity activity = jsHost().getActivity();
        // Without a host activity or with args that fail validateArgs, the call ends here with no
        // reply.
        if (activity == null || !validateArgs()) {
            return;
        }
        // The host type is checked before parsing, so a non-KNBWebViewActivity host logs and
        // returns without touching mPickGeoData.
        if (!(activity instanceof KNBWebViewActivity)) {
            LogUtils.info(TAG, " jsBridge activity is not WebViewActivity: " + activity);
            return;
        }
        // Parse errors are logged and swallowed; a null result, which Gson gives for null or empty
        // args, ends the call below with no reply.
        try {
            mPickGeoData = new Gson().fromJson(jsBean().args, PickGeoData.class);
        } catch (Exception e) {
            LogUtils.error(TAG, "PickGeoCommand.onExecute error when create mPickGeoData, e:" + e);
        }

        if (mPickGeoData == null) {
            LogUtils.info(TAG, "mPickGeoData null " + jsBean().args);
            return;
        }
        getDeoData(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "2fb93d5c966b10d47da5c2c315a4128e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "2fb93d5c966b10d47da5c2c315a4128e");
            return;
        }

        // Result 0 (RESULT_CANCELED) replies with code -1 and a user-cancelled message, and -1
        // (RESULT_OK) carries the picked location; any other code sends nothing.
        if (resultCode == 0) {
            handleBack(-1, "用户取消");
            return;
        }
        if (resultCode == -1) {
            if (data == null) {
                return;
            }
            // The result extra is a JSON string, not a Parcelable, and it must parse to a JSON
            // object because getAsJsonObject throws for any other element type.
            String result = data.getStringExtra("result");
            handleBack(new JsonParser().parse(result).getAsJsonObject());
        }
    }

    private void getDeoData(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "9d50b6c7790eccc3323392a359c07755", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "9d50b6c7790eccc3323392a359c07755");
            return;
        }
        // Request code 100 goes to the router, so the chosen location comes back through
        // onActivityResult.
        Router.getInstance().build("/shop/location").withParam("pick_geo_data", mPickGeoData).navigateForResult(activity, 100);
    }
}
