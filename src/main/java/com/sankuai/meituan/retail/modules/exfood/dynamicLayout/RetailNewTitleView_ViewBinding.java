/*
 * Binds and clears RetailNewTitleView's EditText. The constructor looks up the required view by id
 * in the source view and casts it to EditText. unbind nulls that field and drops the binding's own
 * target reference.
 */
package com.sankuai.meituan.retail.modules.exfood.dynamicLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.retail.R;

public class RetailNewTitleView_ViewBinding implements Unbinder {
  private RetailNewTitleView target;

  @UiThread
  private RetailNewTitleView_ViewBinding(RetailNewTitleView target) {
    // Passes the target as its own source, so the lookup searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public RetailNewTitleView_ViewBinding(RetailNewTitleView target, View source) {
    this.target = target;

    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.tv_retail_food_title, "field 'mEditTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {

    RetailNewTitleView target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTitle = null;
  }
}
