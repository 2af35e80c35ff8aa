/*
 * Binds EditFoodCategoryBootomView's view fields. The constructor finds each required view by id
 * in source, stores it in the target's public fields, and installs debouncing click listeners that
 * call deleteCategory and changeCategory. It keeps the two clickable views so unbind can detach
 * their listeners. unbind clears the fields and listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodCategoryBootomView_ViewBinding<T extends EditFoodCategoryBootomView> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared last by unbind; null means the bindings are gone.
     */
    protected T target;

    /**
     * Held only so unbind can remove the listener that captures target.
     */
    private View deleteButtonView;
    private View changeButtonView;

    static {
        b.a("1fb040112dcbf1fa0ae40d80f7892a11");
    }

    @UiThread
    public EditFoodCategoryBootomView_ViewBinding(final T target, View source) {
        // If a patch handles construction, target stays null and nothing is bound, so a later
        // unbind throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "351549e654a8a6895234d8500d7b5084", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "351549e654a8a6895234d8500d7b5084");
            return;
        }


        this.target = target;

        target.textCategoryDescription = Utils.findRequiredViewAsType(source, R.id.text_category_description, "field 'textCategoryDescription'", TextView.class);
        // The description names both the field and the method, so the lookup error says which
        // binding lacked its view.
        View view = Utils.findRequiredView(source, R.id.btn_category_delete, "field 'btnCategoryDelete' and method 'deleteCategory'");
        target.btnCategoryDelete = Utils.castView(view, R.id.btn_category_delete, "field 'btnCategoryDelete'", TextView.class);
        deleteButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until it is re-enabled on the
        // main thread, which stops a double tap from firing deleteCategory twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4af26a16211472c386de83bc16cbbdea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4af26a16211472c386de83bc16cbbdea");
                    return;
                }
                // deleteCategory takes the clicked view; changeCategory below takes no arguments.
                target.deleteCategory(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_category_change, "field 'btnCategoryChange' and method 'changeCategory'");
        target.btnCategoryChange = Utils.castView(view, R.id.btn_category_change, "field 'btnCategoryChange'", TextView.class);
        changeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9958af3ca008ca7032f180904a7c353f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9958af3ca008ca7032f180904a7c353f");
                    return;
                }
                target.changeCategory();

            }
        });
        // Bound as a field only; no click listener is attached.
        target.llBtnBottom = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom, "field 'llBtnBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "60996365e6a989d43e82e6b8500131e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "60996365e6a989d43e82e6b8500131e2");
            return;
        }

        T target = this.target;
        // Guards against a second unbind, which would otherwise hit the null button views below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.textCategoryDescription = null;
        target.btnCategoryDelete = null;
        target.btnCategoryChange = null;
        target.llBtnBottom = null;

        // Removing the listeners drops the anonymous objects that hold target.
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        changeButtonView.setOnClickListener(null);
        changeButtonView = null;

        // Cleared last, so the null check above catches any repeat call.
        this.target = null;
    }
}
