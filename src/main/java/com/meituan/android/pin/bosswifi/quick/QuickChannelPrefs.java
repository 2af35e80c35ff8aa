/*
 * Persists quick-app channel state in ChannelStorage: an intercept counter, a flag recording that
 * a connection has succeeded at least once, and a flag for the first-use dialog. The counter is
 * compared with the configured maximum, and the success flag chooses the connect timeout.
 */
package com.meituan.android.pin.bosswifi.quick;

import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.spi.model.WifiSecurity;
import com.meituan.android.pin.bosswifi.utils.ChannelStorage;

public final class QuickChannelPrefs {
    public static final String INTERCEPT_COUNT_KEY = "quick_app_intercept_cnt";
    public static final String CONNECT_SUCCESS_KEY = "quick_app_connect_success";
    public static final String FIRST_USE_DIALOG_KEY = "showed_first_use_dialog";

    /**
     * 0x7530 is 30000 ms (30 s), used for secured networks once a success has been recorded.
     */
    public static final int SHORT_TIMEOUT_MS = 0x7530;
    /**
     * 0xea60 is 60000 ms (60 s), used until any connection has succeeded.
     */
    public static final int LONG_TIMEOUT_MS = 0xea60;

    public static boolean shouldIntercept() {
        final int interceptCount = ChannelStorage.getInt(INTERCEPT_COUNT_KEY, 0);
        // Becomes true once the stored count reaches the configured maximum, e.g. with a maximum
        // of 3 it is true after the third increment; a missing key counts as 0.
        return interceptCount >= WifiHornConfig.getQuickMaxInterceptCount();
    }

    public static void incrementInterceptCount() {
        final int interceptCount = ChannelStorage.getInt(INTERCEPT_COUNT_KEY, 0);
        ChannelStorage.putInt(INTERCEPT_COUNT_KEY, interceptCount + 1);
    }

    /**
     * 未连接过wifi，都设置为60秒超时时间
     * 如果连接过wifi，需要判断根据wifi加密方式，如果是开放wifi，就设置为6秒，其他加密方式wifi都设置为30秒
     */
    public static long getConnectTimeout(WifiModel wifiModel) {
        // A null model counts as not open, so with a recorded success it gets 30000 ms rather than
        // 6000 ms.
        final boolean isOpenWifi = wifiModel != null && wifiModel.getSecurity() == WifiSecurity.OPEN;
        boolean isConnected = isConnectSuccessRecorded();
        if (isConnected) {
            // Example: success recorded and an OPEN network gives 6000; success recorded and any
            // other security gives 30000; no success gives 60000 regardless of the network.
            return isOpenWifi ? 6000L :
                    (long) SHORT_TIMEOUT_MS;
        }
        return LONG_TIMEOUT_MS;
    }

    public static void markConnectSuccess() {
        ChannelStorage.putBoolean(CONNECT_SUCCESS_KEY, true);
    }

    public static boolean hasConnectSuccess() {
        return isConnectSuccessRecorded();
    }

    private static boolean isConnectSuccessRecorded() {
        return ChannelStorage.getBoolean3(CONNECT_SUCCESS_KEY, false);
    }

    public static boolean shouldShowFirstUseDialog() {
        // The flag defaults to false, so the dialog shows until setShowedFirstUseDialog(true) has
        // been stored.
        return !ChannelStorage.getBoolean3(FIRST_USE_DIALOG_KEY, false);
    }

    public static void setShowedFirstUseDialog(boolean showed) {
        ChannelStorage.putBoolean(FIRST_USE_DIALOG_KEY, showed);
    }
}
