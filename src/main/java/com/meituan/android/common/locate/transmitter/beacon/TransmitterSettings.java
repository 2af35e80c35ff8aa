/*
 * Holds the transmitter's process-wide settings as a lazily created singleton. It stores the
 * application context and process identity set by init, the logger and state callback, and the
 * credentials and check interval copied from a TransmitterConfig by applyConfig.
 * BleBeaconTransmitter reads these through the getters when needed, so a later applyConfig affects
 * the next request and the next scheduled fetch.
 */
package com.meituan.android.common.locate.transmitter.beacon;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.locate.transmitter.LogInterface;
import com.meituan.android.common.locate.transmitter.StateCallBack;
import com.meituan.android.common.locate.transmitter.TransmitterConfig;
import com.sankuai.common.utils.ProcessUtils;

import java.util.Map;

public class TransmitterSettings {
    public static volatile TransmitterSettings instance;
    public Context context;
    public LogInterface logger;
    public StateCallBack stateCallBack;
    public boolean enabled = true;
    public String processName;
    public String shortProcessName;
    public boolean isMainProcess;
    public String packageName;
    public String userId;
    public String uuid;
    public String authKey;
    public String token;
    /**
     * Milliseconds between config fetches; the default 300000 is five minutes.
     */
    public long checkInterval = 300000L;
    public TransmitterSettings() {
    }

    public static TransmitterSettings getInstance() {
        if (instance == null) {
            synchronized (TransmitterSettings.class) {
                if (instance == null) {
                    instance = new TransmitterSettings();
                }
            }
        }

        return instance;
    }

    /**
     * Prefers the application context so the singleton holds no shorter-lived context. init needs
     * a non-null context, since its package name is read below.
     */
    public void init(Context context) {
        if (context != null && context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }

        this.processName = ProcessUtils.getCurrentProcessName(context);
        if (processName == null) {
            processName = "";
        }
        // For process "a.b:remote", shortProcessName is "a.bremote" and isMainProcess is false.
        // Only the process named exactly after the package counts as main.
        shortProcessName = processName.replace(":", "");
        isMainProcess = TextUtils.equals(context.getPackageName(), processName);
        packageName = context.getPackageName();
    }

    public void setLogger(LogInterface logger) {
        this.logger = logger;
    }

    public void setStateCallBack(StateCallBack stateCallBack) {
        this.stateCallBack = stateCallBack;
    }

    /**
     * set config
     */
    public void applyConfig(TransmitterConfig transmitterConfig) {
        // Keys missing from the map set authKey, userId, uuid and token to null. The check
        // interval instead keeps its old value when missing or not a number, so "60000" gives one
        // minute while "1m" changes nothing.
        Map<String, String> config = transmitterConfig.getConfig();
        this.authKey		 = config.get(TransmitterConfig.AUTH_KEY);

        String str = config.get(TransmitterConfig.CHECK_INTERVAL);
        if (str != null) {
            try {
                checkInterval = Long.parseLong(str);
            }catch (Exception e){}
        }

        this.userId    = config.get(TransmitterConfig.USER_ID);
        this.uuid = config.get(TransmitterConfig.UUID);
        this.token  = config.get(TransmitterConfig.TOKEN);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getToken() {
        return token;
    }

    public Context getContext() {
        return context;
    }

    public boolean isMainProcess() {
        return isMainProcess;
    }
    public long getCheckInterval() {
        return checkInterval;
    }

    public LogInterface getLogger() {
        return logger;
    }

    public StateCallBack getStateCallBack() {
        return stateCallBack;
    }
}
