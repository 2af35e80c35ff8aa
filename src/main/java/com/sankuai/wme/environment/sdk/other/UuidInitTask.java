package com.sankuai.wme.environment.sdk.other;

import android.app.Application;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.uuid.GetUUID;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.shell.AppApplication;
import com.sankuai.wme.common.UuidEvent;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

/**
 * Fetches the install's UUID off the main thread, keeps it as DeviceInfo2.sessionId, hands it to
 * the application's modules and posts it as a sticky UuidEvent.
 */
public class UuidInitTask extends ProdLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "UuidInitTask";

    @Override
    public void initialize(final Application application) {
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String uuid = GetUUID.getInstance().getUUID(application);
                    if (TextUtils.isEmpty(uuid)) {
                        return;
                    }
                    DeviceInfo2.sessionId = uuid;
                    if (application instanceof AppApplication) {
                        ((AppApplication) application).onGetUuid(uuid);
                    }
                    EventBus.getDefault().postSticky(new UuidEvent(uuid));
                } catch (Exception e) {
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
        });
    }

    @Override
    public int getPriority() {
        return -2;
    }

    @Override
    public int getVersionCode() {
        return -2;
    }

    @Override
    public String getChannelName() {
        return "UUID";
    }
}
