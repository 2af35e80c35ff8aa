/*
 * Attaches a FoodEditBottomView to the two action controls and the container in its layout, and
 * releases them on unbind. The tv_left child becomes tvLeft and sends debounced clicks to
 * deletSpu. The tv_right child becomes tvRight and sends them to foodShelfControl, and
 * ll_edit_action is stored as llEditAction. Both clicked children are kept in this binding so
 * unbind can detach their listeners after nulling the target's fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodEditBottomView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind; its null state is what makes a repeated unbind
     * fail.
     */
    private FoodEditBottomView target;
    /**
     * leftView and rightView hold the two clickable children so unbind can remove their listeners.
     */
    private View leftView;
    private View rightView;

    @UiThread
    private FoodEditBottomView_ViewBinding(FoodEditBottomView foodEditBottomView) {
        // The target doubles as the root view searched for the child ids.
        this(foodEditBottomView, foodEditBottomView);
        if (PatchProxy.isSupport(new Object[]{foodEditBottomView}, this, patchRedirect, false, "b8c8f332fd90ceae62dd762217fc689c", 6917529027641081856L, new Class[]{FoodEditBottomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditBottomView}, this, patchRedirect, false, "b8c8f332fd90ceae62dd762217fc689c", new Class[]{FoodEditBottomView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodEditBottomView_ViewBinding(final FoodEditBottomView foodEditBottomView, View view) {
        // If a patch handles construction, nothing is bound and target stays null.
        if (PatchProxy.isSupport(new Object[]{foodEditBottomView, view}, this, patchRedirect, false, "9a315ad97853bda049ec59e1d6607be6", 6917529027641081856L, new Class[]{FoodEditBottomView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodEditBottomView, view}, this, patchRedirect, false, "9a315ad97853bda049ec59e1d6607be6", new Class[]{FoodEditBottomView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodEditBottomView;
        // Fetching as a plain View first lets the same child serve both as the typed tvLeft field
        // and as the click source.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_left, "field 'tvLeft' and method 'deletSpu'");
        foodEditBottomView.tvLeft = Utils.castView(findRequiredView, R.id.tv_left, "field 'tvLeft'", TextView.class);
        this.leftView = findRequiredView;
        // Each debounced listener drops a click that arrives before an earlier one has finished,
        // so one fast double tap on tv_left calls deletSpu once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "6a647a1b77eaf6b6a8df703e85f7d736", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "6a647a1b77eaf6b6a8df703e85f7d736", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodEditBottomView.deletSpu();
                }
            }
        });
        // tv_right follows the same steps as tv_left, with its own stored view and listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'foodShelfControl'");
        foodEditBottomView.tvRight = Utils.castView(findRequiredView2, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.rightView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "00731407cc6a8e32b8ddde5f38709e73", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "00731407cc6a8e32b8ddde5f38709e73", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodEditBottomView.foodShelfControl();
                }
            }
        });
        // A missing ll_edit_action id throws here, after both listeners have already been
        // attached.
        foodEditBottomView.llEditAction = Utils.findRequiredViewAsType(view, R.id.ll_edit_action, "field 'llEditAction'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9c6466d13bae16d429bdd5dfdc12d031", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9c6466d13bae16d429bdd5dfdc12d031", new Class[0], Void.TYPE);
            return;
        }
        FoodEditBottomView foodEditBottomView = this.target;
        // Rejects a second unbind with IllegalStateException before any field is touched.
        if (foodEditBottomView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        foodEditBottomView.tvLeft = null;
        foodEditBottomView.tvRight = null;
        foodEditBottomView.llEditAction = null;
        // Both listeners are removed so neither anonymous listener keeps the target reachable
        // through the views.
        this.leftView.setOnClickListener(null);
        this.leftView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
    }
}
