/*
 * Wraps a single CameraUpdateMessage so that callers can pass a camera change around as one
 * object; the message is stored as given, even if it is null.
 */
package com.meituan.mtmap.mtsdk.api.model;

import com.meituan.android.paladin.b;
import com.meituan.mtmap.mtsdk.core.camera.CameraUpdateMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CameraUpdate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CameraUpdateMessage cameraUpdateMessage;

    public CameraUpdate(CameraUpdateMessage cameraUpdateMessage) {
        Object[] objArr = {cameraUpdateMessage};
        ChangeQuickRedirect changeQuickRedirect = CameraUpdate.changeQuickRedirect;
        // If PatchProxy handles the construction, this constructor leaves the field unset and the
        // dispatched code decides its value.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d1c9341303c53e85886252ec9b2a3472", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d1c9341303c53e85886252ec9b2a3472");
        } else {
            this.cameraUpdateMessage = cameraUpdateMessage;
        }
    }

    public CameraUpdateMessage getCameraUpdateMessage() {
        return this.cameraUpdateMessage;
    }

    static {
        b.a("892d57f517426cbf1c3199782a105e41");
    }
}
