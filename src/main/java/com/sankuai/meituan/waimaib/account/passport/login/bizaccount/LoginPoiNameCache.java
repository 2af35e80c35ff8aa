/*
 * Keeps a persistent map from login account to poi name, stored as one JSON object string under a
 * single SpManager key. Each read, write and removal parses the whole stored string, edits it and
 * writes it back. The two cache helpers record a name only when the poi list holds exactly one
 * poi, taking the name from the manager's current poi. Parse and storage errors are logged and
 * swallowed, so no method here throws to its caller.
 */
package com.sankuai.meituan.waimaib.account.passport.login.bizaccount;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

import org.json.JSONObject;

public final class LoginPoiNameCache {
    public static final String TAG = "LoginPoiNameCache";
    /**
     * Storage key for the JSON map; every account's entry lives in this one string, so each method
     * reads and rewrites the whole map under it.
     */
    public static final String POI_NAME_MAP_KEY = "biz_login_name_poi_name_map";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2730776637586232969L);
    }

    /**
     * Returns the cached name for account, or null when there is no entry or anything throws; for
     * example a stored map {"a":"X"} gives "X" for "a" and null for "b".
     */
    public static String getPoiName(String account) {
        if (PatchProxy.isSupport(new Object[] {account}, null, changeQuickRedirect, true, "b6c8d2848b369ef2dbdd309c2a4a5d37", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[] {account}, null, changeQuickRedirect, true, "b6c8d2848b369ef2dbdd309c2a4a5d37");
        }
        String value = null;
        try {
            SpManager spManager = SpManager.getInstance();
            // An absent key defaults to an empty object, so a lookup before anything is cached
            // yields null instead of a parse error.
            JSONObject jsonObject = new JSONObject(spManager.getString(POI_NAME_MAP_KEY,
                    "{}"));
            value = jsonObject.optString(account, null);
        } catch (Exception e) {
            AppLogger.logError(TAG, "get error: " + e.getMessage());
        }
        return value;
    }

    /**
     * Read-modify-write of the whole map; caching the same account again overwrites its previous
     * name.
     */
    private static void savePoiName(String prevLoginName, String poiName) {
        if (PatchProxy.isSupport(new Object[] {prevLoginName, poiName}, null, changeQuickRedirect, true, "233c1d9248dc640c0aafea82a1c68d5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {prevLoginName, poiName}, null, changeQuickRedirect, true, "233c1d9248dc640c0aafea82a1c68d5c");
            return;
        }
        try {
            SpManager spManager = SpManager.getInstance();
            JSONObject jsonObject = new JSONObject(spManager.getString(POI_NAME_MAP_KEY,
                    "{}"));
            // JSONObject.put throws on a null key; that and any storage error go to the catch
            // below, and the stored map is not rewritten.
            jsonObject.put(prevLoginName, poiName);
            spManager.putString(POI_NAME_MAP_KEY, jsonObject.toString());
        } catch (Exception e) {
            AppLogger.logError(TAG, "put error: " + e.getMessage());
        }
    }

    public static void removePoiName(String account) {
        try {
            SpManager spManager = SpManager.getInstance();
            JSONObject jsonObject = new JSONObject(spManager.getString(POI_NAME_MAP_KEY,
                    "{}"));
            // Writes back only when an entry existed, so removing an unknown account does no
            // storage write.
            if(jsonObject.has(account)) {
                jsonObject.remove(account);
                spManager.putString(POI_NAME_MAP_KEY, jsonObject.toString());
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "remove error: " + e.getMessage());
        }
    }

    /**
     * Stores the current poi's name for account only when the poi list has exactly one entry; with
     * a null list, zero or two pois, or an empty account or name, nothing is written.
     */
    public static void cachePoiNameForSingle(String account) {
        if (PatchProxy.isSupport(new Object[] {account}, null, changeQuickRedirect, true, "0292fe6c4212a500ac5bd4245b3721e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {account}, null, changeQuickRedirect, true, "0292fe6c4212a500ac5bd4245b3721e2");
            return;
        }
        List<Poi> poiList = PoiManager.getInstance().getPoiList();
        if(poiList == null || poiList.size() != 1) {
            return;
        }
        Poi poi = null;
        String poiName = null;
        // The name comes from getPoi(), the manager's current poi, not from the one list element
        // checked above.
        poi = PoiManager.getInstance().getPoi();
        if(poi != null) {
            poiName = poi.poiName;
        }
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(poiName)) {
            savePoiName(account, poiName);
        }
    }

    /**
     * Runs the same checks and storage as cachePoiNameForSingle: a one-element poi list, a
     * non-null current poi, and a non-empty account and name.
     */
    public static void cachePoiName(String account) {
        if (PatchProxy.isSupport(new Object[] {account}, null, changeQuickRedirect, true, "d8eba982eae7dc99e204506fa280f140", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {account}, null, changeQuickRedirect, true, "d8eba982eae7dc99e204506fa280f140");
            return;
        }
        List<Poi> poiList = PoiManager.getInstance().getPoiList();
        if(poiList == null || poiList.size() != 1) {
            return;
        }
        Poi poi = null;
        String poiName = null;
        poi = PoiManager.getInstance().getPoi();
        if(poi != null) {
            poiName = poi.poiName;
        }
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(poiName)) {
            savePoiName(account, poiName);
        }
    }
}
