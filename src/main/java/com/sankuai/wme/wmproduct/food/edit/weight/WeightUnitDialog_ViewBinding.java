/*
 * Connects WeightUnitDialog to its inflated layout. The constructor copies the two RecyclerViews
 * into the dialog's public fields and attaches click handlers to the cancel and done views that
 * call miss and done. unbind undoes all of this and may be called only once.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WeightUnitDialog_ViewBinding<T extends WeightUnitDialog> implements Unbinder {

  protected T target;

  private View cancelView;
  private View doneView;

  @UiThread
  public WeightUnitDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the string names the field in that
    // error.
    target.mDescList = Utils.findRequiredViewAsType(source, R.id.desc_list, "field 'mDescList'", RecyclerView.class);
    target.mUnitList = Utils.findRequiredViewAsType(source, R.id.unit_list, "field 'mUnitList'", RecyclerView.class);

    cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'miss'");
    // DebouncingOnClickListener drops a click that arrives right after another one has been
    // handled, so done cannot fire twice from a double tap.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.miss();
      }
    });

    doneView = Utils.findRequiredView(source, R.id.tv_done, "method 'done'");
    doneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is nulled at the end of the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mDescList = null;
    target.mUnitList = null;

    // Removing the listeners stops the views from holding a reference to the dialog after
    // unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
