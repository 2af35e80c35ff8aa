/*
 * Connects an EditFoodComboItem to its inflated views. The constructor looks up the edit field,
 * the error text and the error group by id and assigns them to the target's fields. It also routes
 * taps on the close icon to target.onViewClicked through a debouncing listener. unbind undoes this
 * by nulling the fields, removing the click listener and clearing target, so calling it a second
 * time throws IllegalStateException.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.combo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodComboItem_ViewBinding<T extends EditFoodComboItem> implements Unbinder {
    protected T target;

    private View closeView;

    @UiThread
    public EditFoodComboItem_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a layout that lacks one of these ids fails here instead of
        // leaving a null field.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        target.groupErrorMsg = Utils.findRequiredViewAsType(source, R.id.group_error_msg, "field 'groupErrorMsg'", Group.class);

        // button
        closeView = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edit = null;
        target.tvErrorMsg = null;
        target.groupErrorMsg = null;

        // Removing the listener stops the icon from holding the anonymous listener, which captures
        // target, after unbinding.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
