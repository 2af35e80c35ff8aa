/*
 * Wires the adapter's row holder to its views and colors. The constructor looks up the required
 * text view in the inflated row and resolves two label colors from the row's context, and unbind
 * releases the view reference. ButterKnife finds this class by name when the holder calls bind, so
 * the class name must stay paired with the holder. Unbind may run only once per binding, because a
 * second call finds the holder already null and throws.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public final class InfoMonitorAdapter$Holder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private InfoMonitorAdapter.Holder holder;

    @UiThread
    public InfoMonitorAdapter$Holder_ViewBinding(InfoMonitorAdapter.Holder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "442ab57ebfbbbd3275c43f4bec2c4ba0", 6917529027641081856L, new Class[]{InfoMonitorAdapter.Holder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "442ab57ebfbbbd3275c43f4bec2c4ba0", new Class[]{InfoMonitorAdapter.Holder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = target;
        // findRequiredViewAsType throws an exception naming the field when the layout lacks this
        // id, so both layouts the adapter inflates for Holder must contain it.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        Context context = source.getContext();
        target.lightColor = ContextCompat.getColor(context, R.color.retail_info_monitor_label_light);
        target.grayColor = ContextCompat.getColor(context, R.color.retail_info_monitor_label_gray);
    }

    @Override
    public final void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c6c8245474f0e1d3d11c448e2201ffcf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            InfoMonitorAdapter.Holder holder = this.holder;
            if (holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The colors are plain ints and stay set; only the view reference is dropped.
            this.holder = null;
            holder.textView = null;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c6c8245474f0e1d3d11c448e2201ffcf", new Class[0], Void.TYPE);
        }
    }
}
