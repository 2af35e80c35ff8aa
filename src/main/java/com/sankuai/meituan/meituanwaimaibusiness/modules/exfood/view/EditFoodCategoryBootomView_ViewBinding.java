/*
 * Connects an EditFoodCategoryBootomView to the widgets in its view hierarchy and wires the delete
 * and change buttons to the view's deleteCategory and changeCategory methods. The public
 * constructor looks up each widget by id in source, casts it, and assigns it to the view's public
 * fields. It also keeps the two clickable widgets so their listeners can be removed later. unbind
 * reverses all of this once: it nulls the view's fields, detaches both listeners and clears its
 * own reference, so a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class EditFoodCategoryBootomView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null after unbind; unbind reads it to tell whether bindings were already cleared.
     */
    private EditFoodCategoryBootomView target;
    /**
     * Kept only so unbind can detach the listener set on it.
     */
    private View deleteView;
    private View changeView;

    /**
     * Uses the view itself as the lookup root; the patch check here runs after binding has already
     * finished and does not skip it.
     */
    @UiThread
    private EditFoodCategoryBootomView_ViewBinding(EditFoodCategoryBootomView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "a07c85d8119766dec47cdcb787d24c3a", 6917529027641081856L, new Class[]{EditFoodCategoryBootomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "a07c85d8119766dec47cdcb787d24c3a", new Class[]{EditFoodCategoryBootomView.class}, Void.TYPE);
        }
    }

    /**
     * Each required lookup throws if the id is absent from source and names the field in the
     * message, so a layout missing any of these four ids fails at bind time.
     */
    @UiThread
    public EditFoodCategoryBootomView_ViewBinding(EditFoodCategoryBootomView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "85ca621d916f416507b0bb823715c545", 6917529027641081856L, new Class[]{EditFoodCategoryBootomView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "85ca621d916f416507b0bb823715c545", new Class[]{EditFoodCategoryBootomView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.textCategoryDescription = Utils.findRequiredViewAsType(source, R.id.text_category_description, "field 'textCategoryDescription'", TextView.class);
        // One lookup serves both the field and the click binding; castView then checks the type
        // and throws if the widget is not a TextView.
        View view = Utils.findRequiredView(source, R.id.btn_category_delete, "field 'btnCategoryDelete' and method 'deleteCategory'");
        target.btnCategoryDelete = Utils.castView(view, R.id.btn_category_delete, "field 'btnCategoryDelete'", TextView.class);
        this.deleteView = view;
        // The debouncing listener ignores further clicks that arrive before it re-enables itself,
        // so a quick double tap calls deleteCategory once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "bdd525756b574453d4bb8b0a671eae18", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "bdd525756b574453d4bb8b0a671eae18", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.deleteCategory(v);
                }
            }
        });
        // Same pattern for the change button; its clicks go to changeCategory, which takes no view
        // argument.
        View view2 = Utils.findRequiredView(source, R.id.btn_category_change, "field 'btnCategoryChange' and method 'changeCategory'");
        target.btnCategoryChange = Utils.castView(view2, R.id.btn_category_change, "field 'btnCategoryChange'", TextView.class);
        this.changeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "92d3b193b5135a3a754ba2620a09e337", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "92d3b193b5135a3a754ba2620a09e337", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.changeCategory();
                }
            }
        });
        // llBtnBottom gets no click handler, so unbind only clears the field.
        target.llBtnBottom = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom, "field 'llBtnBottom'", LinearLayout.class);
    }

    /**
     * The target check comes first so that a repeated call fails before it touches click views
     * that are already null.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5c516de3e56fff6049b637786a72a8c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5c516de3e56fff6049b637786a72a8c3", new Class[0], Void.TYPE);
            return;
        }
        EditFoodCategoryBootomView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textCategoryDescription = null;
        target.btnCategoryDelete = null;
        target.btnCategoryChange = null;
        target.llBtnBottom = null;
        // With the listeners removed, clicks after unbind no longer reach the view through the
        // captured target.
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.changeView.setOnClickListener(null);
        this.changeView = null;
    }
}
