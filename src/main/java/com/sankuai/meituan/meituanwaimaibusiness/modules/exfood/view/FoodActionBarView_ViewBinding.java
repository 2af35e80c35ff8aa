/*
 * Looks up the four views the action bar needs in an inflated hierarchy, assigns them to the
 * target's public fields, and clears them again on unbind. ButterKnife.bind(target, view) finds
 * this class from the target's class name and calls the two-argument constructor. unbind undoes
 * that and may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodActionBarView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodActionBarView target;

    @UiThread
    private FoodActionBarView_ViewBinding(FoodActionBarView foodActionBarView) {
        // Uses the target itself as the root to search, so the ids must belong to the view's own
        // descendants.
        this(foodActionBarView, foodActionBarView);
        if (PatchProxy.isSupport(new Object[]{foodActionBarView}, this, changeQuickRedirect, false, "97640dc8c29346ce285115e52242f32f", 6917529027641081856L, new Class[]{FoodActionBarView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodActionBarView}, this, changeQuickRedirect, false, "97640dc8c29346ce285115e52242f32f", new Class[]{FoodActionBarView.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodActionBarView_ViewBinding(FoodActionBarView foodActionBarView, View view) {
        if (PatchProxy.isSupport(new Object[]{foodActionBarView, view}, this, changeQuickRedirect, false, "7f537b44b4913de01901eac62ae2c43c", 6917529027641081856L, new Class[]{FoodActionBarView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodActionBarView, view}, this, changeQuickRedirect, false, "7f537b44b4913de01901eac62ae2c43c", new Class[]{FoodActionBarView.class, View.class}, Void.TYPE);
            return;
        }
        // Each lookup throws if its id is missing or the view has another type, and the error
        // names the field given in the description string. The layout must therefore contain all
        // four ids, or binding fails before setupActions can run.
        this.target = foodActionBarView;
        foodActionBarView.txtActionbarTitle = Utils.findRequiredViewAsType(view, R.id.txt_actionbar_title, "field 'txtActionbarTitle'", TextView.class);
        foodActionBarView.imgMore = Utils.findRequiredViewAsType(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        foodActionBarView.imgSearch = Utils.findRequiredViewAsType(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
        foodActionBarView.flMyFeedback = Utils.findRequiredViewAsType(view, R.id.fl_my_feedback, "field 'flMyFeedback'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd606e5d592ca75f18ccd4995b25b003", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd606e5d592ca75f18ccd4995b25b003", new Class[0], Void.TYPE);
            return;
        }
        // The target is read and set to null before the fields are cleared, so a second unbind
        // finds null and throws instead of succeeding silently.
        FoodActionBarView foodActionBarView = this.target;
        if (foodActionBarView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After these lines, any listener that still reads imgMore or the other fields gets null.
        foodActionBarView.txtActionbarTitle = null;
        foodActionBarView.imgMore = null;
        foodActionBarView.imgSearch = null;
        foodActionBarView.flMyFeedback = null;
    }
}
