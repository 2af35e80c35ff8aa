/*
 * Holds shared state for group printing: asset templates cached on first use, the saved Bluetooth
 * device address and name, a manual-disconnect flag kept through SpManager, and an in-memory list
 * of order ids sent to print. fillLabelTemplate puts label fields in place of the #{...}
 * placeholders, shortening long ones, and GroupPrintTask enqueues the resulting text. The template
 * getters prefer a value stored in PrintPreferences and fall back to the cached asset text.
 */
package com.sankuai.wme.printer.group;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.print.common.PrintPreferences;
import com.sankuai.meituan.print.connect.PrintSettings;
import com.sankuai.wme.orderapi.bean.GroupMealOrderLabelModel;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.printer.PrintConfig;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;

import java.util.ArrayList;

/**
 * 小票打印共用辅助类
 **/
public final class GroupPrintUtil {
    public static final String TAG = "GroupPrintUtil";

    /**
     * Filled from assets on first use; while it is null or empty, each call reads the asset again.
     */
    public static String cachedLabelTemplate;

    public static String cachedSaveFoodTemplate;

    public static final String PREFS_NAME = "print_config";
    public static final String ADDRESS_KEY = "default_group_bluetooth_device_address";//默认保存的蓝牙地址
    public static final String NAME_KEY = "default_group_bluetooth_device_name";//默认保存的蓝牙名称

    /**
     * addOrderId only appends, keeping out empty ids and duplicates, so the list grows for the
     * life of the process.
     */
    public static final ArrayList<String> orderIdList = new ArrayList<>();

    private static String getLabelTemplate(Context context) {
        if (TextUtils.isEmpty(cachedLabelTemplate)) {
            cachedLabelTemplate = FileUtil2.readAssetText(context, "default_group_label_template");
        }
        return cachedLabelTemplate;
    }

    private static String getSaveFoodTemplate(Context context) {
        if (TextUtils.isEmpty(cachedSaveFoodTemplate)) {
            cachedSaveFoodTemplate = FileUtil2.readAssetText(context, "default_group_save_food_template");
        }
        return cachedSaveFoodTemplate;
    }

    /**
     * Besides saving the address, it clears the default PrinterConfig device, and the matching
     * PrintSettings or PrintConfig fields, when that device has the same address.
     */
    public static void saveBluetoothAddress(Context context, String address) {
        SpManager.getInstance().putStringAndCommit(PREFS_NAME, ADDRESS_KEY, address);
        PrinterHelper.printerModel = address;
        String lastDefaultBtAddress = PrinterConfig.getDefaultDeviceAddress(context);
        if (!TextUtils.isEmpty(lastDefaultBtAddress) && lastDefaultBtAddress.equals(address)) {
            clearPrinterConfig(context);
        }
    }

    public static void clearPrinterConfig(Context context) {
        PrinterConfig.setDefaultDeviceAddress(context, "");
        PrinterConfig.setDefaultDeviceName(context, "");
        // Which pair of fields is reset depends on PrintSdkProxy.isPrintEnabled().
        if (PrintSdkProxy.isPrintEnabled()) {
            PrintSettings.defaultDeviceAddress = "";
            PrintSettings.defaultDeviceName = "";
        } else {
            PrintConfig.bluetoothAddress = PrintConfig.printerName = "";
        }
    }

    public static String getBluetoothAddress(Context context) {
        return SpManager.getInstance().getStringValue(PREFS_NAME, ADDRESS_KEY, "");
    }

    public static void saveBluetoothName(Context context, String name) {
        SpManager.getInstance().putStringAndCommit(PREFS_NAME, NAME_KEY, name);
        PrinterHelper.printerSerial = name;
    }

    public static String getBluetoothName(Context context) {
        return SpManager.getInstance().getStringValue(PREFS_NAME, NAME_KEY, "");
    }

    public static void setManualDisconnect(boolean isManualDisconnect) {
        AppLogger.logInfo(TAG, "setManualDisconnectStatus " + isManualDisconnect);
        // Kept under the preference key group_printer_manual_disconnect; isManualDisconnect reads
        // it with a default of false.
        SpManager.getInstance().putBoolean("group_printer_manual_disconnect", isManualDisconnect);
    }

    public static boolean isManualDisconnect() {
        return SpManager.getInstance().getBoolean("group_printer_manual_disconnect", false);
    }

    /**
     * 获取小票标签打印模板
     */
    public static String getLabelTemplateConfig(Context context) {
        // The asset fallback is evaluated before the lookup, so the first call reads the asset
        // even when a stored template exists.
        return PrintPreferences.getInstance().getString("group_print_label_template", getLabelTemplate(context));
    }

    /**
     * 获取存餐码打印模板
     */
    public static String getDepositCodeTemplate(Context context) {
        return PrintPreferences.getInstance()
            .getString("group_print_deposit_code_template", getSaveFoodTemplate(context));
    }

    public static void addOrderId(String orderId) {
        if (TextUtils.isEmpty(orderId) || orderIdList.contains(orderId)) {
            return;
        }
        orderIdList.add(orderId);
    }

    /**
     * A null id gives false, because addOrderId never stores null.
     */
    public static boolean containsOrderId(String orderId) {
        if (orderIdList.contains(orderId)) {
            return true;
        }
        return false;
    }

    /**
     * Fixed placeholder values for the test print; serialNum is left empty.
     */
    public static GroupMealOrderLabelModel createSampleLabelModel() {
        GroupMealOrderLabelModel labelData = new GroupMealOrderLabelModel();
        labelData.takeFoodNum = "餐厅备餐";
        labelData.serialNum = "";
        labelData.customerName = "收餐人";
        labelData.customerPhone = "188****8888";
        labelData.foodName = "餐厅赠送备用";
        labelData.poiName = "测试餐厅名称";
        labelData.customerAddr = "测试收餐地址";
        labelData.deliveryTime = "2020.11.11 12:30";
        return labelData;
    }

    public static String fillLabelTemplate(GroupMealOrderLabelModel labelData, String labelTemplateConfig) {
        // An empty result makes sendTemplate log and enqueue nothing.
        if (labelData == null || TextUtils.isEmpty(labelTemplateConfig)) {
            return "";
        }
        // String.replace swaps every occurrence of each placeholder. The customer name, shop name
        // and address are limited to 10 characters and the food name to 15 before the suffix added
        // by truncateText.
        return labelTemplateConfig.replace("#{takeFoodNum}", nullToEmpty(labelData.takeFoodNum))
            .replace("#{serialNum}", nullToEmpty(labelData.serialNum))
            .replace("#{customerPhone}", nullToEmpty(labelData.customerPhone))
            .replace("#{customerName}", truncateText(nullToEmpty(labelData.customerName), 10))
            .replace("#{foodName}", truncateText(nullToEmpty(labelData.foodName), 15))
            .replace("#{poiName}", truncateText(nullToEmpty(labelData.poiName), 10))
            .replace("#{customerAddr}", truncateText(nullToEmpty(labelData.customerAddr), 10))
            .replace("#{deliveryTime}", nullToEmpty(labelData.deliveryTime));
    }

    /**
     * Keeps the first maxLen-1 characters, then "...", then the last character. For example, a
     * 12-character text with maxLen 10 becomes 9 characters plus "..." plus the last one, 13
     * characters in all.
     */
    private static String truncateText(String text, int maxLen) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (text.length() > maxLen) {
            return text.substring(0, maxLen - 1) + "..." + text.charAt(text.length() - 1);
        }
        return text;
    }

    /**
     * Null and "" both give "", so replace never inserts the text "null".
     */
    private static String nullToEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }
}
