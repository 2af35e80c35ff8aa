package com.sankuai.wme.printer.controller;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.wme.printer.api.GetTemplateConfigType;
import com.sankuai.wme.printer.data.PrinterConfigData;

/**
 * The template part of the print settings screen: whether each receipt (merchant, kitchen,
 * delivery, customer) is printed, and the template configuration saved for the account.
 */
public class TemplateController {

    private final Activity activity;
    private final ViewGroup container;
    /** The saved template configuration; null until loaded or when none is saved. */
    public PrinterConfigData templateData;

    public TemplateController(Activity activity, View container) {
        this.activity = activity;
        this.container = (ViewGroup) container;
    }

    /** Shows one row per receipt with its on/off state. */
    public void showTemplateConfigTypes(GetTemplateConfigType.TemplateConfigInfo info) {
        container.removeAllViews();
        addRow("商家小票", info.merchant);
        addRow("后厨腕单", info.kitchen);
        addRow("配送小票", info.deliver);
        addRow("顾客腕单", info.customer);
    }

    public void setTemplateData(PrinterConfigData data) {
        templateData = data;
    }

    private void addRow(String name, int state) {
        TextView row = new TextView(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setText(name + "：" + (state == GetTemplateConfigType.STATE_ON ? "打印" : "不打印"));
        container.addView(row);
    }
}
