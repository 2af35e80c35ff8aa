/*
 * Sets up and switches a Bluetooth transmitter from locally stored switches. init reads the kill
 * switch and the background switch into static fields. Only when the kill switch is on does it
 * build a TransmitterConfig, initialize Transmitter, attach log and state callbacks that write to
 * AppLogger, and set initialized. startTransmitter and stopTransmitter act only after that, and
 * they catch any Exception so their callers carry on. init starts the transmitter at once when the
 * app is in the foreground; otherwise a later startTransmitter call is needed.
 */
package com.sankuai.meituan.shell.sdk.transmitter;

import android.content.Context;

import com.meituan.android.common.locate.transmitter.LogInterface;
import com.meituan.android.common.locate.transmitter.StateCallBack;
import com.meituan.android.common.locate.transmitter.Transmitter;
import com.meituan.android.common.locate.transmitter.TransmitterConfig;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.environment.location.WmLocationEnvironment;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public final class TransmitterManager {
    public static final String logTag = "WmeTransmitterManager";
    /**
     * Set only at the end of an init that passed the kill switch; start and stop both check it, so
     * they do nothing before that.
     */
    public static boolean initialized = false; // 初始化标记
    public static boolean transmitterEnabled = false; // 开关状态

    /**
     * When true, stopTransmitter leaves a running transmitter on.
     */
    public static boolean backgroundEnabled = false; // 后台开关状态

    static {
        Paladin.record(2379519079405907195L);
    }

    /**
     * 初始化蓝牙发射器
     */
    public static void init(Context context) {
        // Kill 开关：默认关闭
        transmitterEnabled = SpManager.getInstance().getBoolean("wme_transmitter_switch", false);
        // 后台开关：默认关闭
        backgroundEnabled = SpManager.getInstance().getBoolean("wme_transmitter_background_switch", false);

        // 未开启则不初始化
        if (!transmitterEnabled) {
            AppLogger.logInfo(logTag, "蓝牙发射能力开关关闭！");
            return;
        }

        // 读取时间间隔，默认5分钟
        int transmitterCheckInterval = SpManager.getInstance().getInt("wme_transmitter_check_interval", 5);
        // Values of 1 or below fall back to 5; for example, 1 becomes 5, while 2 stays 2.
        if (transmitterCheckInterval <= 1) {
            transmitterCheckInterval = 5;
        }

        // 配置
        TransmitterConfig config = new TransmitterConfig();
        config.set(TransmitterConfig.AUTH_KEY, WmLocationEnvironment.getInstance().getAuthKey());
        config.set(TransmitterConfig.TOKEN, "YOUR_TRANSMITTER_TOKEN");
        config.set(TransmitterConfig.USER_ID, WmLocationEnvironment.getInstance().getUserId());
        config.set(TransmitterConfig.UUID, DeviceInfo2.getSessionId());
        // Converts minutes to milliseconds as a string: 5 * 60 * 1000 = 300000.
        config.set(TransmitterConfig.CHECK_INTERVAL, String.valueOf(transmitterCheckInterval * 60 * 1000));

        Transmitter.init(context, config);

        // 日志回调
        Transmitter.setLogInterface(new LogInterface() {
            @Override
            public void log(String msg) {
                AppLogger.logInfo(logTag, "msg = " + msg);
            }
        });

        // 状态回调
        Transmitter.setStateCallBack(new StateCallBack() {
            @Override
            public void onCallBack(int state, String s) {
                AppLogger.logInfo(logTag, "state：" + state + "，s：" + s);
            }
        });

        // Set after the callbacks are attached, so the foreground start below and any later stop
        // see a fully configured transmitter.
        initialized = true;

        AppLogger.logInfo(logTag, "蓝牙发射能力初始化完成，时间间隔：" + transmitterCheckInterval);

        // 如果当前应用正在前台，立即启动蓝牙发射
        if (AppUtil.isForeground()) {
            startTransmitter();
        }
    }

    // 安全地启动蓝牙发射
    public static void startTransmitter() {
        try {
            // Skips the call when the transmitter is already started, so repeated calls do not
            // restart it.
            if (transmitterEnabled && initialized && !Transmitter.isStartTransmitter()) {
                Transmitter.startTransmitter();

                AppLogger.logInfo(logTag, "启动蓝牙发射：状态 " + Transmitter.isStartTransmitter()
                        + "，是否前台：" + AppUtil.isForeground()
                        + "，开关：" + transmitterEnabled
                        + "，初始化：" + initialized);
            }
        } catch (Exception e) {
            AppLogger.logError(logTag, "startTransmitter error: " + e.getMessage());
        }
    }

    // 安全地停止蓝牙发射
    public static void stopTransmitter() {
        try {
            // Stops only a running transmitter, and never while the background switch is on;
            // transmitterEnabled is not checked here.
            if (initialized && Transmitter.isStartTransmitter() && !backgroundEnabled) {
                Transmitter.stopTransmitter();

                AppLogger.logInfo(logTag, "后台关闭蓝牙发射：状态 " + Transmitter.isStartTransmitter()
                        + "，是否前台：" + AppUtil.isForeground()
                        + "，开关：" + transmitterEnabled
                        + "，初始化：" + initialized);
            }
        } catch (Exception e) {
            AppLogger.logError(logTag, "stopTransmitter error: " + e.getMessage());
        }
    }
}
