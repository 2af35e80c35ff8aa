package com.sankuai.wme.remoteassistance.service;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility service used while a remote-assistance session controls the device. The running
 * instance is kept so the session can switch the service off again when it resets.
 */
public class AccessService extends AccessibilityService {
    public static volatile AccessService instance;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Switches the running service off; does nothing when it is not running or below API 24. */
    public static void disableService() {
        AccessService service = instance;
        if (service != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            service.disableSelf();
        }
    }
}
