/*
 * Stores and reads printer settings under the single preference file PRINT_CONFIG_PREF through
 * SpManager: the auto-print flag, several copy and spacing numbers, per-receipt-type copy counts,
 * and the default and inner Bluetooth device name and address. Setters usually write storage and
 * also copy the value into a static field of PrintConfig, which isDefaultDeviceInner and the
 * inner-device getters later read in place of storage. The per-type count getters load storage
 * once and then serve a static cache, using -1 to mean "not loaded yet". Default-device methods go
 * to PrintPreferences or PrintSettings whenever PrintSdkProxy.isPrintEnabled() is true, and to
 * local storage otherwise. The class also packs 11-byte command frames and shows a one-button "not
 * supported" dialog.
 */
package com.sankuai.wme.printer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.connect.PrintPreferences;
import com.sankuai.meituan.print.connect.PrintSettings;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.HashMap;
import java.util.Map;

public final class PrinterConfig {
    /**
     * Allowed spacing values; the literal default 4 in getPrinterSpace matches PRINTER_SPACE_4.
     */
    public static final int PRINTER_SPACE_4 = 4;
    public static final int PRINTER_SPACE_6 = 6;
    public static final int PRINTER_SPACE_8 = 8;
    public static final int PRINTER_SPACE_10 = 10;
    public static final int PRINTER_SPACE_5 = 5;
    public static final int PRINTER_SPACE_7 = 7;
    /**
     * Every SpManager read and write in this class uses this file name, so the keys below share
     * one namespace and must stay distinct.
     */
    public static final String PRINT_CONFIG_PREF = "print_config";
    /**
     * Each method that passes this to PatchProxy.isSupport returns the dispatched result and skips
     * its own body when that check is true; getDefaultDeviceAddress and getDefaultDeviceName do
     * not make this check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String AUTO_PRINT_KEY = "auto_print";
    public static final String PRINT_PIECE_KEY = "print_piece";
    public static final String PRINTER_NAME_KEY = "printer_name";
    public static final String PRINTER_SPACE_KEY = "printer_space";
    public static final String DEFAULT_BT_ADDRESS_KEY = "default_bluetooth_device_address";
    public static final String DEFAULT_BT_NAME_KEY = "default_bluetooth_device_name";
    public static final String INNER_BT_NAME_KEY = "inner_bt_name";
    public static final String INNER_BT_ADDRESS_KEY = "inner_bt_address";
    public static final String BUSINESS_COUNT_KEY = "print_business_count";
    public static final String COOKER_COUNT_KEY = "print_cooker_count";
    public static final String RIDER_COUNT_KEY = "print_rider_count";
    public static final String CUSTOMER_COUNT_KEY = "print_customer_count";
    public static final String ELEME_COUNT_KEY = "print_eleme_count";
    /**
     * Type codes used by getPrintCountMap keys and the setPrintCount switch: 1 business, 2 cooker,
     * 3 customer, 4 rider.
     */
    public static final int BUSINESS_TYPE = 1;
    public static final int COOKER_TYPE = 2;
    public static final int CUSTOMER_TYPE = 3;
    public static final int RIDER_TYPE = 4;
    /**
     * ELEME_TYPE has the same value 2 as COOKER_TYPE, so setPrintCount routes it to setCookerCount
     * and the two cannot be told apart by value.
     */
    public static final int ELEME_TYPE = 2;
    /**
     * Cached copies of the stored counts; -1 means the getter has not loaded the value yet, and
     * the setters update the cache and storage together.
     */
    public static int businessCount;
    public static int cookerCount;
    public static int riderCount;
    public static int customerCount;
    public static int elemeCount;
    /**
     * Stored in forward order but always written reversed by buildCommand.
     */
    public static final byte[] COMMAND_HEADER;

    static {
        Paladin.record(-7395591728902450779L);
        // Every count starts at -1 so the first getter call reads storage instead of returning a
        // stale cached value.
        businessCount = -1;
        cookerCount = -1;
        riderCount = -1;
        customerCount = -1;
        elemeCount = -1;
        COMMAND_HEADER = new byte[]{28, 78, 84, 102};
    }

    /**
     * Builds an 11-byte command: the reversed header, two bytes of the first value,
     * one byte of the second and four bytes of the third, little-endian.
     */
    public static byte[] buildCommand(int shortArg, int byteArg, int intArg) {
        Object[] objArr = new Object[]{new Integer(shortArg), new Integer(byteArg), new Integer(intArg)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "0f2579d5ce2b3692e27d48e0bbdcd680", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, redirect, true, "0f2579d5ce2b3692e27d48e0bbdcd680");
        }
        // A new array is zero-filled, so each OR below behaves like a plain assignment of the
        // masked byte.
        byte[] bArr = new byte[11];
        // Bytes 0 to 3 are the header in reverse order; reverse returns a new array, so
        // COMMAND_HEADER itself is left unchanged.
        System.arraycopy(reverse(COMMAND_HEADER), 0, bArr, 0, 4);
        // Bytes 4 and 5 hold the low 16 bits of shortArg, low byte first; for example 258 gives 2
        // then 1, and 65541 also gives 5 then 0 because higher bits are dropped.
        bArr[4] = (byte) (bArr[4] | (shortArg & 255));
        bArr[5] = (byte) (bArr[5] | ((shortArg >> 8) & 255));
        // The cast keeps only the low 8 bits, so 300 is stored as 44 and -1 as 0xFF.
        bArr[6] = (byte) byteArg;
        // Bytes 7 to 10 hold intArg low byte first; 0x01020304 gives 04, 03, 02, 01. The shifts
        // are arithmetic, but the 255 mask makes negative values come out correctly, so -1 gives
        // four 0xFF bytes.
        bArr[7] = (byte) (bArr[7] | (intArg & 255));
        bArr[8] = (byte) (bArr[8] | ((intArg >> 8) & 255));
        bArr[9] = (byte) (bArr[9] | ((intArg >> 16) & 255));
        bArr[10] = (byte) (bArr[10] | ((intArg >> 24) & 255));
        return bArr;
    }

    /**
     * Persists the flag first and then mirrors it into PrintConfig.autoPrintEnabled; the context
     * argument is not used by the local path.
     */
    public static void setAutoPrint(Context context, boolean enabled) {
        Object[] objArr = new Object[]{context, new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "2cb3bd5e6f444760d09a34181a99a2e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "2cb3bd5e6f444760d09a34181a99a2e0");
            return;
        }
        SpManager.getInstance().putBoolean(PRINT_CONFIG_PREF, AUTO_PRINT_KEY, enabled);
        PrintConfig.autoPrintEnabled = enabled;
    }

    public static boolean isAutoPrint(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "feb0672d776ba7780d6764f623116f2a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "feb0672d776ba7780d6764f623116f2a")).booleanValue();
        }
        // Reads storage rather than the PrintConfig mirror and is true when nothing has been
        // stored yet.
        return SpManager.getInstance().getBoolean(PRINT_CONFIG_PREF, AUTO_PRINT_KEY, true);
    }

    public static int getPrintPiece(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "38d305c607eabc9e0820f8d544125912", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "38d305c607eabc9e0820f8d544125912")).intValue();
        }
        // Returns 1 when nothing is stored; use hasPrintPiece to tell an explicit 1 from the
        // default.
        return SpManager.getInstance().getInt(PRINT_CONFIG_PREF, PRINT_PIECE_KEY, 1);
    }

    public static boolean hasPrintPiece(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "61475f87635acdc1840fa9692631b41e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "61475f87635acdc1840fa9692631b41e")).booleanValue();
        }
        // Checks only whether the key exists, whatever its value.
        return SpManager.getInstance().containsKey(PRINT_CONFIG_PREF, PRINT_PIECE_KEY);
    }

    public static boolean hasBusinessCount(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "2da2adb0b709d41eed476b0a750108fb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "2da2adb0b709d41eed476b0a750108fb")).booleanValue();
        }
        // Looks at storage only, not the businessCount cache, so it stays false after
        // getBusinessCount has cached the default 1 without writing it back.
        return SpManager.getInstance().containsKey(PRINT_CONFIG_PREF, BUSINESS_COUNT_KEY);
    }

    public static void setPrinterName(Context context, int value) {
        Object[] objArr = new Object[]{context, new Integer(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "b597ca7dc9f6b76d939cd221ca26b07b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "b597ca7dc9f6b76d939cd221ca26b07b");
            return;
        }
        // The int goes to PRINTER_NAME_KEY in storage and to PrintConfig.copyCount in memory;
        // getPrinterName reads storage, default 1.
        SpManager.getInstance().putInt(PRINT_CONFIG_PREF, PRINTER_NAME_KEY, value);
        PrintConfig.copyCount = value;
    }

    public static int getPrinterName(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "8a5b814e505c5069cb10587d1db55058", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "8a5b814e505c5069cb10587d1db55058")).intValue();
        }
        return SpManager.getInstance().getInt(PRINT_CONFIG_PREF, PRINTER_NAME_KEY, 1);
    }

    private static void setPrinterSpace(Context context, int space) {
        Object[] objArr = new Object[]{context, new Integer(space)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "4394967ab5a6c8a4070bb965b5b9284f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "4394967ab5a6c8a4070bb965b5b9284f");
            return;
        }
        // Writes PRINTER_SPACE_KEY and mirrors the value into PrintConfig.maxCopyCount;
        // getPrinterSpace reads it back from storage with default 4.
        SpManager.getInstance().putInt(PRINT_CONFIG_PREF, PRINTER_SPACE_KEY, space);
        PrintConfig.maxCopyCount = space;
    }

    public static int getPrinterSpace(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "2a7532dc3fe06eed6d299349340bcc39", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "2a7532dc3fe06eed6d299349340bcc39")).intValue();
        }
        return SpManager.getInstance().getInt(PRINT_CONFIG_PREF, PRINTER_SPACE_KEY, 4);
    }

    private static void applyEditor(SharedPreferences.Editor editor) {
        Object[] objArr = new Object[]{editor};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "7121ee5d0a5cf1d1d92b1df8d61b9fad", 4611686018427387904L)) {
            // On API 9 and later, apply writes asynchronously without blocking the caller; commit
            // is the blocking write for older releases where apply does not exist.
            PatchProxy.accessDispatch(objArr, null, redirect, true, "7121ee5d0a5cf1d1d92b1df8d61b9fad");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    private static void setPrinterCount(int count) {
        Object[] objArr = new Object[]{new Integer(count)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "4b3f854d80c3b4bbd938c6f60678d1ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "4b3f854d80c3b4bbd938c6f60678d1ee");
            return;
        }
        // The setter and getPrinterCount lock the same PrintConfig class monitor, so a reader on
        // another thread sees the latest value written here.
        synchronized (PrintConfig.class) {
            PrintConfig.printerCount = count;
        }
    }

    public static int getPrinterCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "7a4c2de421ef2e1fd5c3ee5eccc3f188", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "7a4c2de421ef2e1fd5c3ee5eccc3f188")).intValue();
        }
        // Copied out under the lock so the returned value is the one read while synchronized.
        int count;
        synchronized (PrintConfig.class) {
            count = PrintConfig.printerCount;
        }
        return count;
    }

    public static void setDefaultDeviceAddress(Context context, String address) {
        Object[] objArr = new Object[]{context, address};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "f0bf752ce4cad0a0444f34450e7eb288", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "f0bf752ce4cad0a0444f34450e7eb288");
        } else if (PrintSdkProxy.isPrintEnabled()) {
            PrintPreferences.setDefaultDeviceAddress(context, address);
        } else {
            SpManager.getInstance().putString(PRINT_CONFIG_PREF, DEFAULT_BT_ADDRESS_KEY, address);
            // The cached copy is what isDefaultDeviceInner compares in local mode, so it must be
            // updated together with storage.
            PrintConfig.bluetoothAddress = address;
        }
    }

    public static String getDefaultDeviceAddress(Context context) {
        // Uses the same mode switch as the setter, so reads match whichever store was last written
        // in the current mode; locally, an address never set comes back as an empty string.
        if (PrintSdkProxy.isPrintEnabled()) {
            return PrintPreferences.getDefaultDeviceAddress(context);
        }
        return SpManager.getInstance().getStringValue(PRINT_CONFIG_PREF, DEFAULT_BT_ADDRESS_KEY, "");
    }

    public static void setDefaultDeviceName(Context context, String name) {
        Object[] objArr = new Object[]{context, name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "7c378ed02204998b80e2407450762400", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "7c378ed02204998b80e2407450762400");
        } else if (PrintSdkProxy.isPrintEnabled()) {
            // The SDK path leaves PrintConfig.printerName unchanged.
            PrintPreferences.setDefaultDeviceName(context, name);
        } else {
            SpManager.getInstance().putString(PRINT_CONFIG_PREF, DEFAULT_BT_NAME_KEY, name);
            PrintConfig.printerName = name;
        }
    }

    public static String getDefaultDeviceName(Context context) {
        if (PrintSdkProxy.isPrintEnabled()) {
            return PrintPreferences.getDefaultDeviceName(context);
        }
        // Returns "" when no name is stored, which isQsPrinter and hasDefaultDeviceAndName treat
        // as "no device".
        return SpManager.getInstance().getStringValue(PRINT_CONFIG_PREF, DEFAULT_BT_NAME_KEY, "");
    }

    public static boolean hasDefaultDevice(Context context, MtBluetoothAdapter adapter) {
        Object[] objArr = new Object[]{context, adapter};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "18719cb68790425f05da11ce9cf930fc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "18719cb68790425f05da11ce9cf930fc")).booleanValue();
        } else if (PrintSdkProxy.isPrintEnabled()) {
            // In SDK mode the null checks below are not applied here; PrintPreferences handles
            // both arguments.
            return PrintPreferences.hasDefaultDevice(context, adapter);
        } else {
            // Locally the adapter is only checked for null and not queried further; the answer
            // depends only on a non-empty stored address.
            if (context == null || adapter == null) {
                return false;
            }
            return !TextUtils.isEmpty(getDefaultDeviceAddress(context));
        }
    }

    private static boolean hasDefaultDeviceAndName(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "57610938d8a380847f2f077961e0a84c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "57610938d8a380847f2f077961e0a84c")).booleanValue();
        }
        if (PrintSdkProxy.isPrintEnabled()) {
            return PrintPreferences.hasDefaultDeviceAndName(context);
        }
        // Both the stored address and the stored name must be non-empty; for example, an address
        // with an empty name gives false.
        return !TextUtils.isEmpty(getDefaultDeviceAddress(context)) && !TextUtils.isEmpty(getDefaultDeviceName(context));
    }

    /** Returns the cached inner printer name, falling back to the stored one. */
    public static String getInnerBtName(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "374eb471330f6f44eb45873b964dc062", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, redirect, true, "374eb471330f6f44eb45873b964dc062");
        } else if (!TextUtils.isEmpty(PrintConfig.printerSerial)) {
            return PrintConfig.printerSerial;
        } else {
            return SpManager.getInstance().getStringValue(PRINT_CONFIG_PREF, INNER_BT_NAME_KEY, "");
        }
    }

    public static void setInnerBtName(Context context, String name) {
        Object[] objArr = new Object[]{context, name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "834dd2c83345ae0d606a718746604549", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "834dd2c83345ae0d606a718746604549");
            return;
        }
        // Updates the in-memory copy before storage, so getInnerBtName returns the new value at
        // once even if the storage write lags.
        PrintConfig.printerSerial = name;
        SpManager.getInstance().putString(PRINT_CONFIG_PREF, INNER_BT_NAME_KEY, name);
    }

    /** Returns the cached inner printer address, falling back to the stored one. */
    public static String getInnerBtAddress(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "6b1d41a01e4d7a86cc49022c0cc96ab1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, redirect, true, "6b1d41a01e4d7a86cc49022c0cc96ab1");
        } else if (!TextUtils.isEmpty(PrintConfig.printerVendor)) {
            return PrintConfig.printerVendor;
        } else {
            return SpManager.getInstance().getStringValue(PRINT_CONFIG_PREF, INNER_BT_ADDRESS_KEY, "");
        }
    }

    public static void setInnerBtAddress(Context context, String address) {
        Object[] objArr = new Object[]{context, address};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "ee027bd3cd476a2a5e8d9f8a185f26e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "ee027bd3cd476a2a5e8d9f8a185f26e5");
            return;
        }
        // Written to memory first, as in setInnerBtName, so isDefaultDeviceInner and
        // getInnerBtAddress see the new address right away.
        PrintConfig.printerVendor = address;
        SpManager.getInstance().putString(PRINT_CONFIG_PREF, INNER_BT_ADDRESS_KEY, address);
    }

    public static void setBusinessCount(int count) {
        Object[] objArr = new Object[]{new Integer(count)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "1294d7504e7bab492b67e9be7eb24d7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "1294d7504e7bab492b67e9be7eb24d7a");
            return;
        }
        // Cache and storage are updated together, so the getter never needs to reload after a set.
        businessCount = count;
        SpManager.getInstance().putInt(PRINT_CONFIG_PREF, BUSINESS_COUNT_KEY, count);
    }

    public static int getBusinessCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "f17e8427ea2bbcb2e8bc862a566216ef", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "f17e8427ea2bbcb2e8bc862a566216ef")).intValue();
        }
        // A stored value of -1 cannot be cached: each call would reread storage and get -1 again.
        if (businessCount != -1) {
            return businessCount;
        }
        // With nothing stored, the default 1 is cached but not written, so hasBusinessCount still
        // reports false.
        businessCount = SpManager.getInstance().getInt(PRINT_CONFIG_PREF, BUSINESS_COUNT_KEY, 1);
        return businessCount;
    }

    public static void setCookerCount(int count) {
        Object[] objArr = new Object[]{new Integer(count)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "63a218094c955c99d5da83a19b3635f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "63a218094c955c99d5da83a19b3635f2");
            return;
        }
        cookerCount = count;
        SpManager.getInstance().putInt(PRINT_CONFIG_PREF, COOKER_COUNT_KEY, count);
    }

    public static int getCookerCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "c43efb4c7082c8d1b45119dda54b3182", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "c43efb4c7082c8d1b45119dda54b3182")).intValue();
        }
        if (cookerCount != -1) {
            return cookerCount;
        }
        // The cooker, customer and rider counts default to 0, unlike business and the eleme count,
        // which default to 1.
        cookerCount = SpManager.getInstance().getInt(PRINT_CONFIG_PREF, COOKER_COUNT_KEY, 0);
        return cookerCount;
    }

    public static void setCustomerCount(int count) {
        Object[] objArr = new Object[]{new Integer(count)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "958a37ba077ce4d4b7bcda9fa818b0c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "958a37ba077ce4d4b7bcda9fa818b0c2");
            return;
        }
        customerCount = count;
        SpManager.getInstance().putInt(PRINT_CONFIG_PREF, CUSTOMER_COUNT_KEY, count);
    }

    public static int getCustomerCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "bb07d9deddea8d1a1038f8351780f9f4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "bb07d9deddea8d1a1038f8351780f9f4")).intValue();
        }
        if (customerCount != -1) {
            return customerCount;
        }
        customerCount = SpManager.getInstance().getInt(PRINT_CONFIG_PREF, CUSTOMER_COUNT_KEY, 0);
        return customerCount;
    }

    public static void setRiderCount(int count) {
        Object[] objArr = new Object[]{new Integer(count)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "3911dcccd2a313309aecd2e5520c9169", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "3911dcccd2a313309aecd2e5520c9169");
            return;
        }
        riderCount = count;
        SpManager.getInstance().putInt(PRINT_CONFIG_PREF, RIDER_COUNT_KEY, count);
    }

    public static int getRiderCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "d55d95fe5eb28802b626e87c182bd9a9", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "d55d95fe5eb28802b626e87c182bd9a9")).intValue();
        }
        if (riderCount != -1) {
            return riderCount;
        }
        riderCount = SpManager.getInstance().getInt(PRINT_CONFIG_PREF, RIDER_COUNT_KEY, 0);
        return riderCount;
    }

    /**
     * The context is accepted but not used; the value goes to the elemeCount cache and
     * ELEME_COUNT_KEY.
     */
    public static void setElemeCount(Context context, int count) {
        Object[] objArr = new Object[]{context, new Integer(count)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "838b5aeda99470c77fe17d73c7c7ca4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "838b5aeda99470c77fe17d73c7c7ca4c");
            return;
        }
        elemeCount = count;
        SpManager.getInstance().putInt(PRINT_CONFIG_PREF, ELEME_COUNT_KEY, count);
    }

    public static int getElemeCount(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "d19bba45b3f4c0d6bd787139ac9e561d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "d19bba45b3f4c0d6bd787139ac9e561d")).intValue();
        }
        if (elemeCount != -1) {
            return elemeCount;
        }
        // Defaults to 1 and is cached the same way as the other counts; getTotalPrintCount and
        // getPrintCountMap do not include this count.
        elemeCount = SpManager.getInstance().getInt(PRINT_CONFIG_PREF, ELEME_COUNT_KEY, 1);
        return elemeCount;
    }

    public static boolean isQsPrinter(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean z = true;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "e682fb97ec53695f91d22275c45470ff", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "e682fb97ec53695f91d22275c45470ff")).booleanValue();
        }
        // In SDK mode PrintPreferences decides; otherwise the answer comes from the locally stored
        // default device name.
        if (PrintSdkProxy.isPrintEnabled()) {
            return PrintPreferences.isQsPrinter(context);
        }
        String name = getDefaultDeviceName(context);
        // The comparison ignores case, so "qsprinter" matches; an empty or missing name gives
        // false.
        if (TextUtils.isEmpty(name) || !"QSPrinter".equalsIgnoreCase(name)) {
            z = false;
        }
        return z;
    }

    public static void showNotSupportDialog(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "94989f8a11fcd2cf5e9bc4b267363871", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "94989f8a11fcd2cf5e9bc4b267363871");
            return;
        }
        // Wrapping the caller's context in Theme_RooDesign styles the dialog without changing the
        // caller's own theme.
        DialogBuilder.AlertDialogBuilder alertDialogBuilder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(context, R.style.Theme_RooDesign));
        alertDialogBuilder.setTitle(context.getString(R.string.not_support_device));
        alertDialogBuilder.setMessage(context.getString(R.string.not_support_elemeprinter));
        // Not cancelable, so back presses and outside touches do not close it; only the positive
        // button does.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(context.getString(R.string.i_know_it), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Guards against a null interface before dismissing the dialog.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
        });
        alertDialogBuilder.show();
    }

    public static int getTotalPrintCount(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "ddc7612b425efe003e732527a0951df2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, redirect, true, "ddc7612b425efe003e732527a0951df2")).intValue();
        }
        // Each getter loads and caches its count on first use, so with nothing stored the total is
        // 1 + 0 + 0 + 0 = 1; elemeCount is not added.
        return ((getBusinessCount() + getCookerCount()) + getRiderCount()) + getCustomerCount();
    }

    /** Returns a reversed copy of the array; null or empty arrays are returned as they are. */
    private static byte[] reverse(byte[] bArr) {
        Object[] objArr = new Object[]{bArr};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "f1af0f0db0ab587f453de565eb9a5bfa", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, redirect, true, "f1af0f0db0ab587f453de565eb9a5bfa");
        } else if (bArr == null || bArr.length <= 0) {
            return bArr;
        } else {
            byte[] bArr2 = new byte[bArr.length];
            // Walks the source from its last index while filling the copy from index 0; for a
            // length of 4, source indexes 3, 2, 1, 0 go to copy indexes 0, 1, 2, 3.
            int length = bArr.length - 1;
            int i = 0;
            while (length >= 0) {
                bArr2[i] = bArr[length];
                length--;
                i++;
            }
            return bArr2;
        }
    }

    /** Whether the default bluetooth device is the inner printer. */
    public static boolean isDefaultDeviceInner() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "692f6e16da64e11edceac5424ced5159", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, redirect, true, "692f6e16da64e11edceac5424ced5159")).booleanValue();
        }
        String defaultAddress;
        String innerAddress;
        // Reads only cached in-memory values: PrintSettings fields in SDK mode, and
        // PrintConfig.bluetoothAddress and printerVendor otherwise, so nothing loaded from storage
        // is consulted here.
        if (PrintSdkProxy.isPrintEnabled()) {
            defaultAddress = PrintSettings.defaultDeviceAddress;
            innerAddress = PrintSettings.innerBtAddress;
        } else {
            defaultAddress = PrintConfig.bluetoothAddress;
            innerAddress = PrintConfig.printerVendor;
        }
        // Both addresses must be non-empty and equal, with case counting; two empty addresses give
        // false, not true.
        return !TextHighlightUtils.isEmptyOrNullText(defaultAddress) && !TextHighlightUtils.isEmptyOrNullText(innerAddress) && defaultAddress.equals(innerAddress);
    }

    public static Map<Integer, Integer> getPrintCountMap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "a78f2341d36179985211f52a2bd2e6f7", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, redirect, true, "a78f2341d36179985211f52a2bd2e6f7");
        }
        // A new map is built on every call, so callers may change it without affecting the cached
        // counts.
        Map<Integer, Integer> hashMap = new HashMap<>();
        // Keys 1 to 4 are the values of BUSINESS_TYPE, COOKER_TYPE, CUSTOMER_TYPE and RIDER_TYPE;
        // with nothing stored the map is {1=1, 2=0, 3=0, 4=0}.
        hashMap.put(Integer.valueOf(1), Integer.valueOf(getBusinessCount()));
        hashMap.put(Integer.valueOf(2), Integer.valueOf(getCookerCount()));
        hashMap.put(Integer.valueOf(3), Integer.valueOf(getCustomerCount()));
        hashMap.put(Integer.valueOf(4), Integer.valueOf(getRiderCount()));
        return hashMap;
    }

    public static void setPrintCount(int count, int type) {
        Object[] objArr = new Object[]{new Integer(count), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "0572eb00f75c8245df17c6d5446ded32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "0572eb00f75c8245df17c6d5446ded32");
            return;
        }
        // Uses the same type codes as getPrintCountMap, so a value written here reads back under
        // the same key there.
        switch (type) {
            case 1:
                setBusinessCount(count);
                return;
            case 2:
                setCookerCount(count);
                return;
            case 3:
                setCustomerCount(count);
                return;
            case 4:
                setRiderCount(count);
                return;
            // Any other type, such as 0 or 5, is ignored without an error.
            default:
                return;
        }
    }
}
