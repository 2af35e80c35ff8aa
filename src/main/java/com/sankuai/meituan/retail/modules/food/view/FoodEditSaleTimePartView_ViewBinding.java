/*
 * Performs the ButterKnife binding for FoodEditSaleTimePartView. The public constructor looks up
 * four child views by id in source and writes them into the target's fields. It also attaches a
 * debounced click listener to the delete icon that calls deletePartTime. It keeps the target and
 * the clicked view, so that unbind can null the fields and detach the listener. unbind can succeed
 * only once.
 */
package com.sankuai.meituan.retail.modules.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodEditSaleTimePartView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6230152221163452049L);
    }

    public FoodEditSaleTimePartView target;
    /**
     * Kept only so that unbind can remove the click listener after the target's field has been
     * cleared.
     */
    public View deleteClickView;

    @UiThread
    private FoodEditSaleTimePartView_ViewBinding(FoodEditSaleTimePartView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "ac3bbf53269b9262b42e312f6b7fd76e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "ac3bbf53269b9262b42e312f6b7fd76e");
            return;
        }
    }

    @UiThread
    public FoodEditSaleTimePartView_ViewBinding(FoodEditSaleTimePartView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "1a63ce2f0bdbf6a9d5c199f03aafd593", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "1a63ce2f0bdbf6a9d5c199f03aafd593");
            return;
        }
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing. The description string names the field and
        // method for that error message, and castView checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_delete_sale_time, "field 'imgDeleteSaleTime' and method 'deletePartTime'");
        target.imgDeleteSaleTime = Utils.castView(view, R.id.img_delete_sale_time, "field 'imgDeleteSaleTime'", ImageView.class);
        deleteClickView = view;
        // The debounced listener drops a click that arrives right after another debounced click,
        // so a quick double tap calls deletePartTime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clicked) {
                target.deletePartTime();
            }
        });
        target.tvSaleTimePart = Utils.findRequiredViewAsType(source, R.id.tv_sale_time_part, "field 'tvSaleTimePart'", FoodSaleTimeItemView.class);
        target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
        target.arrowIV = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'arrowIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodEditSaleTimePartView target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, which is what makes a repeated unbind fail.
        this.target = null;

        target.imgDeleteSaleTime = null;
        target.tvSaleTimePart = null;
        target.tvAddTime = null;
        target.arrowIV = null;

        // The listener is removed through the stored view, because target.imgDeleteSaleTime was
        // already nulled above.
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
    }
}
