/*
 * Connects FoodSelectWeekPoupWindow.ViewHolder to its inflated layout. The constructor looks up
 * the cancel and save labels and the seven day checkboxes by id and stores them on the holder, and
 * unbind sets those fields back to null. ButterKnife.bind, called from the holder's constructor,
 * builds this object. Both methods first offer the call to PatchProxy and skip their own body when
 * it reports a redirect.
 */
package com.sankuai.wme.wmproduct.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodSelectWeekPoupWindow$ViewHolder_ViewBinding<T extends FoodSelectWeekPoupWindow.ViewHolder> implements Unbinder {

    /**
     * Static hook read by both PatchProxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public FoodSelectWeekPoupWindow$ViewHolder_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "40f6702cb0fddd7eaa8e90819b1c816b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "40f6702cb0fddd7eaa8e90819b1c816b");
            return;
        }

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // requested type; the quoted field name is used in that error message.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
        target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
        target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox_3, "field 'checkbox3'", CheckBox.class);
        target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox_4, "field 'checkbox4'", CheckBox.class);
        target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox_5, "field 'checkbox5'", CheckBox.class);
        target.checkbox6 = Utils.findRequiredViewAsType(source, R.id.checkbox_6, "field 'checkbox6'", CheckBox.class);
        target.checkbox7 = Utils.findRequiredViewAsType(source, R.id.checkbox_7, "field 'checkbox7'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9dd0bba8c6826d8e225032ee01204bfd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9dd0bba8c6826d8e225032ee01204bfd");
            return;
        }

        T target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the holder's references to the views.
        target.tvCancel = null;
        target.tvSave = null;
        target.checkbox1 = null;
        target.checkbox2 = null;
        target.checkbox3 = null;
        target.checkbox4 = null;
        target.checkbox5 = null;
        target.checkbox6 = null;
        target.checkbox7 = null;

        this.target = null;
    }

}
