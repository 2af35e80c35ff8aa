/*
 * Connects a NormalTextViewHolder to its row view: the constructor keeps the holder as target and
 * fills its mTextView from R.id.text_view, and unbind() clears both references, so each binding
 * can be released once.
 */
package com.sankuai.meituan.retail.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NormalRecyclerViewAdapter$NormalTextViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

    public NormalRecyclerViewAdapter.NormalTextViewHolder target;

  @UiThread
  public NormalRecyclerViewAdapter$NormalTextViewHolder_ViewBinding(NormalRecyclerViewAdapter.NormalTextViewHolder target,
      View source) {
    Object[] objects = {target, source};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // When PatchProxy reports support, the call goes to accessDispatch and the lookup below is
    // skipped.
    if (PatchProxy.isSupport(objects, this, redirect, false, "93c9d8927196d81b5f19267e77450722", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objects, this, redirect, false, "93c9d8927196d81b5f19267e77450722");
      return;
    }
    this.target = target;

    // Throws if the view lacks this id or the view found is not a TextView; the quoted field name
    // appears in that error.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRecyclerViewAdapter.NormalTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() fail the check above.
    this.target = null;

    target.mTextView = null;
  }
}
