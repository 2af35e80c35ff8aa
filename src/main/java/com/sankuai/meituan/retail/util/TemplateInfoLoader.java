/*
 * Reads cached template details for a single template id from the shared preferences used by
 * Flutter. The stored value is one JSON object saved under the prefix plus the current
 * RestaurantManager.getWmPoiId(), and its keys are template ids written as decimal strings. A new
 * SpTemplateInfoDetail is always returned, with only the fields present in the matching entry
 * filled and the others left at their defaults.
 */
package com.sankuai.meituan.retail.util;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.SpTemplateInfoDetail;
import com.sankuai.meituan.retail.common.flutter.FlutterSharedPrefs;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class TemplateInfoLoader {
    public static final String TEMPLATE_INFO_KEY_PREFIX = "retail_template_info_";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1905735837643197741L);
    }

    @NonNull
    public static SpTemplateInfoDetail loadTemplateInfo(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6f66cd1f9f2853604a8caa3afc1c6039", 4611686018427387904L)) {
            return (SpTemplateInfoDetail) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6f66cd1f9f2853604a8caa3afc1c6039");
        }
        SpTemplateInfoDetail spTemplateInfoDetail = new SpTemplateInfoDetail();
        // A missing preference yields "", which the JSONObject constructor rejects with an
        // exception. That exception lands in the catch, so a missing cache also returns the
        // default object.
        String string = FlutterSharedPrefs.getInstance().getString(TEMPLATE_INFO_KEY_PREFIX + RestaurantManager.getWmPoiId(), "");
        try {
            JSONObject jSONObject = new JSONObject(string);
            if (jSONObject.has("" + j)) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("" + j);
                if (jSONObject2.has("template_cat_id")) {
                    // A value of the wrong type throws at this point. Fields assigned before the
                    // throw stay set, because the partly filled object is still returned.
                    spTemplateInfoDetail.template_cat_id = jSONObject2.getLong("template_cat_id");
                }
                if (jSONObject2.has("list")) {
                    spTemplateInfoDetail.list = jSONObject2.getJSONObject("list");
                }
                if (jSONObject2.has("template_recommend_source")) {
                    spTemplateInfoDetail.template_recommend_source = jSONObject2.getInt("template_recommend_source");
                }
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return spTemplateInfoDetail;
    }
}
