/*
 * Reports a camera torch change as the event "camera.onSwitchTorch". It passes cameraId to the
 * base event and keeps the torch flag in isTorchOpen.
 */
package com.meituan.msi.api.component.camera.scanmode;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.component.camera.event.BaseCameraEvent;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class OnSwitchTorchEvent extends BaseCameraEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isTorchOpen;

    static {
        Paladin.record(-3456229464897567425L);
    }

    public OnSwitchTorchEvent(int cameraId, boolean isTorchOpen) {
        super(cameraId);
        // Unlike the scan event, this constructor has no patch-dispatch check, so the flag is
        // always assigned directly.
        this.isTorchOpen = isTorchOpen;
    }

    @Override
    public String getEventName() {
        return "camera.onSwitchTorch";
    }
}
