package com.meituan.mtwebkit.internal.system;

import android.webkit.WebMessage;

import com.meituan.mtwebkit.MTWebMessage;

/**
 * Converts messages between the system web view's type and MTWebMessage; their ports go through
 * SystemWebMessagePort, so each system port keeps one wrapper.
 */
public final class CrashReport {

    private CrashReport() {
    }

    public static WebMessage toWebMessage(MTWebMessage message) {
        return new WebMessage(message.getData(), SystemWebMessagePort.unwrapPorts(message.getPorts()));
    }

    public static MTWebMessage toMTWebMessage(WebMessage message) {
        return new MTWebMessage(message.getData(), SystemWebMessagePort.wrapPorts(message.getPorts()));
    }
}
