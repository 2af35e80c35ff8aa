/*
 * Saves the unread message count through SpManager on every call. It broadcasts a local change
 * intent only when the count is positive and the current store's poiImValid is 0.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class UnreadMessageCountUtil {

    static {
        Paladin.record(2367926133755834763L);
    }

    public static void updateUnreadMessageCount(Context context, int countData) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(countData)}, null, changeQuickRedirect, true, "5879c341456e72079c6e19b99cd60c76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(countData)}, null, changeQuickRedirect, true, "5879c341456e72079c6e19b99cd60c76");
            return;
        }
        AppLogger.logDebug("Update cansun count: " + countData + ", oldCount: " + countData);
        // Saved before the checks, so a zero or negative count, or missing store info, still
        // overwrites the stored value.
        SpManager.getInstance().putInt("key_unread_message_count", countData);
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // A count of 3 with poiImValid 1 stores 3 but sends nothing; the same count with
        // poiImValid 0 also broadcasts.
        if (countData <=  0 || poiInfo == null || poiInfo.poiImValid != 0) {
            return;
        }
        final Intent intentBroadcast = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_MESSAGE_COUNT_CHANGED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroadcast);
    }

    /**
     * Read by the PatchProxy.isSupport check in updateUnreadMessageCount.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
