/*
 * Binds the widgets of PrinterSettingActivity's layout to the activity's public fields, wires
 * click handlers back to its methods, and clears those fields again. ButterKnife.inject in the
 * activity's onCreate leads to inject. inject looks each id up under source through the Finder,
 * casts it to the field's widget type and stores it on the target. It then attaches listeners that
 * forward to testPrinter, switchDevice and the four receipt-preview methods, and reset clears the
 * fields again. Every method here first offers its call to PatchProxy and runs its own body only
 * when PatchProxy.isSupport answers false.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrinterSettingActivity$$ViewInjector {

    /**
     * Passed to every PatchProxy call made by the constructor and the static methods; the
     * anonymous listeners each declare their own field of the same name and use that one instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nothing is stored by the constructor; the injector does its work through its static methods.
     */
    public PrinterSettingActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b16d36d107d30265c817e01365cf69f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b16d36d107d30265c817e01365cf69f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Precondition: the activity's layout must already be attached to source, since every lookup
     * is a required one. An absent id stops binding with an error whose text comes from the
     * description argument naming the field or method that wanted the view. Fields are assigned in
     * the order listed, before any listener is attached, so a failure part-way leaves the later
     * fields unassigned and no listeners set.
     */
    public static void inject(ButterKnife.Finder finder, PrinterSettingActivity target, Object source) {

        // When isSupport is true the whole binding goes to accessDispatch and neither fields nor
        // listeners are set here.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "e0b452458173b5bbc8d503e4266ce1d1", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, PrinterSettingActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "e0b452458173b5bbc8d503e4266ce1d1", new Class[]{ButterKnife.Finder.class, PrinterSettingActivity.class, Object.class}, Void.TYPE);
        } else {
            target.mPrinterName = (TextView) finder.findRequiredView(source, R.id.txt_printer_name, "field 'mPrinterName'");
            target.mFlBusinessView = finder.findRequiredView(source, R.id.fl_bussiness_view, "field 'mFlBusinessView'");
            target.mFlCookerView = finder.findRequiredView(source, R.id.fl_cooker_view, "field 'mFlCookerView'");
            target.mFlRiderView = finder.findRequiredView(source, R.id.fl_rider_view, "field 'mFlRiderView'");
            target.mFlCustomerView = finder.findRequiredView(source, R.id.fl_customer_view, "field 'mFlCustomerView'");
            // One lookup serves two fields: kichen_pages is stored in both mTxtCooker and
            // mKichenPages, so the activity's text changes through the first and colour changes
            // through the second reach the same TextView.
            target.mTxtCooker = (TextView) finder.findRequiredView(source, R.id.kichen_pages, "field 'mTxtCooker' and field 'mKichenPages'");
            target.mKichenPages = target.mTxtCooker;
            target.mBusinessPages = (TextView) finder.findRequiredView(source, R.id.business_pages, "field 'mBusinessPages'");
            target.mBusinessAdd = (ImageView) finder.findRequiredView(source, R.id.business_add, "field 'mBusinessAdd'");
            target.mBusinessDelete = (ImageView) finder.findRequiredView(source, R.id.business_delete, "field 'mBusinessDelete'");
            target.mBusinessNumber = (TextView) finder.findRequiredView(source, R.id.business_number, "field 'mBusinessNumber'");
            target.mKichenAdd = (ImageView) finder.findRequiredView(source, R.id.kichen_add, "field 'mKichenAdd'");
            target.mKichenDelete = (ImageView) finder.findRequiredView(source, R.id.kichen_delete, "field 'mKichenDelete'");
            target.mKichenNumber = (TextView) finder.findRequiredView(source, R.id.kichen_number, "field 'mKichenNumber'");
            target.mLogisticsPages = (TextView) finder.findRequiredView(source, R.id.logistics_pages, "field 'mLogisticsPages'");
            target.mLogisticsAdd = (ImageView) finder.findRequiredView(source, R.id.logistics_add, "field 'mLogisticsAdd'");
            target.mLogisticsDelete = (ImageView) finder.findRequiredView(source, R.id.logistics_delete, "field 'mLogisticsDelete'");
            target.mLogisticsNumber = (TextView) finder.findRequiredView(source, R.id.logistics_number, "field 'mLogisticsNumber'");
            target.mCustomerPages = (TextView) finder.findRequiredView(source, R.id.customer_pages, "field 'mCustomerPages'");
            target.mCustomerAdd = (ImageView) finder.findRequiredView(source, R.id.customer_add, "field 'mCustomerAdd'");
            target.mCustomerDelete = (ImageView) finder.findRequiredView(source, R.id.customer_delete, "field 'mCustomerDelete'");
            target.mCustomerNumber = (TextView) finder.findRequiredView(source, R.id.customer_number, "field 'mCustomerNumber'");
            // The test button is the only view that is both stored and clicked, hence a
            // description naming a field and a method.
            target.mTestButton = (Button) finder.findRequiredView(source, R.id.btn_printer_setting_test, "field 'mTestButton' and method 'testPrinter'");
            // The local view is reused for each clickable view below; apart from the test button,
            // those views are not kept on the target.
            View view = (View) target.mTestButton;
            // Each listener captures target and forwards the click to one no-argument method of
            // that same activity instance.
            view.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    // With PatchProxy support the click is dispatched instead of reaching
                    // testPrinter; the other four listeners follow the same pattern.
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a1501f20e01b66601c54de8d250c9503", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a1501f20e01b66601c54de8d250c9503", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.testPrinter();
                    }
                }
            });
            // Only a click handler is needed for the device switcher, so the description names
            // just switchDevice.
            view = finder.findRequiredView(source, R.id.txt_switch_device, "method 'switchDevice'");
            view.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d4f26a43636f460e42e145b7fc79ca1c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d4f26a43636f460e42e145b7fc79ca1c", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.switchDevice();
                    }
                }
            });
            // The four label rows open receipt previews; the activity methods they call pass
            // preview types 1, 2, 4 and 3 for business, kitchen, logistics and customer.
            view = finder.findRequiredView(source, R.id.business_labels, "method 'goBusinessReceiptPreview'");
            view.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "259eaf64fd5eff0fe56b5d251ed1a350", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "259eaf64fd5eff0fe56b5d251ed1a350", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.goBusinessReceiptPreview();
                    }
                }
            });
            // kichen_labels opens the cooker preview, type code 2.
            view = finder.findRequiredView(source, R.id.kichen_labels, "method 'goCookerReceiptPreview'");
            view.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "10c72f7190c07acaa90f06a8fe899be8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "10c72f7190c07acaa90f06a8fe899be8", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.goCookerReceiptPreview();
                    }
                }
            });
            // Logistics maps to goRiderReceiptPreview, the rider preview with type code 4.
            view = finder.findRequiredView(source, R.id.logistics_labels, "method 'goRiderReceiptPreview'");
            view.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4cad6e7e921fc3dc24c715abc4c2f324", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4cad6e7e921fc3dc24c715abc4c2f324", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.goRiderReceiptPreview();
                    }
                }
            });
            view = finder.findRequiredView(source, R.id.customer_labels, "method 'goCustomerReceiptPreview'");
            view.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0ba5731d4cd4aa579730677e1752cf3f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0ba5731d4cd4aa579730677e1752cf3f", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.goCustomerReceiptPreview();
                    }
                }
            });
        }
    }

    /**
     * Clears each of the 23 fields that inject assigned, so the activity no longer refers to those
     * widgets; when PatchProxy handles the call, nothing is cleared here.
     */
    public static void reset(PrinterSettingActivity target) {

        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "94dd4e000b8ad89cf80913084ee78d0e", 4611686018427387904L, new Class[]{PrinterSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "94dd4e000b8ad89cf80913084ee78d0e", new Class[]{PrinterSettingActivity.class}, Void.TYPE);
        } else {
            target.mPrinterName = null;
            target.mFlBusinessView = null;
            target.mFlCookerView = null;
            target.mFlRiderView = null;
            target.mFlCustomerView = null;
            // mTxtCooker and mKichenPages are separate fields even though they held one view, so
            // both are cleared.
            target.mTxtCooker = null;
            target.mKichenPages = null;
            target.mBusinessPages = null;
            target.mBusinessAdd = null;
            target.mBusinessDelete = null;
            target.mBusinessNumber = null;
            target.mKichenAdd = null;
            target.mKichenDelete = null;
            target.mKichenNumber = null;
            target.mLogisticsPages = null;
            target.mLogisticsAdd = null;
            target.mLogisticsDelete = null;
            target.mLogisticsNumber = null;
            target.mCustomerPages = null;
            target.mCustomerAdd = null;
            target.mCustomerDelete = null;
            target.mCustomerNumber = null;
            target.mTestButton = null;
        }
    }
}
