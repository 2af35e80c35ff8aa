// Stand-in for the locate SDK's AltBeacon advertiser (outside code no registry serves; not the original): advertises the packet in the public AltBeacon layout through the BLE advertiser.
package com.meituan.android.common.locate.transmitter.beacon;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Build;

import java.nio.ByteBuffer;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AltBeaconAdvertiser implements Advertiser {
    /** Manufacturer id put in front of the AltBeacon payload. */
    private static final int MANUFACTURER_ID = 0x0118;
    /** Calibrated signal strength at 1 m, in dBm. */
    private static final byte REFERENCE_RSSI = (byte) -59;

    private final Context context;
    private volatile boolean advertising;
    private final AdvertiseCallback callback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            advertising = true;
        }

        @Override
        public void onStartFailure(int errorCode) {
            advertising = false;
        }
    };

    public AltBeaconAdvertiser(Context context) {
        this.context = context;
    }

    private BluetoothLeAdvertiser getLeAdvertiser() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || context == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter == null ? null : adapter.getBluetoothLeAdvertiser();
    }

    @Override
    public boolean isAdvertising() {
        return advertising;
    }

    @Override
    public void startAdvertising(BeaconPacket packet) {
        BluetoothLeAdvertiser leAdvertiser = getLeAdvertiser();
        if (leAdvertiser == null || packet == null || packet.uuid == null) {
            return;
        }
        UUID uuid;
        try {
            uuid = UUID.fromString(packet.uuid);
        } catch (IllegalArgumentException e) {
            return;
        }
        // AltBeacon: beacon code 0xBEAC, 20-byte id (uuid, major, minor), reference RSSI, reserved byte.
        ByteBuffer payload = ByteBuffer.allocate(24);
        payload.put((byte) 0xBE).put((byte) 0xAC);
        payload.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        payload.putShort((short) packet.major).putShort((short) packet.minor);
        payload.put(REFERENCE_RSSI).put((byte) 0);
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM)
                .setConnectable(false)
                .build();
        AdvertiseData data = new AdvertiseData.Builder()
                .addManufacturerData(MANUFACTURER_ID, payload.array())
                .build();
        try {
            leAdvertiser.startAdvertising(settings, data, callback);
        } catch (Exception e) {
            advertising = false;
        }
    }

    @Override
    public void stopAdvertising() {
        BluetoothLeAdvertiser leAdvertiser = getLeAdvertiser();
        if (leAdvertiser != null) {
            try {
                leAdvertiser.stopAdvertising(callback);
            } catch (Exception e) {
                // permission revoked or adapter off: nothing left to stop
            }
        }
        advertising = false;
    }
}
