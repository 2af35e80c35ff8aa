/*
 * Connects EditFoodCategoryActivity to its layout. The public constructor looks up the two text
 * fields by id, stores them directly in the activity's fields, and gives the cancel and confirm
 * buttons listeners that forward to the activity's onClick. The two button views are kept so that
 * unbind can detach their listeners. unbind also clears the activity's fields and the stored
 * target, and it may run only once, because a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodCategoryActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity. unbind sets it to null and uses that null to detect a repeated call.
     */
    private EditFoodCategoryActivity target;
    /**
     * Holds the cancel button so unbind can remove its listener; the next field holds the confirm
     * button for the same reason.
     */
    private View view2131690785;
    private View view2131690786;

    @UiThread
    private EditFoodCategoryActivity_ViewBinding(EditFoodCategoryActivity activity) {
        // Binds against the window's decor view, so the ids are found anywhere in the activity's
        // view tree.
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "8e8c7a9e7fd83414d2dbf88e1ca6a67f", 6917529027641081856L, new Class[]{EditFoodCategoryActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "8e8c7a9e7fd83414d2dbf88e1ca6a67f", new Class[]{EditFoodCategoryActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public EditFoodCategoryActivity_ViewBinding(EditFoodCategoryActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ab5688ddfe67d62bb604da29a39296c9", 6917529027641081856L, new Class[]{EditFoodCategoryActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ab5688ddfe67d62bb604da29a39296c9", new Class[]{EditFoodCategoryActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not an EditText, and
        // the description string names the field in that message.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEdDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'mEdDescription'", EditText.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        this.view2131690785 = findRequiredView;
        // ButterKnife's DebouncingOnClickListener drops a further click that arrives before its
        // posted re-enable runs. A quick double tap on a button therefore reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0ef147b4159c1e1786bed29ad5ef76c6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0ef147b4159c1e1786bed29ad5ef76c6", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Both buttons call the same onClick, which tells them apart by view id.
                    target.onClick(v);
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        this.view2131690786 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e31a2f4cda43ad90fffd79068eb5d688", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e31a2f4cda43ad90fffd79068eb5d688", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68714db7470cd3373c105ba4f1161074", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68714db7470cd3373c105ba4f1161074", new Class[0], Void.TYPE);
            return;
        }
        EditFoodCategoryActivity target = this.target;
        // A second unbind finds target null and throws instead of touching views that were already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the activity's fields, the button listeners and the stored views removes the
        // references between views, binding and activity.
        target.mEtName = null;
        target.mEdDescription = null;
        this.view2131690785.setOnClickListener(null);
        this.view2131690785 = null;
        this.view2131690786.setOnClickListener(null);
        this.view2131690786 = null;
    }
}
