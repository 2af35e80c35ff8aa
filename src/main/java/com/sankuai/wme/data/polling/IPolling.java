package com.sankuai.wme.data.polling;

import android.app.Activity;
import android.content.Context;

import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.wme.adapter.Adapter;

import java.util.ArrayList;

/**
 * Polling module entry point, looked up through AdapterManager by OrderApi.getPolling; the
 * default implementation is com.sankuai.wme.polling.PollingAdapterManager.
 */
public interface IPolling extends Adapter {

    /**
     * Polling steps recorded by PollingLogStats.
     */
    enum Action {
        APP_START,
        START,
        SUCCESS,
        FAIL
    }

    void postPollingTask(String source, int type);

    void postPollingTaskByType(int type);

    void notifyPollingEvent(String source, String error, int code);

    void startPollingService(Context context, long time);

    void start(String source, Context context, int type);

    void triggerPolling();

    void schedulePolling(String source, Context context, long time, int type);

    ArrayList<SettingGuide> getSettingGuides(Context context);

    void logPollingEvent(String action, String detail, long value, String extra);

    void clearPollingState();

    boolean isPolling(Activity activity);

    boolean isPollingNormal();

    boolean isPollingPaused();

    int getPollingInterval();

    int getPollingMode();

    void sendPollingSignal(String source, Context context, int type);

    boolean isNetworkError();

    void logPollingAction(IPolling.Action action, String value, String detail, String extra);

    void savePollingStatus();

    boolean isNotifyEnabled(Context context);

    boolean isPollingRunning();

    String getTransparentActivityName();

    /**
     * Stops the polling started through startPollingService.
     */
    void stopPolling();
}
