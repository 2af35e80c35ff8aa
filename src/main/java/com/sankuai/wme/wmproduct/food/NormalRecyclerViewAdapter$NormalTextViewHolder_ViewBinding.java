/*
 * Binds and unbinds the one text view of a NormalTextViewHolder under the ButterKnife Unbinder
 * contract. The constructor finds R.id.text_view in the source view and stores it in the holder's
 * mTextView. unbind clears that field and the stored target, so calling unbind a second time
 * throws. Both methods first ask PatchProxy whether changeQuickRedirect redirects them; if so,
 * they dispatch the call there and return without doing their own work.
 */
package com.sankuai.wme.wmproduct.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NormalRecyclerViewAdapter$NormalTextViewHolder_ViewBinding<T extends NormalRecyclerViewAdapter.NormalTextViewHolder> implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  protected T target;

  @UiThread
  public NormalRecyclerViewAdapter$NormalTextViewHolder_ViewBinding(T target, View source) {
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ab7208e3dfb2d2ce5953826063b279f9", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ab7208e3dfb2d2ce5953826063b279f9");
      return;
    }

    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is absent or of another
    // type, so after construction mTextView is a usable TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b44ed815584632dd607a399eff65696d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b44ed815584632dd607a399eff65696d");
      return;
    }

    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;

    this.target = null;
  }
}
