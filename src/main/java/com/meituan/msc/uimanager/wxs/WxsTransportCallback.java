/*
 * Forwards WXS transport events from the renderer to a WxsModule. Each non-empty event string is
 * wrapped in an array of "WXS", "transport" and the string, then passed to the module's
 * nativeCallAsync. The module is held only through a weak reference, so this callback does not
 * keep it alive, and events arriving after it has been collected are dropped.
 */
package com.meituan.msc.uimanager.wxs;

import android.text.TextUtils;

import com.meituan.android.msc.renderer.WXSTransportEventCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableArray;
import com.meituan.msc.modules.mainthread.WxsModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class WxsTransportCallback implements WXSTransportEventCallback {
    static {
        Paladin.record(6241820995689241388L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakReference<WxsModule> mainThreadRef;

    public WxsTransportCallback(WxsModule mMainThreadRef) {
        Object[] objArr = {mMainThreadRef};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3de70e90abc13834f88a3a4e09ed033", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3de70e90abc13834f88a3a4e09ed033");
            return;
        }
        // A weak reference lets the module be collected while the renderer still holds this
        // callback.
        this.mainThreadRef = new WeakReference<>(mMainThreadRef);
    }

    @Override
    public final void onSendEvent(String str) {
        WxsModule wxsModule;
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d464d42d23767c54c1195c77132b9b2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d464d42d23767c54c1195c77132b9b2e");
        } else if (!TextUtils.isEmpty(str) && this.mainThreadRef != null && (wxsModule = this.mainThreadRef.get()) != null) {
            // Reached only for a non-empty string while the module is still reachable; otherwise
            // the event is dropped without any report.
            WritableArray createArray = Arguments.createArray();
            createArray.pushString("WXS");
            createArray.pushString("transport");
            createArray.pushString(str);
            wxsModule.nativeCallAsync(createArray);
        }
    }
}
