/*
 * Takes the list of GPRS printers fetched for an order and decides where to print it. It adds the
 * number of GPRS devices to one optional default Bluetooth printer. With more than one target, the
 * user picks from a dialog. With a single GPRS device and no Bluetooth, it prints straight to that
 * device number. Otherwise, and also when the list request fails, it falls back to
 * PrintAdapterManager. The callback first gets an error code (2 after a fetch, 3 after a failure)
 * and then gets onPrintSuccess with the order's view_id once a print is submitted.
 */
package com.sankuai.wme.printer.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.PrintResultCallback;
import com.sankuai.wme.printer.GPRSPrinterInfo;
import com.sankuai.wme.printer.PrintAdapterManager;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.printer.PrinterNameResolver;
import com.sankuai.wme.printer.task.PrintTaskUtils;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public final class GprsPrinterListSubscriber<T extends BaseResponse<ArrayList<GPRSPrinterInfo>>> extends ResponseSubscriber<BaseResponse<ArrayList<GPRSPrinterInfo>>> {
    static {
        if (true) {
            Paladin.record(3985977934518754330L);
        }
    }

    public Context context;
    public PrintResultCallback callback;
    public Order order;
    public Activity activity;

    // print from gprs printers.
    public GprsPrinterListSubscriber(Context context, Order order, @NonNull PrintResultCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
        this.order = order;
    }

    /**
     * Passed to Privacy.createBluetoothAdapter when building the adapter that checks for a default
     * Bluetooth printer.
     */
    public static final String PRIVACY_ID = "dj-ff7d64aff527a11b";

    @Override
    public final void onSuccess(BaseResponse<ArrayList<GPRSPrinterInfo>> printerListBaseResponse) {
        // Reported before the response is inspected, so the callback sees code 2 even when
        // printing then proceeds.
        callback.onPrintError(2);
        if (order != null) {
            AppLogger.logInfo("打印逻辑" + order.view_id, "GPRSList获取成功");
        }

        // A null response stops here, after code 2 was sent, with no print and no success
        // callback.
        if (printerListBaseResponse == null) {
            return;
        }

        ArrayList<GPRSPrinterInfo> devices = printerListBaseResponse.data;
        int deviceCount = devices == null ? 0 : devices.size();
        MtBluetoothAdapter mMtBluetoothAdapter = Privacy.createBluetoothAdapter(PRIVACY_ID);
        boolean hasBluePrinter = PrinterConfig.hasDefaultDevice(context, mMtBluetoothAdapter);
        // Example: 2 GPRS devices plus a default Bluetooth printer give 3, which opens the
        // chooser. The chooser needs at least one GPRS device, so devices is non-null there.
        int printerCount = deviceCount + (hasBluePrinter ? 1 : 0);
        if (printerCount > 1) {
            showPrinterChooser(context, devices, hasBluePrinter ? 1 : 0, order);
        } else if (printerCount != 1 || hasBluePrinter) {
            printWithManager(context, order);
        } else if (deviceCount == 1) {
            PrintTaskUtils.printOrderWithCallback(devices.get(0).device_number, order, context);
            callback.onPrintSuccess(order.view_id);
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<GPRSPrinterInfo>>> wrapper) {
        super.handleError(wrapper);
        if (order != null) {
            AppLogger.logInfo("打印逻辑" + order.view_id, "GPRSList获取失败：" + (wrapper.response != null ? wrapper.response.msg : ""));
        }
        callback.onPrintError(3);
        printWithManager(context, order);
    }

    /**
     * Does nothing when callback is null. The success callback uses the field order's view_id;
     * every caller passes that same order.
     */
    private void printWithManager(Context context, Order order) {
        if (callback != null) {
            PrintAdapterManager.submitPrintOrder(context, order, false);
            callback.onPrintSuccess(this.order.view_id);
        }
    }

    /**
     * bound is 1 when a Bluetooth entry is listed first and 0 otherwise. It is the offset between
     * dialog rows and indexes in printers. GPRS rows are labelled from 1 upward in list order.
     */
    private void showPrinterChooser(final Context context, final ArrayList<GPRSPrinterInfo> printers, final int bound, final Order order) {
        final ArrayList<String> names = new ArrayList<>();
        if (bound == 1) {
            names.add("蓝牙_" + PrinterNameResolver.getPrinterName(context));
        }
        int count = 0;
        for (GPRSPrinterInfo printer : printers) {
            count++;
            names.add("GPRS/WIFI_" + count);
        }

        // setItems takes an array, so the labels are copied in display order.
        String[] items = new String[names.size()];
        for (int i = 0; i < names.size(); i++) {
            items[i] = names.get(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.plz_choose_the_printer)).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (bound == 1 && which == 0) {
                    printWithManager(context, order);
                } else {

                    // Example: with bound 1, tapping row 2 prints to printers.get(1), the row
                    // labelled GPRS/WIFI_2.
                    PrintTaskUtils.printOrderWithCallback(printers.get(which - bound).device_number, order, context);
                    callback.onPrintSuccess(order.view_id);
                }
            }
        }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling only closes the dialog, so nothing is printed and the callback gets
                // no success.
                dialogInterface.dismiss();
            }
        }).setCancelable(true).create().show();

    }
}
