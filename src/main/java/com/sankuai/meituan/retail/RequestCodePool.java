/*
 * Hands out integer request codes from a shared static counter that starts at 7000 and wraps once
 * it reaches MAX_REQUEST_CODE. When an activity is given, any code already present as a key in its
 * request-code map is skipped.
 */
package com.sankuai.meituan.retail;

import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.wme.utils.AppLogger;

public final class RequestCodePool {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MAX_REQUEST_CODE = 20000;
    public static int requestCodeCounter;

    static {
        Paladin.record(9183561924528861891L);
        requestCodeCounter = 7000;
    }

    public static int generateRequestCode(RetailDynamicBaseActivity retailDynamicBaseActivity) {
        Object[] objArr = {retailDynamicBaseActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "82fb984842d01d120694a6e77fa83190", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "82fb984842d01d120694a6e77fa83190")).intValue();
        }
        // Once the counter reaches 20000 it restarts at 7000, so the first code handed out after a
        // wrap is 7001.
        if (requestCodeCounter >= MAX_REQUEST_CODE) {
            requestCodeCounter = 7000;
        }
        requestCodeCounter++;
        // With no activity there is no map to check, so the freshly incremented counter is
        // returned as is.
        if (retailDynamicBaseActivity == null) {
            return requestCodeCounter;
        }
        SparseArray<DynamicAttrComponent2> requestCodeMap = retailDynamicBaseActivity.getRequestCodeMap();
        int i = requestCodeCounter;
        // The loop probes upward past keys that are taken. For example, with the counter at 7005
        // and both 7005 and 7006 in the map, it moves to 7006, then 7007, and returns 7007 with
        // the counter left there. It stops once the value passes 20000.
        while (requestCodeMap.indexOfKey(i) >= 0) {
            AppLogger.logDebug("RequestCodePool", i + " exist");
            i = requestCodeCounter + 1;
            requestCodeCounter = i;
            if (i > MAX_REQUEST_CODE) {
                break;
            }
        }
        return i;
    }
}
