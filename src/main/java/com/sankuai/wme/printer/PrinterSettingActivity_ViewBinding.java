/*
 * Connects the printer settings screen's layout to its PrinterSettingActivity in the Butter Knife
 * style. The constructor looks up each view by resource id, stores it in the activity's fields,
 * and wires six clickable views to activity methods through debouncing listeners. Those six views
 * are also kept in this object's own fields, because unbind must reach them to remove their
 * listeners after the activity's references are cleared. Construction has to happen after the
 * layout is in place, since every lookup is required and fails when its id is absent; unbind may
 * run only once.
 */
package com.sankuai.wme.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrinterSettingActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    public PrinterSettingActivity target;
    /**
     * Held only so unbind can detach the click listener; the activity keeps the same view as
     * mTestButton.
     */
    public View viewTestPrinter;
    /**
     * The remaining view fields are likewise kept only for removing listeners; the activity has no
     * field for these views.
     */
    public View viewSwitchDevice;
    public View viewBusinessLabels;
    public View viewKichenLabels;
    public View viewLogisticsLabels;
    public View viewCustomerLabels;

    static {
        Paladin.record(-1387321066528470044L);
    }

    @UiThread
    private PrinterSettingActivity_ViewBinding(PrinterSettingActivity printerSettingActivity) {
        this(printerSettingActivity, printerSettingActivity.getWindow().getDecorView());
    }

    @UiThread
    public PrinterSettingActivity_ViewBinding(final PrinterSettingActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a replacement body is registered through changeQuickRedirect, PatchProxy runs it and
        // none of the bindings below are made, leaving target and the view fields null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8d0b496429c7a791eb7e257fef99f1b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8d0b496429c7a791eb7e257fef99f1b");
            return;
        }
        // target is recorded first so unbind can tell that this binding is live.
        this.target = target;
        // Each required lookup throws when the id is missing from source, and the quoted text
        // names the field in that error. findRequiredViewAsType also checks the view's class.
        target.mPrinterName = Utils.findRequiredViewAsType(source, R.id.txt_printer_name, "field 'mPrinterName'", TextView.class);
        // The four section containers are bound as plain View, with no type check.
        target.mFlBusinessView = Utils.findRequiredView(source, R.id.fl_bussiness_view, "field 'mFlBusinessView'");
        target.mFlCookerView = Utils.findRequiredView(source, R.id.fl_cooker_view, "field 'mFlCookerView'");
        target.mFlRiderView = Utils.findRequiredView(source, R.id.fl_rider_view, "field 'mFlRiderView'");
        target.mFlCustomerView = Utils.findRequiredView(source, R.id.fl_customer_view, "field 'mFlCustomerView'");
        target.mBusinessPages = Utils.findRequiredViewAsType(source, R.id.business_pages, "field 'mBusinessPages'", TextView.class);
        target.mBusinessAdd = Utils.findRequiredViewAsType(source, R.id.business_add, "field 'mBusinessAdd'", ImageView.class);
        target.mBusinessDelete = Utils.findRequiredViewAsType(source, R.id.business_delete, "field 'mBusinessDelete'", ImageView.class);
        target.mBusinessNumber = Utils.findRequiredViewAsType(source, R.id.business_number, "field 'mBusinessNumber'", TextView.class);
        target.mKichenPages = Utils.findRequiredViewAsType(source, R.id.kichen_pages, "field 'mKichenPages'", TextView.class);
        target.mKichenAdd = Utils.findRequiredViewAsType(source, R.id.kichen_add, "field 'mKichenAdd'", ImageView.class);
        target.mKichenDelete = Utils.findRequiredViewAsType(source, R.id.kichen_delete, "field 'mKichenDelete'", ImageView.class);
        target.mKichenNumber = Utils.findRequiredViewAsType(source, R.id.kichen_number, "field 'mKichenNumber'", TextView.class);
        // The Kichen section also binds a description TextView, which the other three sections
        // lack.
        target.mKichenDesc = Utils.findRequiredViewAsType(source, R.id.kichen_desc, "field 'mKichenDesc'", TextView.class);
        target.mLogisticsPages = Utils.findRequiredViewAsType(source, R.id.logistics_pages, "field 'mLogisticsPages'", TextView.class);
        target.mLogisticsAdd = Utils.findRequiredViewAsType(source, R.id.logistics_add, "field 'mLogisticsAdd'", ImageView.class);
        target.mLogisticsDelete = Utils.findRequiredViewAsType(source, R.id.logistics_delete, "field 'mLogisticsDelete'", ImageView.class);
        target.mLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'mLogisticsNumber'", TextView.class);
        target.mCustomerPages = Utils.findRequiredViewAsType(source, R.id.customer_pages, "field 'mCustomerPages'", TextView.class);
        target.mCustomerAdd = Utils.findRequiredViewAsType(source, R.id.customer_add, "field 'mCustomerAdd'", ImageView.class);
        target.mCustomerDelete = Utils.findRequiredViewAsType(source, R.id.customer_delete, "field 'mCustomerDelete'", ImageView.class);
        target.mCustomerNumber = Utils.findRequiredViewAsType(source, R.id.customer_number, "field 'mCustomerNumber'", TextView.class);
        // The test button is looked up once as a plain view for the listener, then cast to Button
        // for the activity's field; both refer to the same view.
        View testPrinterView = Utils.findRequiredView(source, R.id.btn_printer_setting_test, "field 'mTestButton' and method 'testPrinter'");
        target.mTestButton = Utils.castView(testPrinterView, R.id.btn_printer_setting_test, "field 'mTestButton'", Button.class);
        this.viewTestPrinter = testPrinterView;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap runs testPrinter once.
        testPrinterView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                // target here is the final constructor parameter, not this.target, so a click
                // still reaches the activity after unbind nulls the field. Only removing the
                // listener in unbind stops it.
                target.testPrinter();
            }
        });
        // No activity field receives this view; it is bound only for its click.
        View switchDeviceView = Utils.findRequiredView(source, R.id.txt_switch_device, "method 'switchDevice'");
        this.viewSwitchDevice = switchDeviceView;
        switchDeviceView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                target.switchDevice();
            }
        });
        // Each of the four label views is wired to its own receipt preview method on the activity.
        View businessLabelsView = Utils.findRequiredView(source, R.id.business_labels, "method 'goBusinessReceiptPreview'");
        this.viewBusinessLabels = businessLabelsView;
        businessLabelsView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                target.goBusinessReceiptPreview();
            }
        });
        View kichenLabelsView = Utils.findRequiredView(source, R.id.kichen_labels, "method 'goCookerReceiptPreview'");
        this.viewKichenLabels = kichenLabelsView;
        kichenLabelsView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                target.goCookerReceiptPreview();
            }
        });
        View logisticsLabelsView = Utils.findRequiredView(source, R.id.logistics_labels, "method 'goRiderReceiptPreview'");
        this.viewLogisticsLabels = logisticsLabelsView;
        logisticsLabelsView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                target.goRiderReceiptPreview();
            }
        });
        View customerLabelsView = Utils.findRequiredView(source, R.id.customer_labels, "method 'goCustomerReceiptPreview'");
        this.viewCustomerLabels = customerLabelsView;
        customerLabelsView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                target.goCustomerReceiptPreview();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the field be cleared first while the activity's fields
        // are still reachable.
        PrinterSettingActivity printerSettingActivity = this.target;
        // A null target means unbind already ran, and that case ends in the exception at the
        // bottom.
        if (printerSettingActivity != null) {
            this.target = null;
            // Clearing these fields drops the activity's references to the layout's views.
            printerSettingActivity.mPrinterName = null;
            printerSettingActivity.mFlBusinessView = null;
            printerSettingActivity.mFlCookerView = null;
            printerSettingActivity.mFlRiderView = null;
            printerSettingActivity.mFlCustomerView = null;
            printerSettingActivity.mBusinessPages = null;
            printerSettingActivity.mBusinessAdd = null;
            printerSettingActivity.mBusinessDelete = null;
            printerSettingActivity.mBusinessNumber = null;
            printerSettingActivity.mKichenPages = null;
            printerSettingActivity.mKichenAdd = null;
            printerSettingActivity.mKichenDelete = null;
            printerSettingActivity.mKichenNumber = null;
            printerSettingActivity.mKichenDesc = null;
            printerSettingActivity.mLogisticsPages = null;
            printerSettingActivity.mLogisticsAdd = null;
            printerSettingActivity.mLogisticsDelete = null;
            printerSettingActivity.mLogisticsNumber = null;
            printerSettingActivity.mCustomerPages = null;
            printerSettingActivity.mCustomerAdd = null;
            printerSettingActivity.mCustomerDelete = null;
            printerSettingActivity.mCustomerNumber = null;
            printerSettingActivity.mTestButton = null;
            // Listeners are removed before the views are dropped, so the views stop holding the
            // anonymous listeners, which reference the activity.
            this.viewTestPrinter.setOnClickListener(null);
            this.viewTestPrinter = null;
            this.viewSwitchDevice.setOnClickListener(null);
            this.viewSwitchDevice = null;
            this.viewBusinessLabels.setOnClickListener(null);
            this.viewBusinessLabels = null;
            this.viewKichenLabels.setOnClickListener(null);
            this.viewKichenLabels = null;
            this.viewLogisticsLabels.setOnClickListener(null);
            this.viewLogisticsLabels = null;
            this.viewCustomerLabels.setOnClickListener(null);
            this.viewCustomerLabels = null;
            return;
        }
        // Reached on a second call, or when the PatchProxy branch skipped the bindings.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
