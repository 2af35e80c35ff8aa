/*
 * Connects a SettingPrintContentDialog to the views of its inflated layout, and later detaches it.
 * The constructor looks up each view by id, checks its type, stores it in the dialog's public
 * fields and routes taps on the test-print view to onClickPrintTest. unbind clears those same
 * fields and that listener. The fields can be used only after construction, and unbind succeeds
 * once per instance.
 */
package com.sankuai.wme.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SettingPrintContentDialog_ViewBinding<T extends SettingPrintContentDialog> implements Unbinder {
  public T target;
  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  public View printTestView;

  @UiThread
  public SettingPrintContentDialog_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // If the id is missing or the view has a different type, findRequiredViewAsType throws an
    // exception naming the field instead of leaving the field null.
    target.mPrinterNameTv = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'mPrinterNameTv'", TextView.class);
    target.mPrinterTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_printer_type, "field 'mPrinterTypeTv'", TextView.class);
    target.mPrinterDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_printer_device_id, "field 'mPrinterDeviceId'", TextView.class);
    // Looked up as a plain View because it backs both a field and a click method; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_print_test, "field 'mTestPrintTv' and method 'onClickPrintTest'");
    target.mTestPrintTv = Utils.castView(view, R.id.tv_print_test, "field 'mTestPrintTv'", TextView.class);
    printTestView = view;
    // DebouncingOnClickListener drops rapid repeated taps. This is in addition to the view
    // disabling done in onClickPrintTest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPrintTest(clicked);
      }
    });
    // The add and delete buttons are only stored as fields here; the dialog sets their click
    // listeners in bindAddDeleteListeners.
    target.mBusinessPages = Utils.findRequiredViewAsType(source, R.id.business_pages, "field 'mBusinessPages'", TextView.class);
    target.mBusinessAdd = Utils.findRequiredViewAsType(source, R.id.business_add, "field 'mBusinessAdd'", ImageView.class);
    target.mBusinessDelete = Utils.findRequiredViewAsType(source, R.id.business_delete, "field 'mBusinessDelete'", ImageView.class);
    target.mBusinessNumber = Utils.findRequiredViewAsType(source, R.id.business_number, "field 'mBusinessNumber'", TextView.class);
    target.mKichenPages = Utils.findRequiredViewAsType(source, R.id.kichen_pages, "field 'mKichenPages'", TextView.class);
    target.mKichenAdd = Utils.findRequiredViewAsType(source, R.id.kichen_add, "field 'mKichenAdd'", ImageView.class);
    target.mKichenDelete = Utils.findRequiredViewAsType(source, R.id.kichen_delete, "field 'mKichenDelete'", ImageView.class);
    target.mKichenNumber = Utils.findRequiredViewAsType(source, R.id.kichen_number, "field 'mKichenNumber'", TextView.class);
    target.mLogisticsPages = Utils.findRequiredViewAsType(source, R.id.logistics_pages, "field 'mLogisticsPages'", TextView.class);
    target.mLogisticsAdd = Utils.findRequiredViewAsType(source, R.id.logistics_add, "field 'mLogisticsAdd'", ImageView.class);
    target.mLogisticsDelete = Utils.findRequiredViewAsType(source, R.id.logistics_delete, "field 'mLogisticsDelete'", ImageView.class);
    target.mLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'mLogisticsNumber'", TextView.class);
    target.mCustomerPages = Utils.findRequiredViewAsType(source, R.id.customer_pages, "field 'mCustomerPages'", TextView.class);
    target.mCustomerAdd = Utils.findRequiredViewAsType(source, R.id.customer_add, "field 'mCustomerAdd'", ImageView.class);
    target.mCustomerDelete = Utils.findRequiredViewAsType(source, R.id.customer_delete, "field 'mCustomerDelete'", ImageView.class);
    target.mCustomerNumber = Utils.findRequiredViewAsType(source, R.id.customer_number, "field 'mCustomerNumber'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPrinterNameTv = null;
    target.mPrinterTypeTv = null;
    target.mPrinterDeviceId = null;
    // Clearing this field makes the dialog's countdown task stop at its next tick instead of
    // rescheduling.
    target.mTestPrintTv = null;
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

    // Only the test-print listener is removed; the listeners the dialog set on the add and delete
    // buttons stay in place.
    printTestView.setOnClickListener(null);
    printTestView = null;

    this.target = null;
  }
}
