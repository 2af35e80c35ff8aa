/*
 * Binds a RetailTopHintView's fields to views found under a source view, wires two click handlers,
 * and undoes all of it in unbind. The two-argument constructor looks up each required view by id
 * and writes it into the target's fields. It keeps the two clickable views in its own fields so
 * unbind can detach their listeners later. unbind may run only once, because the second call
 * throws. Each method first asks PatchProxy for a replacement and skips its own body when one is
 * taken.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

public class RetailTopHintView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a
     * repeated call.
     */
    private RetailTopHintView target;
    /**
     * Held only so unbind can remove the click listener, since the target's matching field is
     * nulled before that happens.
     */
    private View viewCorrectionFood;
    private View viewCategoryError;

    @UiThread
    private RetailTopHintView_ViewBinding(RetailTopHintView target2) {
        // Uses the target as its own source, so every id is searched inside the target's view
        // hierarchy; the patch check runs only after this(...) has already bound everything.
        this(target2, target2);
        if (PatchProxy.isSupport(new Object[]{target2}, this, changeRedirect, false, "29086c9d34194747587d136f57d89823", 6917529027641081856L, new Class[]{RetailTopHintView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target2}, this, changeRedirect, false, "29086c9d34194747587d136f57d89823", new Class[]{RetailTopHintView.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailTopHintView_ViewBinding(RetailTopHintView target2, View source) {
        if (PatchProxy.isSupport(new Object[]{target2, source}, this, changeRedirect, false, "2635225b9aa0ea22417a3be4cfa39501", 6917529027641081856L, new Class[]{RetailTopHintView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target2, source}, this, changeRedirect, false, "2635225b9aa0ea22417a3be4cfa39501", new Class[]{RetailTopHintView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target2;
        // findRequiredViewAsType throws when the id is absent or the view has a different type;
        // the quoted text names the field in that error.
        target2.mOfflineLongDescription = Utils.findRequiredViewAsType(source, R.id.offline_long_description, "field 'mOfflineLongDescription'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_correction_food, "field 'mLlCorrectionFood' and method 'onClickTopHint'");
        target2.mLlCorrectionFood = view;
        this.viewCorrectionFood = view;
        // The debouncing listener ignores taps that follow too closely on an earlier handled tap,
        // so a quick double tap does not call onClickTopHint twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeRedirect, false, "f07adff11a731b97a31873983bf2ebb7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeRedirect, false, "f07adff11a731b97a31873983bf2ebb7", new Class[]{View.class}, Void.TYPE);
                } else {
                    target2.onClickTopHint();
                }
            }
        });
        target2.mTvCorrectionFood = Utils.findRequiredViewAsType(source, R.id.tv_correction_food, "field 'mTvCorrectionFood'", TextView.class);
        target2.mTtvCorrectionAction = Utils.findRequiredViewAsType(source, R.id.tv_correction_action, "field 'mTtvCorrectionAction'", TextView.class);
        target2.mImgCorrectionIcon = Utils.findRequiredViewAsType(source, R.id.img_correction_icon, "field 'mImgCorrectionIcon'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_category_error, "field 'mTvCategoryError' and method 'onClickCategoryError'");
        // The raw View is kept for the listener, while the field gets the TextView produced by
        // castView, which throws if the view is not a TextView.
        target2.mTvCategoryError = Utils.castView(view2, R.id.tv_category_error, "field 'mTvCategoryError'", TextView.class);
        this.viewCategoryError = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeRedirect, false, "783fdc8d4833e1c0a11a813f0706db0c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeRedirect, false, "783fdc8d4833e1c0a11a813f0706db0c", new Class[]{View.class}, Void.TYPE);
                } else {
                    target2.onClickCategoryError();
                }
            }
        });
        target2.mTvPriceSkuWorn = Utils.findRequiredViewAsType(source, R.id.tv_price_sku_worn, "field 'mTvPriceSkuWorn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "1351edad80ca43eb6667ab04db2f55d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "1351edad80ca43eb6667ab04db2f55d5", new Class[0], Void.TYPE);
            return;
        }
        RetailTopHintView target2 = this.target;
        // A second unbind fails here, before any field is touched.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so that any later unbind call reaches the exception above.
        this.target = null;
        target2.mOfflineLongDescription = null;
        target2.mLlCorrectionFood = null;
        target2.mTvCorrectionFood = null;
        target2.mTtvCorrectionAction = null;
        target2.mImgCorrectionIcon = null;
        target2.mTvCategoryError = null;
        target2.mTvPriceSkuWorn = null;
        // The views are still referenced here, so their listeners can be detached and taps no
        // longer reach the cleared target.
        this.viewCorrectionFood.setOnClickListener(null);
        this.viewCorrectionFood = null;
        this.viewCategoryError.setOnClickListener(null);
        this.viewCategoryError = null;
    }
}
