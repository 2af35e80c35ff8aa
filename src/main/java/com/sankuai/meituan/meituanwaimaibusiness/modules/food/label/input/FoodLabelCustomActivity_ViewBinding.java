/*
 * Wires the custom-label activity's views and delete handler, and later releases them. The public
 * constructor looks up the two EditTexts and the delete TextView in the given root view and stores
 * them on the activity's fields. It also attaches a debouncing click listener that calls
 * onDeleteClicked. The private constructor uses the window's decor view as that root. unbind
 * clears the same fields and the listener, and may run only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelCustomActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodLabelCustomActivity target;
    /**
     * Kept apart from target.tvDelete so that unbind can still detach the listener after it has
     * nulled the activity's fields.
     */
    private View deleteView;

    @UiThread
    private FoodLabelCustomActivity_ViewBinding(FoodLabelCustomActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "58b19494168fdbe4b3094a15e68aaae9", 6917529027641081856L, new Class[]{FoodLabelCustomActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "58b19494168fdbe4b3094a15e68aaae9", new Class[]{FoodLabelCustomActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelCustomActivity_ViewBinding(final FoodLabelCustomActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "323ded178f035c7000cc6605f9f858c3", 6917529027641081856L, new Class[]{FoodLabelCustomActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "323ded178f035c7000cc6605f9f858c3", new Class[]{FoodLabelCustomActivity.class, View.class}, Void.TYPE);
        } else {
            this.target = target;
            // findRequiredViewAsType fails with the quoted field description if the id is missing
            // or the view is of another type, so a layout change shows up at bind time rather than
            // as a later null.
            target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
            target.edValue = Utils.findRequiredViewAsType(source, R.id.ed_value, "field 'edValue'", EditText.class);
            // Fetched once and then cast, because this one view serves both the tvDelete field and
            // the click handler, as the description string says.
            View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDeleteClicked'");
            target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
            deleteView = view;
            // The debouncing listener drops rapid repeat clicks, so a double tap runs
            // onDeleteClicked, and with it setResult and finish, only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8eb85e1f345b0e6e9e859dd97e8c5fd9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8eb85e1f345b0e6e9e859dd97e8c5fd9", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.onDeleteClicked();
                    }
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb74a44d13fbfaaa4f3d53fc9f4be173", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb74a44d13fbfaaa4f3d53fc9f4be173", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelCustomActivity target = this.target;
        // A second unbind throws instead of running again, because the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.edValue = null;
        target.tvDelete = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
