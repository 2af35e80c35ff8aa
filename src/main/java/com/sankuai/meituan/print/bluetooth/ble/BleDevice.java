/*
 * Wraps one BLE device and its GATT client so it can be connected, written to and disconnected,
 * with results reported on the main thread. connect() opens a client whose callbacks post their
 * work to the main-looper handler; each state change goes through updateState, which stores the
 * state and tells the ConnectionListener. The usable gatt field is filled only after successful
 * service discovery, and writeCharacteristic needs both that field and the connected state.
 * disconnect() closes both the pending and the discovered client and resets the state.
 */
package com.sankuai.meituan.print.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.sankuai.meituan.print.bluetooth.BluetoothPrintService;

import java.util.UUID;

/**
 * 存储蓝牙连接 {@link BluetoothDevice} & {@link BluetoothGatt} 及相关操作
 * <p>
 * 根据执行操作，相关方法需要在主线程调用
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BleDevice
{
    public static final String TAG = "BleDevice";

    @NonNull
    public BluetoothDevice device;
    /**
     * Hash code of the wrapped device; DeviceManager looks devices up with the same
     * device.hashCode() value.
     */
    public int deviceKey;

    /**
     * Set only when service discovery succeeds and cleared by disconnect, so it is null from
     * connect until onServicesDiscovered reports success.
     */
    @Nullable
    public BluetoothGatt gatt;

    /**
     * 最近一次 connectGatt 返回的客户端
     */
    @Nullable
    private BluetoothGatt connectingGatt;

    /**
     * 连接状态
     */
    public int state;

    /**
     * 全局蓝牙状态监听
     */
    @Nullable
    public ConnectionListener connectionListener;

    /**
     * 消息反馈回调
     */
    @Nullable
    public BleDeviceListener listener;

    /**
     * 使用主线程消息队列，在主线程中回调监听器
     */
    public Handler handler;

    /**
     * 监听器接口，用于监听全局蓝牙连接使用状态信息
     */
    public interface ConnectionListener
    {
        void onStateChanged(boolean connected, BleDevice device);
    }

    public BleDevice(@NonNull BluetoothDevice device)
    {
        state = BluetoothProfile.STATE_DISCONNECTED;
        // Bound to the main looper, so every listener call posted through it runs on the main
        // thread whatever thread the GATT callback came from.
        handler = new Handler(Looper.getMainLooper());
        this.device = device;
        this.deviceKey = device.hashCode();
    }

    private void setListener(@Nullable BleDeviceListener listener)
    {
        this.listener = listener;
    }

    public interface BleDeviceListener extends BluetoothPrintService.ConnectionListener
    {
        /**
         * 写入反馈
         *
         * @param success 成功或者失败 true | false
         */
        @MainThread
        void onWriteComplete(boolean success);

        /**
         * 服务发现回调
         *
         * @param success 发现状态
         */
        @MainThread
        void onServicesDiscovered2(boolean success);
    }

    /**
     * 设置全局链接状态监听
     */
    private void setConnectionListener(@Nullable ConnectionListener listener)
    {
        connectionListener = listener;
    }

    private int getDeviceKey()
    {
        return deviceKey;
    }

    /**
     * 连接设备
     * <p>
     * 连接后调用 {@link BluetoothGatt#discoverServices()}，因为这个连接是异步的，只有等到 {@link BluetoothGattCallback#onServicesDiscovered(BluetoothGatt, int)}
     * 回调时，才能保证 {@link BluetoothGatt} 中含有正确的服务信息
     */
    public final void connect(Context context)
    {
        // Only a finished connection returns early; a call made while still connecting falls
        // through and replaces the pending client.
        if (state == BluetoothProfile.STATE_CONNECTED)
        {
            return;
        }

        updateState(BluetoothProfile.STATE_CONNECTING);
        // Closing the previous pending client first keeps at most one open client from connect at
        // a time.
        if (connectingGatt != null)
        {
            connectingGatt.close();
        }
        // autoConnect is false, so this is a direct connection attempt; the callbacks below may
        // run off the main thread, which is why each one posts to handler.
        connectingGatt = device.connectGatt(context, false, new BluetoothGattCallback()
        {
            @Override
            public final void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState)
            {
                super.onConnectionStateChange(gatt, status, newState);

                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Log.d(TAG, "onConnectionStateChange: gatt " + newState + " gatt count=" + gatt.getServices());
                        // The state is set before discovery starts and before the listener runs,
                        // so ConnectionListener and isConnected already reflect newState when
                        // onConnected fires.
                        setState(BleDevice.this, newState);
                        if (newState == BluetoothProfile.STATE_CONNECTED)
                        {
                            // Discovery is asynchronous; gatt stays null until
                            // onServicesDiscovered succeeds, so writes made right after
                            // onConnected fail.
                            gatt.discoverServices();
                            if (getListener(BleDevice.this) != null)
                            {
                                getListener(BleDevice.this).onConnected(getDevice(BleDevice.this));
                            }
                        } else if (newState == BluetoothGatt.STATE_DISCONNECTED)
                        {
                            // This closes the client even while the gatt field is still null. The
                            // state has already been set by setState above.
                            disconnect();
                            if (getListener(BleDevice.this) != null)
                            {
                                // Status 0 equals GATT_SUCCESS: a disconnect with that status is
                                // reported as onRestart, any other status as onDisconnected.
                                if (status == 0)
                                {
                                    getListener(BleDevice.this).onRestart();
                                } else
                                {
                                    getListener(BleDevice.this).onDisconnected();
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public final void onServicesDiscovered(BluetoothGatt gatt, final int status)
            {
                super.onServicesDiscovered(gatt, status);
                if (status == BluetoothGatt.GATT_SUCCESS)
                {
                    // Set on the callback thread before the post, so when
                    // onServicesDiscovered2(true) runs on the main thread, writes can already find
                    // gatt; on failure gatt stays null.
                    setGatt(BleDevice.this, gatt);
                }
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (listener != null)
                        {
                            getListener(BleDevice.this).onServicesDiscovered2(status == BluetoothGatt.GATT_SUCCESS);
                        }
                    }
                });
            }

            @Override
            public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status)
            {
                super.onCharacteristicWrite(gatt, characteristic, status);
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (getListener(BleDevice.this) != null)
                        {
                            // Success is reported only for GATT_SUCCESS; every other status
                            // becomes false.
                            getListener(BleDevice.this).onWriteComplete(status == BluetoothGatt.GATT_SUCCESS);
                        }
                    }
                });
            }
        });
    }

    /**
     * 给指定服务、特征写入数据
     *
     * @return 是否写入成功
     */
    private boolean writeCharacteristic(String serviceUuid, String characteristicUuid, String value)
    {
        // 未连接时通知写入失败
        if (gatt == null || !isConnected())
        {
            // Only this not-ready case calls onWriteFailed; a missing characteristic or a rejected
            // setValue or write just returns false with no callback.
            if (listener != null)
            {
                listener.onWriteFailed();
            }
            return false;
        }

        boolean result = false;
        BluetoothGattCharacteristic characteristic = findCharacteristic(serviceUuid, characteristicUuid);
        if (characteristic != null)
        {
            // The && skips the write when setValue fails; true only means the write was started,
            // and its outcome arrives later through onWriteComplete.
            result = (characteristic.setValue(value) && gatt.writeCharacteristic(characteristic));
        }
        return result;
    }

    /**
     * 在 gatt 中查找指定的特征
     *
     * @return {@link BluetoothGattCharacteristic}
     */
    @Nullable
    private BluetoothGattCharacteristic findCharacteristic(@NonNull String serviceUuid, @NonNull String characteristicUuid)
    {
        if (gatt == null)
        {
            return null;
        }

        // UUID.fromString throws IllegalArgumentException for a malformed string, so both UUID
        // arguments must be in standard UUID form.
        UUID service = UUID.fromString(serviceUuid);
        final BluetoothGattService gattService = gatt.getService(service);
        if (gattService == null)
        {
            return null;
        }

        final UUID characteristc = UUID.fromString(characteristicUuid);
        return gattService.getCharacteristic(characteristc);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void disconnect()
    {
        // With no client open this returns without touching the state, so the ConnectionListener
        // is not notified again.
        if (connectingGatt == null && gatt == null)
        {
            return;
        }
        if (connectingGatt != null)
        {
            connectingGatt.close();
            connectingGatt = null;
        }
        if (gatt != null)
        {
            gatt.close();
            gatt = null;
        }
        updateState(BluetoothProfile.STATE_DISCONNECTED);
    }

    /**
     * 是否连接上了
     */
    public final boolean isConnected()
    {
        // STATE_CONNECTING and STATE_DISCONNECTING both count as not connected.
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    private void updateState(int state)
    {
        this.state = state;
        if (connectionListener != null)
        {
            // The listener runs on the caller's thread: from connect and disconnect that is the
            // caller's own thread, from the GATT callbacks it is the main thread.
            connectionListener.onStateChanged(isConnected(), this);
        }
    }

    /**
     * These static accessors give the anonymous callback classes access to the instance's state,
     * gatt, listener, device and handler.
     */
    public static void setState(BleDevice bleDevice, int newState)
    {
        bleDevice.updateState(newState);
    }

    public static BluetoothGatt setGatt(final BleDevice bleDevice, final BluetoothGatt gatt)
    {
        bleDevice.gatt = gatt;
        return gatt;
    }

    public static BleDeviceListener getListener(final BleDevice bleDevice)
    {
        return bleDevice.listener;
    }

    public static BluetoothDevice getDevice(BleDevice bleDevice)
    {
        return bleDevice.device;
    }

    public static Handler getHandler(BleDevice bleDevice)
    {
        return bleDevice.handler;
    }
}
