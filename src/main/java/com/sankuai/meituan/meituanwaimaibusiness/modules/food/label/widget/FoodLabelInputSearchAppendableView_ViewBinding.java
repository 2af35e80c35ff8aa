/*
 * Binds six child views of FoodLabelInputSearchAppendableView to its fields with ButterKnife, and
 * clears them again on unbind. The public constructor looks up each view by resource id under the
 * given root and remembers the target. unbind may run only once per binding: it nulls the target
 * and the six fields, and a second call throws IllegalStateException. After unbind, the view's
 * bound fields are null until a new binding is made.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import pnf.this_.object.does.not.Exist;

public class FoodLabelInputSearchAppendableView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the public constructor and cleared by unbind; null means the bindings are already
     * cleared.
     */
    private FoodLabelInputSearchAppendableView target;

    @UiThread
    private FoodLabelInputSearchAppendableView_ViewBinding(FoodLabelInputSearchAppendableView foodLabelInputSearchAppendableView) {
        // The one-argument form uses the view itself as the lookup root, so every id must be
        // inside its own hierarchy.
        this(foodLabelInputSearchAppendableView, foodLabelInputSearchAppendableView);
        if (PatchProxy.isSupport(new Object[]{foodLabelInputSearchAppendableView}, this, patchRedirect, false, "9f6b255d499f70860e11b2916a3d6d43", 6917529027641081856L, new Class[]{FoodLabelInputSearchAppendableView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelInputSearchAppendableView}, this, patchRedirect, false, "9f6b255d499f70860e11b2916a3d6d43", new Class[]{FoodLabelInputSearchAppendableView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelInputSearchAppendableView_ViewBinding(FoodLabelInputSearchAppendableView foodLabelInputSearchAppendableView, View view) {
        // With a patch registered, none of the bindings below is made and target stays null.
        if (PatchProxy.isSupport(new Object[]{foodLabelInputSearchAppendableView, view}, this, patchRedirect, false, "f5a20f7b520ff8bda12fa9c3eb4fbe05", 6917529027641081856L, new Class[]{FoodLabelInputSearchAppendableView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelInputSearchAppendableView, view}, this, patchRedirect, false, "f5a20f7b520ff8bda12fa9c3eb4fbe05", new Class[]{FoodLabelInputSearchAppendableView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodLabelInputSearchAppendableView;
        // findRequiredViewAsType fails when an id is missing or the view has another class; the
        // quoted text names the field in that error. The six lookups are independent of each
        // other.
        foodLabelInputSearchAppendableView.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        foodLabelInputSearchAppendableView.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        foodLabelInputSearchAppendableView.flowSelectedItems = Utils.findRequiredViewAsType(view, R.id.flow_selected_items, "field 'flowSelectedItems'", FlowLayout.class);
        // This must be an InputRecommendView, since FoodLabelInputSearchAppendableView$3 writes
        // the recommendation list into it.
        foodLabelInputSearchAppendableView.editor = Utils.findRequiredViewAsType(view, R.id.editor, "field 'editor'", InputRecommendView.class);
        // FoodLabelInputSearchAppendableView$5 hides or shows this title depending on whether
        // recommendations arrived.
        foodLabelInputSearchAppendableView.tvRecTitle = Utils.findRequiredViewAsType(view, R.id.tv_rec_title, "field 'tvRecTitle'", TextView.class);
        foodLabelInputSearchAppendableView.flowRecommendItems = Utils.findRequiredViewAsType(view, R.id.flow_recommend_items, "field 'flowRecommendItems'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9dc5042934784144c4615550bd2ee881", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9dc5042934784144c4615550bd2ee881", new Class[0], Void.TYPE);
            return;
        }
        FoodLabelInputSearchAppendableView foodLabelInputSearchAppendableView = this.target;
        // A repeated unbind finds target null and throws, rather than clearing the fields a second
        // time.
        if (foodLabelInputSearchAppendableView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first, so this binding holds no reference to the view once unbind
        // returns.
        this.target = null;
        // From here on, callbacks that dereference editor or tvRecTitle, such as those in
        // FoodLabelInputSearchAppendableView$3 and $5, would throw NullPointerException.
        foodLabelInputSearchAppendableView.scrollView = null;
        foodLabelInputSearchAppendableView.tvTitle = null;
        foodLabelInputSearchAppendableView.flowSelectedItems = null;
        foodLabelInputSearchAppendableView.editor = null;
        foodLabelInputSearchAppendableView.tvRecTitle = null;
        foodLabelInputSearchAppendableView.flowRecommendItems = null;
    }
}
