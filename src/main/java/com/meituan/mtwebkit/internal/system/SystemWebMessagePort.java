/*
 * Bridges Android WebMessagePort objects and MTWebMessagePort wrappers in both directions, keeping
 * one wrapper per system port. A static weak-keyed map, guarded by the class lock, links each
 * wrapper to its port. wrapPort and wrapPorts look a port up there and create a wrapper only if
 * none is found, while unwrapPorts reads the map back. Instance methods forward to the held port,
 * converting messages through CrashReport. Incoming callbacks re-wrap the sending port, so
 * listeners see the same wrapper they were given.
 */
package com.meituan.mtwebkit.internal.system;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebMessage;
import com.meituan.mtwebkit.MTWebMessagePort;

import java.util.Map;
import java.util.WeakHashMap;

@RequiresApi(api = Build.VERSION_CODES.M)
public final class SystemWebMessagePort extends MTWebMessagePort {
    static {
        Paladin.record(5528226625953994847L);
    }

    // Maps each wrapper to the system port it wraps.
    public static final WeakHashMap<MTWebMessagePort, WebMessagePort> portMap = new WeakHashMap<>();

    public static MTWebMessagePort wrapPort(WebMessagePort port) {
        return findOrCreatePort(port);
    }

    /**
     * Scans every entry and compares values with equals, so the cost grows with the number of live
     * wrappers. Static synchronized locks the class object, which is the same lock unwrapPorts
     * takes.
     */
    private static synchronized MTWebMessagePort findOrCreatePort(WebMessagePort port) {
        for (Map.Entry<MTWebMessagePort, WebMessagePort> entry : portMap.entrySet()) {
            if (port.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        MTWebMessagePort systemPort = new SystemWebMessagePort(port);
        portMap.put(systemPort, port);
        return systemPort;
    }

    public static MTWebMessagePort[] wrapPorts(WebMessagePort[] ports) {
        MTWebMessagePort[] wrappedPorts = null;
        if (ports != null) {
            wrappedPorts = new MTWebMessagePort[ports.length];
            for (int i = 0, ports_length = ports.length; i < ports_length; i++) {
                wrappedPorts[i] = findOrCreatePort(ports[i]);
            }
        }
        return wrappedPorts;
    }

    /**
     * A null array gives null. A wrapper with no entry in the map yields null at its index.
     */
    public static WebMessagePort[] unwrapPorts(MTWebMessagePort[] wrappedPorts) {
        WebMessagePort[] ports = null;
        if (wrappedPorts != null) {
            ports = new WebMessagePort[wrappedPorts.length];
            for (int i = 0, portsLength = wrappedPorts.length; i < portsLength; i++) {
                synchronized (SystemWebMessagePort.class) {
                    ports[i] = portMap.get(wrappedPorts[i]);
                }
            }
        }
        return ports;
    }

    public WebMessagePort port;

    private SystemWebMessagePort(WebMessagePort port) {
        this.port = port;
    }

    @Override
    public final void postMessage(MTWebMessage message) {
        port.postMessage(CrashReport.toWebMessage(message));
    }

    @Override
    public final void close() {
        port.close();
    }

    @Override
    public final void setWebMessageCallback(final WebMessageCallback callback) {
        port.setWebMessageCallback(new WebMessagePort.WebMessageCallback() {
            @Override
            public void onMessage(WebMessagePort port, WebMessage message) {
                // Wrapping the sender through the map hands the callback the existing wrapper for
                // that port rather than a fresh one.
                callback.onMessage(wrapPort(port), CrashReport.toMTWebMessage(message));
            }
        });
    }

    @Override
    public final void setWebMessageCallback(final WebMessageCallback callback, Handler handler) {
        port.setWebMessageCallback(new WebMessagePort.WebMessageCallback() {
            @Override
            public void onMessage(WebMessagePort port, WebMessage message) {
                callback.onMessage(wrapPort(port), CrashReport.toMTWebMessage(message));
            }
        }, handler);
    }
}
