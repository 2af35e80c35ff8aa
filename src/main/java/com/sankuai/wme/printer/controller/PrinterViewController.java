package com.sankuai.wme.printer.controller;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.wme.printer.GPRSPrinterInfo;

import java.util.List;

/**
 * Fills the printer list of the print settings screen: one row per printer, then a row to connect
 * a Bluetooth printer (only while none is connected) and one to add a GPRS printer.
 */
public class PrinterViewController {

    /** Actions started from the printer list. */
    public interface PrinterActionListener {
        void addBtPrinter();

        void addMtPrinter();

        void disconnectMtPrinter(GPRSPrinterInfo gprsPrinter, int position);

        void editPrintContent(PrintSettingController printSettingController);
    }

    private final Activity activity;
    private final ViewGroup container;
    private final PrinterActionListener listener;

    public PrinterViewController(Activity activity, View container, PrinterActionListener listener) {
        this.activity = activity;
        this.container = (ViewGroup) container;
        this.listener = listener;
    }

    /** Replaces all rows. */
    public void setItems(List<PrintSettingController> items) {
        container.removeAllViews();
        boolean hasBtPrinter = false;
        for (PrintSettingController item : items) {
            if (item instanceof BtPrinterViewItem) {
                hasBtPrinter = true;
            }
            container.addView(item.createItemView(container, listener));
        }
        if (!hasBtPrinter) {
            container.addView(createActionRow("连接蓝牙打印机", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.addBtPrinter();
                }
            }));
        }
        container.addView(createActionRow("添加GPRS打印机", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.addMtPrinter();
            }
        }));
    }

    private View createActionRow(String text, View.OnClickListener onClickListener) {
        TextView row = new TextView(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setText(text);
        row.setOnClickListener(onClickListener);
        return row;
    }
}
