/*
 * Persists print SDK settings in the private SharedPreferences file print_sdk_config and mirrors
 * each written value into the static fields of PrintSettings, so callers can use either the stored
 * copy or the in-memory one. Setters write through commitEditor and then update PrintSettings.
 * Getters read the file with fixed defaults, except the inner Bluetooth getters, which prefer a
 * non-empty in-memory value. It also builds the 11-byte command header by reversing headerBytes
 * and packing a command id, type and length low byte first.
 */
package com.sankuai.meituan.print.connect;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrintPreferences {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2022442837289968210L);
    }

    /**
     * Keys for per-role print counts; the matching static ints below start at -1 until a value is
     * assigned.
     */
    public static final String printBusinessCountKey = "print_business_count";
    public static final String printCookerCountKey = "print_cooker_count";
    public static final String printRiderCountKey = "print_rider_count";
    public static final String printCustomerCountKey = "print_customer_count";
    public static final String printElemeCountKey = "print_eleme_count";

    /**
     * Spacing steps rise by 2 from spaceMin to spaceMax; getPrinterSpace falls back to spaceLow
     * (4) when nothing is stored.
     */
    public static final int spaceMin = 2;
    public static final int spaceLow = 4;
    public static final int spaceMid = 6;
    public static final int spaceHigh = 8;
    public static final int spaceMax = 10;

    public static final int pieceLimitLow = 5;
    public static final int pieceLimitHigh = 7;

    /**
     * Copied in reverse order into the first four bytes of every header made by
     * buildCommandHeader.
     */
    public static final byte[] headerBytes = new byte[]{28, 78, 84, 102};
    public static final String prefsName = "print_sdk_config";
    public static final String autoPrintKey = "auto_print";
    public static final String printPieceKey = "print_piece";
    public static final String printerNameKey = "printer_name";
    /**
     * printerTypeDefault (1) is what getPrinterType returns when no type is stored; MtPrinterUtil
     * stores printerTypeSecond for a device whose name matches the literal checked in isQsPrinter.
     */
    public static final int printerTypeDefault = 1;
    public static final int printerTypeSecond = 2;
    public static final int printerTypeThird = 3;
    public static final int printerTypeFourth = 4;

    public static int printBusinessCount = -1;
    public static int printCookerCount = -1;
    public static int printRiderCount = -1;
    public static int printCustomerCount = -1;
    public static int printElemeCount = -1;

    /**
     * 构造 11 字节的命令头
     */
    public static byte[] buildCommandHeader(int commandId, int commandType, int dataLength) {
        // Layout: bytes 0-3 hold headerBytes reversed, 4-5 the low 16 bits of commandId low byte
        // first, 6 the low 8 bits of commandType, 7-10 dataLength low byte first. The |= writes
        // act as plain stores because the new array starts zeroed. Example: commandId 0x0102 and
        // dataLength 300 (0x12C) give bytes 4-5 = 0x02,0x01 and bytes 7-10 = 0x2C,0x01,0x00,0x00;
        // higher commandId bits are dropped.
        byte[] command = new byte[11];
        byte[] header = reverseBytes(headerBytes);
        System.arraycopy(header, 0, command, 0, header.length);
        command[4] |= 0xFF & commandId;
        // Shift binds tighter than &, so this is (commandId >> 8) & 0xFF, the second-lowest byte.
        command[5] = (byte) (command[5] | 0xFF & commandId >> 8);
        command[6] = (byte) commandType;
        command[7] |= 0xFF & dataLength;
        command[8] |= 0xFF & dataLength >> 8;
        command[9] |= 0xFF & dataLength >> 16;
        command[10] |= 0xFF & dataLength >> 24;
        return command;
    }

    private static void setAutoPrint(Context context, boolean autoPrint) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(autoPrintKey, autoPrint);
        commitEditor(editor);
        PrintSettings.autoPrint = autoPrint;
    }

    public static boolean isAutoPrint(Context context) {
        // Defaults to true, so auto print counts as on until false is stored.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(autoPrintKey, true);
    }

    private static int getPrintPiece(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(printPieceKey, 1);
    }

    private static boolean hasPrintPiece(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).contains(printPieceKey);
    }

    private static boolean hasPrintBusinessCount(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).contains(printBusinessCountKey);
    }

    public static void setPrinterType(Context context, int printerType) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Stored under the literal printer_name, the same string as printerNameKey, so the type
        // lives in the entry that key names.
        editor.putInt("printer_name", printerType);
        commitEditor(editor);
        PrintSettings.printerType = printerType;
    }

    public static int getPrinterType(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("printer_name", printerTypeDefault);
    }

    public static final String printerSpaceKey = "printer_space";
    private static void setPrinterSpace(Context context, int space) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(printerSpaceKey, space);
        commitEditor(editor);
        PrintSettings.printerSpace = space;
    }

    public static int getPrinterSpace(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(printerSpaceKey, spaceLow);
    }

    private static void commitEditor(SharedPreferences.Editor editor) {
        // apply queues the disk write and returns at once on API 9 and later; older versions fall
        // back to the blocking commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    private static void setBluetoothState(int state) {
        synchronized (PrintSettings.class) {
            PrintSettings.bluetoothState = state;
        }
    }

    public static int getBluetoothState() {
        // Locks on the PrintSettings class object so the read pairs with any write that holds the
        // same monitor.
        synchronized (PrintSettings.class) {
            return PrintSettings.bluetoothState;
        }
    }

    public static final String defaultBtAddressKey = "default_bluetooth_device_address";
    public static final String defaultBtNameKey = "default_bluetooth_device_name";

    public static void setDefaultDeviceAddress(Context context, String address) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(defaultBtAddressKey, address);
        commitEditor(editor);
        // The in-memory copy is updated right after the edit is queued, so readers of
        // PrintSettings see the new address even before apply has finished writing.
        PrintSettings.defaultDeviceAddress = address;
    }

    public static String getDefaultDeviceAddress(Context context) {
        // Returns an empty string, not null, when no address is stored.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(defaultBtAddressKey, "");
    }

    public static void setDefaultDeviceName(Context context, String name) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(defaultBtNameKey, name);
        commitEditor(editor);
        PrintSettings.defaultDeviceName = name;
    }

    public static String getDefaultDeviceName(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(defaultBtNameKey, "");
    }

    public static boolean hasDefaultDevice(Context context, MtBluetoothAdapter adapter) {
        // The adapter is only null-checked; the answer depends on whether a non-empty default
        // address is stored.
        if ((context != null) && (adapter != null)) {
            return !TextUtils.isEmpty(getDefaultDeviceAddress(context));
        }
        return false;
    }

    public static boolean hasDefaultDeviceAndName(Context context) {
        return (!TextUtils.isEmpty(getDefaultDeviceAddress(context)))
                && (!TextUtils.isEmpty(getDefaultDeviceName(context)));
    }

    public static final String innerBtNameKey = "inner_bt_name";
    public static final String innerBtAddressKey = "inner_bt_address";

    public static String getInnerBtName(Context context) {
        // A non-empty in-memory value wins over the stored one, so the file is read only when the
        // field is null or empty.
        if (!TextUtils.isEmpty(PrintSettings.innerBtName)){
            return PrintSettings.innerBtName;
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(innerBtNameKey, "");
    }

    private static void setInnerBtName(Context context, String name) {
        PrintSettings.innerBtName = name;
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(innerBtNameKey, name);
        commitEditor(editor);
    }

    public static String getInnerBtAddress(Context context) {
        if (!TextUtils.isEmpty(PrintSettings.innerBtAddress)){
            return PrintSettings.innerBtAddress;
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(innerBtAddressKey, "");
    }

    private static void setInnerBtAddress(Context context, String address) {
        PrintSettings.innerBtAddress = address;

        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(innerBtAddressKey, address);
        commitEditor(editor);
    }

    private static void setPrintElemeCount(Context context, int count) {
        printElemeCount = count;

        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(printElemeCountKey, count);
        commitEditor(editor);
    }

    public static boolean isQsPrinter(Context context) {
        String str = getDefaultDeviceName(context);
        // Compares the stored default device name, ignoring case, with a fixed literal; a missing
        // name reads as empty and gives false.
        return (!TextUtils.isEmpty(str)) && ("QSPrinter".equalsIgnoreCase(str));
    }

    private static byte[] reverseBytes(byte[] source) {
        // Null or empty input is returned as is; otherwise a new array is filled from the last
        // element backwards, e.g. {1,2,3} becomes {3,2,1}, leaving the source untouched.
        if ((source != null) && (source.length > 0)) {
            byte[] reversed = new byte[source.length];
            int i = 0;
            int j = source.length - 1;
            while (j >= 0) {
                reversed[i] = source[j];
                i++;
                j--;
            }
            return reversed;
        }
        return source;
    }

    public static boolean isDefaultDeviceSameAsInner() {
        // Uses only the PrintSettings fields, not the stored values, so it gives false until
        // loadSettings or the setters have filled both addresses; both must be non-empty and
        // equal.
        return !TextUtils.isEmpty(PrintSettings.defaultDeviceAddress) && !TextUtils.isEmpty(PrintSettings.innerBtAddress)
                && PrintSettings.defaultDeviceAddress.equals(PrintSettings.innerBtAddress);
    }
}
