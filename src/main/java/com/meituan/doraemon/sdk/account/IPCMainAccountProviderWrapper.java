/*
 * Serves account requests from other processes by passing them to one account provider, and
 * spreads login and logout events through the app. The constructor builds two IPC processors and
 * registers them with the process manager, one asynchronous and one synchronous. Both accept only
 * messages whose action is "@app:Account_Manager", and both pick the provider call from the
 * "method_key" string in the message bundle. Asynchronous calls answer later through the remote
 * notifier, while synchronous ones return their result directly. Each reply is a Bundle built by
 * genIPCResult, keyed by the method name.
 */
package com.meituan.doraemon.sdk.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.account.AbstractAccountProvider;
import com.meituan.doraemon.api.account.IAccountEvent;
import com.meituan.doraemon.api.account.IGetUserInfoCallback;
import com.meituan.doraemon.api.account.ILoginCallback;
import com.meituan.doraemon.api.account.ILogoutCallback;
import com.meituan.doraemon.api.account.MCUserInfo;
import com.meituan.doraemon.api.merchant.IGetMerchantInfoCallback;
import com.meituan.doraemon.api.merchant.MCMerchantInfo;
import com.meituan.doraemon.api.router.MCEventRouter;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.sankuai.meituan.multiprocess.IPCMsg;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.ipc.IPCBaseService;
import com.sankuai.meituan.multiprocess.ipc.IPCNotifier;
import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

/**
 * Also receives the provider's login and logout events through IAccountEvent and re-sends each one
 * as a router event and as a broadcast.
 */
public class IPCMainAccountProviderWrapper implements IAccountEvent {
    static {
        Paladin.record("dd1cf1e20b28121c5fc8c14c0cc011a5");
    }

    /**
     * Every IPC request ends up calling this provider; the constructor takes it as non-null and
     * never replaces it.
     */
    private AbstractAccountProvider proxy;
    private IPCProcessor eventHandler;

    public IPCMainAccountProviderWrapper(@NonNull AbstractAccountProvider proxy) {
        this.proxy = proxy;
        // Asynchronous handler: the provider answers through a callback, so the reply is pushed
        // through remoteCallback and not returned.
        eventHandler = new IPCProcessor() {
            @Override
            public IPCResult process(IPCBaseService.WorkerInfo record, final IPCNotifier remoteCallback) {
                // For any other action, or a bundle or method key that is missing, the handler
                // runs no provider call and sends no reply.
                if ("@app:Account_Manager".equals(record.getAction())) {
                    IPCMsg msg = record.getMsg();
                    Bundle bundle = msg.getParams();

                    if (bundle != null) {
                        String methodKey = bundle.getString("method_key", null);

                        if (methodKey != null) {

                            switch (methodKey) {
                                //login
                                case "login":

                                    // The reply holds only a boolean under "login". The failure
                                    // code and message are not forwarded to the caller.
                                    proxy.login(new ILoginCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // If remoteCallback is null, the provider call still
                                            // runs but its outcome is dropped.
                                            if (remoteCallback != null) {
                                                remoteCallback.notifyResult(record.getCallback(), genIPCResult("login", true));
                                            }
                                        }

                                        @Override
                                        public void onFail(int code, String errMsg) {
                                            if (remoteCallback != null) {
                                                remoteCallback.notifyResult(record.getCallback(), genIPCResult("login", false));
                                            }

                                        }
                                    });
                                    break;
                                //logout
                                case "logout":
                                    // 20000 is the scene passed to logout when the caller sends
                                    // none. Guarding with containsKey keeps it, because getInt on
                                    // a missing key would give 0.
                                    int loginScene = 20000;

                                    if (bundle.containsKey("param_key")) {
                                        loginScene = bundle.getInt("param_key");
                                    }
                                    proxy.logout(loginScene, new ILogoutCallback() {
                                        @Override
                                        public void onSuccess() {
                                            if (remoteCallback != null) {
                                                remoteCallback.notifyResult(record.getCallback(), genIPCResult("logout", true));
                                            }
                                        }

                                        @Override
                                        public void onFail(int code, String errMsg) {
                                            if (remoteCallback != null) {
                                                remoteCallback.notifyResult(record.getCallback(), genIPCResult("logout", false));
                                            }

                                        }
                                    });
                                    break;
                                //get user info
                                case "getUserInfo":
                                    // On failure the caller gets an empty MCUserInfo instead of an
                                    // error, so a failed lookup still produces a reply under
                                    // "getUserInfo".
                                    proxy.getUserInfo(new IGetUserInfoCallback() {
                                        @Override
                                        public void onSuccess(@NonNull MCUserInfo mcUserInfo) {
                                            if (remoteCallback != null) {
                                                remoteCallback.notifyResult(record.getCallback(), genIPCResult("getUserInfo", mcUserInfo));
                                            }
                                        }

                                        @Override
                                        public void onFail(int i, String errMsg) {
                                            if (remoteCallback != null) {
                                                remoteCallback.notifyResult(record.getCallback(), genIPCResult("getUserInfo", new MCUserInfo()));
                                            }

                                        }
                                    });

                                    break;

                                //getMerchantInfo
                                case "getMerchantInfo":
                                    // Works like getUserInfo: a failure sends an empty
                                    // MCMerchantInfo under "getMerchantInfo" and drops the error
                                    // code and message.
                                    proxy.getMerchantInfo(new IGetMerchantInfoCallback() {
                                        @Override
                                        public void onSuccess(@NonNull MCMerchantInfo mcMerchantInfo) {
                                            if (remoteCallback != null) {
                                                remoteCallback.notifyResult(record.getCallback(), genIPCResult("getMerchantInfo", mcMerchantInfo));
                                            }
                                        }

                                        @Override
                                        public void onFail(int errorCode, String errorMessage) {
                                            if (remoteCallback != null) {
                                                remoteCallback.notifyResult(record.getCallback(), genIPCResult("getMerchantInfo", new MCMerchantInfo()));
                                            }
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                // Always null, even after a provider call has started; the real answer arrives
                // later through notifyResult with the caller's callback.
                return null;
            }
        };

        // Synchronous handler: these provider calls return at once, so the result goes straight
        // back to the caller as the return value.
        mEventSyncHandler = new IPCProcessor() {
            @Override
            public IPCResult process(IPCBaseService.WorkerInfo record, final IPCNotifier remoteCallback) {
                // Unlike the asynchronous handler, this one also checks record for null before
                // reading its action.
                if (record != null && "@app:Account_Manager".equals(record.getAction())) {
                    IPCMsg msg = record.getMsg();
                    Bundle bundle = msg.getParams();

                    if (bundle != null) {
                        String methodKey = bundle.getString("method_key", null);

                        if (methodKey != null) {

                            switch (methodKey) {
                                //是否已登录
                                case "isLogin":

                                    // The return leaves the switch, so no break is needed. The
                                    // value must be a Boolean, String or Parcelable for
                                    // genIPCResult to store it.
                                    return genIPCResult("isLogin", proxy.isLogin());
                                //获取登录态
                                case "getLoginToken":
                                    return genIPCResult("getLoginToken", proxy.getLoginToken());
                                //获取userId
                                case "getUserId":
                                    return genIPCResult("getUserId", proxy.getUserId());
                                default:
                                    break;
                            }
                        }
                    }
                }

                return null;
            }
        };

        // Registration happens inside the constructor on the shared ProcessManager, so each new
        // wrapper adds another pair of processors.
        ProcessManager.getInstance().registerAsyncProcessor(eventHandler);
        ProcessManager.getInstance().registerSyncProcessor(mEventSyncHandler);
    }


    /**
     * Declared after the constructor but assigned inside it, so it is set before registration.
     */
    private IPCProcessor mEventSyncHandler;

    /**
     * Picks the Bundle setter from the runtime type of value. For example, genIPCResult("isLogin",
     * true) gives code 0 and a Bundle holding isLogin=true. String is tested before Parcelable.
     */
    private <T> IPCResult genIPCResult(@NonNull String key, @NonNull T value) {
        IPCResult result = new IPCResult();
        Bundle data = new Bundle();
        if (value instanceof Boolean) {
            data.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            data.putString(key, (String) value);
        } else if (value instanceof Parcelable) {
            data.putParcelable(key, (Parcelable) value);
        } else {
            // In debug builds an unsupported type throws. Otherwise the result still has code 0,
            // but its Bundle has no entry for the key.
            if (MCDebug.isDebug())
                throw new UnsupportedOperationException("IPCMainAccountProviderWrapper：不支持的数据类型，" + value);
        }
        // Code 0 is set for every result, including replies built for failed provider calls.
        result.setCode(0);
        result.setData(data);
        return result;
    }

    /**
     * 登录成功回调
     */
    @Override
    public void onLogin() {
        //通过event发送登录事件
        MCEventRouter.getInstance().send("app:login", "");

        //原生Android发送Broadcast
        sendAccountBroadCast(true);
    }

    /**
     * 退出成功回调
     */
    @Override
    public void onLogout() {
        //通过event发送登出事件
        MCEventRouter.getInstance().send("app:logout", "");

        //原生Android发送Broadcast
        sendAccountBroadCast(false);
    }

    /**
     * 发送全局广播
     *
     * @param login true登录，false登出
     */
    private void sendAccountBroadCast(boolean login) {
        String action;
        // The broadcast action uses the same strings as the router events, so listeners of either
        // kind can match on "app:login" or "app:logout".
        if (login)
            action = "app:login";
        else
            action = "app:logout";

        Intent intent = new Intent(action);
        // setPackage limits delivery to receivers in the app's own package, so other apps do not
        // get this broadcast.
        intent.setPackage(MCEnviroment.getAppContext().getPackageName());
        MCEnviroment.getAppContext().sendBroadcast(intent);
    }
}
