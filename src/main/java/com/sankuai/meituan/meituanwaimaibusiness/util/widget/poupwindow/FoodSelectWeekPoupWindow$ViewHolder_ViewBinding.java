/*
 * Wires the popup ViewHolder's fields to views found by id inside a given root view, and clears
 * them again on unbind. The constructor fills the two text views and the seven checkboxes in one
 * pass. unbind nulls the same fields and the stored target, so calling it a second time throws.
 * Both methods run on the UI thread, as their annotations require.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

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

import pnf.this_.object.does.not.Exist;

public class FoodSelectWeekPoupWindow$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled; it is null once unbind has run, and that is how a repeated
     * unbind is detected.
     */
    private FoodSelectWeekPoupWindow.ViewHolder target;

    @UiThread
    public FoodSelectWeekPoupWindow$ViewHolder_ViewBinding(FoodSelectWeekPoupWindow.ViewHolder viewHolder, View view) {
        // If PatchProxy supplies a replacement, it handles the call and no field is bound; target
        // stays null, so a later unbind throws.
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "b676f02266fdea764aeff5a7f70dd981", 6917529027641081856L, new Class[]{FoodSelectWeekPoupWindow.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "b676f02266fdea764aeff5a7f70dd981", new Class[]{FoodSelectWeekPoupWindow.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = viewHolder;
        // Each lookup requires a view with that id under the root, of the given class; otherwise
        // findRequiredViewAsType throws, naming the quoted field in the message. A layout missing
        // any of these ids therefore fails here, at construction.
        viewHolder.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewHolder.tvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewHolder.checkbox1 = Utils.findRequiredViewAsType(view, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
        viewHolder.checkbox2 = Utils.findRequiredViewAsType(view, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
        viewHolder.checkbox3 = Utils.findRequiredViewAsType(view, R.id.checkbox_3, "field 'checkbox3'", CheckBox.class);
        viewHolder.checkbox4 = Utils.findRequiredViewAsType(view, R.id.checkbox_4, "field 'checkbox4'", CheckBox.class);
        viewHolder.checkbox5 = Utils.findRequiredViewAsType(view, R.id.checkbox_5, "field 'checkbox5'", CheckBox.class);
        viewHolder.checkbox6 = Utils.findRequiredViewAsType(view, R.id.checkbox_6, "field 'checkbox6'", CheckBox.class);
        viewHolder.checkbox7 = Utils.findRequiredViewAsType(view, R.id.checkbox_7, "field 'checkbox7'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2693e5373cbc4fe753ebf7afe3b062a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2693e5373cbc4fe753ebf7afe3b062a3", new Class[0], Void.TYPE);
            return;
        }
        FoodSelectWeekPoupWindow.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            // A second unbind ends here, and so does an unbind after a patched constructor left
            // target unset.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind fail at once instead of working
        // on an already released holder.
        this.target = null;
        viewHolder.tvCancel = null;
        viewHolder.tvSave = null;
        viewHolder.checkbox1 = null;
        viewHolder.checkbox2 = null;
        viewHolder.checkbox3 = null;
        viewHolder.checkbox4 = null;
        viewHolder.checkbox5 = null;
        viewHolder.checkbox6 = null;
        viewHolder.checkbox7 = null;
    }
}
