/*
 * Translates a product audit status between three forms: the integer display status used in lists,
 * the string code sent to the server, and the string resource shown on a tab. A tab position
 * expands to its display statuses, each display status collapses to one server code, and each
 * server code picks one label, so getStatusResIdFromType chains toServerStatusCode into
 * getStatusResIdFromCode. Each method first lets a Robust patch take over through PatchProxy
 * before running its own body.
 */
package com.sankuai.meituan.retail.util;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

/**
 * 商品审核状态、Tab 与文案之间的转换工具类
 */
public final class AuditStatusUtils {
    /**
     * Robust patch hook shared by the static methods here; when PatchProxy.isSupport reports no
     * patch for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6996461799391789827L);
    }

    /**
     * 根据展示状态获取对应的文案资源ID
     *
     * @param type 展示状态
     * @return 文案资源ID，无对应时为 -1
     */
    @StringRes
    private static int getStatusResIdFromType(int type) {
        Object[] os = {new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect = AuditStatusUtils.changeQuickRedirect;
        // A patched method returns the dispatched result and skips the body below; the same guard
        // opens every method in this class.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "bc164e01cd69f9b8675f8322b2a41d25",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "bc164e01cd69f9b8675f8322b2a41d25");
        }
        // Example: display status 6 becomes code "2", which selects the pending label; an unknown
        // status becomes "-1", which matches no case and yields -1.
        return getStatusResIdFromCode(toServerStatusCode(type));
    }

    /**
     * 根据服务端状态 code 获取对应的文案资源ID
     *
     * @param code 服务端状态 code
     * @return 文案资源ID，无对应时为 -1
     */
    @StringRes
    public static int getStatusResIdFromCode(String code) {
        Object[] os = {code};
        ChangeQuickRedirect changeQuickRedirect = AuditStatusUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "5728592f159a2118b28c12c742cda48c",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "5728592f159a2118b28c12c742cda48c");
        }
        int resId = -1;
        // A null or empty code skips the switch and keeps -1, as does any code outside "1" to "5".
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "2":
                    resId = R.string.retail_product_audit_tab_status_pending;
                    break;
                case "4":
                    resId = R.string.retail_product_audit_tab_status_pass;
                    break;
                case "3":
                    resId = R.string.retail_product_audit_tab_status_turn_down;
                    break;
                case "5":
                    resId = R.string.retail_product_audit_tab_status_canceled;
                    break;
                case "1":
                    resId = R.string.retail_product_audit_tab_status_all;
            }
        }
        return resId;
    }

    /**
     * 获取 Tab 对应的展示状态列表
     *
     * @param tabPosition Tab 位置
     * @return 展示状态列表
     */
    public static ArrayList<Integer> getStatusTypesForTab(int tabPosition) {
        Object[] os = {new Integer(tabPosition)};
        ChangeQuickRedirect changeQuickRedirect = AuditStatusUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a5b704db4146a62789be3c733d887b84",
                4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "a5b704db4146a62789be3c733d887b84");
        }
        ArrayList<Integer> statusList = new ArrayList<>();
        // Tab 0 gives [-1], tab 1 gives [1, 6], tab 2 gives [3, 4], tab 3 gives [2] and tab 4
        // gives [5]; any other position returns an empty list, never null. Passed through
        // toServerStatusCode, all statuses of one tab land on a single code, e.g. both 3 and 4 map
        // to "3".
        switch (tabPosition) {
            case 1:
                statusList.add(1);
                statusList.add(6);
                break;
            case 0:
                statusList.add(-1);
                break;
            case 3:
                statusList.add(2);
                break;
            case 2:
                statusList.add(3);
                statusList.add(4);
                break;
            case 4:
                statusList.add(5);
                break;
        }
        return statusList;
    }

    /**
     * 将展示状态转换为服务端的 Status Code
     *
     * @param status 展示状态
     * @return 服务端 Status Code
     */
    public static String toServerStatusCode(int status) {
        Object[] os = {new Integer(status)};
        ChangeQuickRedirect changeQuickRedirect = AuditStatusUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f2e9240cdb4416f08cb1bee8313b57e4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f2e9240cdb4416f08cb1bee8313b57e4");
        }
        String statusFilter;
        // Statuses 1 and 6 share code "2" and statuses 3 and 4 share "3", so a code cannot be
        // turned back into one display status; -1 maps to "1", the code of the all-status label.
        switch (status) {
            case -1:
                statusFilter = "1";
                break;
            case 1:
            case 6:
                statusFilter = "2";
                break;
            case 2:
                statusFilter = "4";
                break;
            case 3:
            case 4:
                statusFilter = "3";
                break;
            case 5:
                statusFilter = "5";
                break;
            // Any status not listed, including 0, yields the string "-1" rather than null.
            default:
                statusFilter = "-1";
        }
        return statusFilter;
    }

}
