/*
 * Sends click, view and page-start tracking events through StatUtil, each tagged with data about
 * the current account flow. Every public method builds a fresh map through one of the two
 * createMap overloads. These read the check type and account id for the given activity from
 * FindAccountViewModelManager and nest them under the key "custom". The overload taking isSuccess
 * also adds it under "result". The activity passed in should be the one whose view model was
 * stored, as CustomerFindManagerActivity does in parseArguments.
 */
package com.meituan.epassport.manage.customerv2;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CustomerPointUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2084927461746544193L);
    }

    /**
     * Click event, with nm, labColC and labColD passed to StatUtil unchanged.
     */
    public static void onMCBuriedPoint(FragmentActivity activity, String nm, String labColC, String labColD) {
        // As elsewhere, a supporting patch proxy takes over the call and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{activity, nm, labColC, labColD}, null,
                changeQuickRedirect, true, "6c4ca4c130071c6ea9cacece0fa4774d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, nm, labColC, labColD}, null,
                    changeQuickRedirect, true, "6c4ca4c130071c6ea9cacece0fa4774d");
            return;
        }
        StatUtil.onClick(nm, labColC, labColD, createMap(activity));
    }

    /**
     * Same click event plus the int isSuccess recorded as "result"; for example isSuccess 1 gives
     * {custom={customer_type=…, customer_ID=…, result=1}}.
     */
    public static void onMCBuriedPoint(FragmentActivity activity, String nm, String labColC, String labColD, int isSuccess) {
        if (PatchProxy.isSupport(new Object[]{activity, nm, labColC, labColD, new Integer(isSuccess)}, null,
                changeQuickRedirect, true, "826e6d693aedc4d694d547908e32f128", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, nm, labColC, labColD, new Integer(isSuccess)}, null,
                    changeQuickRedirect, true, "826e6d693aedc4d694d547908e32f128");
            return;
        }
        StatUtil.onClick(nm, labColC, labColD, createMap(activity, isSuccess));
    }

    /**
     * View event, built the same way as the click events but without a result.
     */
    public static void onMVBuriedPoint(FragmentActivity activity, String nm, String labColC, String labColD) {
        if (PatchProxy.isSupport(new Object[]{activity, nm, labColC, labColD}, null,
                changeQuickRedirect, true, "92d130263b611548f0449c5bd6913283", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, nm, labColC, labColD}, null,
                    changeQuickRedirect, true, "92d130263b611548f0449c5bd6913283");
            return;
        }
        StatUtil.onView(nm, labColC, labColD, createMap(activity));
    }

    /**
     * Page-start event, where cid takes the place of the two lab columns.
     */
    public static void onPVBuriedPoint(FragmentActivity activity, String nm, String cid) {
        if (PatchProxy.isSupport(new Object[]{activity, nm, cid}, null,
                changeQuickRedirect, true, "2db20462543ca7139b8a172b0f584ca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, nm, cid}, null,
                    changeQuickRedirect, true, "2db20462543ca7139b8a172b0f584ca0");
            return;
        }
        StatUtil.onPageStart(nm, cid, createMap(activity));
    }

    /**
     * eg: customer_type |customer_ID |result
     */
    private static HashMap<String, Object> createMap(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null,
                changeQuickRedirect, true, "113e2024aa2e4d307bc550c3ff10a96a", 4611686018427387904L)) {
            return (HashMap<String, Object>) PatchProxy.accessDispatch(new Object[]{activity}, null,
                    changeQuickRedirect, true, "113e2024aa2e4d307bc550c3ff10a96a");
        }
        // Two levels: the outer map holds only "custom", whose value is the inner map with the
        // account fields, matching the layout in the comment above.
        HashMap<String, Object> ctMap = new HashMap<>();
        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("customer_type", FindAccountViewModelManager.getCheckType(activity));
        customMap.put("customer_ID", FindAccountViewModelManager.getAccountId(activity));
        ctMap.put("custom", customMap);
        return ctMap;

    }

    private static HashMap<String, Object> createMap(FragmentActivity activity, int isSuccess) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(isSuccess)}, null,
                changeQuickRedirect, true, "f7fd47c80f1098977e7952d571ca9486", 4611686018427387904L)) {
            return (HashMap<String, Object>) PatchProxy.accessDispatch(new Object[]{activity, new Integer(isSuccess)}, null,
                    changeQuickRedirect, true, "f7fd47c80f1098977e7952d571ca9486");
        }
        HashMap<String, Object> ctMap = new HashMap<>();
        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("customer_type", FindAccountViewModelManager.getCheckType(activity));
        customMap.put("customer_ID", FindAccountViewModelManager.getAccountId(activity));
        // isSuccess is autoboxed to Integer to fit the Object-valued map.
        customMap.put("result", isSuccess);
        ctMap.put("custom", customMap);
        return ctMap;
    }
}
