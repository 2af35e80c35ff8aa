/*
 * Binds RetailFoodEditAttrView's views from its inflated layout. inject looks up the edit label,
 * the empty-state layout and the attribute list view by id and stores them in the target's fields.
 * It also wires the edit label's click to target.onClickAttr, while reset clears the fields.
 * ButterKnife.inject(this, view) in the view's two-argument constructor reaches this class by
 * name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailFoodEditAttrView$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailFoodEditAttrView$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec3a8466f6a4df53e15eeaec151f1c30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec3a8466f6a4df53e15eeaec151f1c30", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, final RetailFoodEditAttrView target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        // A registered patch takes over the whole binding, and then none of the fields below is
        // set.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "c26448a5231c1286b9bb9e35fb4e2c7c", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailFoodEditAttrView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "c26448a5231c1286b9bb9e35fb4e2c7c", new Class[]{ButterKnife.Finder.class, RetailFoodEditAttrView.class, Object.class}, Void.TYPE);
            return;
        }
        // The description names both the field and the click method, for the error
        // findRequiredView raises when the id is missing.
        View view = finder.findRequiredView(source, R.id.tv_edit_attr, "field 'tvEditAttr' and method 'onClickAttr'");
        target.tvEditAttr = (TextView) view;
        // The listener captures target, so a tap calls onClickAttr on the view this call bound,
        // unless a patch for the listener takes over.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2cf8082fe85611fcb78fdc9ebbdf4cff", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2cf8082fe85611fcb78fdc9ebbdf4cff", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClickAttr();
                }
            }
        });
        target.llEmputyAttr = (LinearLayout) finder.findRequiredView(source, R.id.ll_emputy_attr, "field 'llEmputyAttr'");
        // The cast needs the layout to declare a RetailFoodAttributeShowView at this id; any other
        // view type fails here with a ClassCastException.
        target.mLlAttrView = (RetailFoodAttributeShowView) finder.findRequiredView(source, R.id.ll_attr_view, "field 'mLlAttrView'");
    }

    public static void reset(RetailFoodEditAttrView target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "93499952b3a7452e453b7d1e955a9998", 4611686018427387904L, new Class[]{RetailFoodEditAttrView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "93499952b3a7452e453b7d1e955a9998", new Class[]{RetailFoodEditAttrView.class}, Void.TYPE);
            return;
        }
        // After this, showAttrs and refreshAttrs dereference a null mLlAttrView, so they must only
        // run between inject and reset.
        target.tvEditAttr = null;
        target.llEmputyAttr = null;
        target.mLlAttrView = null;
    }
}
