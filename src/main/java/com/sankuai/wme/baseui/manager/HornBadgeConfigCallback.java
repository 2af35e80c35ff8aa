/*
 * Receives Horn config updates for the tab-badge switches and saves them through SpManager, where
 * BaseTopTabManager reads them at construction. The value is parsed as JSON. A key missing from it
 * is stored as 0, and malformed JSON is logged without anything being written.
 */
package com.sankuai.wme.baseui.manager;

import android.text.TextUtils;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Horn配置变更回调
 */
public final class HornBadgeConfigCallback implements HornCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseTopTabManager manager;

    public HornBadgeConfigCallback(BaseTopTabManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onChanged(boolean b, String value) {
        try {
            AppLogger.logDebug(BaseTopTabManager.TAG, "tab_badge_disable_types horn onChanged, value=" + value);
            // A null or empty value leaves the stored switches unchanged.
            if (!TextUtils.isEmpty(value)) {
                JSONObject jsonObject = new JSONObject(value);
                // Example: {"disable_poi_tab_badge":1} stores 1 for the POI key and 0 for the mine
                // key, so a mine switch set earlier is cleared.
                int poiBadgeControl = jsonObject.optInt(BadgeConstants.DISABLE_POI_BADGE_KEY, 0);
                SpManager.getInstance().putInt(BadgeConstants.DISABLE_POI_BADGE_KEY, poiBadgeControl);
                int mineBadgeControl = jsonObject.optInt(BadgeConstants.DISABLE_MINE_BADGE_KEY, 0);
                SpManager.getInstance().putInt(BadgeConstants.DISABLE_MINE_BADGE_KEY, mineBadgeControl);
            }

        } catch (JSONException e) {
            AppLogger.logExceptionWithTag(BaseTopTabManager.TAG, e);
        }
    }
}
