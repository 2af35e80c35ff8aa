package com.sankuai.wme.printer.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.printer.GPRSPrinterInfo;
import com.sankuai.wme.printer.api.PrinterApi;

/**
 * A bound GPRS (Meituan) printer at position index of the fetched list. Its counts live on the
 * server: a change is sent with the page type (1 business, 2 kitchen, 3 customer, 4 logistics) and
 * the printer info is replaced by the answer. A long press offers to unbind it.
 */
public class MtPrinterViewItem extends PrintSettingController {

    public final BaseActivity baseActivity;
    public GPRSPrinterInfo printerInfo;
    public final int index;
    public final PrinterViewController.PrinterActionListener listener;

    public MtPrinterViewItem(BaseActivity activity, GPRSPrinterInfo printerInfo, int index, PrinterViewController.PrinterActionListener listener) {
        super(activity);
        this.baseActivity = activity;
        this.printerInfo = printerInfo;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public String getPrinterName() {
        return "GPRS打印机_" + (index + 1);
    }

    @Override
    public String getPrinterTypeName() {
        return "GPRS打印机";
    }

    @Override
    public String getDeviceId() {
        return printerInfo.device_number;
    }

    @Override
    public int getPrinterType() {
        return PRINTER_TYPE_GPRS;
    }

    @Override
    public String getReportLabel() {
        return "gprs";
    }

    @Override
    public int getBusinessCount() {
        return printerInfo.pages;
    }

    @Override
    public int getKitchenCount() {
        return printerInfo.kitchenPages;
    }

    @Override
    public int getCustomerCount() {
        return printerInfo.userPages;
    }

    @Override
    public int getLogisticsCount() {
        return printerInfo.logisticsPages;
    }

    @Override
    public void setBusinessCount(int count, Callback callback) {
        setPages(1, count, callback);
    }

    @Override
    public void setKitchenCount(int count, Callback callback) {
        setPages(2, count, callback);
    }

    @Override
    public void setCustomerCount(int count, Callback callback) {
        setPages(3, count, callback);
    }

    @Override
    public void setLogisticsCount(int count, Callback callback) {
        setPages(4, count, callback);
    }

    private void setPages(int pageType, int pages, final Callback callback) {
        PrinterApi.setGprsPrinterPages(baseActivity.getNetWorkTag(), new ResponseSubscriber<BaseResponse<GPRSPrinterInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<GPRSPrinterInfo> response) {
                if (response.data != null) {
                    printerInfo = response.data;
                }
                callback.onComplete(true);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<GPRSPrinterInfo>> wrapper) {
                super.handleError(wrapper);
                callback.onComplete(false);
            }
        }, printerInfo.device_number, pageType, pages);
    }

    @Override
    public void printTest() {
        PrinterApi.testGprsPrinter(baseActivity.getNetWorkTag(), new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse response) {
            }
        }, printerInfo.device_number);
    }

    @Override
    public View createItemView(ViewGroup parent, PrinterViewController.PrinterActionListener actionListener) {
        View itemView = super.createItemView(parent, actionListener);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(activity)
                        .setMessage("确定解绑" + getPrinterName() + "？")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.disconnectMtPrinter(printerInfo, index);
                            }
                        })
                        .show();
                return true;
            }
        });
        return itemView;
    }
}
