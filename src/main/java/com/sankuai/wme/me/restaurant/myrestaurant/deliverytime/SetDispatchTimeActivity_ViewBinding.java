/*
 * Connects a SetDispatchTimeActivity to the views in its layout and sends clicks back to it. The
 * constructor looks up each required view under the source view by id and stores it in a field of
 * the target. For the start time, end time, save and delete views, it also installs a debounced
 * listener that calls the matching target method. Those four views are kept in this object so that
 * unbind can detach their listeners later. Build it once per layout on the UI thread, and call
 * unbind exactly once when the views are done with, because a second call throws.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SetDispatchTimeActivity_ViewBinding<T extends SetDispatchTimeActivity> implements Unbinder {
    /**
     * Hotfix hook read at the top of each method here: when PatchProxy reports a patch for that
     * method, the patch runs and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    static {
        com.meituan.android.paladin.b.a("6654604361816e06fa1c3ebccadca724");
    }
  /**
   * The activity whose view fields get filled; unbind sets it back to null, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * This field and the next three views are kept only so unbind can remove their click listeners;
   * each one is also stored in a field of the target.
   */
  private View startTimeView;

  private View endTimeView;

  private View saveView;

  private View deleteView;

  @UiThread
  public SetDispatchTimeActivity_ViewBinding(final T target, View source) {
      Object[] objArr = {target, source};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      // When a patch replaces this constructor, none of the lookups below run in this object.
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "757ddc9b3ed8f3c1fad43600ea480b36", 6917529027641081856L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "757ddc9b3ed8f3c1fad43600ea480b36");
          return;
      }
    // Stored so unbind can reach the target; the listeners use the captured final parameter
    // instead.
    this.target = target;

    View view;
    // The untyped view is fetched separately from the cast because the same reference is also
    // needed for startTimeView and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mStartTime' and method 'selectStartTime'");
    target.mStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mStartTime'", TextView.class);
    startTimeView = view;
    // Debounced listener: a second click that arrives before the first has been handled is
    // dropped, so a double tap calls selectStartTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f5fa791b5b4ac2ab4e0e6b5dabe81165", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5fa791b5b4ac2ab4e0e6b5dabe81165");
              return;
          }
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mEndTime' and method 'selectEndTime'");
    target.mEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a6618663769a4126bc778f60142a5a6f", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a6618663769a4126bc778f60142a5a6f");
              return;
          }
        target.selectEndTime();
      }
    });
    // These three views get no listener, so no reference is kept here and unbind only nulls their
    // target fields.
    target.mTimeSection = Utils.findRequiredViewAsType(source, R.id.rl_time_section, "field 'mTimeSection'", RelativeLayout.class);
    target.mDeliveryTime = Utils.findRequiredViewAsType(source, R.id.et_delivery_time, "field 'mDeliveryTime'", EditText.class);
    target.mWarningTip = Utils.findRequiredViewAsType(source, R.id.tv_warning_tip, "field 'mWarningTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'save'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1580e48e22c398a3539e080a79cfe088", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1580e48e22c398a3539e080a79cfe088");
              return;
          }
        target.save();
      }
    });
    // The delete button is bound and wired the same way as save, calling target.delete on a
    // debounced click.
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'mDelete' and method 'delete'");
    target.mDelete = Utils.castView(view, R.id.bt_delete, "field 'mDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public final void doClick(View p0) {
          Object[] objArr = {p0};
          ChangeQuickRedirect changeQuickRedirect = patchRedirect;
          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b57b4a7c4c7710086f97480ef8b0213f", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b57b4a7c4c7710086f97480ef8b0213f");
              return;
          }
        target.delete();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b015a7adfbe7c45dd9665c5d19054cd1", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b015a7adfbe7c45dd9665c5d19054cd1");
          return;
      }
    T target = this.target;
    // Fails fast on a repeated call instead of dereferencing the view fields, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity drop its view references even if the activity
    // object outlives this layout.
    target.mStartTime = null;
    target.mEndTime = null;
    target.mTimeSection = null;
    target.mDeliveryTime = null;
    target.mWarningTip = null;
    target.mSave = null;
    target.mDelete = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable; each saved view is then cleared too.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // Cleared last; this is the value the null check above relies on.
    this.target = null;
  }
}
