/*
 * Binds the views of the print ticket settings screen to the public fields of
 * PrintTicketsSettingActivity and wires six of them to its click methods; reset later clears the
 * same fields. inject looks up each id through the given ButterKnife.Finder in obj, which is the
 * source holding the inflated layout. It casts each view to the field's type and stores it.
 * Listener-only ids get a click listener and no field. reset nulls exactly the 27 fields that
 * inject assigns, so a binding added to one method needs a matching line in the other. Every
 * method and listener first asks PatchProxy.isSupport about its changeQuickRedirect slot and, when
 * that reports true, lets accessDispatch run in place of its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrintTicketsSettingActivity$$ViewInjector {
    /**
     * Redirect slot that isSupport checks for the constructor, inject and reset; each anonymous
     * listener below declares its own slot, so a redirect set here does not reach the click
     * handlers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrintTicketsSettingActivity$$ViewInjector() {
        // The constructor holds nothing but the redirect check; the class keeps no instance state
        // and is used only through its static methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b23032fee6bc635035b2fda63d11c62", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b23032fee6bc635035b2fda63d11c62", new Class[0], Void.TYPE);
        }
    }

    /**
     * finder hides how views are looked up in obj, and printTicketsSettingActivity receives the
     * fields. The layout must already be inflated into obj, because each findRequiredView fails
     * for an id that is not present.
     */
    public static void inject(ButterKnife.Finder finder, PrintTicketsSettingActivity printTicketsSettingActivity, Object obj) {
        // Because inject is static, the check passes null as the instance and true as the static
        // flag. On dispatch it returns before any field is bound or any listener is set.
        if (PatchProxy.isSupport(new Object[]{finder, printTicketsSettingActivity, obj}, null, changeQuickRedirect, true, "94d9b282b3f9b4a33f881d60dc439f99", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, PrintTicketsSettingActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, printTicketsSettingActivity, obj}, null, changeQuickRedirect, true, "94d9b282b3f9b4a33f881d60dc439f99", new Class[]{ButterKnife.Finder.class, PrintTicketsSettingActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // The description string only names the field and method for ButterKnife's error when the
        // id is missing. This view is both a field and a click target, so it is looked up once and
        // the same reference is used for the cast and for the listener.
        View findRequiredView = finder.findRequiredView(obj, R.id.txt_gprs_unbind_btn, "field 'txtGprsUnbindBtn' and method 'gprsUnbind'");
        printTicketsSettingActivity.txtGprsUnbindBtn = (TextView) findRequiredView;
        // The listener captures the activity parameter, so a click calls that instance's
        // gprsUnbind unless the listener's own redirect slot takes over.
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2cfd89d7d0cbde23ad061f941982d3e0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2cfd89d7d0cbde23ad061f941982d3e0", new Class[]{View.class}, Void.TYPE);
                } else {
                    printTicketsSettingActivity.gprsUnbind();
                }
            }
        });
        // Each cast must match the widget type in the layout; a mismatch raises ClassCastException
        // here, during binding rather than later.
        printTicketsSettingActivity.llSettingTicket = (LinearLayout) finder.findRequiredView(obj, R.id.ll_setting_ticket, "field 'llSettingTicket'");
        printTicketsSettingActivity.mPrinterName = (TextView) finder.findRequiredView(obj, R.id.device_name, "field 'mPrinterName'");
        printTicketsSettingActivity.mPrinterNumber = (TextView) finder.findRequiredView(obj, R.id.device_number, "field 'mPrinterNumber'");
        printTicketsSettingActivity.llGprsNum = (LinearLayout) finder.findRequiredView(obj, R.id.ll_gprs_num, "field 'llGprsNum'");
        // The four frame fields are plain View, so they are stored without a cast.
        printTicketsSettingActivity.mFlBusinessView = finder.findRequiredView(obj, R.id.fl_bussiness_view, "field 'mFlBusinessView'");
        printTicketsSettingActivity.mFlCookerView = finder.findRequiredView(obj, R.id.fl_cooker_view, "field 'mFlCookerView'");
        printTicketsSettingActivity.mFlRiderView = finder.findRequiredView(obj, R.id.fl_rider_view, "field 'mFlRiderView'");
        printTicketsSettingActivity.mFlCustomerView = finder.findRequiredView(obj, R.id.fl_customer_view, "field 'mFlCustomerView'");
        // One id feeds two fields. mTxtCooker and mKichenPages end up as the same TextView, so the
        // activity's label text and its count-based text colour both land on that one widget.
        View findRequiredView2 = finder.findRequiredView(obj, R.id.kichen_pages, "field 'mTxtCooker' and field 'mKichenPages'");
        printTicketsSettingActivity.mTxtCooker = (TextView) findRequiredView2;
        printTicketsSettingActivity.mKichenPages = (TextView) findRequiredView2;
        printTicketsSettingActivity.mBusinessPages = (TextView) finder.findRequiredView(obj, R.id.business_pages, "field 'mBusinessPages'");
        printTicketsSettingActivity.mBusinessAdd = (ImageView) finder.findRequiredView(obj, R.id.business_add, "field 'mBusinessAdd'");
        printTicketsSettingActivity.mBusinessDelete = (ImageView) finder.findRequiredView(obj, R.id.business_delete, "field 'mBusinessDelete'");
        printTicketsSettingActivity.mBusinessNumber = (TextView) finder.findRequiredView(obj, R.id.business_number, "field 'mBusinessNumber'");
        printTicketsSettingActivity.mKichenAdd = (ImageView) finder.findRequiredView(obj, R.id.kichen_add, "field 'mKichenAdd'");
        printTicketsSettingActivity.mKichenDelete = (ImageView) finder.findRequiredView(obj, R.id.kichen_delete, "field 'mKichenDelete'");
        printTicketsSettingActivity.mKichenNumber = (TextView) finder.findRequiredView(obj, R.id.kichen_number, "field 'mKichenNumber'");
        printTicketsSettingActivity.mLogisticsPages = (TextView) finder.findRequiredView(obj, R.id.logistics_pages, "field 'mLogisticsPages'");
        printTicketsSettingActivity.mLogisticsAdd = (ImageView) finder.findRequiredView(obj, R.id.logistics_add, "field 'mLogisticsAdd'");
        printTicketsSettingActivity.mLogisticsDelete = (ImageView) finder.findRequiredView(obj, R.id.logistics_delete, "field 'mLogisticsDelete'");
        printTicketsSettingActivity.mLogisticsNumber = (TextView) finder.findRequiredView(obj, R.id.logistics_number, "field 'mLogisticsNumber'");
        printTicketsSettingActivity.mCustomerPages = (TextView) finder.findRequiredView(obj, R.id.customer_pages, "field 'mCustomerPages'");
        printTicketsSettingActivity.mCustomerAdd = (ImageView) finder.findRequiredView(obj, R.id.customer_add, "field 'mCustomerAdd'");
        printTicketsSettingActivity.mCustomerDelete = (ImageView) finder.findRequiredView(obj, R.id.customer_delete, "field 'mCustomerDelete'");
        printTicketsSettingActivity.mCustomerNumber = (TextView) finder.findRequiredView(obj, R.id.customer_number, "field 'mCustomerNumber'");
        // The test button is looked up once and serves both as the mTestButton field and as the
        // target of the testPrint click.
        View findRequiredView3 = finder.findRequiredView(obj, R.id.btn_printer_setting_test, "field 'mTestButton' and method 'testPrint'");
        printTicketsSettingActivity.mTestButton = (Button) findRequiredView3;
        findRequiredView3.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "52f5d21466cf562e3f31c795c51766ac", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "52f5d21466cf562e3f31c795c51766ac", new Class[]{View.class}, Void.TYPE);
                } else {
                    printTicketsSettingActivity.testPrint();
                }
            }
        });
        // The four label rows from here on are bound only for their clicks, with no field stored.
        // Each one forwards to a preview method on the activity.
        finder.findRequiredView(obj, R.id.business_labels, "method 'goBusinessReceiptPreview'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ba3fcc01c7b32c1bdda8965861ad055b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ba3fcc01c7b32c1bdda8965861ad055b", new Class[]{View.class}, Void.TYPE);
                } else {
                    printTicketsSettingActivity.goBusinessReceiptPreview();
                }
            }
        });
        finder.findRequiredView(obj, R.id.kichen_labels, "method 'goCookerReceiptPreview'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a8d0796596ae6404867e73ecba101048", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a8d0796596ae6404867e73ecba101048", new Class[]{View.class}, Void.TYPE);
                } else {
                    printTicketsSettingActivity.goCookerReceiptPreview();
                }
            }
        });
        finder.findRequiredView(obj, R.id.logistics_labels, "method 'goRiderReceiptPreview'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "54657482ac4068b523fd972d4e8ffba5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "54657482ac4068b523fd972d4e8ffba5", new Class[]{View.class}, Void.TYPE);
                } else {
                    printTicketsSettingActivity.goRiderReceiptPreview();
                }
            }
        });
        finder.findRequiredView(obj, R.id.customer_labels, "method 'goCustomerReceiptPreview'").setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8c796885e42d69f4c999fae25cdb0c93", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8c796885e42d69f4c999fae25cdb0c93", new Class[]{View.class}, Void.TYPE);
                } else {
                    printTicketsSettingActivity.goCustomerReceiptPreview();
                }
            }
        });
    }

    /**
     * reset takes the activity alone, with no finder, because it only drops references. The click
     * listeners set by inject stay attached to their views.
     */
    public static void reset(PrintTicketsSettingActivity printTicketsSettingActivity) {
        // The static redirect check again; on dispatch no field is cleared.
        if (PatchProxy.isSupport(new Object[]{printTicketsSettingActivity}, null, changeQuickRedirect, true, "548b8298de324b32ae5eca49716a68d7", 4611686018427387904L, new Class[]{PrintTicketsSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printTicketsSettingActivity}, null, changeQuickRedirect, true, "548b8298de324b32ae5eca49716a68d7", new Class[]{PrintTicketsSettingActivity.class}, Void.TYPE);
            return;
        }
        // Order does not matter here. After this block, the activity code that reads these fields
        // throws NullPointerException until inject runs again.
        printTicketsSettingActivity.txtGprsUnbindBtn = null;
        printTicketsSettingActivity.llSettingTicket = null;
        printTicketsSettingActivity.mPrinterName = null;
        printTicketsSettingActivity.mPrinterNumber = null;
        printTicketsSettingActivity.llGprsNum = null;
        printTicketsSettingActivity.mFlBusinessView = null;
        printTicketsSettingActivity.mFlCookerView = null;
        printTicketsSettingActivity.mFlRiderView = null;
        printTicketsSettingActivity.mFlCustomerView = null;
        // Both fields that shared the kichen_pages view are cleared, matching the double
        // assignment in inject.
        printTicketsSettingActivity.mTxtCooker = null;
        printTicketsSettingActivity.mKichenPages = null;
        printTicketsSettingActivity.mBusinessPages = null;
        printTicketsSettingActivity.mBusinessAdd = null;
        printTicketsSettingActivity.mBusinessDelete = null;
        printTicketsSettingActivity.mBusinessNumber = null;
        printTicketsSettingActivity.mKichenAdd = null;
        printTicketsSettingActivity.mKichenDelete = null;
        printTicketsSettingActivity.mKichenNumber = null;
        printTicketsSettingActivity.mLogisticsPages = null;
        printTicketsSettingActivity.mLogisticsAdd = null;
        printTicketsSettingActivity.mLogisticsDelete = null;
        printTicketsSettingActivity.mLogisticsNumber = null;
        printTicketsSettingActivity.mCustomerPages = null;
        printTicketsSettingActivity.mCustomerAdd = null;
        printTicketsSettingActivity.mCustomerDelete = null;
        printTicketsSettingActivity.mCustomerNumber = null;
        // mTestButton is the last field inject assigns, so this closes the one-to-one match
        // between the two methods.
        printTicketsSettingActivity.mTestButton = null;
    }
}
