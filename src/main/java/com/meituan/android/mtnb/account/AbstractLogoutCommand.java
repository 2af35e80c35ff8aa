/*
 * Carries out a logout request along the same path as login. onExecute parses LogoutData, calls
 * the subclass's doLogout with the current Activity and returns "logout..." with status 12. When
 * the listener reports the outcome, it builds a LogoutResult (flag and url) and a LogoutResponse
 * (status and text) and passes both to toNotify. logoutData is a field shared with the callback,
 * so its handlerId and url always come from the most recent execution.
 */
package com.meituan.android.mtnb.account;

import android.app.Activity;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsBridge;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractLogoutCommand extends JsAbstractWebviewCodeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogoutData logoutData;

    @Override
    public Object onExecute(JsCommandResult jsMessage) {
        // When a patch is registered, its result is returned instead of running this body.
        if (PatchProxy.isSupport(new Object[]{jsMessage}, this, changeQuickRedirect, false, "d7b8bc54893dcd3ce37c169d0cc0bec6", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{jsMessage}, this, changeQuickRedirect, false, "d7b8bc54893dcd3ce37c169d0cc0bec6");
        }
        final JsBridge jsBridge = getJsBridge();
        // 11: command is executing
        jsMessage.status = 11;
        // Unlike in login, logoutData is cleared only after this check, so a null bridge returns
        // while the previous value is still held.
        if (jsBridge == null) {
            return "jsBridge null";
        }
        logoutData = null;
        try {
            // Parse errors are swallowed, and the resulting null is reported by the following
            // check.
            logoutData = new Gson().fromJson(message.getData(), LogoutData.class);
        } catch (Exception e) {
        }
        if (logoutData == null) {
            return "logoutData null";
        }
        if (jsBridge.getActivity() == null) {
            return "activity null";
        }
        // The listener may fire after this method has returned; nothing here waits for it.
        doLogout(new Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLogoutResult(boolean logoutOk) {
                if (PatchProxy.isSupport(new Object[]{new Byte(logoutOk ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13e701b8b56fbfb15b235f6076c8b2b3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(logoutOk ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13e701b8b56fbfb15b235f6076c8b2b3");
                    return;
                }
                LogoutResult logoutResult = new LogoutResult();
                JsCommandResult responseMessage = new JsCommandResult();
                LogoutResponse logoutResponse = new LogoutResponse();
                // The reply id is the handlerId taken from the request.
                responseMessage.id = logoutData.getHandlerId();
                // 10: command execution finished
                responseMessage.status = 10;
                logoutResult.setLogoutOk(logoutOk);
                logoutResult.setUrl(logoutData.getUrl());
                // On success the text goes into data and message stays null; on failure it goes
                // into message and data stays null.
                if (logoutOk) {
                    logoutResponse.setStatus(0);
                    logoutResponse.setData("logout ok");
                } else {
                    logoutResponse.setStatus(1);
                    logoutResponse.setMessage("logout fail");
                }
                responseMessage.data = logoutResult;
                // responseMessage carries the LogoutResult that LogoutResponseHandler later
                // inspects.
                toNotify(responseMessage, logoutResponse);
            }
        }, jsBridge.getActivity());
        // 12: waiting for the asynchronous result
        jsMessage.status = 12;
        return "logout...";
    }

    /**
     * An implementation must call listener.onLogoutResult, otherwise the page never receives a
     * reply.
     */
    public abstract void doLogout(Listener listener, Activity activity);

    public static class LogoutData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;
        public String handlerId;

        public String getUrl() {
            return url;
        }

        public String getHandlerId() {
            return handlerId;
        }
    }

    /**
     * LogoutResponseHandler recognises this type in order to clear the token cookie and, when
     * needed, load url.
     */
    public static class LogoutResult extends JsAbstractWebviewCodeCommand.InnerData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean logoutOk;
        public String url;

        public boolean isLogoutOk() {
            return logoutOk;
        }

        public void setLogoutOk(boolean logoutOk) {
            this.logoutOk = logoutOk;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds either status 0 with data "logout ok" or status 1 with message "logout fail".
     */
    public static class LogoutResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int status;
        public String message;
        public String data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getData() {
            return data;
        }

        public void setData(String logoutOk) {
            data = logoutOk;
        }
    }

    public interface Listener {
        /**
         * 登出结果回调
         *
         * @param logoutOk （true：登出成功，false：登出失败）
         */
        void onLogoutResult(boolean logoutOk);
    }
}
