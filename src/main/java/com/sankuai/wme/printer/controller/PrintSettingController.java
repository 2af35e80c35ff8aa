package com.sankuai.wme.printer.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * One printer of the print settings list (PrintSettingWaiMaiActivity): its name and type, the
 * copies it prints of the four receipts (business, kitchen, customer, logistics) and its test
 * print. SettingPrintContentDialog edits the counts through it.
 */
public abstract class PrintSettingController {

    public static final int PRINTER_TYPE_BT = 1;
    public static final int PRINTER_TYPE_GPRS = 2;

    /** Told when a count change has finished, and whether it was stored. */
    public interface Callback {
        void onComplete(boolean success);
    }

    public final Activity activity;

    protected PrintSettingController(Activity activity) {
        this.activity = activity;
    }

    public abstract String getPrinterName();

    public abstract String getPrinterTypeName();

    /** The device number shown in the dialog; null for printers without one. */
    public String getDeviceId() {
        return null;
    }

    /** PRINTER_TYPE_BT or PRINTER_TYPE_GPRS. */
    public abstract int getPrinterType();

    /** Label of the save report sent by the dialog. */
    public abstract String getReportLabel();

    public abstract int getBusinessCount();

    public abstract int getKitchenCount();

    public abstract int getCustomerCount();

    public abstract int getLogisticsCount();

    public abstract void setBusinessCount(int count, Callback callback);

    public abstract void setKitchenCount(int count, Callback callback);

    public abstract void setCustomerCount(int count, Callback callback);

    public abstract void setLogisticsCount(int count, Callback callback);

    public abstract void printTest();

    /**
     * The list row: the printer name and which receipts it prints. A tap opens the print content
     * dialog through the listener.
     */
    public View createItemView(ViewGroup parent, final PrinterViewController.PrinterActionListener listener) {
        View itemView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.view_gprs_printer_layout), parent, false);
        ((TextView) itemView.findViewById(R.id.txt_gprs_printer_name)).setText(getPrinterName());
        ((TextView) itemView.findViewById(R.id.txt_gprs_num)).setText("打印 " + getUsageText());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.editPrintContent(PrintSettingController.this);
            }
        });
        return itemView;
    }

    /** For example "商家联1份/后厨联2份"; receipts with no copies are left out. */
    public String getUsageText() {
        StringBuilder builder = new StringBuilder();
        appendUsage(builder, "商家联", getBusinessCount());
        appendUsage(builder, "后厨联", getKitchenCount());
        appendUsage(builder, "顾客联", getCustomerCount());
        appendUsage(builder, "配送联", getLogisticsCount());
        return builder.toString();
    }

    private static void appendUsage(StringBuilder builder, String name, int count) {
        if (count <= 0) {
            return;
        }
        if (builder.length() > 0) {
            builder.append("/");
        }
        builder.append(name).append(count).append("份");
    }
}
