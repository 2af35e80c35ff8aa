/*
 * Receives the Bluetooth profile proxy that HeadsetApi requested and turns it into the headset
 * status reply. When the headset or A2DP profile connects, it cancels the pending timeout task,
 * picks a device, sends success and closes the proxy. On disconnection it cancels the timeout and
 * reports fatal code 10003. The handler, timeout task, callback and adapter are shared with the
 * request that created this listener.
 */
package com.meituan.msi.api.audio;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;

import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HeadsetApi$2 implements BluetoothProfile.ServiceListener {
    public final HeadsetApi headsetApi;
    public final Handler handler;
    public final Runnable timeoutTask;
    public final MsiCallback callback;
    public final MtBluetoothAdapter adapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeadsetApi$2(HeadsetApi headsetApi, Handler handler, Runnable runnable, MsiCallback msiCallback, MtBluetoothAdapter mtBluetoothAdapter) {
        this.headsetApi = headsetApi;
        this.handler = handler;
        this.timeoutTask = runnable;
        this.callback = msiCallback;
        this.adapter = mtBluetoothAdapter;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public final void onServiceConnected(int profile, BluetoothProfile bluetoothProfile) {
        Object[] args = {new Integer(profile), bluetoothProfile};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        // Profiles 1 and 2 are headset and A2DP. For any other profile nothing is done here, so
        // the posted timeout stays and will later report 10002.
        if (profile == 1 || profile == 2) {
            // Cancelled first so the timeout task cannot send a second, error reply after this
            // success.
            this.handler.removeCallbacks(this.timeoutTask);
            List<BluetoothDevice> connectedDevices = bluetoothProfile.getConnectedDevices();
            BluetoothDevice bluetoothDevice = null;
            if (connectedDevices != null && connectedDevices.size() > 0) {
                // 优先取当前活动设备，反射失败时取第一个已连接设备
                try {
                    Class cls = null;
                    if (profile == 1) {
                        cls = Class.forName("android.bluetooth.BluetoothHeadset");
                    }
                    if (profile == 2) {
                        cls = Class.forName("android.bluetooth.BluetoothA2dp");
                    }
                    if (cls != null) {
                        // getActiveDevice is looked up by reflection. If it returns null without
                        // throwing, the device stays null and the reply says not connected even
                        // though connectedDevices is non-empty.
                        bluetoothDevice = (BluetoothDevice) cls.getMethod("getActiveDevice", new Class[0]).invoke(bluetoothProfile, new Object[0]);
                    }
                } catch (Exception e) {
                    // Any reflection failure falls back to the first connected device.
                    bluetoothDevice = connectedDevices.get(0);
                }
            }
            GetHeadsetResponse getHeadsetResponse = new GetHeadsetResponse();
            if (bluetoothDevice == null) {
                getHeadsetResponse.isConnected = false;
                getHeadsetResponse.deviceName = "";
            } else {
                getHeadsetResponse.isConnected = true;
                getHeadsetResponse.deviceName = bluetoothDevice.getName();
            }
            this.callback.onSuccess((Object) getHeadsetResponse);
            // The proxy is closed only after replying, which releases the one opened by
            // getProfileProxy in HeadsetApi.
            this.adapter.closeProfileProxy(profile, bluetoothProfile);
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        Object[] args = {new Integer(profile)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        if (profile == 1 || profile == 2) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.callback.onError("bluetooth service disconnected", ApiError.fatal(10003));
        }
    }
}
