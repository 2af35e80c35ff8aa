/*
 * Binds the print-settings screen's views to fields of a PrintSettingActivity and sends taps on
 * six of those views to the activity's handler methods. The two-argument constructor looks up each
 * required view by resource id under the given root and casts it where a field needs a concrete
 * type. It stores each clickable view in this object's fields and attaches a debouncing listener
 * that calls back into the target. unbind undoes all of this: it nulls the target's view fields,
 * detaches the listeners through the stored views, and clears target so that a second call throws.
 */
package com.sankuai.wme.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.MTSwitch;

public class PrintSettingActivity_ViewBinding implements Unbinder {
  /**
   * Patch hook checked at the start of the constructors; when PatchProxy reports a patch for a
   * constructor, the call is dispatched to that patch.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1634718784968192167L);
  }

  /**
   * Activity whose fields receive the views; set by the two-argument constructor and cleared by
   * unbind, which treats null here as a sign that bindings were already cleared.
   */
  public PrintSettingActivity target;

  /**
   * Clickable views are kept only so unbind can remove the listeners set on them; each one is
   * assigned just before its listener is attached.
   */
  public View autoPrintView;

  public View templateView;

  public View printTypeView;

  public View printerView;

  public View helpView;

  public View purchaseView;

  @UiThread
  private PrintSettingActivity_ViewBinding(PrintSettingActivity target) {
    // Binds against the activity window's decor view, so each id is searched in the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
    Object[] objArr = {target};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
        "c72cfe947e6e89bd1a97b1693c1c0ff9", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
          false, "c72cfe947e6e89bd1a97b1693c1c0ff9");
    }
  }

  @UiThread
  public PrintSettingActivity_ViewBinding(final PrintSettingActivity target, View source) {
    Object[] objArr = {target, source};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // When a patch is supported for this constructor, the patch handles the call and the return
    // skips all binding below, leaving target null.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
        "56bae50579c8b34a5cbd7d80437fe01c", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
          false, "56bae50579c8b34a5cbd7d80437fe01c");
      return;
    }
    this.target = target;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent, so a layout missing any of these ids fails here instead of leaving a null field.
    View mSwitchAutoPrintView =
        Utils.findRequiredView(source, R.id.switch_setting_print_auto_print,
            "field 'mSwitchAutoPrint' and method 'setAutoPrint'");
    // castView checks that the found view is an MTSwitch and throws IllegalStateException with the
    // field description if it is not.
    target.mSwitchAutoPrint =
        Utils.castView(mSwitchAutoPrintView, R.id.switch_setting_print_auto_print,
            "field 'mSwitchAutoPrint'", MTSwitch.class);
    autoPrintView = mSwitchAutoPrintView;
    // A debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still waiting to be re-enabled on the main thread, so a quick double tap calls
    // setAutoPrint once.
    mSwitchAutoPrintView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.setAutoPrint();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, throwing IllegalStateException if
    // the id is missing or the view is not a TextView.
    target.mPrinterAction =
        Utils.findRequiredViewAsType(source, R.id.txt_setting_print_printer_action,
            "field 'mPrinterAction'", TextView.class);
    target.mPrinterName =
        Utils.findRequiredViewAsType(source, R.id.txt_setting_print_printer_name,
            "field 'mPrinterName'", TextView.class);
    // The field is a plain View, so only the lookup is done and no cast.
    target.gprsDivider = Utils.findRequiredView(source, R.id.gprs_divider, "field 'gprsDivider'");
    target.llGprsContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_gprs_container, "field 'llGprsContainer'",
            LinearLayout.class);
    View mLlGetTemplateView = Utils.findRequiredView(source, R.id.ll_get_template,
        "field 'mLlGetTemplate' and method 'getTemplate'");
    target.mLlGetTemplate = Utils.castView(mLlGetTemplateView, R.id.ll_get_template,
        "field 'mLlGetTemplate'", LinearLayout.class);
    templateView = mLlGetTemplateView;
    mLlGetTemplateView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.getTemplate();
      }
    });
    target.mLlAddPrinters =
        Utils.findRequiredViewAsType(source, R.id.ll_add_gprs_printers, "field 'mLlAddPrinters'",
            LinearLayout.class);
    View mPrintTypeLLView = Utils.findRequiredView(source, R.id.ll_print_type,
        "field 'mPrintTypeLL' and method 'onClickPrintType'");
    target.mPrintTypeLL =
        Utils.castView(mPrintTypeLLView, R.id.ll_print_type, "field 'mPrintTypeLL'",
            LinearLayout.class);
    printTypeView = mPrintTypeLLView;
    mPrintTypeLLView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.onClickPrintType();
      }
    });
    target.mPrintTypeTV =
        Utils.findRequiredViewAsType(source, R.id.tv_print_type, "field 'mPrintTypeTV'",
            TextView.class);
    // This view is only a click target; no activity field receives it, so its sole reference lives
    // in printerView for unbind.
    View mSettingPrintView =
        Utils.findRequiredView(source, R.id.ll_setting_print, "method 'setPrinter'");
    printerView = mSettingPrintView;
    mSettingPrintView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.setPrinter();
      }
    });
    View mSettingPrintHelpView =
        Utils.findRequiredView(source, R.id.ll_setting_print_help, "method 'showPrintInstall'");
    helpView = mSettingPrintHelpView;
    mSettingPrintHelpView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.showPrintInstall();
      }
    });
    View mSettingPrintPurchaseView =
        Utils.findRequiredView(source, R.id.ll_setting_print_purchase, "method 'showPrintPurchase'");
    purchaseView = mSettingPrintPurchaseView;
    mSettingPrintPurchaseView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.showPrintPurchase();
      }
    });
  }

  /**
   * Releases the bindings made by the constructor; it may be called only once per successful
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first means a repeated call finds null
    // and reaches the throw below.
    PrintSettingActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.mSwitchAutoPrint = null;
      target.mPrinterAction = null;
      target.mPrinterName = null;
      target.gprsDivider = null;
      target.llGprsContainer = null;
      target.mLlGetTemplate = null;
      target.mLlAddPrinters = null;
      target.mPrintTypeLL = null;
      target.mPrintTypeTV = null;
      // Each listener holds the activity, so removing it before dropping the stored view keeps a
      // longer-lived view from calling into or retaining the activity.
      autoPrintView.setOnClickListener(null);
      autoPrintView = null;
      templateView.setOnClickListener(null);
      templateView = null;
      printTypeView.setOnClickListener(null);
      printTypeView = null;
      printerView.setOnClickListener(null);
      printerView = null;
      helpView.setOnClickListener(null);
      helpView = null;
      purchaseView.setOnClickListener(null);
      purchaseView = null;
      return;
    }
    // Reached when unbind runs a second time, or after the constructor returned early through a
    // patch without setting target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
