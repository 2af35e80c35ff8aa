/*
 * Pushes device thermal state to the caller as events. onThermalStateChange stores the callback's
 * event dispatcher, registers the listener with ThermalBridge and reports success at once. Each
 * time the listener fires, it reads the current system status, converts it to the public scale
 * through STATE_MAP and dispatches onThermalStateChangeEvent. onDestroy hands the same listener
 * back to ThermalBridge for release.
 */
package com.meituan.msi.api.thermal;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.ThermalBridge;
import com.meituan.metrics.ThermalEvent;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.lifecycle.Lifecycle2;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备温度状态监控
 */
public class ThermalStateApi implements IMsiApi, Lifecycle2 {

    public static final int STATE_UNKNOWN = -1;

    public static final int STATE_NORMAL = 1;

    public static final int STATE_LIGHT = 2;

    public static final int STATE_MODERATE = 3;

    public static final int STATE_SEVERE = 4;

    /**
     * Keys are system status codes and values are the public STATE_ constants. System codes 1 and
     * 2 have no entry, so they come out as STATE_UNKNOWN.
     */
    private static final Map<Integer, Integer> STATE_MAP = new HashMap<>();

    private EventDispatcher eventSender = null;

    static {
        Paladin.record(-6950928465036617496L);
        // 系统温度状态 -> 对外温度状态
        STATE_MAP.put(-1, STATE_UNKNOWN);
        STATE_MAP.put(0, STATE_NORMAL);
        STATE_MAP.put(3, STATE_LIGHT);
        STATE_MAP.put(4, STATE_MODERATE);
        STATE_MAP.put(5, STATE_SEVERE);
    }

    @MsiApiMethod(name = "onThermalStateChange")
    public void onThermalStateChange(MsiCallback callback) {
        // The listener reads this field, so it is set before registration; until it is set, events
        // are dropped.
        this.eventSender = callback.getEventDispatcher();
        ThermalBridge.sendEvent(thermalStateListener);
        callback.onSuccess((Object) null);
    }


    @MsiApiMethod(name = "offThermalStateChange")
    public void offThermalStateChange(MsiCallback callback) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        ThermalBridge.sendReleaseEvent(thermalStateListener);
    }

    private final ThermalEvent thermalStateListener = new ThermalEvent() {
        @Override
        public Map<String, Object> onEvent(String event) {
            // With no dispatcher stored, meaning onThermalStateChange has not run, the event is
            // ignored.
            if (eventSender != null) {
                ThermalStateEventResponse thermalStateEventResponse = new ThermalStateEventResponse();
                // The event string is not used, and the status is read fresh instead. For example,
                // system status 4 maps to STATE_MODERATE (3), and an unmapped status such as 2
                // becomes STATE_UNKNOWN (-1).
                Integer state = STATE_MAP.get(ThermalBridge.getStatus());
                thermalStateEventResponse.thermalState = state == null ? STATE_UNKNOWN : state;
                eventSender.dispatchEvent("onThermalStateChangeEvent", thermalStateEventResponse);
            }
            // Nothing is returned to the bridge, because the result goes out only through the
            // dispatcher.
            return null;
        }
    };
}
