/*
 * Wraps one MSI API call, meaning its name plus a success and a failure React Callback, as an
 * object whose a() and b() methods both look up MSIBridgeModule from the stored React context and
 * pass the call to doInvokeApi. The constructor only stores its four arguments, so nothing is
 * invoked until a() or b() runs. Each of them returns without effect when the context is null or
 * the module lookup gives null.
 */
package com.meituan.android.mrn.module.msi.msiviews;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.meituan.android.mrn.module.msi.MSIBridgeModule;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MSIInvokeOperation extends UIViewOperationQueue.h {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4784814556671797340L);
    }

    // 要执行的msi方法名
    public String apiName;
    // 成功回调
    public Callback successCallback;
    // 失败回调
    public Callback failureCallback;

    /**
     * Source of the MSIBridgeModule lookup; when it is null, a() and b() do nothing.
     */
    public ReactApplicationContext context;

    public MSIInvokeOperation(ReactApplicationContext context, String apiName, Callback successCallback, Callback failureCallback) {
        Object[] args = {context, apiName, successCallback, failureCallback};
        // Robust hotfix hook
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9b6bfea705b13b66c3632fcd291637a7",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9b6bfea705b13b66c3632fcd291637a7");
            // Returning here skips the assignments below, so on this path all four fields stay
            // null and a() and b() exit at their context check.
            return;
        }
        this.apiName = apiName;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        this.context = context;
    }

    @Override
    public final void a() {
        // A null context would make getNativeModule throw, so the call is dropped instead.
        if (this.context == null) {
            return;
        }
        MSIBridgeModule msiBridge = this.context.getNativeModule(MSIBridgeModule.class);
        // The null check keeps a lookup that finds no module from throwing; the callbacks are then
        // never called.
        if (msiBridge != null) {
            msiBridge.doInvokeApi(this.apiName, this.successCallback, this.failureCallback);
        }
    }

    @Override
    public final void b() {
        if (this.context == null) {
            return;
        }
        MSIBridgeModule msiBridge = this.context.getNativeModule(MSIBridgeModule.class);
        if (msiBridge != null) {
            msiBridge.doInvokeApi(this.apiName, this.successCallback, this.failureCallback);
        }
    }
}
