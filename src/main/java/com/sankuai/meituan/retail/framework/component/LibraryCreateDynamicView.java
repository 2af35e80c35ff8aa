/*
 * Supplies a dynamic attribute component that shows two text views filled from a
 * LibraryCreateAttrBean and has a LibraryCreateController attached. The base class uses it through
 * getLayoutId, bindView, createController and getEditableViews. The generated
 * LibraryCreateDynamicView_ViewBinding assigns the two TextView fields from the ids
 * libraryStatement and retail_create_from_library. Every method first asks PatchProxy whether a
 * patch replaces it, and if so returns the patch's result instead.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.LibraryCreateController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.LibraryCreateAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class LibraryCreateDynamicView extends DynamicAttrComponent2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled with the bean's label; the binding class looks this view up by R.id.libraryStatement.
     */
    @BindView(R.layout.retail_product_search_show_all)
    public TextView libraryStatement;
    /**
     * Shows the bean's placeholder and is the only view reported by getEditableViews.
     */
    @BindView(2131496355)
    public TextView librarySkip;

    static {
        Paladin.record(-8796017712536622368L);
    }

    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final AbstractDynamicViewController createController(DynamicAttrBean dynamicAttrBean) {
        // The cast throws ClassCastException if the base passes a different bean type, while a
        // null bean is accepted. The bean is not otherwise used, and each call builds a fresh
        // controller tied to this view.
        Object[] objArr = {(LibraryCreateAttrBean) dynamicAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8252dbba2a8f52bd1564bc52f3597139", 4611686018427387904L) ? (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8252dbba2a8f52bd1564bc52f3597139") : new LibraryCreateController(this);
    }

    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final void bindView(View view, DynamicAttrBean dynamicAttrBean) {
        LibraryCreateAttrBean libraryCreateAttrBean = (LibraryCreateAttrBean) dynamicAttrBean;
        Object[] objArr = {view, libraryCreateAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8df5fa959ed774162123f86ddfa4be0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8df5fa959ed774162123f86ddfa4be0");
            return;
        }
        // The base binding runs before the null check, so it still happens for a null bean; a null
        // bean then leaves both texts as they were.
        super.bindView(view, libraryCreateAttrBean);
        if (libraryCreateAttrBean == null) {
            return;
        }
        // The bean's visibility value is handed to setLoading, then label and placeholder fill the
        // two text views.
        setLoading(libraryCreateAttrBean.visibility);
        this.libraryStatement.setText(libraryCreateAttrBean.label);
        this.librarySkip.setText(libraryCreateAttrBean.placeholder);
    }

    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The layout id is passed through Paladin.trace, and that call's result is returned as the
        // layout id.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "884cb8679ad5ecfa7cf6016e67324da9", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "884cb8679ad5ecfa7cf6016e67324da9")).intValue() : Paladin.trace(R.layout.retail_product_dynamic_library_create_layout);
    }

    /**
     * Repeats bindView step for step, including the same patch key string.
     */
    private void bindLibraryView(View view, LibraryCreateAttrBean libraryCreateAttrBean) {
        Object[] objArr = {view, libraryCreateAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8df5fa959ed774162123f86ddfa4be0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8df5fa959ed774162123f86ddfa4be0");
            return;
        }
        super.bindView(view, libraryCreateAttrBean);
        if (libraryCreateAttrBean == null) {
            return;
        }
        setLoading(libraryCreateAttrBean.visibility);
        this.libraryStatement.setText(libraryCreateAttrBean.label);
        this.librarySkip.setText(libraryCreateAttrBean.placeholder);
    }

    /**
     * Repeats createController with the same patch key, but without the cast.
     */
    private AbstractDynamicViewController createLibraryController(LibraryCreateAttrBean libraryCreateAttrBean) {
        Object[] objArr = {libraryCreateAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8252dbba2a8f52bd1564bc52f3597139", 4611686018427387904L) ? (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8252dbba2a8f52bd1564bc52f3597139") : new LibraryCreateController(this);
    }

    @Override // com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2
    @Nullable
    public final View[] getEditableViews() {
        // Marked Nullable, but this override always returns a one-element array holding
        // librarySkip.
        return new View[]{this.librarySkip};
    }
}
