/*
 * Wraps one Bluetooth LE GATT connection for a single BluetoothDevice. connect opens a client, and
 * the platform callbacks update connectionState and forward events to the main thread.
 * writeCharacteristic sends string values to a characteristic found by service and characteristic
 * UUID. Two fields track the client: connectingGatt holds what connectGatt returned, and gatt is
 * set only after service discovery succeeds, so a write needs both a connected state and a
 * finished discovery. Each state change goes through setConnectionState, which informs
 * stateListener before the matching ConnectionCallback event fires, and disconnect runs
 * automatically when the link drops.
 */
package com.sankuai.wme.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.sankuai.wme.bluetooth.BluetoothService;

import java.util.UUID;

/**
 * 维护Ble建立的连接，每一个设备连接对应一个BleDevice
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BleDevice {

    public static final String TAG = "BleDevice";
    @NonNull
    public final BluetoothDevice device;
    @Nullable
    public ConnectionCallback     callback;
    @Nullable
    public ConnectionStateListener stateListener;
    @Nullable
    public BluetoothGatt           gatt;
    @Nullable
    private BluetoothGatt          connectingGatt;

    public interface ConnectionStateListener {
        void onStateChanged(boolean isConnected, BleDevice device);
    }

    public interface ConnectionCallback extends BluetoothService.BluetoothListener {
        @MainThread
        void onCharacteristicWrite(boolean success);

        @MainThread
        void onServicesDiscovered(boolean success);
    }

    /** Callback of the device screens: the ConnectionCallback events under their names. */
    public interface BleGattCallback {
        void onConnectFailed();

        void onConnected(BluetoothDevice device);

        void onWriteData(boolean success);

        void onConnectionLost();

        void onServicesDiscovered(boolean success);

        void onWriteWhenNotAlive();
    }

    /**
     * Holds one of the BluetoothGatt STATE_ constants; only STATE_CONNECTED counts as connected.
     */
    public int connectionState = BluetoothGatt.STATE_DISCONNECTED;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken once from device.hashCode(); BleDeviceManager stores the device under this key and
     * looks it up with the same hashCode.
     */
    public final int hashKey;

    public BleDevice(@NonNull BluetoothDevice device) {
        this.device = device;
        hashKey = device.hashCode();
    }

    private int getHashKey() {
        return hashKey;
    }

    private void setStateListener(@Nullable ConnectionStateListener stateListener) {
        this.stateListener = stateListener;
    }

    private void setCallback(@Nullable ConnectionCallback callback) {
        this.callback = callback;
    }

    /** Hands the connection events to gattCallback; null stops them. */
    public void setGattCallback(@Nullable final BleGattCallback gattCallback) {
        // A null gattCallback clears callback instead of wrapping it; the wrapper maps
        // onDisconnected to onConnectionLost and onNotConnected to onWriteWhenNotAlive.
        setCallback(gattCallback == null ? null : new ConnectionCallback() {
            @Override
            public void onConnected(BluetoothDevice device) {
                gattCallback.onConnected(device);
            }

            @Override
            public void onConnectFailed() {
                gattCallback.onConnectFailed();
            }

            @Override
            public void onDisconnected() {
                gattCallback.onConnectionLost();
            }

            @Override
            public void onNotConnected() {
                gattCallback.onWriteWhenNotAlive();
            }

            @Override
            public void onCharacteristicWrite(boolean success) {
                gattCallback.onWriteData(success);
            }

            @Override
            public void onServicesDiscovered(boolean success) {
                gattCallback.onServicesDiscovered(success);
            }
        });
    }

    public void connect(Context ctx) {
        // Only an established connection returns early; from STATE_CONNECTING or
        // STATE_DISCONNECTED a new client is opened.
        if (connectionState == BluetoothGatt.STATE_CONNECTED) {
            return;
        }

        setConnectionState(BluetoothGatt.STATE_CONNECTING);

        // autoConnect false asks for a direct connection attempt; the callback methods run off the
        // main thread, so each one posts its work to mainHandler.
        connectingGatt = device.connectGatt(ctx, false, new BluetoothGattCallback() {
            @Override
            public final void onConnectionStateChange(BluetoothGatt gatt, final int status,
                                                      final int newState) {
                super.onConnectionStateChange(gatt, status, newState);

                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        Log.d(TAG, "onConnectionStateChange: gatt " + newState + " gatt count="
                                + gatt.getServices());
                        // State is set before the callback so the manager's registry already
                        // reflects the change, e.g. the device is in devices by the time
                        // onConnected runs.
                        setConnectionState(newState);
                        switch (newState) {
                            case BluetoothGatt.STATE_CONNECTED:
                                // Discovery is only started here; its outcome arrives later in
                                // onServicesDiscovered, and only a successful one makes writes
                                // possible.
                                gatt.discoverServices();
                                if (callback != null) {
                                    callback.onConnected(device);
                                }
                                break;
                            case BluetoothGatt.STATE_DISCONNECTED:
                                // Closes and clears both clients so the next connect starts fresh.
                                disconnect();

                                if (callback != null) {
                                    // A non-success status on the way down counts as a failed
                                    // connect, a success status as a plain disconnect, e.g.
                                    // GATT_SUCCESS with STATE_DISCONNECTED gives onDisconnected.
                                    if (status != BluetoothGatt.GATT_SUCCESS) {
                                        callback.onConnectFailed();
                                    } else {
                                        callback.onDisconnected();
                                    }
                                }
                                break;
                        }
                    }
                });
            }

            @Override
            public final void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
                super.onServicesDiscovered(gatt, status);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Assigned on the callback thread before posting, so gatt is already set when
                    // the main-thread callback reports success; a failed discovery leaves gatt
                    // null and writes keep failing.
                    BleDevice.this.gatt = gatt;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (callback != null) {
                            callback.onServicesDiscovered(status == BluetoothGatt.GATT_SUCCESS);
                        }
                    }
                });
            }

            @Override
            public final void onCharacteristicWrite(BluetoothGatt gatt,
                                                    BluetoothGattCharacteristic characteristic,
                                                    final int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (callback != null) {
                            callback.onCharacteristicWrite(status == BluetoothGatt.GATT_SUCCESS);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns true only when the write was queued, and its result comes later through
     * onCharacteristicWrite. Only the not-connected case calls the callback; a missing service or
     * characteristic, or a failed setValue, just returns false.
     */
    public boolean writeCharacteristic(String serverUUID, String characterUUID, String value) {
        if (gatt == null || !isConnected()) {
            if (callback != null) {
                callback.onNotConnected();
            }
            return false;
        }
        BluetoothGattCharacteristic characteristic = getCharacteristic(serverUUID, characterUUID);
        if (characteristic != null &&
                characteristic.setValue(value)) {
            return gatt.writeCharacteristic(characteristic);
        }
        return false;
    }

    @Nullable
    private BluetoothGattCharacteristic getCharacteristic(@NonNull String serverUUID,
                                                          @NonNull String characterUUID) {
        if (gatt != null) {
            // UUID.fromString throws IllegalArgumentException on a malformed string, and that
            // exception propagates out of writeCharacteristic.
            BluetoothGattService service = gatt.getService(UUID.fromString(serverUUID));
            if (service == null) {
                return null;
            }
            return service.getCharacteristic(UUID.fromString(characterUUID));
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void disconnect() {
        // Closes the client from connect even while gatt is null, which includes any connection
        // whose service discovery has not succeeded.
        if (connectingGatt == null && gatt == null) return;
        if (connectingGatt != null) {
            connectingGatt.close();
            connectingGatt = null;
        }
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        // Reached only when a client existed, so the listener hears this drop once for each open
        // connection.
        setConnectionState(BluetoothGatt.STATE_DISCONNECTED);
    }

    public boolean isConnected() {
        return connectionState == BluetoothGatt.STATE_CONNECTED;
    }

    /**
     * The listener fires on every call, even when the state is unchanged; e.g. entering
     * STATE_CONNECTING reports false, which removes the device from the manager's registry.
     */
    private void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
        if (stateListener != null) {
            stateListener.onStateChanged(isConnected(), this);
        }
    }
}
