/*
 * Connects the preview dialog's two view fields to views found by id in an inflated layout, and
 * clears them again on unbind. The constructor runs once for each inflated view, and each binding
 * can be unbound only once.
 */
package com.sankuai.wme.decoration.poster.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

public class AddPosterPreviewOnlyDialog_ViewBinding<T extends AddPosterPreviewOnlyDialog> implements Unbinder {public static ChangeQuickRedirect changeQuickRedirect; static { b.a("175b308db516373655c32ef0eda33c50"); } 
  protected T target;

  @UiThread
  public AddPosterPreviewOnlyDialog_ViewBinding(T target, View source) {
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "49911a4082dd8b2ed0e64510ff63fc7a", 6917529027641081856L)) {PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "49911a4082dd8b2ed0e64510ff63fc7a");return;}
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the quoted field name appears in that error message.
    target.mPosterContainer = Utils.findRequiredViewAsType(source, R.id.poster_container, "field 'mPosterContainer'", ImageView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fef76a11a8bf0abee618fac709ade417", 4611686018427387904L)) {PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fef76a11a8bf0abee618fac709ade417");return;}
    T target = this.target;
    // unbind sets target to null at the end, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPosterContainer = null;
    target.mActionBar = null;

    this.target = null;
  }
}
