package com.sankuai.meituan.print.bluetooth;

import android.text.TextUtils;

import com.sankuai.meituan.print.common.PrintPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Addresses of the bluetooth printers connected before, most recent first, kept in the print
 * preferences as one comma-separated string.
 */
public final class BluetoothAddressStore {
    private static final String KEY_ADDRESSES = "bluetooth_common_device_addresses";

    private BluetoothAddressStore() {
    }

    public static List<String> getAddresses() {
        String stored = PrintPreferences.getInstance().getString(KEY_ADDRESSES, "");
        if (TextUtils.isEmpty(stored)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(stored.split(",")));
    }

    /**
     * Puts the address first, removing an earlier entry of it. Empty addresses are ignored.
     */
    public static void addAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        List<String> addresses = getAddresses();
        addresses.remove(address);
        addresses.add(0, address);
        PrintPreferences.getInstance().putString(KEY_ADDRESSES, TextUtils.join(",", addresses));
    }

    /**
     * True when the address is the one most recently connected.
     */
    public static boolean isLastUsed(String address) {
        List<String> addresses = getAddresses();
        return !addresses.isEmpty() && addresses.get(0).equals(address);
    }
}
