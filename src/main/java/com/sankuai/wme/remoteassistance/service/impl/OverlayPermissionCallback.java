/*
 * Receives the result of the overlay settings request opened by
 * AnchorService.openFloatingPermissionSettings. A grant finishes the permission chain through
 * releaseRoom. A denial on API 26 and above is checked again through AppOpsManager, and the chain
 * is finished anyway when the overlay op is allowed or ignored. Below API 26 a denial is only
 * recorded.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.util.PermissionUtils;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;

public final class OverlayPermissionCallback implements PermissionUtils.PermissionCallback {

    private final AnchorService anchorService;

    OverlayPermissionCallback(AnchorService anchorService) {
        this.anchorService = anchorService;
    }

    @Override
    public void onGranted() {
        RemoteAssistanceLogger.logInfo(AnchorService.TAG, "悬浮窗权限获取成功");
        anchorService.releaseRoom();
    }

    @Override
    public void onDenied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager ops = (AppOpsManager) anchorService.context.getSystemService(Context.APP_OPS_SERVICE);
            // When the AppOpsManager service is unavailable, neither releaseRoom nor the denial
            // node runs, and only the log and toast below remain.
            if (ops != null) {
                int opMode = ops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), anchorService.context.getPackageName());
                // MODE_ALLOWED and MODE_IGNORED are both treated as usable and finish the chain;
                // any other mode is recorded as a denial.
                if (opMode == AppOpsManager.MODE_ALLOWED || opMode == AppOpsManager.MODE_IGNORED) {
                    anchorService.releaseRoom();
                } else {
                    RemoteAssistanceTracker.reportNode(MotionCode.FLOATING_PERMISSION_DENIED.getValue(), NodeType.MOTION.getValue());
                }
            }
        } else {
            RemoteAssistanceTracker.reportNode(MotionCode.FLOATING_PERMISSION_DENIED.getValue(), NodeType.MOTION.getValue());
        }
        // The failure log and toast run on every denial path, including those that have just
        // called releaseRoom.
        RemoteAssistanceLogger.logInfo(AnchorService.TAG, "悬浮窗权限获取失败");
        ToastUtil2.showToast(anchorService.context.getString(R.string.screen_permission_overlay));
    }
}
