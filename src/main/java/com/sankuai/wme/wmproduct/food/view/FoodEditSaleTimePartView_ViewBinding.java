/*
 * Binds FoodEditSaleTimePartView's delete icon and time text to the row's fields and routes icon
 * taps to deletePartTime. ButterKnife.bind creates it inside the row's two-argument constructor.
 * unbind undoes this once, clearing both fields and the icon's listener.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodEditSaleTimePartView_ViewBinding<T extends FoodEditSaleTimePartView> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Kept so unbind can still remove the click listener after the target's field is cleared.
     */
    private View deleteView;

    static {
        PaladinResolver.register("3f915f891f82e1bd09c3cc5c723c4b18");
    }

    @UiThread
    public FoodEditSaleTimePartView_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "5ae7b77f0eea2ee893f44083945d0091", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "5ae7b77f0eea2ee893f44083945d0091");
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the inflated layout; the quoted text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_delete_sale_time, "field 'imgDeleteSaleTime' and method 'deletePartTime'");
        target.imgDeleteSaleTime = Utils.castView(view, R.id.img_delete_sale_time, "field 'imgDeleteSaleTime'", ImageView.class);
        deleteView = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps, so a double tap does
        // not ask the owner to delete the row twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "95ff8fe9e89efa24ae0c64b0935b1646", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "95ff8fe9e89efa24ae0c64b0935b1646");
                    return;
                }
                target.deletePartTime();
            }
        });
        // The text is only looked up and cast here; its tap handling comes from the row's
        // initViews.
        target.mTvSaleTimePart = Utils.findRequiredViewAsType(source, R.id.tv_sale_time_part, "field 'mTvSaleTimePart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f8e0b6f9c7924d32948070ecaa9ce20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f8e0b6f9c7924d32948070ecaa9ce20");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.imgDeleteSaleTime = null;
        target.mTvSaleTimePart = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        // Clearing target last marks the binding as released, which is what the check above relies
        // on.
        this.target = null;
    }
}
