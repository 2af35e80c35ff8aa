/*
 * Connects a SettingDeliveryTimeActivity to the views in its layout and sends clicks on four of
 * them back to it. The constructor fills sixteen target fields by id under the source view. For
 * the normal time, add special time, add time and save views, it also installs a debounced
 * listener that calls a target method. Those four views are kept here so that unbind can detach
 * their listeners. Build it once per layout on the UI thread, and call unbind once afterwards,
 * because a second call throws IllegalStateException.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.MTSwitch;

public class SettingDeliveryTimeActivity_ViewBinding<T extends SettingDeliveryTimeActivity> implements Unbinder {
    /**
     * Hotfix hook checked at the start of each method: if PatchProxy reports a patch for the
     * method, the patch runs and the body that follows is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    static {
        com.meituan.android.paladin.b.a("2b6c65c0e9ce64d6b8cbcd0155173e19");
    }
  /**
   * The bound activity; unbind nulls it, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * This field and the next three hold the clickable views only so unbind can remove their
   * listeners; the same views are also in target fields.
   */
  private View normalTimeView;

  private View addSpecialTimeView;

  private View addTimeView;

  private View saveView;

  @UiThread
  public SettingDeliveryTimeActivity_ViewBinding(final T target, View source) {
      Object[] objArr = {target, source};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      // When a patch handles the constructor, this object keeps no target and no views.
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b3a00d2b36f09c53e47de48bcd48b6c", 6917529027641081856L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b3a00d2b36f09c53e47de48bcd48b6c");
          return;
      }
    this.target = target;

    // The first four views get no listener, so each is found and cast in a single call.
    target.mAdjustReason = Utils.findRequiredViewAsType(source, R.id.tv_adjust_reason, "field 'mAdjustReason'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.delivery_time_switch, "field 'mSwitch'", MTSwitch.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
    target.mDeliveryTimeEditLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time_edit, "field 'mDeliveryTimeEditLinearLayout'", LinearLayout.class);
    View view;
    // The untyped view is looked up first because it is needed three times: cast into mNormalTime,
    // saved in normalTimeView, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_normal_time, "field 'mNormalTime' and method 'jumpSetTimePageFromNormal'");
    target.mNormalTime = Utils.castView(view, R.id.tv_normal_time, "field 'mNormalTime'", TextView.class);
    normalTimeView = view;
    // Debounced listener: a click that arrives before the previous one has been handled is
    // ignored, so a quick double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "57fc86b3cf8b80c75877912c10f75cb7", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "57fc86b3cf8b80c75877912c10f75cb7");
              return;
          }
        target.jumpSetTimePageFromNormal();
      }
    });
    // The view with id tv_add_special_time fills mAddTimeBtn and calls
    // jumpSetTimePageFromSpecialTime; it is a different view from tv_add_time below, which fills
    // mAddTime.
    view = Utils.findRequiredView(source, R.id.tv_add_special_time, "field 'mAddTimeBtn' and method 'jumpSetTimePageFromSpecialTime'");
    target.mAddTimeBtn = Utils.castView(view, R.id.tv_add_special_time, "field 'mAddTimeBtn'", TextView.class);
    addSpecialTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "523a3c666e3880f8233bda4456479614", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "523a3c666e3880f8233bda4456479614");
              return;
          }
        target.jumpSetTimePageFromSpecialTime();
      }
    });
    target.mSpecialTimes = Utils.findRequiredViewAsType(source, R.id.ll_special_times, "field 'mSpecialTimes'", LinearLayout.class);
    target.mProposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'mProposal'", TextView.class);
    // The add time view calls jumpSetTimePageFromAddTime, a separate entry point from the special
    // time one above.
    view = Utils.findRequiredView(source, R.id.tv_add_time, "field 'mAddTime' and method 'jumpSetTimePageFromAddTime'");
    target.mAddTime = Utils.castView(view, R.id.tv_add_time, "field 'mAddTime'", TextView.class);
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a92a5867be51a2fbcd7f0acac36477ad", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a92a5867be51a2fbcd7f0acac36477ad");
              return;
          }
        target.jumpSetTimePageFromAddTime();
      }
    });
    // The ids are used exactly as spelled in the layout; renaming one there without changing it
    // here makes the constructor throw.
    target.mStepTextView = Utils.findRequiredViewAsType(source, R.id.tv_step_km, "field 'mStepTextView'", TextView.class);
    target.mTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_tile_one, "field 'mTitleOne'", TextView.class);
    target.mTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_tile_two, "field 'mTitleTwo'", TextView.class);
    target.mDeliveryTimeRuleLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time_rule, "field 'mDeliveryTimeRuleLinearLayout'", LinearLayout.class);
    target.mRule = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_rule, "field 'mRule'", TextView.class);
    target.mPunishment = Utils.findRequiredViewAsType(source, R.id.tv_punishment, "field 'mPunishment'", TextView.class);
    // The save id has the same name as in the dispatch time screen, but each lookup searches only
    // under this binding's source view.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'saveDispatch'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "53cbe074a25d13c26fd5bc3732b4587e", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "53cbe074a25d13c26fd5bc3732b4587e");
              return;
          }
        target.saveDispatch();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "29d9de83193a40e40389d3028d0be41a", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "29d9de83193a40e40389d3028d0be41a");
          return;
      }
    T target = this.target;
    // A second unbind finds target null and throws instead of touching listeners on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all sixteen fields lets the activity drop its view references even if it outlives
    // the layout.
    target.mAdjustReason = null;
    target.mSwitch = null;
    target.mTips = null;
    target.mDeliveryTimeEditLinearLayout = null;
    target.mNormalTime = null;
    target.mAddTimeBtn = null;
    target.mSpecialTimes = null;
    target.mProposal = null;
    target.mAddTime = null;
    target.mStepTextView = null;
    target.mTitleOne = null;
    target.mTitleTwo = null;
    target.mDeliveryTimeRuleLinearLayout = null;
    target.mRule = null;
    target.mPunishment = null;
    target.mSave = null;

    // The listeners capture target, so removing them keeps these views from holding the activity;
    // the saved references are then cleared.
    normalTimeView.setOnClickListener(null);
    normalTimeView = null;
    addSpecialTimeView.setOnClickListener(null);
    addSpecialTimeView = null;
    addTimeView.setOnClickListener(null);
    addTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Reset last, so that the null check above reports any further unbind.
    this.target = null;
  }
}
