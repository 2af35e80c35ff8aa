/*
 * Binds and unbinds the two views of a LocalVideoListAdapter.ViewHolder. The constructor finds the
 * image and duration views in the item view and stores them in the holder's fields. unbind clears
 * those fields and this object's holder reference, so it works once per binding. Any later call
 * throws instead of doing nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.SquareImageView;

public class LocalVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private LocalVideoListAdapter.ViewHolder holder;

    @UiThread
    public LocalVideoListAdapter$ViewHolder_ViewBinding(LocalVideoListAdapter.ViewHolder holder, View source) {
        // When PatchProxy reports a redirect for this constructor, the dispatched call runs
        // instead. Neither the holder reference nor the views are set here then.
        if (PatchProxy.isSupport(new Object[]{holder, source}, this, patchRedirect, false, "44ca13a365288e450afba9e84646e821", 6917529027641081856L, new Class[]{LocalVideoListAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, source}, this, patchRedirect, false, "44ca13a365288e450afba9e84646e821", new Class[]{LocalVideoListAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = holder;
        // findRequiredViewAsType fails when the id is absent or the view has a different type. The
        // quoted text names the field in that error.
        holder.imageItem = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'imageItem'", SquareImageView.class);
        holder.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "43fb0ef9792e7abdfb20aac56d1e29a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "43fb0ef9792e7abdfb20aac56d1e29a4", new Class[0], Void.TYPE);
            return;
        }
        LocalVideoListAdapter.ViewHolder holder = this.holder;
        // A null reference means unbind already ran, so a repeated call is reported as an error.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the views so that a second unbind reaches the check
            // above.
            this.holder = null;
            holder.imageItem = null;
            holder.tvDuration = null;
        }
    }
}
