/*
 * Handles a JS bridge call that edits a map area. exec parses the call's JSON args into AreaData,
 * keeps it in mAreaData and, if the host is a KNBWebViewActivity, getAreaData opens the /knb/map
 * route for a result with that data. When that screen finishes, onActivityResult turns the
 * returned list into a points JSON array and replies through handleBack, or replies with an error
 * on cancel.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.map.AreaData;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

public class WaimaiBizCreateMapAreaHandler extends TakeoutBaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String TAG = WaimaiBizCreateMapAreaHandler.class.getSimpleName();
    /**
     * Filled by exec from the bridge args and read by getAreaData, which hands it to the map route
     * as add_or_edit_area.
     */
    public AreaData mAreaData;

    static {
        PaladinResolver.record("6b9ece17a55b944271056497391b0dbe");
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "909c0233a7d2c04f4d50e8706bcaebb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "909c0233a7d2c04f4d50e8706bcaebb3");
            return;
        }
        Activity activity = this.jsHost().getActivity();
        // Stops before any parsing when there is no host activity or validateArgs returns false;
        // no reply is sent in either case.
        if (activity == null || !validateArgs()) {
            return;
        }
        // A parse failure is logged, not rethrown; Gson also returns null for null or empty args,
        // which the check below catches.
        try {
            mAreaData = new Gson().fromJson(jsBean().args, AreaData.class);
        } catch (Exception e) {
            LogUtils.error("AddOrEditAreaCommand.onExecute error when create mAreaData, e:" + e);
        }
        if (mAreaData == null) {
            LogUtils.info(TAG, "mAreaData null " + jsBean().args);
            return;
        }
        // Navigation is only started from a KNBWebViewActivity; any other host is just logged and
        // the call gets no reply here.
        if (activity instanceof KNBWebViewActivity) {
            getAreaData(activity);
        } else {
            LogUtils.info(TAG, " jsBridge activity is not WebViewActivity: " + activity);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "09e370aa24547b13881873d40fc3aafb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "09e370aa24547b13881873d40fc3aafb");
            return;
        }
        // 0 and -1 are Activity.RESULT_CANCELED and RESULT_OK; cancel replies with code -1 and a
        // user-cancelled message, and any other result code sends nothing.
        if (resultCode == 0) {
            handleBack(-1, "用户取消");
            return;
        }
        if (resultCode == -1) {
            // A RESULT_OK without an Intent returns without calling handleBack.
            if (data == null) {
                return;
            }
            // A missing result extra becomes an empty list, so the reply is still {"points": []};
            // a list of two entries gives a points array of two elements.
            ArrayList max = data.getParcelableArrayListExtra("result");
            if (max == null) {
                max = new ArrayList();
            }
            // The type token declares the elements as Parcelable, and getAsJsonArray holds because
            // Gson serialises a list to a JSON array.
            JsonArray asJsonArray = new Gson().toJsonTree(max, new TypeToken<ArrayList<Parcelable>>() {
            }.getType()).getAsJsonArray();
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("points", asJsonArray);
            handleBack(jsonObject);
        }
    }

    /**
     * Opens /knb/map with mAreaData under add_or_edit_area and request code 100; its result comes
     * back through onActivityResult.
     */
    private void getAreaData(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "135842ffb211328d1833a80cd96dda62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "135842ffb211328d1833a80cd96dda62");
        } else {
            Router.getInstance().build("/knb/map").withParam("add_or_edit_area", mAreaData).navigateForResult(activity, 100);
        }
    }
}
