/*
 * Wires the child views of a logistics-scope list row into the fields of a
 * MeituanLogisticsItemViewFactory.ViewHolder, and attaches a debounced click on the fee value that
 * calls the holder's dynamicPrice. The constructor does every lookup against the row's root view
 * at once. unbind reverses this by nulling each field and detaching the one listener it installed,
 * after which the binding cannot be used again.
 */
package com.sankuai.wme.me.logistics.presenter.itemviewfactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MeituanLogisticsItemViewFactory$ViewHolder_ViewBinding<T extends MeituanLogisticsItemViewFactory.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the fee value view; it is the same view
   * instance as mLogisticsFeeValue.
   */
  private View clickView;

  /**
   * Every lookup is required: an id missing from the layout fails at once with the quoted field
   * description, so the layout and the field list must stay in step.
   */
  @UiThread
  public MeituanLogisticsItemViewFactory$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTxtLogisticsScopeNum = Utils.findRequiredViewAsType(source, R.id.txt_logistics_scope_num, "field 'mTxtLogisticsScopeNum'", TextView.class);
    target.mPeriodName = Utils.findRequiredViewAsType(source, R.id.periodName, "field 'mPeriodName'", TextView.class);
    target.mPeriodRemarkView = Utils.findRequiredViewAsType(source, R.id.periodRemarkView, "field 'mPeriodRemarkView'", ImageView.class);
    target.mStartLogisticsPrice = Utils.findRequiredViewAsType(source, R.id.start_logistics_price, "field 'mStartLogisticsPrice'", TextView.class);
    target.mLogisticsFee = Utils.findRequiredView(source, R.id.logistics_fee, "field 'mLogisticsFee'");
    // Fetched once as a plain View so the same instance serves both the field cast and the click
    // listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.logistics_fee_value, "field 'mLogisticsFeeValue' and method 'dynamicPrice'");
    target.mLogisticsFeeValue = Utils.castView(view, R.id.logistics_fee_value, "field 'mLogisticsFeeValue'", TextView.class);
    clickView = view;
    // Debounced so rapid repeated taps do not open the price screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dynamicPrice();
      }
    });
    target.mValidFlag = Utils.findRequiredViewAsType(source, R.id.valid_flag, "field 'mValidFlag'", TextView.class);
    target.mDividerLogisticFeeHorizontal = Utils.findRequiredView(source, R.id.divider_logistic_fee_horizontal, "field 'mDividerLogisticFeeHorizontal'");
    target.mTxtLogisticsStatusLabel = Utils.findRequiredViewAsType(source, R.id.txt_logistics_status_label, "field 'mTxtLogisticsStatusLabel'", TextView.class);
    target.mImgLogisticsStatusRight = Utils.findRequiredViewAsType(source, R.id.img_logistics_status_right, "field 'mImgLogisticsStatusRight'", ImageView.class);
    target.mTxtLogisticsAuditTip = Utils.findRequiredViewAsType(source, R.id.txt_logistics_audit_tip, "field 'mTxtLogisticsAuditTip'", TextView.class);
    target.mRlLogisticStatus = Utils.findRequiredViewAsType(source, R.id.rl_logistic_status, "field 'mRlLogisticStatus'", RelativeLayout.class);
    target.mPeriodContainer = Utils.findRequiredView(source, R.id.period_container, "field 'mPeriodContainer'");
    target.mShowScopeTextView = Utils.findRequiredViewAsType(source, R.id.logistics_show_scope, "field 'mShowScopeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and checking it for null makes a second unbind call throw
    // instead of passing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtLogisticsScopeNum = null;
    target.mPeriodName = null;
    target.mPeriodRemarkView = null;
    target.mStartLogisticsPrice = null;
    target.mLogisticsFee = null;
    target.mLogisticsFeeValue = null;
    target.mValidFlag = null;
    target.mDividerLogisticFeeHorizontal = null;
    target.mTxtLogisticsStatusLabel = null;
    target.mImgLogisticsStatusRight = null;
    target.mTxtLogisticsAuditTip = null;
    target.mRlLogisticStatus = null;
    target.mPeriodContainer = null;
    target.mShowScopeTextView = null;

    // Detaching the listener drops the anonymous class's reference to target, which would
    // otherwise keep the holder reachable from the view.
    clickView.setOnClickListener(null);
    clickView = null;

    // Clearing target last is what marks the binding as spent for the null check above.
    this.target = null;
  }
}
