/*
 * Binds FoodOptimizeNoticeView's title, info, label and detail button fields to its layout and
 * routes clicks on the detail button and the root view to its single onClick method. The
 * constructor keeps both clickable views so unbind can detach their listeners. unbind clears all
 * four target fields and those references, and throws if called twice.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodOptimizeNoticeView_ViewBinding<T extends FoodOptimizeNoticeView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null only after unbind, which relies on that to reject a second call.
     */
    protected T target;

    private View detailView;

    /**
     * The root view is only a click source with no field on the target, so it is kept here just
     * for unbinding.
     */
    private View rootView;

    static {
        PaladinResolver.register("0a8b043ce9e17a6ab0bc2457dc7e4edd");
    }

    @UiThread
    public FoodOptimizeNoticeView_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "9f08bb0551854d233a14e305a147bd12", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "9f08bb0551854d233a14e305a147bd12");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout missing one of these ids fails at bind time.
        target.tvOptimizeTitle = Utils.findRequiredViewAsType(source, R.id.tvOptimizeTitle, "field 'tvOptimizeTitle'", TextView.class);
        target.tvOptimizeInfo = Utils.findRequiredViewAsType(source, R.id.tvOptimizeInfo, "field 'tvOptimizeInfo'", TextView.class);
        target.imvLabel = Utils.findRequiredViewAsType(source, R.id.imv_label, "field 'imvLabel'", ImageView.class);
        // The description names both the field and the click method that depend on this view, for
        // the error raised when it is missing.
        View view2 = Utils.findRequiredView(source, R.id.btnDetail, "field 'btnDetail' and method 'onClick'");
        target.btnDetail = Utils.castView(view2, R.id.btnDetail, "field 'btnDetail'", Button.class);
        this.detailView = view2;
        // Debounced so a rapid double tap does not open the route twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view3) {
                if (PatchProxy.isSupport(new Object[]{view3}, this, patchRedirect, false, "aa8b4cab32040bcf4046df5630a8e3d2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view3}, this, patchRedirect, false, "aa8b4cab32040bcf4046df5630a8e3d2");
                } else {
                    target.onClick();
                }
            }
        });
        // Taps anywhere on the root go to the same onClick as the detail button, so the whole
        // banner acts as one button.
        View view3 = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
        this.rootView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view4) {
                if (PatchProxy.isSupport(new Object[]{view4}, this, patchRedirect, false, "ea58dbc93bf1f8152f332ee2d05ebe0f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view4}, this, patchRedirect, false, "ea58dbc93bf1f8152f332ee2d05ebe0f");
                } else {
                    target.onClick();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "587d27e74da5982e9e9b50ced834a45c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "587d27e74da5982e9e9b50ced834a45c");
            return;
        }
        T t = this.target;
        // Guards against a second unbind, which would otherwise fail on the already nulled view
        // references.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvOptimizeTitle = null;
        t.tvOptimizeInfo = null;
        t.imvLabel = null;
        t.btnDetail = null;
        // Listeners are removed so the views no longer call onClick on a target that has been
        // released.
        this.detailView.setOnClickListener(null);
        this.detailView = null;
        this.rootView.setOnClickListener(null);
        this.rootView = null;
        this.target = null;
    }

}
