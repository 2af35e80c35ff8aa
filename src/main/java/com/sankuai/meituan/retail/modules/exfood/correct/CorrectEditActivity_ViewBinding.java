/*
 * Binds the four views of the correction edit screen into fields of a CorrectEditActivity and
 * clears them again on unbind. The public constructor looks up each view by id under a given root
 * view and casts it to its widget type. The private constructor uses the activity's window decor
 * view as that root. unbind may be called only once, and afterwards the activity's four view
 * fields are null.
 */
package com.sankuai.meituan.retail.modules.exfood.correct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CorrectEditActivity_ViewBinding implements Unbinder {
    /**
     * When a redirect is installed here and PatchProxy.isSupport accepts the call, a constructor
     * hands its arguments to accessDispatch. In the public constructor this skips all four
     * lookups.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3350606495211152910L);
    }

    /**
     * Set by the public constructor and cleared by unbind; unbind uses it both as the activity to
     * clear and as the sign that the bindings are still live.
     */
    public CorrectEditActivity target;

    @UiThread
    private CorrectEditActivity_ViewBinding(final CorrectEditActivity target) {
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33b01c8ac3a4ea11adc88bb818648d7f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33b01c8ac3a4ea11adc88bb818648d7f");
        }
    }

    @UiThread
    public CorrectEditActivity_ViewBinding(CorrectEditActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8faf6a7436fe73bd4e3df07feca85924", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8faf6a7436fe73bd4e3df07feca85924");
            return;
        }
        this.target = target;
        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // of the stated type, so the layout must contain all four views.
        target.tvOldValue = Utils.findRequiredViewAsType(source, R.id.tvOldValue, "field 'tvOldValue'", TextView.class);
        target.etNewValue = Utils.findRequiredViewAsType(source, R.id.etNewValue, "field 'etNewValue'", EditText.class);
        target.tvExtension = Utils.findRequiredViewAsType(source, R.id.tvExtension, "field 'tvExtension'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CorrectEditActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.tvOldValue = null;
            target2.etNewValue = null;
            target2.tvExtension = null;
            target2.gridView = null;
            return;
        }
        // A second unbind ends here, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
