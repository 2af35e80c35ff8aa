/*
 * Binds a FoodNewEditBottomView's fields to the child views of a layout, and later clears those
 * bindings. The public constructor looks up each required child by id under source, casts it to
 * the expected widget type and stores it in the target's field. It also routes clicks on the
 * tv_right view to the target's foodShelfControl. That view is kept in tvRightView so that unbind
 * can detach its listener. unbind works once: it nulls target first, so a second call throws.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodNewEditBottomView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    public FoodNewEditBottomView target;

    /**
     * Held only so unbind can remove the click listener installed on this view.
     */
    public View tvRightView;

    static {
        Paladin.record(7699380968188574830L);
    }

    @UiThread
    private FoodNewEditBottomView_ViewBinding(FoodNewEditBottomView view) {
        // Delegation runs first, so all binding is done before the PatchProxy check below;
        // returning from that check skips nothing.
        this(view, view);
        Object[] objArr = new Object[]{view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ebd61221e60c209a66403c6beeef6bc8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ebd61221e60c209a66403c6beeef6bc8");
            return;
        }
    }

    @UiThread
    public FoodNewEditBottomView_ViewBinding(final FoodNewEditBottomView target2, View source) {
        Object[] objArr = new Object[]{target2, source};
        // When PatchProxy reports a redirect for this constructor, it forwards the arguments and
        // returns, and no field is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "76cd08659283842689b075156d770a09", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "76cd08659283842689b075156d770a09");
            return;
        }
        this.target = target2;
        // findRequiredView throws if source has no child with this id. The description names both
        // the field and the click method because this one view serves both.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'foodShelfControl'");
        target2.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.tvRightView = view;
        // The debouncing listener drops rapid repeat clicks, so foodShelfControl is not run
        // several times per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                target2.foodShelfControl();
            }
        });
        target2.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target2.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target2.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
        target2.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
        target2.tvSkuUnit = Utils.findRequiredViewAsType(source, R.id.tv_sku_unit, "field 'tvSkuUnit'", TextView.class);
        // Bound without a cast, so the hint container may be any View type.
        target2.llHintContainer = Utils.findRequiredView(source, R.id.ll_complete_hint_container, "field 'llHintContainer'");
        target2.tvPrefixHint = Utils.findRequiredViewAsType(source, R.id.tv_prefix_complete_hint, "field 'tvPrefixHint'", TextView.class);
        target2.ivCenterHint = Utils.findRequiredViewAsType(source, R.id.iv_center_drawable_icon, "field 'ivCenterHint'", ImageView.class);
        target2.tvSuffixHint = Utils.findRequiredViewAsType(source, R.id.tv_suffix_complete_hint, "field 'tvSuffixHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodNewEditBottomView target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind reaches the exception above.
        this.target = null;
        target2.tvRight = null;
        target2.llPrice = null;
        target2.llName = null;
        target2.llUnit = null;
        target2.tvSkuName = null;
        target2.tvSkuUnit = null;
        target2.llHintContainer = null;
        target2.tvPrefixHint = null;
        target2.ivCenterHint = null;
        target2.tvSuffixHint = null;
        // Detaching the listener drops the anonymous listener's captured reference to the target.
        this.tvRightView.setOnClickListener(null);
        this.tvRightView = null;
    }
}
