/*
 * Checks a mini app's API call against a chain of permission managers and answers the caller once.
 * requestAPIPermissons queues a request and, when none is in progress, handleRequest polls it and
 * performHandle hands it to the first manager with a LinkSequenceCallback. A grant moves the
 * request to the next manager through a new callback; the last grant or any denial reaches the
 * caller, clears isHanding and starts the next queued request. System permission results come in
 * through onRequestSystemPermissionsResult, which passes them to every manager that implements
 * IRequestPermissionsResult, and onDestory tears the chain down.
 */
package com.meituan.doraemon.api.permission;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.permission.internal.MCRemoteServiceAuthManager;
import com.meituan.doraemon.api.permission.internal.MCSystemPermissionManager;
import com.meituan.doraemon.api.permission.internal.MCUserAuthManager;
import com.meituan.doraemon.api.utils.DeviceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class APIPermissionsManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True from the moment a request is polled until its final callback fires;
     * requestAPIPermissons only starts handling when it is false, so one request runs at a time.
     */
    private boolean isHanding;
    /**
     * Incremented when a request starts and decremented when its final onGranted or onDenied is
     * delivered, so it should be 0 between requests and 1 during one.
     */
    private int callbackInvokeCount;
    public MCContext mcContext;
    public Queue<PermissionsRequest> pendingQueue;
    /**
     * Ordered chain that each request passes through; list order decides which check runs first.
     */
    public List<IPermissionManager> permissionManagers;
    public List<IRequestPermissionsResult> requestPermissionsResults;

    static {
        b.a("0f82d15e29f24b07841395f602f6dbab");
    }

    public APIPermissionsManager(@NonNull MCContext mcContext) {
        if (PatchProxy.isSupport(new Object[]{mcContext}, this, changeQuickRedirect, false, "9a617191979aac4baa82232505edc62f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mcContext}, this, changeQuickRedirect, false, "9a617191979aac4baa82232505edc62f");
            return;
        }

        this.mcContext = mcContext;
        pendingQueue = new LinkedList<>();
        permissionManagers = new ArrayList<>(3);
        requestPermissionsResults = new ArrayList<>(2);


        // For third-party mini apps the chain is remote service auth, system permission, user
        // auth; otherwise it holds only the system permission manager, which is always added, so
        // get(0) in performHandle finds an element.
        if (this.mcContext.getMiniAppEvn().getThirdParty()) {
            permissionManagers.add(new MCRemoteServiceAuthManager(this.mcContext.getMiniAppEvn().getMiniAppId()));
        }
        permissionManagers.add(new MCSystemPermissionManager(DeviceUtils.getAppName(mcContext.getContext())));
        if (this.mcContext.getMiniAppEvn().getThirdParty()) {
            permissionManagers.add(new MCUserAuthManager(this.mcContext.getMiniAppEvn().getMiniAppName(), mcContext.getPermissionCacheName()));
        }

        //倒序收集需要接收系统权限请求结果的管理器
        for (IPermissionManager manager : permissionManagers) {
            if (manager instanceof IRequestPermissionsResult) {
                // Inserting at index 0 reverses chain order: if A and C of chain [A, B, C]
                // implement IRequestPermissionsResult, this list becomes [C, A].
                requestPermissionsResults.add(0, (IRequestPermissionsResult) manager);
            }
        }
    }


    @UiThread
    final public void requestAPIPermissons(Activity activity, @NonNull String method, @NonNull String[] permissions, @NonNull IPermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, method,permissions, callback}, this, changeQuickRedirect, false, "82a487b085d187fc974e37efb5f80e2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, method, permissions, callback}, this, changeQuickRedirect, false, "82a487b085d187fc974e37efb5f80e2b");
            return;
        }

        // handleRequest starts the queued request at once when no other request is in progress. A
        // request added while another is still pending waits in the queue until that one ends.
        pendingQueue.add(new PermissionsRequest(activity, method, permissions, callback));
        if (!isHanding) {
            handleRequest();
        }
    }

    final public void onRequestSystemPermissionsResult(Activity activity, int requestCode, String[] permissions, final int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{activity, requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "3480ed74a8af99500e938c67c120b6f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "3480ed74a8af99500e938c67c120b6f1");
            return;
        }

        // Results for a null, finishing or destroyed activity are dropped without notifying any
        // manager.
        if (checkActivityInvalide(activity)) {
            return;
        }
        // Every collected manager receives the same result, in the reversed order built in the
        // constructor.
        for (IRequestPermissionsResult result : requestPermissionsResults) {
            result.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }

    final public void onDestory() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5a39c98d53fdc047e8d37fac9fc0242", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5a39c98d53fdc047e8d37fac9fc0242");
            return;
        }
        // Only waiting requests are discarded; the request in progress keeps its callback, and
        // then each manager's onDestory is called.
        pendingQueue.clear();
        for(IPermissionManager manager : permissionManagers) {
            manager.onDestory();
        }
    }

    private boolean checkCallbackInvokeInvalude() {
        // A value outside 0..1 means a request started while an earlier one had not reduced the
        // count through its final callback.
        return callbackInvokeCount < 0 || callbackInvokeCount > 1;
    }

    private void handleRequest() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "823327698249d27c14490ae6d178f30c", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "823327698249d27c14490ae6d178f30c");
            return;
        }
        if (checkCallbackInvokeInvalude()) {
            MCLog.codeLog("PermissionsManagerWrapper", "存在没有调用callback的流程，check吧！！！");
        }

        // An empty queue ends the run; isHanding is already false here, since the first caller
        // only enters when it is false and the callbacks clear it before calling in.
        if (pendingQueue.size() <= 0) return;
        PermissionsRequest request = pendingQueue.poll();
        if(request == null) {
            // A null entry is skipped by moving straight to the next queued request.
            handleRequest();
            return;
        }

        isHanding = true;
        callbackInvokeCount++;
        performHandle(request);
    }

    private void performHandle(@NonNull PermissionsRequest request) {
        if(PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "ac554733e3bb076a1f91ea057cbc4da6", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "ac554733e3bb076a1f91ea057cbc4da6");
            return;
        }
        // Only the first manager is called here; each later manager is reached through a fresh
        // LinkSequenceCallback once the previous one grants.
        IPermissionManager first = permissionManagers.get(0);
        IPermissionManager next = getNextManager(first);
        first.requestAPIPermissons(request.activityReference.get(), request.method, request.permissions, new LinkSequenceCallback(next, request));
    }

    /**
     * @param manager
     * @return manager的下一个链表节点
     */
    private IPermissionManager getNextManager(IPermissionManager manager) {
        if(PatchProxy.isSupport(new Object[]{manager}, this, changeQuickRedirect, false, "eb9622ec84bcd89ae8a536f1e377a942", 4611686018427387904L)){
            return (IPermissionManager) PatchProxy.accessDispatch(new Object[]{manager}, this, changeQuickRedirect, false, "eb9622ec84bcd89ae8a536f1e377a942");
        }
        IPermissionManager next;
        // The position comes from indexOf, which compares list entries with equals; for chain [A,
        // B, C], A gives B and C gives null, which marks the last link.
        int index = permissionManagers.indexOf(manager);
        if (index + 1 < permissionManagers.size()) {
            next = permissionManagers.get(index + 1);
        } else {
            next = null;
        }
        return next;
    }

    private boolean checkActivityInvalide(Activity activity) {
        if(PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "dda497a3e435bf8d7076c0d0c3e757d4", 4611686018427387904L)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "dda497a3e435bf8d7076c0d0c3e757d4");
        }
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * One instance per manager per request: it holds the manager to call on a grant and the
     * request whose caller gets the final answer.
     */
    public class LinkSequenceCallback implements IPermissionCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private IPermissionManager next;
        private PermissionsRequest orignalRequest;
        /**
         * Set on the first onGranted or onDenied, so a manager calling back twice cannot advance
         * the chain or answer the caller a second time.
         */
        private boolean invoked;

        public LinkSequenceCallback(IPermissionManager next, PermissionsRequest orignalRequest) {
            if(PatchProxy.isSupport(new Object[]{APIPermissionsManager.this, next, orignalRequest}, this, changeQuickRedirect, false, "a0b23f33eceeedace9f5a84eb11d54c4", 6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{APIPermissionsManager.this, next, orignalRequest}, this, changeQuickRedirect, false, "a0b23f33eceeedace9f5a84eb11d54c4");
                return;
            }
            this.next = next;
            this.orignalRequest = orignalRequest;
        }

        @Override
        public void onGranted(String method) {
            if(PatchProxy.isSupport(new Object[]{method}, this, changeQuickRedirect, false, "b8abbeae50822ceadb7d632c15e538a5", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{method}, this, changeQuickRedirect, false, "b8abbeae50822ceadb7d632c15e538a5");
                return;
            }
            if (invoked) {
                MCLog.codeLog("PermissionsManagerWrapper", orignalRequest.method+" Alreay invoked, next: " + (next != null ? next.getClass() : "last"));
                return;
            }
            invoked = true;
            // Only the last manager's grant reaches the caller: in a three-manager chain the
            // caller's onGranted fires after the third grant, and isHanding is cleared before
            // handleRequest so the next queued request can start.
            if (next == null) {
                callbackInvokeCount--;
                orignalRequest.callback.onGranted(method);
                isHanding = false;
                handleRequest();
            } else {
                invokeNext();
            }

        }

        @Override
        public void onDenied(int errorCode, String method) {
            if(PatchProxy.isSupport(new Object[]{errorCode, method}, this, changeQuickRedirect, false, "80d5bfbdaca76e5540d8d3d86daa66cf", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{errorCode, method}, this, changeQuickRedirect, false, "80d5bfbdaca76e5540d8d3d86daa66cf");
                return;
            }
            if (invoked) {
                MCLog.codeLog("PermissionsManagerWrapper", "Alreay invoked: " + (next != null ? next.getClass() : "last"));
                return;
            }
            invoked = true;
            // A denial from any manager ends the request at once, and later managers in the chain
            // are not consulted.
            callbackInvokeCount--;
            orignalRequest.callback.onDenied(errorCode, method);
            isHanding = false;
            handleRequest();
        }

        private void invokeNext() {
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f23fb8afa39aa8a1812eb3376299223", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f23fb8afa39aa8a1812eb3376299223");
                return;
            }
            // The stored activity, method and permissions go unchanged to each manager, and the
            // new callback points at the manager after this one.
            next.requestAPIPermissons(orignalRequest.activityReference.get(), orignalRequest.method, orignalRequest.permissions, new LinkSequenceCallback(getNextManager(next), orignalRequest));
        }
    }
}
