/*
 * Connects a FoodEditBottomView to its layout. It looks up the two text views and the action
 * container under a root view, stores them in the target's fields, and routes taps on the two text
 * views to the target's deletSpu and foodShelfControl methods. The constructor must run before any
 * of those fields are read. unbind reverses the work once and clears this object's own references
 * along with the target's.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.R;

import pnf.this_.object.does.not.Exist;

/**
 * Keeps the target and both clickable views so that unbind can later detach the same listeners it
 * attached.
 */
public class FoodEditBottomView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private FoodEditBottomView target;
    private View leftView;
    private View rightView;

    @UiThread
    private FoodEditBottomView_ViewBinding(FoodEditBottomView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "743babffbdcd67f415eddbd10f40218a", 6917529027641081856L, new Class[]{FoodEditBottomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "743babffbdcd67f415eddbd10f40218a", new Class[]{FoodEditBottomView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodEditBottomView_ViewBinding(final FoodEditBottomView target, View source) {
        // When PatchProxy reports support, the call goes to PatchProxy.accessDispatch and returns,
        // and none of the lookups or listeners below are set up.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "521cdd843df03da9ba3b6b926183791b", 6917529027641081856L, new Class[]{FoodEditBottomView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "521cdd843df03da9ba3b6b926183791b", new Class[]{FoodEditBottomView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws an IllegalStateException naming this field and method if the id
        // is absent from the source tree, so a layout without tv_left fails here and not at the
        // first tap.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'deletSpu'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Stored so that unbind can remove the click listener; the target field alone would also
        // be nulled there.
        leftView = view;
        // The debouncing listener suppresses rapid repeated taps, so a double tap on delete
        // reaches deletSpu once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "e1374f157447bc63757b345d6189c40b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "e1374f157447bc63757b345d6189c40b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.deletSpu();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'foodShelfControl'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "672062c0a2fed47c2d57427bfde6a8ca", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "672062c0a2fed47c2d57427bfde6a8ca", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.foodShelfControl();
            }
        });
        // No listener is attached here, so unlike the two text views no separate reference is kept
        // for unbind.
        target.llEditAction = Utils.findRequiredViewAsType(source, R.id.ll_edit_action, "field 'llEditAction'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "063071ae13b5b1e28816c6fb97875df5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "063071ae13b5b1e28816c6fb97875df5", new Class[0], Void.TYPE);
            return;
        }
        FoodEditBottomView target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvLeft = null;
            target.tvRight = null;
            target.llEditAction = null;
            // The listeners are removed before the references are dropped, so the views stop
            // calling back into the released target.
            this.leftView.setOnClickListener(null);
            this.leftView = null;
            this.rightView.setOnClickListener(null);
            this.rightView = null;
        }
    }
}
