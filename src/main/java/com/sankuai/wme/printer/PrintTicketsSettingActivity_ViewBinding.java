/*
 * Binds the ticket-settings screen's views to fields of a PrintTicketsSettingActivity and sends
 * taps on six views to its handler methods. The two-argument constructor resolves each required id
 * under the given root and assigns the results to the activity's fields. These cover the device
 * name and number, four receipt sections, and a page count, add control, delete control and number
 * for each section. The constructor also keeps the six clickable views here, each with a
 * debouncing listener. unbind nulls every field it set, removes those listeners and clears target,
 * so it can succeed only once.
 */
package com.sankuai.wme.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrintTicketsSettingActivity_ViewBinding implements Unbinder {
  /**
   * Patch hook checked at the start of the two-argument constructor; a supported patch takes over
   * the call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(7899264355265272170L);
  }

  /**
   * Activity receiving the views; null means the constructor returned early through a patch or
   * unbind already ran.
   */
  public PrintTicketsSettingActivity target;

  /**
   * Views with click listeners, kept only so unbind can detach those listeners; none of them is
   * reachable from the activity except through its own fields where one exists.
   */
  public View gprsUnbindView;

  public View testPrintView;

  public View businessLabelsView;

  public View kitchenLabelsView;

  public View logisticsLabelsView;

  public View customerLabelsView;

  @UiThread
  private PrintTicketsSettingActivity_ViewBinding(PrintTicketsSettingActivity target) {
    // Binds against the window's decor view, searching the whole window hierarchy; unlike the
    // two-argument constructor, it runs no patch check of its own.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintTicketsSettingActivity_ViewBinding(final PrintTicketsSettingActivity target,
      View source) {
    Object[] objArr = {target, source};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // If a patch handles this constructor, the return skips every lookup below and target stays
    // null, so a later unbind throws.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
        "9206748cf67fabef1b25f7a44c8eb415", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
          false, "9206748cf67fabef1b25f7a44c8eb415");
      return;
    }
    this.target = target;
    // The description string goes into the IllegalStateException thrown when the id is missing,
    // naming both the field and the click method tied to this view.
    View txtGprsUnbindBtnView =
        Utils.findRequiredView(source, R.id.txt_gprs_unbind_btn, "field 'txtGprsUnbindBtn' and method 'gprsUnbind'");
    // castView throws IllegalStateException if the view found under this id is not a TextView.
    target.txtGprsUnbindBtn = Utils.castView(txtGprsUnbindBtnView, R.id.txt_gprs_unbind_btn, "field 'txtGprsUnbindBtn'", TextView.class);
    gprsUnbindView = txtGprsUnbindBtnView;
    // The debouncing listener ignores a click while an earlier click from any debouncing listener
    // awaits re-enabling on the main thread, so repeated taps call gprsUnbind once.
    txtGprsUnbindBtnView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.gprsUnbind();
      }
    });
    target.llSettingTicket =
        Utils.findRequiredViewAsType(source, R.id.ll_setting_ticket, "field 'llSettingTicket'",
            LinearLayout.class);
    // The field mPrinterName is filled from the device_name id, and mPrinterNumber below from
    // device_number.
    target.mPrinterName =
        Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mPrinterName'",
            TextView.class);
    target.mPrinterNumber =
        Utils.findRequiredViewAsType(source, R.id.device_number, "field 'mPrinterNumber'",
            TextView.class);
    target.llGprsNum =
        Utils.findRequiredViewAsType(source, R.id.ll_gprs_num, "field 'llGprsNum'",
            LinearLayout.class);
    // The four section containers are bound as plain View, so no cast is performed and any view
    // type in the layout is accepted.
    target.mFlBusinessView =
        Utils.findRequiredView(source, R.id.fl_bussiness_view, "field 'mFlBusinessView'");
    target.mFlCookerView =
        Utils.findRequiredView(source, R.id.fl_cooker_view, "field 'mFlCookerView'");
    target.mFlRiderView =
        Utils.findRequiredView(source, R.id.fl_rider_view, "field 'mFlRiderView'");
    target.mFlCustomerView =
        Utils.findRequiredView(source, R.id.fl_customer_view, "field 'mFlCustomerView'");
    // Each of the four sections gets the same four views: a TextView for pages, ImageViews for add
    // and delete, and a TextView for the number; no listener is attached to any of them here.
    target.mBusinessPages =
        Utils.findRequiredViewAsType(source, R.id.business_pages, "field 'mBusinessPages'",
            TextView.class);
    target.mBusinessAdd =
        Utils.findRequiredViewAsType(source, R.id.business_add, "field 'mBusinessAdd'",
            ImageView.class);
    target.mBusinessDelete =
        Utils.findRequiredViewAsType(source, R.id.business_delete, "field 'mBusinessDelete'",
            ImageView.class);
    target.mBusinessNumber =
        Utils.findRequiredViewAsType(source, R.id.business_number, "field 'mBusinessNumber'",
            TextView.class);
    // Ids and fields use the kichen spelling, so the layout must declare kichen_pages, kichen_add,
    // kichen_delete and kichen_number exactly.
    target.mKichenPages =
        Utils.findRequiredViewAsType(source, R.id.kichen_pages, "field 'mKichenPages'",
            TextView.class);
    target.mKichenAdd =
        Utils.findRequiredViewAsType(source, R.id.kichen_add, "field 'mKichenAdd'",
            ImageView.class);
    target.mKichenDelete =
        Utils.findRequiredViewAsType(source, R.id.kichen_delete, "field 'mKichenDelete'",
            ImageView.class);
    target.mKichenNumber =
        Utils.findRequiredViewAsType(source, R.id.kichen_number, "field 'mKichenNumber'",
            TextView.class);
    target.mLogisticsPages =
        Utils.findRequiredViewAsType(source, R.id.logistics_pages, "field 'mLogisticsPages'",
            TextView.class);
    target.mLogisticsAdd =
        Utils.findRequiredViewAsType(source, R.id.logistics_add, "field 'mLogisticsAdd'",
            ImageView.class);
    target.mLogisticsDelete =
        Utils.findRequiredViewAsType(source, R.id.logistics_delete, "field 'mLogisticsDelete'",
            ImageView.class);
    target.mLogisticsNumber =
        Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'mLogisticsNumber'",
            TextView.class);
    target.mCustomerPages =
        Utils.findRequiredViewAsType(source, R.id.customer_pages, "field 'mCustomerPages'",
            TextView.class);
    target.mCustomerAdd =
        Utils.findRequiredViewAsType(source, R.id.customer_add, "field 'mCustomerAdd'",
            ImageView.class);
    target.mCustomerDelete =
        Utils.findRequiredViewAsType(source, R.id.customer_delete, "field 'mCustomerDelete'",
            ImageView.class);
    target.mCustomerNumber =
        Utils.findRequiredViewAsType(source, R.id.customer_number, "field 'mCustomerNumber'",
            TextView.class);
    // The only Button on this screen; it is stored both in the activity field and in testPrintView
    // for unbinding.
    View mTestButtonView = Utils.findRequiredView(source, R.id.btn_printer_setting_test,
        "field 'mTestButton' and method 'testPrint'");
    target.mTestButton =
        Utils.castView(mTestButtonView, R.id.btn_printer_setting_test, "field 'mTestButton'",
            Button.class);
    testPrintView = mTestButtonView;
    mTestButtonView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.testPrint();
      }
    });
    // The four label views are click-only and map business to goBusinessReceiptPreview, kichen to
    // goCookerReceiptPreview, logistics to goRiderReceiptPreview and customer to
    // goCustomerReceiptPreview.
    View mBusinessLabelsView =
        Utils.findRequiredView(source, R.id.business_labels, "method 'goBusinessReceiptPreview'");
    businessLabelsView = mBusinessLabelsView;
    mBusinessLabelsView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.goBusinessReceiptPreview();
      }
    });
    View mKichenLabelsView =
        Utils.findRequiredView(source, R.id.kichen_labels, "method 'goCookerReceiptPreview'");
    // The local is named mKichenLabelsView but the field is kitchenLabelsView, so unbind must use
    // the field name.
    kitchenLabelsView = mKichenLabelsView;
    mKichenLabelsView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.goCookerReceiptPreview();
      }
    });
    View mLogisticsLabelsView =
        Utils.findRequiredView(source, R.id.logistics_labels, "method 'goRiderReceiptPreview'");
    logisticsLabelsView = mLogisticsLabelsView;
    mLogisticsLabelsView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.goRiderReceiptPreview();
      }
    });
    View mCustomerLabelsView =
        Utils.findRequiredView(source, R.id.customer_labels, "method 'goCustomerReceiptPreview'");
    customerLabelsView = mCustomerLabelsView;
    mCustomerLabelsView.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View v) {
        target.goCustomerReceiptPreview();
      }
    });
  }

  /**
   * Undoes the constructor's bindings, and must be called at most once after a successful binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the field resets makes a second call see null and throw.
    PrintTicketsSettingActivity target = this.target;
    if (target != null) {
      this.target = null;
      // Each of the 25 activity fields assigned in the constructor is reset, so the activity keeps
      // no view references after unbinding.
      target.txtGprsUnbindBtn = null;
      target.llSettingTicket = null;
      target.mPrinterName = null;
      target.mPrinterNumber = null;
      target.llGprsNum = null;
      target.mFlBusinessView = null;
      target.mFlCookerView = null;
      target.mFlRiderView = null;
      target.mFlCustomerView = null;
      target.mBusinessPages = null;
      target.mBusinessAdd = null;
      target.mBusinessDelete = null;
      target.mBusinessNumber = null;
      target.mKichenPages = null;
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
      // Listeners are detached before the stored views are dropped, because each anonymous
      // listener holds the activity and would keep it reachable from a surviving view.
      gprsUnbindView.setOnClickListener(null);
      gprsUnbindView = null;
      testPrintView.setOnClickListener(null);
      testPrintView = null;
      businessLabelsView.setOnClickListener(null);
      businessLabelsView = null;
      kitchenLabelsView.setOnClickListener(null);
      kitchenLabelsView = null;
      logisticsLabelsView.setOnClickListener(null);
      logisticsLabelsView = null;
      customerLabelsView.setOnClickListener(null);
      customerLabelsView = null;
      return;
    }
    // Thrown on a repeated unbind, or when the constructor left target unset after a patch
    // dispatch.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
