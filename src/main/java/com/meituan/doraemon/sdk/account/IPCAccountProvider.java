/*
 * Forwards account and merchant queries through the multiprocess IPC client and turns the replies
 * into return values or callbacks. Each request is a Bundle that names the operation under
 * METHOD_KEY and is sent with ACTION, and the reply Bundle is read back under that same operation
 * name. isLogin, getUserId and getLoginToken block on sendSync. getUserInfo, login, logout and
 * getMerchantInfo go through the asynchronous send overloads and map IPC success or failure onto
 * their callbacks. Separately, a receiver registered in the constructor passes login and logout
 * broadcasts to the IAccountEvent that bindAccountEvent last stored.
 */
package com.meituan.doraemon.sdk.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.account.AbstractAccountProvider;
import com.meituan.doraemon.api.account.IAccountEvent;
import com.meituan.doraemon.api.account.IBindAccountEvent;
import com.meituan.doraemon.api.account.IGetUserInfoCallback;
import com.meituan.doraemon.api.account.ILoginCallback;
import com.meituan.doraemon.api.account.ILogoutCallback;
import com.meituan.doraemon.api.account.MCUserInfo;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.merchant.IGetMerchantInfoCallback;
import com.meituan.doraemon.api.merchant.MCMerchantInfo;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.IIPCCallback;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.ipc.IPCCallback;
import com.sankuai.meituan.multiprocess.ipc.IPCCallbackWrapper;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

/**
 * Can be used as the shared instance from getInstance or constructed directly, and every
 * construction registers its own broadcast receiver.
 */
public class IPCAccountProvider extends AbstractAccountProvider implements IBindAccountEvent {
    /**
     * Bundle key for the one optional argument. Only the three-argument send writes it, and only
     * for Integer values.
     */
    public static final String PARAM_KEY = "param_key";
    public static final String METHOD_KEY = "method_key";
    /**
     * Sent as the action of every call and sendAsync. The reply keys read below ("isLogin",
     * "getUserInfo", and so on) must match what the receiving side writes for requests carrying
     * this action.
     */
    public static final String ACTION = "@app:Account_Manager";
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object, not a partly initialised one.
     */
    private static volatile IPCAccountProvider ipcAccountProvider;
    /**
     * Stays null until bindAccountEvent runs, and broadcasts that arrive while it is null are
     * dropped.
     */
    private IAccountEvent event;
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("00f318f29056169d4ca43888232ad824");
    }
    public static IPCAccountProvider getInstance() {
        // When PatchProxy reports support for this method, accessDispatch supplies the result and
        // the body is skipped. The same guard opens every method and callback in this class.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "293009a1608588efd4059936b56ebac1", 4611686018427387904L)) {
            return (IPCAccountProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "293009a1608588efd4059936b56ebac1");
        }
        // Double-checked locking: the outer check avoids taking the class lock once the instance
        // exists, and the inner check stops two threads that both saw null from each creating one.
        if (ipcAccountProvider == null) {
            synchronized (IPCAccountProvider.class) {
                if (ipcAccountProvider == null) {
                    ipcAccountProvider = new IPCAccountProvider();
                }
            }
        }
        return ipcAccountProvider;
    }

    public IPCAccountProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abab7a944fbecdd0644ec0ba5dc837fd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abab7a944fbecdd0644ec0ba5dc837fd");
            return;
        }
        // Receives the login and logout broadcasts. It reads the event field at delivery time, so
        // a listener bound after construction still gets later broadcasts.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "52c820fd89d565849ac3cd8126a06802", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "52c820fd89d565849ac3cd8126a06802");
                    return;
                }
                // Only the two action strings in the filter trigger a callback, and both null
                // checks must pass first.
                if (event != null && intent != null) {
                    if ("app:login".equals(intent.getAction())) {
                        event.onLogin();
                    } else if ("app:logout".equals(intent.getAction())) {
                        event.onLogout();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter("app:login");
        filter.addAction("app:logout");
        try {
            // On API 33 and above the RECEIVER_NOT_EXPORTED flag is passed, so broadcasts sent by
            // other apps do not reach this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MCEnviroment.getAppContext().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                MCEnviroment.getAppContext().registerReceiver(broadcastReceiver, filter);
            }
        } catch (Exception e) {
            MCLog.codeLog("IPCAccountProvider", e);
        }
    }


    @Override
    public boolean isLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2ddce9181ac534caccdee4f8a285717", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2ddce9181ac534caccdee4f8a285717");
        }
        try {
            // For example, the request Bundle {method_key: "isLogin"} is sent, and the answer is
            // expected under the key "isLogin" in the reply data.
            IPCResult ipcResult = sendSync("isLogin");
            if (ipcResult != null && ipcResult.getData() != null) {
                // An absent key gives false. A null result or a null data Bundle is logged and
                // also ends in false.
                return ipcResult.getData().getBoolean("isLogin", false);
            } else {
                MCLog.codeLog("IPCAccountProvider:isLogin", "读取失败了!!!");
            }
        } catch (Exception e) {
            // Logs the wrapped cause if there is one; otherwise it logs a new Throwable carrying
            // only the exception's message. The method then falls through to false.
            MCLog.codeLog("IPCAccountProvider:isLogin", e.getCause() == null ? new Throwable(e.getMessage()) : e.getCause());
        }
       return false;
    }

    @Override
    public String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ada0550b4ae8dfba3791794701bd64a5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ada0550b4ae8dfba3791794701bd64a5");
        }
        try {
            // Same round trip as isLogin, with "getUserId" as both the method name and the reply
            // key.
            IPCResult ipcResult = sendSync("getUserId");
            if (ipcResult != null && ipcResult.getData() != null) {
                // Gives null when the reply lacks the key, which matches the null returned on
                // failure, so callers cannot tell the two apart.
                return ipcResult.getData().getString("getUserId", null);
            } else {
                MCLog.codeLog("IPCAccountProvider:getUserId", "读取失败了!!!");
            }
        } catch (Exception e) {
            MCLog.codeLog("IPCAccountProvider:getUserId", e.getCause() == null ? new Throwable(e.getMessage()) : e.getCause());
        }
        return null;
    }

    @Override
    public String getLoginToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7a3408dcd73004c993598b75e7c29df", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7a3408dcd73004c993598b75e7c29df");
        }
        try {
            // Same round trip with "getLoginToken". A missing key, a missing reply or an exception
            // each gives null.
            IPCResult ipcResult = sendSync("getLoginToken");
            if (ipcResult != null && ipcResult.getData() != null) {
                return ipcResult.getData().getString("getLoginToken", null);
            } else {
                MCLog.codeLog("IPCAccountProvider:getLoginToken", "读取失败了!!!");
            }
        } catch (Exception e) {
            MCLog.codeLog("IPCAccountProvider:getLoginToken", e.getCause() == null ? new Throwable(e.getMessage()) : e.getCause());
        }
        return null;
    }

    @Override
    public void getUserInfo(@NonNull final IGetUserInfoCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "4a8c773027cb37a5694d52fc52cf8a2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "4a8c773027cb37a5694d52fc52cf8a2d");
            return;
        }
        // Callers never see an error here. Every outcome reaches callback.onSuccess, and failures
        // deliver an empty MCUserInfo.
        send("getUserInfo", new IPCCallbackWrapper(new IPCCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void success(IPCResult ipcResult) {
                if (PatchProxy.isSupport(new Object[]{ipcResult}, this, changeQuickRedirect, false, "e8144bce1b70ae5bc2ed20ffc1e24f2f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ipcResult}, this, changeQuickRedirect, false, "e8144bce1b70ae5bc2ed20ffc1e24f2f");
                    return;
                }
                try {
                    // A null data Bundle or a value of the wrong type throws, and the catch below
                    // handles it. A missing key instead gives null, which is passed to onSuccess
                    // as is.
                    MCUserInfo userInfo = ipcResult.getData().getParcelable("getUserInfo");
                    callback.onSuccess(userInfo);
                } catch (Exception e) {
                    callback.onSuccess(new MCUserInfo());
                    MCLog.codeLog("IPCAccountProvider:getUserInfo", e.getCause() == null ? new Throwable(e.getMessage()) : e.getCause());
                }
            }

            @Override
            public void fail(IPCResult ipcResult) {
                if (PatchProxy.isSupport(new Object[]{ipcResult}, this, changeQuickRedirect, false, "49a1510a9ba62342a5afc0fa9dd6ba38", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ipcResult}, this, changeQuickRedirect, false, "49a1510a9ba62342a5afc0fa9dd6ba38");
                    return;
                }
                // An IPC failure is reported as success with a new, empty MCUserInfo.
                callback.onSuccess(new MCUserInfo());
            }
        }));
    }

    @Override
    public void logout(int nbLogoutType, @NonNull final ILogoutCallback callback) {
        if (PatchProxy.isSupport(new Object[]{nbLogoutType, callback}, this, changeQuickRedirect, false, "3f76cae5f7942c59c5c4e0ac1ff35a3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{nbLogoutType, callback}, this, changeQuickRedirect, false, "3f76cae5f7942c59c5c4e0ac1ff35a3c");
            return;
        }
        IPCCallbackWrapper wrapper = new IPCCallbackWrapper(new IPCCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void success(IPCResult ipcResult) {
                if (PatchProxy.isSupport(new Object[]{ipcResult}, this, changeQuickRedirect, false, "99a945ea2e692c6d6405e8a5ef1d5f84", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ipcResult}, this, changeQuickRedirect, false, "99a945ea2e692c6d6405e8a5ef1d5f84");
                    return;
                }
                try {
                    // A reply without the "logout" key counts as failure, so onSuccess runs only
                    // on an explicit true.
                    boolean b = ipcResult.getData().getBoolean("logout", false);
                    if (b) {
                        callback.onSuccess();
                    } else {
                        // Every failure path reports code 1009, with its message taken from
                        // ErrorCodeMsg.
                        callback.onFail(1009, ErrorCodeMsg.getMsg(1009));
                    }
                } catch (Exception e) {
                    callback.onFail(1009, ErrorCodeMsg.getMsg(1009));
                    MCLog.codeLog("IPCAccountProvider:logout", e.getCause() == null ? new Throwable(e.getMessage()) : e.getCause());
                }
            }

            @Override
            public void fail(IPCResult ipcResult) {
                if (PatchProxy.isSupport(new Object[]{ipcResult}, this, changeQuickRedirect, false, "a85f9e7f8b20d1b7411c9ea3871e8456", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ipcResult}, this, changeQuickRedirect, false, "a85f9e7f8b20d1b7411c9ea3871e8456");
                    return;
                }
                callback.onFail(1009, ErrorCodeMsg.getMsg(1009));
            }
        });
        // nbLogoutType is boxed to an Integer, so the three-argument send stores it under
        // PARAM_KEY. For example, a type of 2 sends {method_key: "logout", param_key: 2}.
        send("logout", nbLogoutType, wrapper);
    }

    @Override
    public void login(@NonNull final ILoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "07bb0317f2fb74e1e3f795365acbd2d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "07bb0317f2fb74e1e3f795365acbd2d2");
            return;
        }
        send("login", new IPCCallbackWrapper(new IPCCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void success(IPCResult ipcResult) {
                if (PatchProxy.isSupport(new Object[]{ipcResult}, this, changeQuickRedirect, false, "a49d67e18c8bd8b47cbbd149817b8409", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ipcResult}, this, changeQuickRedirect, false, "a49d67e18c8bd8b47cbbd149817b8409");
                    return;
                }
                try {
                    // As in logout, only an explicit true under "login" calls onSuccess. A false
                    // value, a missing key or an exception yields code 1011.
                    boolean b = ipcResult.getData().getBoolean("login", false);
                    if (b) {
                        callback.onSuccess();
                    } else {
                        callback.onFail(1011, ErrorCodeMsg.getMsg(1011));
                    }
                } catch (Exception e) {
                    callback.onFail(1011, ErrorCodeMsg.getMsg(1011));
                    MCLog.codeLog("IPCAccountProvider:login", e.getCause() == null ? new Throwable(e.getMessage()) : e.getCause());
                }
            }

            @Override
            public void fail(IPCResult ipcResult) {
                if (PatchProxy.isSupport(new Object[]{ipcResult}, this, changeQuickRedirect, false, "0b906474aa53d1366e0078810d983470", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ipcResult}, this, changeQuickRedirect, false, "0b906474aa53d1366e0078810d983470");
                    return;
                }
                callback.onFail(1011, ErrorCodeMsg.getMsg(1011));
            }
        }));
    }

    @Override
    public void getMerchantInfo(@NonNull final IGetMerchantInfoCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "da6f0a5754698d8c3c2095927da429e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "da6f0a5754698d8c3c2095927da429e6");
            return;
        }
        // Follows getUserInfo's pattern: every path ends in onSuccess, with a new MCMerchantInfo
        // when the reply cannot be read.
        send("getMerchantInfo", new IPCCallbackWrapper(new IPCCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void success(IPCResult ipcResult) {
                if (PatchProxy.isSupport(new Object[]{ipcResult}, this, changeQuickRedirect, false, "9335a74e57761afab2beb3e2d189196d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ipcResult}, this, changeQuickRedirect, false, "9335a74e57761afab2beb3e2d189196d");
                    return;
                }
                try {
                    // A null data Bundle throws and is caught. A missing "getMerchantInfo" key
                    // gives null, which is handed to onSuccess unchanged.
                    MCMerchantInfo merchantInfo = ipcResult.getData().
                            getParcelable("getMerchantInfo");
                    callback.onSuccess(merchantInfo);
                } catch (Exception e) {
                    callback.onSuccess(new MCMerchantInfo());
                    MCLog.codeLog("IPCAccountProvider:getMerchantInfo", e.getCause() == null ? new Throwable(e.getMessage()) : e.getCause());
                }
            }

            @Override
            public void fail(IPCResult ipcResult) {
                if (PatchProxy.isSupport(new Object[]{ipcResult}, this, changeQuickRedirect, false, "642a6f0e092fb95d5fd056c8538ccfd9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{ipcResult}, this, changeQuickRedirect, false, "642a6f0e092fb95d5fd056c8538ccfd9");
                    return;
                }
                // An IPC failure is turned into success with an empty MCMerchantInfo.
                callback.onSuccess(new MCMerchantInfo());
            }
        }));

    }

    private IPCResult sendSync(@NonNull String method) {
        if (PatchProxy.isSupport(new Object[]{method}, this, changeQuickRedirect, false, "20e158b952f4f6043f08012b9a3738d7", 4611686018427387904L)) {
            return (IPCResult) PatchProxy.accessDispatch(new Object[]{method}, this, changeQuickRedirect, false, "20e158b952f4f6043f08012b9a3738d7");
        }
        // The request carries only the method name. No argument is sent on the synchronous path.
        Bundle data = new Bundle();
        data.putString(METHOD_KEY, method);
        // Blocks until the IPC client returns. The callers handle a null result or null data
        // themselves and catch any exception it throws.
        return ProcessManager.getInstance().getIpcClient().call(ACTION, null, null, data);
    }

    private void send(@NonNull String method, @NonNull IIPCCallback callback) {
        if (PatchProxy.isSupport(new Object[]{method, callback}, this, changeQuickRedirect, false, "0add4407148f107d46a47de2c4d08824", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{method, callback}, this, changeQuickRedirect, false, "0add4407148f107d46a47de2c4d08824");
            return;
        }
        Bundle data = new Bundle();
        data.putString(METHOD_KEY, method);
        // Returns right away. The IPCCallbackWrapper passed in receives success or fail when the
        // reply arrives.
        ProcessManager.getInstance().getIpcClient().sendAsync(ACTION, null, null, data, callback);
    }

    private void send(@NonNull String method, Object param, @NonNull IIPCCallback callback){
        if (PatchProxy.isSupport(new Object[]{method, param, callback}, this, changeQuickRedirect, false, "71348f3d25c5efa6119d18870f73850b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{method, param, callback}, this, changeQuickRedirect, false, "71348f3d25c5efa6119d18870f73850b");
            return;
        }
        Bundle data = new Bundle();
        data.putString(METHOD_KEY, method);
        // Only Integer arguments are packed. Any other type, including null, is silently left out,
        // so the request then carries just the method name.
        if (param instanceof Integer) {
            data.putInt(PARAM_KEY, (int)param);
        }
        ProcessManager.getInstance().getIpcClient().sendAsync(ACTION, null, null, data, callback);
    }

    @Override
    public void bindAccountEvent(IAccountEvent event) {
        // Replaces any earlier listener. Passing null stops the broadcast receiver from forwarding
        // events.
        this.event = event;
    }


}
