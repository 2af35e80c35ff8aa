/*
 * Runs in the main process and serves IPC requests from other processes, choosing a branch by the
 * worker's action string. Event-router actions register, unregister, subscribe, unsubscribe or
 * send through the MCEventRouter singleton, keyed by the message's biz and identifier; page-router
 * and preload actions go to ProcessManager. A registered receiver sends each event it gets back to
 * the calling process through the IPC notifier, and it unregisters itself once that delivery
 * fails. Most actions return null; only the page-router lookup and synchronous preload sends
 * return a result.
 */
package com.meituan.doraemon.sdk.process.ipc;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.router.IMCEventReceiver;
import com.meituan.doraemon.api.router.MCEventRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.multiprocess.IPCMsg;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.ipc.IPCBaseService;
import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;
import com.sankuai.meituan.multiprocess.ipc.IPCNotifier;
import com.sankuai.meituan.multiprocess.IPCLog;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

/**
 * 进程：main
 * <p>
 * 类用途：IPC通信接口IPCProcessor的实现类
 */
public class DefaultMainProcessEventHandler implements IPCProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("cd36ada6a15d282f4beef6d660971352");
    }

    @Override
    public IPCResult process(final IPCBaseService.WorkerInfo workerInfo, final IPCNotifier iRemoteCallback) {
        if (PatchProxy.isSupport(new Object[]{workerInfo, iRemoteCallback}, this, changeQuickRedirect, false, "22d6b5ec9e713052c7a4b04dbcbf4263", 4611686018427387904L)) {
            return (IPCResult) PatchProxy.accessDispatch(new Object[]{workerInfo, iRemoteCallback}, this, changeQuickRedirect, false, "22d6b5ec9e713052c7a4b04dbcbf4263");
        }

        // A null worker is answered with null before anything is logged.
        if (workerInfo == null) {
            return null;
        }
        IPCLog.log(workerInfo.toString());
        final IPCMsg ipcMsg = workerInfo.getMsg();
        // Every branch also requires a message. A null message, or an action that matches no
        // branch, falls through to the final null.
        if (TextUtils.equals(workerInfo.getAction(), "app:process_event_router_register") && ipcMsg != null) {
            // The receiver closes over this request's workerInfo and iRemoteCallback, so events go
            // back to the callback of the register request that created it.
            MCEventRouter.getInstance().registerReceiver(ipcMsg.getBiz(), ipcMsg.getIdentifier(), new IMCEventReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceive(String action, String bundle) {
                    if (PatchProxy.isSupport(new Object[]{action, bundle}, this, changeQuickRedirect, false, "e91432a11694050633a69bf89acd301d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{action, bundle}, this, changeQuickRedirect, false, "e91432a11694050633a69bf89acd301d");
                        return;
                    }

                    IPCResult ipcResult = new IPCResult();
                    Bundle result = new Bundle();
                    // The action and the extras string travel under the same keys the send branch
                    // reads: app:bundle_action and app:bundle_extras.
                    result.putString("app:bundle_action", action);
                    result.putString("app:bundle_extras", bundle);

                    ipcResult.setData(result);

                    // 回调失败时注销接收者
                    if (iRemoteCallback != null && !iRemoteCallback.sendResult(workerInfo.getCallback(), ipcResult)) {
                        // Unregisters with the same biz and identifier used to register, so events
                        // stop once sendResult reports failure. With a null notifier, events are
                        // dropped and the receiver stays registered.
                        MCEventRouter.getInstance().unregisterReceiver(ipcMsg.getBiz(), ipcMsg.getIdentifier());
                    }
                }
            });
        } else if (TextUtils.equals(workerInfo.getAction(), "app:process_event_router_unregister") && ipcMsg != null) {
            MCEventRouter.getInstance().unregisterReceiver(ipcMsg.getBiz(), ipcMsg.getIdentifier());
        } else if (TextUtils.equals(workerInfo.getAction(), "app:process_event_router_send") && ipcMsg != null) {
            Bundle params = ipcMsg.getParams();
            if (params != null) {
                MCEventRouter.getInstance().send(params.getString("app:bundle_action"), params.getString("app:bundle_extras"));
            }
        } else if (TextUtils.equals(workerInfo.getAction(), "app:process_event_router_subscribe") && ipcMsg != null) {
            Bundle params = ipcMsg.getParams();
            if (params != null) {
                // The action to subscribe to comes from the params bundle, while the subscriber is
                // named by the message's biz and identifier.
                MCEventRouter.getInstance().subscribe(params.getString("app:bundle_action"), ipcMsg.getBiz(), ipcMsg.getIdentifier());
            }
        } else if (TextUtils.equals(workerInfo.getAction(), "app:process_event_router_unsubscribe")
                && ipcMsg != null) {
            Bundle params = ipcMsg.getParams();
            if (params != null) {
                MCEventRouter.getInstance().unsubscribe(params.getString("app:bundle_action"),
                        ipcMsg.getBiz(), ipcMsg.getIdentifier());
            }
        } else if (TextUtils.equals(workerInfo.getAction(), "app:process_page_router_send") && ipcMsg != null) {
            Bundle params = ipcMsg.getParams();
            if (params != null) {
                // Here app:bundle_extras carries the request code. For example, biz "a" with code
                // "7" returns code 0 and a bundle whose processName is whatever ProcessManager
                // maps that pair to. An empty or missing code falls through to null.
                String requestCode = params.getString("app:bundle_extras");
                if (!TextUtils.isEmpty(requestCode)) {
                    String preloadProcessName = ProcessManager.getInstance().getProcessName(ipcMsg.getBiz(), requestCode);
                    IPCResult result = new IPCResult();
                    Bundle ipcBundle = new Bundle();
                    ipcBundle.putString("processName", preloadProcessName);
                    result.setCode(0);
                    result.setData(ipcBundle);
                    return result;
                }
            }
        } else if (TextUtils.equals(workerInfo.getAction(), "app:process_send_to_preload") && ipcMsg != null) {
            Bundle params = ipcMsg.getParams();
            if (params != null) {
                // The target process name travels inside the params bundle, and the whole bundle
                // is forwarded along with its action.
                String processName = params.getString("app:bundle_process_name");
                ProcessManager.getInstance().sendToPreload(params.getString("app:bundle_action"), params, processName);
            }
        } else if (TextUtils.equals(workerInfo.getAction(), "app:process_send_sync_to_preload") && ipcMsg != null) {
            Bundle params = ipcMsg.getParams();
            if (params != null) {
                String processName = params.getString("app:bundle_process_name");
                // Unlike the asynchronous variant, the preload process's answer is returned to the
                // caller as this request's result; with null params the request gets null.
                return ProcessManager.getInstance().sendSyncToPreload(params.getString("app:bundle_action"), params, processName);
            }
        }
        return null;
    }
}
