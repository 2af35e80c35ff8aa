/*
 * Receives the microphone answer asked for by AnchorService.requestMicPermission. Both answers
 * tell the viewer the result through sendAuthorizeStatus and then call requestFloatingPermission,
 * so a denied microphone does not stop screen sharing or the rest of the permission chain. A
 * denial also shows a toast and records a tracker node before moving on.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.constant.AuthorizeConstants;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.util.PermissionUtils;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;

public final class MicPermissionCallback implements PermissionUtils.PermissionCallback {

    private final AnchorService anchorService;

    MicPermissionCallback(AnchorService anchorService) {
        this.anchorService = anchorService;
    }

    @Override
    public void onGranted() {
        RemoteAssistanceLogger.logInfo(AnchorService.TAG, "麦克风权限已开启");
        anchorService.sendAuthorizeStatus(RemoteAssistanceHornManager.getInstance().getAuthorizeText(AuthorizeConstants.VOICE_AUTHORIZATION_SUCCESS));
        // Moves on to the overlay step, which is the same next step the denial path takes.
        anchorService.requestFloatingPermission();
    }

    @Override
    public void onDenied() {
        RemoteAssistanceLogger.logInfo(AnchorService.TAG, "麦克风权限已拒绝");
        ToastUtil2.showToast(R.string.screen_permission_error_tip_poi);
        anchorService.sendAuthorizeStatus(RemoteAssistanceHornManager.getInstance().getAuthorizeText(AuthorizeConstants.VOICE_AUTHORIZATION_FAIL));
        RemoteAssistanceTracker.reportNode(MotionCode.AUDIO_PERMISSION_DENIED.getValue(), NodeType.MOTION.getValue());
        // Even after a denial the chain continues, so the session can finish releaseRoom without
        // audio permission.
        anchorService.requestFloatingPermission();
    }
}
