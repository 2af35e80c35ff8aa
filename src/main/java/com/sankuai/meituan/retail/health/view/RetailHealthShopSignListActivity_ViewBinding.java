/*
 * Binds the activity's view fields and click handlers to a given root view and clears them again
 * on unbind. The constructor looks up each required view by id, casts it to its field's type and
 * stores it on the activity. It gives the three clickable views debounced listeners that call
 * onUpdateClick or onNiceCaseClick. Those three views are kept here so unbind can detach their
 * listeners before nulling every field it set.
 */
package com.sankuai.meituan.retail.health.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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

public class RetailHealthShopSignListActivity_ViewBinding implements Unbinder {
    /**
     * Read at the start of the public constructor to decide whether construction is handed to
     * PatchProxy instead of binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthShopSignListActivity target;
    public View llBtnView;
    public View textNiceCaseView;
    public View tvNoDataNiceCaseView;

    static {
        // Records a fixed value with Paladin once, when the class loads.
        Paladin.record(-1033642845621563440L);
    }

    @UiThread
    private RetailHealthShopSignListActivity_ViewBinding(RetailHealthShopSignListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RetailHealthShopSignListActivity_ViewBinding(final RetailHealthShopSignListActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support for this call, the constructor is dispatched through
        // accessDispatch and returns early, leaving target and every view field unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72d6f78c56d2119e734312a0182d055a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72d6f78c56d2119e734312a0182d055a");
            return;
        }
        this.target = target;
        // The findRequired lookups fail with the quoted field description when a view is missing,
        // so every id here must exist in the layout.
        target.mShop_background_image = Utils.findRequiredViewAsType(source, R.id.shop_background_image, "field 'mShop_background_image'", ImageView.class);
        target.mShopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'mShopImg'", ImageView.class);
        target.mShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        target.mShopSignList = Utils.findRequiredViewAsType(source, R.id.shop_sign_list, "field 'mShopSignList'", RecyclerView.class);
        // ll_btn is looked up once and then cast, because the same view serves both the mLlButton
        // field and the onUpdateClick listener.
        View view = Utils.findRequiredView(source, R.id.ll_btn, "field 'mLlButton' and method 'onUpdateClick'");
        target.mLlButton = Utils.castView(view, R.id.ll_btn, "field 'mLlButton'", LinearLayout.class);
        this.llBtnView = view;
        // The debouncing listener lets rapid repeated taps call onUpdateClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onUpdateClick();
            }
        });
        target.mTvButton = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvButton'", TextView.class);
        target.mIvButton = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'mIvButton'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.text_nice_case, "field 'mTvBottomNiceCase' and method 'onNiceCaseClick'");
        target.mTvBottomNiceCase = Utils.castView(view2, R.id.text_nice_case, "field 'mTvBottomNiceCase'", TextView.class);
        this.textNiceCaseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onNiceCaseClick();
            }
        });
        target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata_layout, "field 'mLlNodata'", LinearLayout.class);
        target.mClSignList = Utils.findRequiredViewAsType(source, R.id.cl_sign_list, "field 'mClSignList'", ConstraintLayout.class);
        // This view has no field on the activity; it is kept here only so its listener can be
        // removed in unbind.
        View view3 = Utils.findRequiredView(source, R.id.tv_nodata_nice_case, "method 'onNiceCaseClick'");
        this.tvNoDataNiceCaseView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onNiceCaseClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailHealthShopSignListActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mShop_background_image = null;
            target.mShopImg = null;
            target.mShopTitle = null;
            target.mShopSignList = null;
            target.mLlButton = null;
            target.mTvButton = null;
            target.mIvButton = null;
            target.mTvBottomNiceCase = null;
            target.mLlNodata = null;
            target.mClSignList = null;
            // Detaches each listener before dropping the view reference, so the views no longer
            // hold callbacks that reach the activity.
            this.llBtnView.setOnClickListener(null);
            this.llBtnView = null;
            this.textNiceCaseView.setOnClickListener(null);
            this.textNiceCaseView = null;
            this.tvNoDataNiceCaseView.setOnClickListener(null);
            this.tvNoDataNiceCaseView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
