package com.sankuai.wme.printer.controller;

import android.app.Activity;

import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.printer.PrinterNameResolver;
import com.sankuai.wme.printer.task.PrintTaskUtils;

/**
 * The connected Bluetooth printer. Its counts are the local ones in PrinterConfig, so a change is
 * stored at once; the test print goes through the print service.
 */
public class BtPrinterViewItem extends PrintSettingController {

    public BtPrinterViewItem(Activity activity) {
        super(activity);
    }

    @Override
    public String getPrinterName() {
        return PrinterNameResolver.getPrinterName(activity);
    }

    @Override
    public String getPrinterTypeName() {
        return "蓝牙打印机";
    }

    @Override
    public int getPrinterType() {
        return PRINTER_TYPE_BT;
    }

    @Override
    public String getReportLabel() {
        return "bluetooth";
    }

    @Override
    public int getBusinessCount() {
        return PrinterConfig.getBusinessCount();
    }

    @Override
    public int getKitchenCount() {
        return PrinterConfig.getCookerCount();
    }

    @Override
    public int getCustomerCount() {
        return PrinterConfig.getCustomerCount();
    }

    @Override
    public int getLogisticsCount() {
        return PrinterConfig.getRiderCount();
    }

    @Override
    public void setBusinessCount(int count, Callback callback) {
        PrinterConfig.setBusinessCount(count);
        callback.onComplete(true);
    }

    @Override
    public void setKitchenCount(int count, Callback callback) {
        PrinterConfig.setCookerCount(count);
        callback.onComplete(true);
    }

    @Override
    public void setCustomerCount(int count, Callback callback) {
        PrinterConfig.setCustomerCount(count);
        callback.onComplete(true);
    }

    @Override
    public void setLogisticsCount(int count, Callback callback) {
        PrinterConfig.setRiderCount(count);
        callback.onComplete(true);
    }

    @Override
    public void printTest() {
        PrintTaskUtils.startPrintService(activity);
    }
}
