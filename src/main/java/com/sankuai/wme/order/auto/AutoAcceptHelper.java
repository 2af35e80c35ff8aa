package com.sankuai.wme.order.auto;

import android.os.Build;

import com.sankuai.meituan.keepalive.KeepAliveNotificationUtil;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.constant.PreferenceKeys;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.printer.BluetoothPrinterManager;
import com.sankuai.wme.sp.SpManager;

/**
 * The checks behind auto-accept: the stored switches (AutoAcceptInfo), the local conditions
 * (notification listener, bluetooth printer, keep-screen) and the store state.
 */
public final class AutoAcceptHelper {

    private AutoAcceptHelper() {
    }

    /** The switches last stored through GetAutoAcceptInfoBuilder or Flutter; null when none. */
    public static AutoAcceptInfo getAutoAcceptInfo() {
        return SpManager.getInstance().load(AutoAcceptInfo.class);
    }

    /** The notification-listener condition exists from Android 4.3 on. */
    public static boolean isAndroidVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /** The notification condition; met without asking where the system has no listener access. */
    public static boolean isPrinterConnected() {
        return !isAndroidVersionSupported() || KeepAliveNotificationUtil.isListenerEnabled(AppEnv.getAppContext());
    }

    /** The bluetooth condition: a printer device is connected. */
    public static boolean isPrinterEnabled() {
        return BluetoothPrinterManager.getInstance().isBtDeviceConnected();
    }

    public static boolean isKeepScreenOn() {
        return SpManager.getInstance().getBoolean(PreferenceKeys.autoAcceptOrderKeepScreen, false);
    }

    public static void setKeepScreenOn(boolean keepOn) {
        SpManager.getInstance().putBoolean(PreferenceKeys.autoAcceptOrderKeepScreen, keepOn);
    }

    /** Every local condition for opening auto-accept is met. */
    public static boolean isAutoAcceptEnabled() {
        return isPrinterConnected() && isPrinterEnabled() && isKeepScreenOn();
    }

    /** Accepting may start: the local conditions hold, or the store is authorised without printer. */
    public static boolean isAutoAcceptAllowed() {
        if (isAutoAcceptEnabled()) {
            return true;
        }
        AutoAcceptInfo info = getAutoAcceptInfo();
        return info != null && info.isAuthedNoPrinter() && isPrinterConnected() && isKeepScreenOn();
    }

    public static boolean isAllSwitchesOn() {
        AutoAcceptInfo info = getAutoAcceptInfo();
        return info != null && info.masterSwitch == 1 && info.citySwitch == 1 && info.autoSwitch == 1;
    }

    /** The store may use auto-accept at all (master and city switches on). */
    public static boolean isAutoAcceptAvailable() {
        AutoAcceptInfo info = getAutoAcceptInfo();
        return info != null && info.masterSwitch == 1 && info.citySwitch == 1;
    }

    /** The store chose to accept by hand. */
    public static boolean isManualMode() {
        AutoAcceptInfo info = getAutoAcceptInfo();
        return info == null || info.autoSwitch != 1;
    }

    public static boolean isAutoAcceptOpen() {
        return isAllSwitchesOn() && isAutoAcceptAllowed();
    }

    public static boolean isAutoAcceptActive() {
        return AutoAcceptManager.getInstance().mode == AutoAcceptManager.MODE_ALWAYS;
    }

    public static boolean isAutoAcceptPending() {
        return AutoAcceptManager.getInstance().mode == AutoAcceptManager.MODE_TIMED;
    }

    public static int getDelayAcceptSeconds() {
        AutoAcceptInfo info = getAutoAcceptInfo();
        return info != null ? info.delayAcceptSeconds : 0;
    }

    /** Orders of a GPRS self-service store are accepted by its GPRS printer. */
    public static boolean isSelfServicePoi() {
        return NewOrderListener.selfServiceType == PoiInfo.SELF_SERVICE_TYPE_GPRS;
    }

    public static boolean isPoiOpen() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null && poiInfo.status == 1;
    }

    public static boolean isNonSelfServicePoiOpen() {
        return !isSelfServicePoi() && isPoiOpen();
    }

    public static boolean isPreOrderMode() {
        return isSelfServicePoi();
    }

    public static boolean isRetailMode() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        return poiInfo != null && poiInfo.isRetail();
    }

    public static boolean isPrintAvailable() {
        return isPrinterEnabled();
    }
}
