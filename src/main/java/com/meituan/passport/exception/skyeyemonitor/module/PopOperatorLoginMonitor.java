/*
 * Reports whether the partial login dialog for one-key login appeared. Success sends the page cid
 * and source type. Failure adds the caller's result code and message, and picks an event by code:
 * -1 (no prefetched number) is split further by cellular state, -2 means the user is already
 * logged in, and -3 means there is no page cid. Any other code sends nothing.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.monitor.ExceptionMonitor;
import com.meituan.passport.exception.skyeyemonitor.SkyeyeConstants;
import com.meituan.passport.plugins.LoginEntryStyle;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.ABTestUtils;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OperatorUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 局部登录弹窗 "一键登录"
 **/
public final class PopOperatorLoginMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5892513632126695699L);
    }

    public static void reportPopSuccess(String pageCid, String sourceType) {
        Object[] args = {pageCid, sourceType};
        ChangeQuickRedirect redirect = PopOperatorLoginMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c90b4ecf372c3bbf02e31e67376719ff",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c90b4ecf372c3bbf02e31e67376719ff");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Null or empty values become "-999", so both keys are always filled.
        params.put("pageCid", TextUtils.isEmpty(pageCid)?"-999":pageCid);
        params.put("sourceType", TextUtils.isEmpty(sourceType)?"-999":sourceType);
        com.sankuai.meituan.skyeye.library.core.DebugConfig.reportSuccess(getBizName(), getEventCategory(), "pop_operator_login_dialog_success", params);
    }

    public static void reportPopFailure(String pageCid, String sourceType, int methodResult, String methodMsg) {
        Object[] args = {pageCid, sourceType, new Integer(methodResult), methodMsg};
        ChangeQuickRedirect redirect = PopOperatorLoginMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bac2b22fbca4a9d8d468188dc1a86e60",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "bac2b22fbca4a9d8d468188dc1a86e60");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("pageCid", TextUtils.isEmpty(pageCid)?"-999":pageCid);
        data.put("sourceType", TextUtils.isEmpty(sourceType)?"-999":sourceType);
        // The code and message sit in a nested map under "error". The message may be null.
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("code", methodResult);
        errorMap.put("message", methodMsg);
        data.put("error", errorMap);

        // Only -1 inspects device state. The suffix chosen below is appended to the event name.
        if(methodResult == -1) {
            // Whether an entry style is configured decides which checks run and in what order.
            LoginEntryStyle loginEntryStyle = PluginManager.getInstance().loginEntryStyle;
            // A status of -1000 from getPhoneState counts as cellular data being
            // restricted.
            boolean cellularRestricted = LoginHelper.getPhoneState() == -1000;
            // Ends up as one of noSIM, cellularRestricted, noCarrier, switchClose, or whatever
            // OperatorUtil.getCellularStateName returns.
            String cellularStateName;
            // Without a style, a missing SIM is checked first, then restriction, and anything else
            // counts as noCarrier.
            if(loginEntryStyle == null) {
                cellularStateName = !OperatorUtil.hasSimCard(com.meituan.android.singleton.ContextHolder.getContext())?"noSIM":(cellularRestricted ? "cellularRestricted" : "noCarrier");
            } else {
                // With a style, restriction wins first, then a closed A/B switch for that style,
                // and otherwise the reported cellular state name is used.
                if (cellularRestricted){
                    cellularStateName = "cellularRestricted";
                }  else if(!ABTestUtils.getInstance().isSwitchOpen(loginEntryStyle)) {
                    cellularStateName = "switchClose";
                }  else {
                    cellularStateName = OperatorUtil.getCellularStateName();
                }
            }
            // For example, no style and no SIM gives the event
            // pop_operator_login_dialog_failed_noSIM.
            ExceptionMonitor.reportException(getBizName(), getEventCategory(), "pop_operator_login_dialog_failed_" + cellularStateName, "局部登录弹窗弹出失败_预取号为空", data);
        } else if(methodResult == -2) {
            ExceptionMonitor.reportException(getBizName(), getEventCategory(), "pop_operator_login_dialog_failed_user_logined", "局部登录弹窗弹出失败_已登录", data);
        } else if(methodResult == -3) {
            ExceptionMonitor.reportException(getBizName(), getEventCategory(), "pop_operator_login_dialog_failed_no_page_cid", "局部登录弹窗弹出失败_无cid", data);
        }
    }

    //------------------------------------------------------------公共数据-------------------------------------------------------------------------------------
    private static String getBizName() {
        // Every report in this class shares the passport business and the
        // pop_operator_login_dialog category.
        return SkyeyeConstants.bizPassport;
    }

    private static String getEventCategory() {
        return SkyeyeConstants.popOperatorLoginDialog;
    }
}
