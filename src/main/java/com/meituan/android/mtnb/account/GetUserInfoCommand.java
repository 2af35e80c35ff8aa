/*
 * Answers getUserInfo synchronously by reading a user id and uuid from an OnGetUserInfoListener.
 * The bridge's Activity is preferred when it implements that interface; otherwise the listener
 * registered on the bridge is used. The returned response always carries a UserInfo. When no
 * source is found it has status 1, message "failed", userId "-1" and an empty uuid; otherwise it
 * has status 0 and message "success".
 */
package com.meituan.android.mtnb.account;

import android.app.Activity;

import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeCommand;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.account.OnGetUserInfoListener;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GetUserInfoCommand extends JsAbstractWebviewCodeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("70ae60b3dfc41af4c9b8e0e3da8a752c");
    }

    @Override
    public Object onExecute(JsCommandResult message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "f1a4100cd814367451ac2eb4a39e1375", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "f1a4100cd814367451ac2eb4a39e1375");
        }
        // This is the mtnb JsBridge, whose getUserInfoListener serves as the fallback source.
        JsBridge jsBridge = getJsBridge();

        UserInfoResponse response = new UserInfoResponse();
        UserInfo info = null;
        if (jsBridge != null) {
            Activity activity = jsBridge.getActivity();
            OnGetUserInfoListener getUserInfoListener;
            // The instanceof test is also false for a null Activity, so a null Activity falls
            // through to the fallback.
            if (activity != null && activity instanceof OnGetUserInfoListener) {
                getUserInfoListener = (OnGetUserInfoListener) activity;
                info = new UserInfo();
                info.userId = getUserInfoListener.getMUserId();
                info.uuid = getUserInfoListener.getUuid();
                response.data = info;
            } else if (jsBridge != null) {
                // This branch is used when the Activity is null or does not implement the
                // interface; a null listener leaves data unset.
                getUserInfoListener = jsBridge.getUserInfoListener();
                if (getUserInfoListener != null) {
                    info = new UserInfo();
                    info.userId = getUserInfoListener.getMUserId();
                    info.uuid = getUserInfoListener.getUuid();
                    response.data = info;
                }
            }
        }
        // data is null only when no listener was found. Values a listener returns, even null ones,
        // still count as success.
        if (response.data == null) {
            /**
             * success 0
             * failed 1
             */
            response.status = 1;
            response.message = "failed";
            info = new UserInfo();
            info.userId = "-1";
            info.uuid = "";
            response.data = info;
        } else {
            response.status = 0;
            response.message = "success";
        }
        return response;
    }

    /**
     * Private to this command and separate from AbstractLoginCommand.UserInfoResponse.
     */
    private static class UserInfoResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int status;
        public String message;
        public UserInfo data;
    }

    private static class UserInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String userId;
        public String uuid;
    }
}
