/*
 * ButterKnife binding for EditFoodCategoryBootomView. The constructor looks up each bound view in
 * the source tree, stores it in the target's fields, and wires the delete and change buttons to
 * deleteCategory and changeCategory through debouncing click listeners. It keeps the two button
 * views so that unbind can detach their listeners. unbind then nulls every bound field and clears
 * its own target, so a second call throws IllegalStateException.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodCategoryBootomView_ViewBinding implements Unbinder {
    public EditFoodCategoryBootomView target;

    public View viewDeleteCategory;
    public View viewChangeCategory;

    @UiThread
    private EditFoodCategoryBootomView_ViewBinding(EditFoodCategoryBootomView target) {
        this(target, target);
    }

    @UiThread
    public EditFoodCategoryBootomView_ViewBinding(final EditFoodCategoryBootomView target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is absent from the source
        // tree or the view has the wrong type. The quoted text names the field and method in that
        // error.
        target.textCategoryDescription = Utils.findRequiredViewAsType(source, R.id.text_category_description, "field 'textCategoryDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_category_delete, "field 'btnCategoryDelete' and method 'deleteCategory'");
        target.btnCategoryDelete = Utils.castView(view, R.id.btn_category_delete, "field 'btnCategoryDelete'", TextView.class);
        viewDeleteCategory = view;
        // A debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
        // deleteCategory only once. The clicked view is passed through to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.deleteCategory(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_category_change, "field 'btnCategoryChange' and method 'changeCategory'");
        target.btnCategoryChange = Utils.castView(view, R.id.btn_category_change, "field 'btnCategoryChange'", TextView.class);
        viewChangeCategory = view;
        // changeCategory takes no argument, so the clicked view is not forwarded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.changeCategory();
            }
        });
        target.llBtnBottom = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom, "field 'llBtnBottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EditFoodCategoryBootomView target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textCategoryDescription = null;
        target.btnCategoryDelete = null;
        target.btnCategoryChange = null;
        target.llBtnBottom = null;

        // The listeners are removed because each anonymous listener holds the target. Without
        // this, the buttons would keep calling into a view whose fields are now null.
        viewDeleteCategory.setOnClickListener(null);
        viewDeleteCategory = null;
        viewChangeCategory.setOnClickListener(null);
        viewChangeCategory = null;
    }
}
