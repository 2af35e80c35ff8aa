/*
 * Process-wide holder for push listeners and the init callback, created lazily with double-checked
 * locking. The dispatch methods forward device and user id changes to the current listener and do
 * nothing when none is set. forwardToEnvironment passes a message to PushAppEnvironment.
 * initCallback is written by PushSdkInitializer.startPushAsync and read by PushMessageReceiver on
 * a token broadcast.
 */
package com.sankuai.wme.environment.sdk.push.imp;

import android.content.Context;

import com.sankuai.wme.environment.sdk.push.PushAppEnvironment;
import com.sankuai.wme.environment.sdk.push.imp.medusa.DeviceIdListener;
import com.sankuai.wme.environment.sdk.push.imp.medusa.UserIdListener;

public class PushListenerHub {
    public static final String TAG = "PushManagerV2";
    public static volatile PushListenerHub instance = null;

    public DeviceIdListener deviceIdListener;
    public UserIdListener userIdListener;
    /**
     * Each startPushAsync call replaces the previous callback; only the latest one is run.
     */
    public PushInitCallback initCallback;

    public static PushListenerHub getInstance() {
        if (instance == null) {
            synchronized (PushListenerHub.class) {
                if (instance == null) {
                    instance = new PushListenerHub();
                }
            }
        }
        return instance;
    }

    public void forwardToEnvironment(String message) {
        PushAppEnvironment.getInstance().onPassThroughMessage(message);
    }

    private void setInitCallback(PushInitCallback callback) {
        this.initCallback = callback;
    }

    private void notifyInit(Context context) {
        if (initCallback != null) {
            initCallback.onInit(context);
        }
    }

    private void setDeviceIdListener(DeviceIdListener listener) {
        this.deviceIdListener = listener;
    }

    private void setUserIdListener(UserIdListener listener) {
        this.userIdListener = listener;
    }

    /**
     * Runs on the caller's thread; a null listener makes the id change a no-op.
     */
    public void dispatchDeviceId(String deviceId) {
        if (deviceIdListener != null) {
            deviceIdListener.onDeviceIdChanged(deviceId);
        }
    }

    public final void dispatchUserId(String userId) {
        if (userIdListener != null) {
            userIdListener.onUserIdChanged(userId);
        }
    }

}
