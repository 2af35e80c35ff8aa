/*
 * ButterKnife Unbinder for ChangePrinterDataActivity: it fills lvChangeData with the ListView
 * whose id is lv_change_data and clears that field again in unbind.
 */
package com.sankuai.wme.printer.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

public class ChangePrinterDataActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ChangePrinterDataActivity target;

    @UiThread
    private ChangePrinterDataActivity_ViewBinding(ChangePrinterDataActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "9bb391d1bde1a3e351de49e742b89381", 6917529027641081856L, new Class[]{ChangePrinterDataActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "9bb391d1bde1a3e351de49e742b89381", new Class[]{ChangePrinterDataActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ChangePrinterDataActivity_ViewBinding(ChangePrinterDataActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "4730d6fcc729820db1b597ac168201cc", 6917529027641081856L, new Class[]{ChangePrinterDataActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "4730d6fcc729820db1b597ac168201cc", new Class[]{ChangePrinterDataActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if no view has this id or the view is not a ListView; the
        // quoted field description names the field in that error.
        target.lvChangeData = Utils.findRequiredViewAsType(source, R.id.lv_change_data, "field 'lvChangeData'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08bc4e9b17bcd3a03b7d6190ed39cc1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08bc4e9b17bcd3a03b7d6190ed39cc1f", new Class[0], Void.TYPE);
            return;
        }
        // Each binding can be cleared only once: the first call nulls target, and any later call
        // throws IllegalStateException. Nulling lvChangeData drops the activity's reference to the
        // list view.
        ChangePrinterDataActivity target = this.target;
        if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
        this.target = null;
        target.lvChangeData = null;
    }
}
