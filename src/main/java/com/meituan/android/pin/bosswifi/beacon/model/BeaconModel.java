/*
 * Holds one Bluetooth LE scan sighting as a serializable record of name, address, signal strength,
 * transmit power, major/minor numbers and time. fromScanResult is the only factory that reads an
 * Android ScanResult: it copies the fields the platform exposes, adds name and device class only
 * when Bluetooth-connect access is granted, and slices major and minor out of the raw
 * advertisement bytes. Fields left unread keep Java defaults: null strings and zero numbers.
 */
package com.meituan.android.pin.bosswifi.beacon.model;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.android.pin.bosswifi.utils.TimeUtils2;

import java.io.Serializable;

@Keep
public class BeaconModel implements Serializable {

    static {
        Paladin.record(518452202307173542L);
    }

    public String deviceName;
    public String deviceAddress;
    /**
     * Received signal strength as reported by the scan, copied unchanged.
     */
    public int rssi;
    public int txPower;
    /**
     * Filled only from a scan record of at least 29 bytes; otherwise stays 0.
     */
    public int major;
    public int minor;
    /**
     * Set from the scan's nanosecond timestamp after passing it through
     * TimeUtils2.nanosToWallTime.
     */
    public long timestamp;

    /**
     * Stays 0 when connect permission is missing or the device reports no Bluetooth class.
     */
    public int deviceClass;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(int deviceClass) {
        this.deviceClass = deviceClass;
    }

    /**
     * Returns null for a null input, and also when any Throwable is raised during extraction, so
     * callers never get a half-filled model.
     */
    public static BeaconModel fromScanResult(ScanResult scanResult) {
        if (scanResult == null) {
            return null;
        }
        try {
            BeaconModel beaconModel = new BeaconModel();
            BluetoothDevice device = scanResult.getDevice();
            beaconModel.setRssi(scanResult.getRssi());
            beaconModel.setTimestamp(TimeUtils2.nanosToWallTime(scanResult.getTimestampNanos()));
            if (device != null) {
                // Name and class are read only with the permission; the address is read either
                // way, and a missing name may still be filled from the scan record below.
                if (hasBluetoothConnect()) {
                    beaconModel.setDeviceName(device.getName());
                    BluetoothClass bluetoothClass = device.getBluetoothClass();
                    if (bluetoothClass != null) {
                        beaconModel.setDeviceClass(bluetoothClass.getDeviceClass());
                    }
                }
                beaconModel.setDeviceAddress(device.getAddress());
            }
            // ScanResult.getTxPower exists only from API 26, so on older devices txPower stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                beaconModel.setTxPower(scanResult.getTxPower());
            }
            if (scanResult.getScanRecord() != null) {
                // The advertised name from the scan record is only a fallback, used when the
                // device name is null or empty.
                if (TextUtils.isEmpty(beaconModel.getDeviceName())) {
                    beaconModel.setDeviceName(scanResult.getScanRecord().getDeviceName());
                }
                byte[] beaconData = scanResult.getScanRecord().getBytes();
                // At least 29 bytes are needed for index 28 to be valid. Major and minor are each
                // two unsigned big-endian bytes after the 16-byte UUID, ranging from 0 to 65535.
                if (beaconData != null && beaconData.length >= 29) {
                    // Masking with 0xFF stops sign extension: bytes 0x01 and 0x02 give (1 << 8) |
                    // 2 = 258, and a byte 0x80 counts as 128, not -128.
                    beaconModel.setMajor(((beaconData[25] & 0xFF) << 8) | (beaconData[26] & 0xFF));
                    beaconModel.setMinor(((beaconData[27] & 0xFF) << 8) | (beaconData[28] & 0xFF));
                }
            }
            return beaconModel;
        } catch (Throwable ignore) {
        }
        return null;
    }

    private static boolean hasBluetoothConnect() {
        // From API 31 reading a device's name or class needs the BLUETOOTH_CONNECT runtime
        // permission; on older releases this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PinPermissionUtils.isPermissionGranted(ActivityUtils2.getAppContext(), "android.permission.BLUETOOTH_CONNECT");
        }
        return true;
    }

    @Override
    public String toString() {
        // deviceClass is not part of this text.
        return "BeaconModel{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceAddress='" + deviceAddress + '\'' +
                ", rssi=" + rssi +
                ", txPower=" + txPower +
                ", major=" + major +
                ", minor=" + minor +
                ", timestamp=" + timestamp +
                '}';
    }

}
