/*
 * Binds the views and click handlers of PrintSettingActivity. inject looks up each required view
 * in source through the ButterKnife Finder, stores five of them in the activity's public fields,
 * and wires five clickable views to the activity's handler methods; reset clears those five fields
 * again. Each method, including each listener's onClick, first asks PatchProxy.isSupport with its
 * class's changeQuickRedirect; when that returns true, the call goes to accessDispatch and the
 * body after it is skipped. inject must run once the layout holding these ids is in place, since
 * every id is looked up as required.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrintSettingActivity$$ViewInjector {
    /**
     * Static hook handed to the PatchProxy check at the top of each method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrintSettingActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90a131de4cd17ef2c8a029971e2d37a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90a131de4cd17ef2c8a029971e2d37a0", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, final PrintSettingActivity target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "f39781b9f448d92eed9f38fbf150c6d3", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, PrintSettingActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "f39781b9f448d92eed9f38fbf150c6d3", new Class[]{ButterKnife.Finder.class, PrintSettingActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // The auto-print switch is looked up once and serves two roles: it is stored as
        // mSwitchAutoPrint and also becomes the click trigger for setAutoPrint.
        View view = finder.findRequiredView(source, R.id.switch_setting_print_auto_print, "field 'mSwitchAutoPrint' and method 'setAutoPrint'");
        target.mSwitchAutoPrint = (MTSwitch) view;
        // Each anonymous listener captures the final target, so a click always calls back into the
        // activity instance that was injected.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5f0d334ac12a9786e6f6757bfda157df", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5f0d334ac12a9786e6f6757bfda157df", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.setAutoPrint();
            }
        });
        // These four views are only stored for the activity to update; none of them gets a click
        // listener here.
        target.mPrinterAction = (TextView) finder.findRequiredView(source, R.id.txt_setting_print_printer_action, "field 'mPrinterAction'");
        target.mPrinterName = (TextView) finder.findRequiredView(source, R.id.txt_setting_print_printer_name, "field 'mPrinterName'");
        target.gprsDivider = finder.findRequiredView(source, R.id.gprs_divider, "field 'gprsDivider'");
        target.llGprsContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_gprs_container, "field 'llGprsContainer'");
        // The local view is reused for each handler-only view; its previous value is already kept
        // in mSwitchAutoPrint, so reassigning it loses nothing.
        view = finder.findRequiredView(source, R.id.ll_setting_print, "method 'setPrinter'");
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "16fe9dfa46a833b4d56f8da9cdae393e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "16fe9dfa46a833b4d56f8da9cdae393e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.setPrinter();
            }
        });
        // The help row forwards clicks to showPrintInstall and is not stored in a field.
        view = finder.findRequiredView(source, R.id.ll_setting_print_help, "method 'showPrintInstall'");
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e8f459940fc13e91167a5e96ee9315e6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e8f459940fc13e91167a5e96ee9315e6", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.showPrintInstall();
            }
        });
        // The purchase row forwards clicks to showPrintPurchase and is not stored in a field.
        view = finder.findRequiredView(source, R.id.ll_setting_print_purchase, "method 'showPrintPurchase'");
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "714b6435820a7d49b6b2c233026b742f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "714b6435820a7d49b6b2c233026b742f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.showPrintPurchase();
            }
        });
        // The add-GPRS row forwards clicks to addGprsPrinters and is not stored in a field.
        view = finder.findRequiredView(source, R.id.ll_add_gprs_printers, "method 'addGprsPrinters'");
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "97f6910b6bb771f6a7546e76c3e25cd3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "97f6910b6bb771f6a7546e76c3e25cd3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.addGprsPrinters();
            }
        });
    }

    /**
     * Nulls exactly the five fields that inject assigned; the click listeners already set on the
     * views are left as they are.
     */
    public static void reset(PrintSettingActivity target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "960aa37a2816ca407aeb7fba78d9a12e", 4611686018427387904L, new Class[]{PrintSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "960aa37a2816ca407aeb7fba78d9a12e", new Class[]{PrintSettingActivity.class}, Void.TYPE);
            return;
        }
        target.mSwitchAutoPrint = null;
        target.mPrinterAction = null;
        target.mPrinterName = null;
        target.gprsDivider = null;
        target.llGprsContainer = null;
    }
}
