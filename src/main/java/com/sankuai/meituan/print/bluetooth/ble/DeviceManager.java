/*
 * Tracks BLE devices by device hash code and starts their connections. getOrCreateDevice reuses
 * the tracked BleDevice or builds a new one through connectDevice, then calls connect on it. Each
 * new BleDevice gets a ConnectionListener that adds it to the devices map when it reports
 * connected and removes it on any other state, so the map holds only devices whose last reported
 * state was connected.
 */
package com.sankuai.meituan.print.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.SparseArray;

/**
 * 集中管理连接上的蓝牙设备 {@link android.bluetooth.BluetoothDevice}
 * <p>
 * 通过 {@link BleDevice.ConnectionListener} 监听设备连接状态
 * ，配合 {@link SparseArray} 管理设备
 * <p>
 * 实现 getOrCreateDevice 统一处理连接
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class DeviceManager
{
    public static DeviceManager instance = new DeviceManager();

    private static DeviceManager getInstance()
    {
        return instance;
    }

    /**
     * Keyed by BluetoothDevice.hashCode(), the same value BleDevice stores as deviceKey.
     */
    public SparseArray<BleDevice> devices;

    public DeviceManager()
    {
        devices = new SparseArray<>();
    }

    /**
     * 根据 {@link BluetoothDevice} 获取对象并连接
     *
     * @param device 蓝牙设备
     */
    private BleDevice getOrCreateDevice(Context context, BluetoothDevice device)
    {
        BleDevice bleDevice = connectDevice(device);
        // connect returns at once for a device that is already connected, so calling this for a
        // tracked device starts no new connection.
        bleDevice.connect(context);
        return bleDevice;
    }

    /**
     * 查找已连接的设备，不存在时新建并监听其连接状态
     */
    private BleDevice connectDevice(BluetoothDevice device)
    {
        // A device that is still connecting is not in the map yet, because STATE_CONNECTING is
        // reported as not connected and removes the entry, so a new BleDevice is built.
        BleDevice bleDevice = findDevice(device);
        if (bleDevice == null) // 创建新设备
        {
            bleDevice = new BleDevice(device);
            bleDevice.connectionListener = new BleDevice.ConnectionListener()
            {
                @Override
                public void onStateChanged(boolean connected, BleDevice changedDevice)
                {
                    if (connected)
                    {
                        // put overwrites any entry with the same key, so one hash code maps to at
                        // most one BleDevice.
                        devices.put(changedDevice.deviceKey, changedDevice);
                    } else
                    {
                        devices.remove(changedDevice.deviceKey);
                    }
                }
            };
        }
        return bleDevice;
    }

    /**
     * 获得指定 {@link BluetoothDevice} 对应的 {@link BleDevice}
     */
    @Nullable
    private BleDevice findDevice(BluetoothDevice device)
    {
        // SparseArray.get returns null when no device with this hash code is stored.
        return devices.get(device.hashCode());
    }

    /**
     * 查询指定的蓝牙设备是否连接上了
     */
    private boolean isDeviceConnected(BluetoothDevice device)
    {
        BleDevice bleDevice = findDevice(device);
        return bleDevice != null && bleDevice.isConnected();
    }
}
