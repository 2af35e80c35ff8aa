/*
 * A static helper that gives Bluetooth access per business id, through manager and adapter
 * wrappers from Privacy. They are created on first use and kept in two bounded caches keyed by
 * that id. Reads of adapter state, bonds, GATT connection state and remote devices all go through
 * these caches. Lookups that reach a wrapper return a neutral value (false, 0, -1, BOND_NONE or an
 * empty list) when the wrapper is null. A few thin wrappers route receiver registration and
 * broadcasts through the Context held by Matrix2. Two more helpers refresh a GATT cache by
 * reflection and render characteristic property bits as text.
 */
package com.meituan.banma.matrix.utils;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.MtBluetoothManager;
import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.log.MatrixLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BluetoothUtils {
    //region 字段
    public static final String TAG = "BluetoothUtils";
    /**
     * Keyed by business id and holding at most 20 entries. When a 21st distinct id is added, the
     * least recently used manager is evicted and is built again on its next request.
     */
    public static final LruCache<String, MtBluetoothManager> managerCache;
    /**
     * Same 20-entry limit and eviction as managerCache. Adapters are cached independently of
     * managers, so one id can hold an adapter without a manager.
     */
    public static final LruCache<String, MtBluetoothAdapter> adapterCache;
    //endregion

    static {
        Paladin.record(-6309414120024843808L);
        // LruCache counts each entry as size 1 by default, so 20 here means 20 business ids.
        managerCache = new LruCache<>(20);
        adapterCache = new LruCache<>(20);
    }

    //region 方法
    private static Context getContext() {
        // Every receiver, broadcast and feature check below uses this shared Context, so Matrix2
        // must be initialised first.
        return Matrix2.getInstance().context;
    }

    private static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiverDirect(receiver, filter);
    }

    private static void registerReceiverDirect(BroadcastReceiver receiver, IntentFilter filter) {
        getContext().registerReceiver(receiver, filter);
    }

    private static void unregisterReceiver(BroadcastReceiver receiver) {
        unregisterReceiverDirect(receiver);
    }

    private static void unregisterReceiverDirect(BroadcastReceiver receiver) {
        getContext().unregisterReceiver(receiver);
    }

    private static void sendBroadcast(Intent intent) {
        dispatchBroadcast(intent);
    }

    private static void sendActionBroadcast(String action) {
        dispatchBroadcast(new Intent(action));
    }

    private static void dispatchBroadcast(Intent intent) {
        getContext().sendBroadcast(intent);
    }

    public static boolean isBluetoothLeSupported() {
        try {
            // JELLY_BEAN_MR2 is API 18, the same level the @TargetApi(18) methods declare. The
            // null check on the context comes before getPackageManager, so a missing context
            // yields false rather than an exception.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                    && getContext() != null
                    && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        } catch (Throwable th) {
            // Any failure, including one thrown while reaching the context, is logged and reported
            // as unsupported.
            MatrixLog.infoThrowable(TAG, th);
        }
        return false;
    }

    public static boolean isBluetoothEnabled(String businessId) {
        // With no adapter the state falls back to 0, and STATE_ON is 12, so an unavailable adapter
        // reads as disabled.
        return getAdapterState(businessId) == BluetoothAdapter.STATE_ON;
    }

    private static int getAdapterState(String businessId) {
        MtBluetoothAdapter adapter = getBluetoothAdapter(businessId);
        return adapter != null ? adapter.getState() : 0;
    }

    private static boolean enableAdapter(String businessId) {
        MtBluetoothAdapter adapter = getBluetoothAdapter(businessId);
        return adapter != null && adapter.enable();
    }

    private static boolean disableAdapter(String businessId) {
        MtBluetoothAdapter adapter = getBluetoothAdapter(businessId);
        return adapter != null && adapter.disable();
    }

    private static MtBluetoothManager getBluetoothManager(String businessId) {
        // Without BLE support no manager is created or cached. Every manager-based query below
        // then takes its fallback path.
        if (!isBluetoothLeSupported()) {
            return null;
        }
        MtBluetoothManager bluetoothManager = managerCache.get(businessId);
        if (bluetoothManager == null) {
            // Only runs on a cache miss, so repeated calls with the same id reuse one manager
            // until it is evicted.
            bluetoothManager = Privacy.createBluetoothManager(getContext(), businessId);
            managerCache.put(businessId, bluetoothManager);
        }
        return bluetoothManager;
    }

    private static MtBluetoothAdapter getBluetoothAdapter(String businessId) {
        // Unlike getBluetoothManager, this is not gated on BLE support, so classic Bluetooth
        // queries still get an adapter.
        MtBluetoothAdapter bluetoothAdapter = adapterCache.get(businessId);
        if (bluetoothAdapter == null) {
            bluetoothAdapter = Privacy.createBluetoothAdapter(businessId);
            adapterCache.put(businessId, bluetoothAdapter);
        }
        return bluetoothAdapter;
    }

    private static BluetoothDevice getRemoteDevice2(String address, String businessId) {
        // An empty or null address returns null before any adapter is created or looked up.
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        MtBluetoothAdapter adapter = getBluetoothAdapter(businessId);
        return adapter != null ? adapter.getRemoteDevice(address) : null;
    }

    @TargetApi(18)
    private static List<BluetoothDevice> getConnectedDevices(String businessId) {
        List<BluetoothDevice> deviceList = new ArrayList<>();
        MtBluetoothManager manager = getBluetoothManager(businessId);
        if (manager != null) {
            // Only devices connected over the GATT profile are collected, copied into a fresh list
            // that the caller owns.
            List<BluetoothDevice> connectedDeviceList = manager.getConnectedDevices(BluetoothProfile.GATT);
            deviceList.addAll(connectedDeviceList);
        }
        return deviceList;
    }

    @TargetApi(18)
    private static int getConnectionState(String address, String businessId) {
        MtBluetoothManager manager = getBluetoothManager(businessId);
        if (manager != null) {
            try {
                // A null device from an empty address is still passed in. Anything this throws is
                // logged and becomes -1, a value outside the profile's connection states.
                return manager.getConnectionState(getRemoteDevice2(address, businessId), BluetoothProfile.GATT);
            } catch (Throwable th) {
                MatrixLog.infoThrowable(TAG, th);
            }
        }
        return -1;
    }

    private static int getBondState2(String address, String businessId) {
        MtBluetoothManager manager = getBluetoothManager(businessId);
        if (manager != null) {
            try {
                BluetoothDevice device = getRemoteDevice2(address, businessId);
                // If the address was empty, device is null and the resulting exception is caught
                // below, giving BOND_NONE.
                return device.getBondState();
            } catch (Throwable th) {
                MatrixLog.infoThrowable(TAG, th);
            }
        }
        return BluetoothDevice.BOND_NONE;
    }

    private static List<BluetoothDevice> getBondedDevices(String businessId) {
        MtBluetoothAdapter adapter = getBluetoothAdapter(businessId);
        List<BluetoothDevice> devices = new ArrayList<>();
        if (adapter != null) {
            Set<BluetoothDevice> set = adapter.getBondedDevices();
            // A null bonded set is treated as empty, so callers always receive a non-null list.
            if (set != null) {
                devices.addAll(set);
            }
        }
        return devices;
    }

    @TargetApi(18)
    private static boolean isDeviceConnected(String address, String businessId) {
        // Both guards return false before any adapter or manager is fetched.
        if (TextUtils.isEmpty(address) || !isBluetoothLeSupported()) {
            return false;
        }

        MtBluetoothAdapter adapter = getBluetoothAdapter(businessId);
        BluetoothDevice device = adapter.getRemoteDevice(address);

        MtBluetoothManager manager = getBluetoothManager(businessId);
        // Only STATE_CONNECTED on the GATT profile counts. Connecting or disconnecting states give
        // false.
        return manager.getConnectionState(device, BluetoothProfile.GATT)
                == BluetoothProfile.STATE_CONNECTED;
    }

    @TargetApi(18)
    private static boolean refreshDeviceCache(BluetoothGatt bluetoothGatt) {
        boolean isSuccess = false;
        try {
            if (bluetoothGatt != null) {
                // BluetoothGatt.refresh() is hidden, so it is called via reflection
                final Method refresh = BluetoothGatt.class.getMethod("refresh");
                if (refresh != null) {
                    refresh.setAccessible(true);
                    // The result is unboxed from the reflective call. A missing method or a failed
                    // invoke goes to the catch and leaves isSuccess false.
                    isSuccess = (boolean) refresh.invoke(bluetoothGatt);
                }
            }
        } catch (Exception e) {
            MatrixLog.infoThrowable(TAG, e);
        }

        // Logs the outcome whether or not a reflection error happened.
        MatrixLog.verbose(TAG, String.format("refreshDeviceCache return %b", isSuccess));
        return isSuccess;
    }

    private static String propertiesToString(int props) {
        // Flags are appended in the fixed order of the checks below, not in bit order. For example
        // PROPERTY_READ | PROPERTY_NOTIFY gives "Property: NOTIFY READ ", with a trailing space.
        StringBuilder retValue = new StringBuilder();
        retValue.append("Property: ");
        if ((props & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            retValue.append("INDICATE ");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            retValue.append("NOTIFY ");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
            retValue.append("READ ");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
            retValue.append("WRITE ");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
            retValue.append("WRITE_NO_RESPONSE ");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE) != 0) {
            retValue.append("SIGNED_WRITE ");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_BROADCAST) != 0) {
            retValue.append("BROADCAST ");
        }
        if ((props & BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS) != 0) {
            retValue.append("EXTENDED_PROPS ");
        }

        // With props of 0, only the "Property: " prefix is returned.
        return retValue.toString();
    }
    //endregion
}
