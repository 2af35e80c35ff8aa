/*
 * ButterKnife Unbinder for PrintPreviewActivity. It fills mViewPager (id viewpager) and
 * tvChangePrinterData (id tv_change_printer_data) from a source view, and unbind clears both
 * fields and its own target.
 */
package com.sankuai.wme.printer.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

public class PrintPreviewActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private PrintPreviewActivity target;

    @UiThread
    private PrintPreviewActivity_ViewBinding(PrintPreviewActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "0be649849cbf8d7f3bbb48b2121c168f", 6917529027641081856L, new Class[]{PrintPreviewActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "0be649849cbf8d7f3bbb48b2121c168f", new Class[]{PrintPreviewActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public PrintPreviewActivity_ViewBinding(PrintPreviewActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "80cd4205a8ac297d1995f6e90214d9ff", 6917529027641081856L, new Class[]{PrintPreviewActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "80cd4205a8ac297d1995f6e90214d9ff", new Class[]{PrintPreviewActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws if the id is absent or the view has the wrong type, so a layout
        // without either view fails here rather than leaving a null field. The quoted string names
        // the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvChangePrinterData = Utils.findRequiredViewAsType(source, R.id.tv_change_printer_data, "field 'tvChangePrinterData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c0837cd0d0269ccb13431372afb87a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c0837cd0d0269ccb13431372afb87a1", new Class[0], Void.TYPE);
            return;
        }
        // unbind works only once: target is nulled on the first call, so a second call throws.
        // Both view fields are cleared so the activity holds no reference to the views.
        PrintPreviewActivity target = this.target;
        if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
        this.target = null;
        target.mViewPager = null;
        target.tvChangePrinterData = null;
    }
}
