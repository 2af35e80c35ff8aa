/*
 * Answers the getHeadsetStatus call with whether a wired or Bluetooth headset is connected. The
 * entry method validates the request and activity, answers wired queries from AudioManager, builds
 * a Bluetooth adapter from the request's scene token and works out the timeout. It then either
 * replies wired-connected or hands off to queryProfileStatus. That method checks profile
 * connection states; if one is connected, it posts a main-thread timeout task and asks for a
 * profile proxy, leaving the reply to the listener or the timeout.
 */
package com.meituan.msi.api.audio;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeadsetApi implements IMsiApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Default Bluetooth wait in milliseconds; the request's bluetoothTimeout is given in seconds.
     */
    public static final int DEFAULT_TIMEOUT_MS = 5000;
    public static final int CONNECT_TIMEOUT_ERROR_CODE = 10002;
    public static final int DISCONNECT_ERROR_CODE = 10003;

    /**
     * These match the BluetoothProfile HEADSET and A2DP ids, and the listener tests the same raw
     * values 1 and 2.
     */
    public static final int PROFILE_HEADSET = 1;
    public static final int PROFILE_A2DP = 2;
    public static final int PROFILE_HEALTH = 3;
    public static final int PROFILE_DEFAULT = PROFILE_HEADSET;

    public static final int DEVICE_TYPE_BLUETOOTH = 1;
    public static final int DEVICE_TYPE_WIRED = 2;

    static {
        Paladin.record(4535337319137982460L);
    }

    @MsiApiMethod(name = "getHeadsetStatus", request = GetHeadsetRequest.class, response = GetHeadsetResponse.class)
    public void getHeadsetStatus(GetHeadsetRequest getHeadsetRequest, final MsiCallback callback) {
        // Robust 热修复分发
        Object[] args = {getHeadsetRequest, callback};
        // When PatchProxy reports a replacement for this method, the call is handed to it and the
        // body below is skipped; the other methods repeat this guard.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        if (getHeadsetRequest == null) {
            callback.onError("param is null", ApiError.error(29999));
            return;
        }

        // The activity is the Context used both for AudioManager and for the profile proxy
        // request.
        Activity activity = callback.pageContext.getActivity();
        if (activity == null) {
            callback.onError("activity is null", ApiError.fatal(58999));
            return;
        }

        // 优先处理有线耳机查询
        if (getHeadsetRequest.deviceType == DEVICE_TYPE_WIRED) {
            // deviceType 2 never reaches the Bluetooth adapter, so wired queries still work with
            // Bluetooth off.
            replyWiredStatus(callback, isWiredHeadsetConnected(activity));
            return;
        }

        // 蓝牙耳机查询，首先检查蓝牙适配器
        String sceneToken = "";
        if (getHeadsetRequest != null
                && getHeadsetRequest._mt != null
                && getHeadsetRequest._mt.sceneToken != null) {
            sceneToken = getHeadsetRequest._mt.sceneToken;
        }
        // A null or disabled adapter ends the request with 59995 before any wired check, so for
        // deviceType 1 or any other value but 2, Bluetooth off is an error.
        MtBluetoothAdapter bluetoothAdapter = Privacy.createBluetoothAdapter(sceneToken);
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            callback.onError(
                    "bluetooth adapter is not available", ApiError.fatal(59995));
            return;
        }

        // Example: bluetoothTimeout 3 gives 3000 ms, while 0 or a negative value gives the 5000 ms
        // default.
        int timeoutMs =
                getHeadsetRequest.bluetoothTimeout <= 0
                        ? DEFAULT_TIMEOUT_MS
                        : getHeadsetRequest.bluetoothTimeout * 1000;
        // 有线优先逻辑：
        // 1) 明确请求蓝牙(1)或有线未连接 → 进入蓝牙查询
        // 2) 否则有线已连接 → 直接返回有线已连接，不再查询蓝牙
        if (getHeadsetRequest.deviceType == DEVICE_TYPE_BLUETOOTH
                || !isWiredHeadsetConnected(activity)) {
            // With deviceType 1 Bluetooth is always queried; with any other value (2 was handled
            // above), a connected wired headset answers first.
            queryProfileStatus(callback, activity, bluetoothAdapter, timeoutMs);
        } else {
            replyWiredStatus(callback, true);
        }
    }

    /**
     * Expects a non-null, enabled adapter, as checked by the caller.
     */
    private void queryProfileStatus(
            final MsiCallback callback,
            final Context activity,
            final MtBluetoothAdapter bluetoothAdapter,
            final int timeout) {
        Object[] args = {callback, activity, bluetoothAdapter, new Integer(timeout)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }

        boolean isHeadsetConnect = isHeadsetConnect(bluetoothAdapter);
        boolean isA2dpConnect = isA2dpConnected(bluetoothAdapter);

        // Main-looper handler, so the timeout runs on the main thread whatever thread called this.
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable timeoutTask = new HeadsetApi$1(this, callback);

        BluetoothProfile.ServiceListener listener =
                new HeadsetApi$2(this, handler, timeoutTask, callback, bluetoothAdapter);

        // 先检查 HEADSET（电话、通话耳机），再检查 A2DP（媒体耳机）
        if (isHeadsetConnect) {
            // Headset wins when both profiles are connected, so only one proxy is requested. The
            // timeout is posted before the proxy request so the listener can find and remove it.
            handler.postDelayed(timeoutTask, timeout);
            bluetoothAdapter.getProfileProxy(activity, listener, PROFILE_DEFAULT);
        } else if (isA2dpConnect) {
            handler.postDelayed(timeoutTask, timeout);
            bluetoothAdapter.getProfileProxy(activity, listener, PROFILE_A2DP);
        } else {
            // No connected profile: reply at once, with no proxy or timeout.
            GetHeadsetResponse response = new GetHeadsetResponse();
            response.isConnected = false;
            response.deviceName = "";
            callback.onSuccess(response);
        }
    }

    /**
     * deviceName is "Wired Headset" even when connected is false.
     */
    private void replyWiredStatus(MsiCallback callback, boolean connected) {
        // The boolean is boxed as a Byte, 1 or 0, for the patch dispatch.
        Object[] args = {callback, new Byte(connected ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        GetHeadsetResponse response = new GetHeadsetResponse();
        response.isConnected = connected;
        response.deviceName = "Wired Headset";
        callback.onSuccess(response);
    }

    private boolean isWiredHeadsetConnected(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager counts as not connected.
        return audioManager != null && audioManager.isWiredHeadsetOn();
    }

    private boolean isA2dpConnected(MtBluetoothAdapter adapter) {
        Object[] args = {adapter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        // Only STATE_CONNECTED counts; the connecting and disconnecting states read as not
        // connected.
        return adapter.getProfileConnectionState(PROFILE_A2DP) == BluetoothProfile.STATE_CONNECTED;
    }

    private boolean isHeadsetConnect(MtBluetoothAdapter adapter) {
        Object[] args = {adapter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
        }
        return adapter.getProfileConnectionState(PROFILE_HEADSET)
                == BluetoothProfile.STATE_CONNECTED;
    }
}
