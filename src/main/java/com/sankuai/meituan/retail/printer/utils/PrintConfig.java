/*
 * Reads print copy counts and the default Bluetooth device name from the "print_config" store
 * through SpManager. Each count getter refreshes its public static cache field only when given a
 * non-null Context. Otherwise it returns the last cached value, which is -1 until the first read.
 * The business and eleme counts default to 1 when unset, and the other three default to 0.
 * getTotalPrintCount sums four counts and leaves out eleme.
 */
package com.sankuai.meituan.retail.printer.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.SpManager;

public final class PrintConfig {

    public static final String CONFIG_NAME = "print_config";
    public static final String DEVICE_NAME_KEY = "default_bluetooth_device_name";

    public static final String BUSINESS_COUNT_KEY = "print_business_count";
    public static final String COOKER_COUNT_KEY = "print_cooker_count";
    public static final String RIDER_COUNT_KEY = "print_rider_count";
    public static final String CUSTOMER_COUNT_KEY = "print_customer_count";
    public static final String ELEME_COUNT_KEY = "print_eleme_count";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    static {
        Paladin.record(-8162920370690339888L);
    }

    /**
     * The cache is shared by every caller, and the value -1 means no read has happened yet.
     */
    public static int businessCount = -1;

    public static int getBusinessCount(Context context) {
        if (context != null) {
            // The default TYPE_ONE gives one business copy when nothing is stored under the key.
            businessCount = SpManager.clearObservers().getIntValue(CONFIG_NAME, BUSINESS_COUNT_KEY, TYPE_ONE);
        }
        return businessCount;
    }

    public static int cookerCount = -1;

    public static int getCookerCount(Context context) {
        if (context != null) {
            cookerCount = SpManager.clearObservers().getIntValue(CONFIG_NAME, COOKER_COUNT_KEY, 0);
        }
        return cookerCount;
    }

    public static int riderCount = -1;

    public static int getRiderCount(Context context) {
        if (context != null) {
            riderCount = SpManager.clearObservers().getIntValue(CONFIG_NAME, RIDER_COUNT_KEY, 0);
        }
        return riderCount;
    }

    public static int customerCount = -1;

    public static int getCustomerCount(Context context) {
        if (context != null) {
            customerCount = SpManager.clearObservers().getIntValue(CONFIG_NAME, CUSTOMER_COUNT_KEY, 0);
        }
        return customerCount;
    }

    public static int elemeCount = -1;

    public static int getElemeCount(Context context) {
        if (context != null) {
            elemeCount = SpManager.clearObservers().getIntValue(CONFIG_NAME, ELEME_COUNT_KEY, TYPE_ONE);
        }
        return elemeCount;
    }

    public static boolean isQsPrinterDefault(Context context) {
        if (context == null) return false;
        String deviceName = getDefaultDeviceName(context);
        // The device name is matched against QSPrinter ignoring case, so "qsprinter" also counts;
        // an unset name yields false.
        return !TextUtils.isEmpty(deviceName) && "QSPrinter".equalsIgnoreCase(deviceName);
    }

    private static String getDefaultDeviceName(Context context) {
        if (context == null) return "";
        return SpManager.clearObservers().getStringValue(CONFIG_NAME, DEVICE_NAME_KEY, "");
    }

    public static int getTotalPrintCount(Context context) {
        // With a null Context each getter returns its cached value, so before any read this gives
        // four times -1, which is -4. With a Context and nothing stored it gives 1+0+0+0 = 1.
        return getBusinessCount(context) + getCookerCount(context) + getRiderCount(context) + getCustomerCount(context);
    }
}
