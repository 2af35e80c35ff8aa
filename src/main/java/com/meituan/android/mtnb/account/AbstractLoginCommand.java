/*
 * Runs a login request sent from a web page. onExecute parses the message data into LoginData,
 * starts the subclass's doLogin and returns at once with status 12; the real result arrives later
 * through the Listener. The callback builds a LoginResult (ok flag, token, url, webViewCode) as
 * the reply payload and a LoginResponse (status, message, user data), then hands both to toNotify.
 * The loginData field is shared between onExecute and that callback, which reads its handlerId and
 * url, so a later execution on the same instance replaces what a pending callback will see.
 */
package com.meituan.android.mtnb.account;

import android.app.Activity;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsBridge;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractLoginCommand extends JsAbstractWebviewCodeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by onExecute and read later by the login callback; it is null until parsing
     * succeeds.
     */
    public LoginData loginData;

    @Override
    public Object onExecute(JsCommandResult jsMessage) {
        // When a patch is registered, its result is returned and none of the steps below run.
        if (PatchProxy.isSupport(new Object[]{jsMessage}, this, changeQuickRedirect, false, "3b6ea710107751c832c0ef63066dd460", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{jsMessage}, this, changeQuickRedirect, false, "3b6ea710107751c832c0ef63066dd460");
        }
        final JsBridge jsBridge = getJsBridge();
        // Cleared first so that a failed parse cannot leave data from an earlier call in place.
        loginData = null;
        // 11: command is executing
        jsMessage.status = 11;
        // Each early return below leaves status at 11 and returns a text naming the reason, and
        // login is never started.
        if (jsBridge == null) {
            return "onExecute jsBridge null";
        }
        try {
            // This reads the data of message, not of the jsMessage parameter. Any parse exception
            // is swallowed, so loginData stays null and the next check reports it along with the
            // raw data.
            loginData = new Gson().fromJson(message.getData(), LoginData.class);
        } catch (Exception e) {
        }
        if (loginData == null) {
            return "loginData null " + message.getData();
        }
        if (jsBridge.getActivity() == null) {
            return "activity null";
        }
        // doLogin may call the listener after this method has returned. It receives the bridge's
        // current Activity, which has just been checked to be non-null.
        doLogin(new Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoginResult(boolean success, UserInfoResponse data) {
                if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "dd507ae2bf227ede9d70bc5744f5bdc3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "dd507ae2bf227ede9d70bc5744f5bdc3");
                    return;
                }
                LoginResult loginResult = new LoginResult();
                LoginResponse loginResponse = new LoginResponse();
                JsCommandResult responseMessage = new JsCommandResult();
                // The reply takes the request's handlerId as its id, which ties it to the original
                // call.
                responseMessage.id = loginData.getHandlerId();
                // 10: command execution finished
                responseMessage.status = 10;
                loginResult.setOk(success);
                loginResult.setUrl(loginData.getUrl());
                // Without user data the token falls back to "-1". That value is non-empty, so
                // LoginResponseHandler still stores it as the token cookie.
                loginResult.setToken(data != null ? data.getToken() : "-1");
                loginResult.setWebViewCode(webViewCode);
                responseMessage.data = loginResult;
                // Status 0 means success and 1 means failure; the user data is attached in both
                // cases and may be null.
                if (success) {
                    loginResponse.setStatus(0);
                    loginResponse.setMessage("login ok");
                    loginResponse.setData(data);
                } else {
                    loginResponse.setStatus(1);
                    loginResponse.setMessage("login failed.");
                    loginResponse.setData(data);
                }
                // toNotify gets the LoginResult carried inside responseMessage and, separately,
                // the LoginResponse.
                toNotify(responseMessage, loginResponse);
            }
        }, jsBridge.getActivity());
        // 12: waiting for the asynchronous result
        jsMessage.status = 12;
        // This text is returned while login is still pending; the real outcome reaches the page
        // only through the listener.
        return "login...";
    }

    /**
     * An implementation must call listener.onLoginResult for the page to get a reply, because the
     * callback is the only place that calls toNotify.
     */
    public abstract void doLogin(Listener listener, Activity activity);

    /**
     * Fields read from the JSON request data: the url to report back and the handlerId used as the
     * reply id.
     */
    public static class LoginData {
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
     * Payload placed in JsCommandResult.data. LoginResponseHandler recognises it by type to set
     * the cookie and to choose the url to load.
     */
    public static class LoginResult extends JsAbstractWebviewCodeCommand.InnerData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isOk;
        public String token;
        public String url;

        public boolean isOk() {
            return isOk;
        }

        public void setOk(boolean ok) {
            isOk = ok;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * User data supplied by doLogin implementations; only its token is copied into LoginResult.
     */
    public static class UserInfoResponse {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long id;
        public String name;
        public String token;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "bf4d7004dde9d80759c601e5aee08164", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "bf4d7004dde9d80759c601e5aee08164");
                return;
            }
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

    }

    /**
     * Sent alongside the payload, either as status 0 with "login ok" or as status 1 with "login
     * failed.".
     */
    public static class LoginResponse {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int status;
        public String message;
        public UserInfoResponse data;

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

        public UserInfoResponse getData() {
            return data;
        }

        public void setData(UserInfoResponse data) {
            this.data = data;
        }
    }

    public interface Listener {
        /**
         * 登陆结果回调
         *
         * @param ok （true：登陆成功，false：登陆失败）
         */
        void onLoginResult(boolean ok, UserInfoResponse data);
    }
}
