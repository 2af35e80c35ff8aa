/*
 * Connects one open-hours row to its ViewHolder and later disconnects it. The constructor finds
 * the start and end time texts, the delete icon and the root layout by id and stores them in the
 * holder. unbind() drops the holder and nulls those fields, and it works only once per binding.
 */
package com.sankuai.wme.me.restaurant.openhours;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AdapterOpenHours$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AdapterOpenHours.ViewHolder holder;

    @UiThread
    public AdapterOpenHours$ViewHolder_ViewBinding(AdapterOpenHours.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport accepts the call, PatchProxy.accessDispatch runs instead and the
        // lookups below are skipped, so the holder's fields stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51b942bb4fb8f7a3bae0424a30b67822", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51b942bb4fb8f7a3bae0424a30b67822");
            return;
        }
        this.holder = viewHolder;
        // findRequiredViewAsType throws if the id is missing from the row or names a view of
        // another type. The quoted text names the field in that error.
        viewHolder.start = Utils.findRequiredViewAsType(view, R.id.txt_adapter_open_hours_start, "field 'start'", TextView.class);
        viewHolder.end = Utils.findRequiredViewAsType(view, R.id.txt_adapter_open_hours_end, "field 'end'", TextView.class);
        viewHolder.delete = Utils.findRequiredViewAsType(view, R.id.img_adapter_open_hours_delete, "field 'delete'", ImageView.class);
        viewHolder.rootView = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterOpenHours.ViewHolder viewHolder = this.holder;
        // A second unbind finds holder already null and throws instead of doing nothing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.start = null;
        viewHolder.end = null;
        viewHolder.delete = null;
        viewHolder.rootView = null;
    }
}
