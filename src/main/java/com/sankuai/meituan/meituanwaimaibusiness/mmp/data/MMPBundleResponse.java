/*
 * Parses the bundle-config body into MMPBundleModel entries. The constructor reads the "bundles"
 * array and builds one model per element. Each model parses its own JSON for isInner, version,
 * buildVersion and appid. Parsing errors are printed and swallowed rather than thrown, so callers
 * must check bundleModels for null or emptiness.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.data;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MMPBundleResponse {


    public static class MMPBundleModel implements Serializable {
        public boolean isInner;
        public String version;
        public String buildVersion;
        public String appid;

        public static ChangeQuickRedirect changeQuickRedirect;

        public MMPBundleModel(String info) {
            // If a redirect is registered in changeQuickRedirect, PatchProxy handles construction
            // and no field is parsed.
            if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "437a35965f8a9685546d5ff7b29c6567", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "437a35965f8a9685546d5ff7b29c6567");
                return;
            }
            // isInner is set to false before parsing, so invalid JSON leaves it false and the
            // string fields null. Valid JSON with missing keys gives "" for the strings and false
            // for isInner.
            isInner = false;
            try {
                JSONObject infoObj = new JSONObject(info);
                isInner = infoObj.optBoolean("isInner", false);
                version = infoObj.optString("version", "");
                buildVersion = infoObj.optString("buildVersion", "");
                appid = infoObj.optString("appid", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3794773660211122792L);
    }

    public MMPBundleResponse(String bundleInfoStr) {
        // An empty or null input returns before bundleModels is created, leaving it null.
        if (TextUtils.isEmpty(bundleInfoStr)) {
            return;
        }

        bundleModels = new ArrayList<>();
        try {
            JSONObject infoObj = new JSONObject(bundleInfoStr);
            // getJSONArray throws when "bundles" is missing or is not an array; the catch then
            // leaves an empty list. Models added before a failure stay in the list.
            JSONArray bundlesArray = infoObj.getJSONArray("bundles");
            for (int i = 0; i < bundlesArray.length(); i++) {
                // Each element is fetched as a string and handed to MMPBundleModel, which parses
                // it again as a JSON object.
                String bundleInfo = bundlesArray.getString(i);
                MMPBundleModel model = new MMPBundleModel(bundleInfo);
                bundleModels.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the input was empty; otherwise a list, possibly empty.
     */
    public ArrayList<MMPBundleModel> bundleModels;
}
