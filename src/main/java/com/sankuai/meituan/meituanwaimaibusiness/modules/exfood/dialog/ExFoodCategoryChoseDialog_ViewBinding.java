/*
 * Wires the dialog's list and its two buttons into the activity's fields and routes both button
 * clicks to the activity's onClick. The public constructor looks up each view by id and stores it
 * on the target. For the two buttons it also keeps the view, so unbind can detach the listener
 * later. unbind clears every field it set and may run only once; a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.MaxHightRecyclerView;

public class ExFoodCategoryChoseDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ExFoodCategoryChoseDialog dialog;
    /**
     * Button views are kept only so unbind can remove their listeners.
     */
    private View positiveView;
    private View negativeView;

    @UiThread
    private ExFoodCategoryChoseDialog_ViewBinding(ExFoodCategoryChoseDialog exFoodCategoryChoseDialog) {
        // Searches from the window's decor view; the this(...) call performs the whole binding
        // before the patch check below runs, so that check cannot skip it.
        this(exFoodCategoryChoseDialog, exFoodCategoryChoseDialog.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{exFoodCategoryChoseDialog}, this, changeQuickRedirect, false, "c7550fcefd12d053827ca96ebf734477", 6917529027641081856L, new Class[]{ExFoodCategoryChoseDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exFoodCategoryChoseDialog}, this, changeQuickRedirect, false, "c7550fcefd12d053827ca96ebf734477", new Class[]{ExFoodCategoryChoseDialog.class}, Void.TYPE);
        }
    }

    @UiThread
    public ExFoodCategoryChoseDialog_ViewBinding(ExFoodCategoryChoseDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "5ac2444f299f9da5f662f63da6f30361", 6917529027641081856L, new Class[]{ExFoodCategoryChoseDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "5ac2444f299f9da5f662f63da6f30361", new Class[]{ExFoodCategoryChoseDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.dialog = target;
        // The description string goes into the error raised when the required view is not found in
        // the layout.
        target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category_data, "field 'rlCategory'", MaxHightRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onClick'");
        // castView checks that the found view is a TextView before it is assigned.
        target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        positiveView = view;
        // The debouncing listener drops a tap that arrives before it has re-enabled itself, so a
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "05029d18ba98049cb02b0c414d364926", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "05029d18ba98049cb02b0c414d364926", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(view);
                }
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onClick'");
        target.tvNegative = Utils.castView(view2, R.id.tv_negative, "field 'tvNegative'", TextView.class);
        negativeView = view2;
        // Same forwarding for the negative button; onClick tells the two buttons apart by view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ae8b64b6d631637759c73ce7b73b20e9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ae8b64b6d631637759c73ce7b73b20e9", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(view);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c7306446c1a23eecb10132686f85ebd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c7306446c1a23eecb10132686f85ebd", new Class[0], Void.TYPE);
            return;
        }
        ExFoodCategoryChoseDialog target = this.dialog;
        // A null target means unbind has already run, so a second call fails at once instead of
        // touching the cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.dialog = null;
            target.rlCategory = null;
            target.tvPositive = null;
            target.tvNegative = null;
            // Listeners are removed before the references are dropped, so the buttons no longer
            // call into the activity.
            this.positiveView.setOnClickListener(null);
            this.positiveView = null;
            this.negativeView.setOnClickListener(null);
            this.negativeView = null;
        }
    }
}
