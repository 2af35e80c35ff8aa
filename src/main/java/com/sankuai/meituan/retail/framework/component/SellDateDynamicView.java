/*
 * Shows a sell-date attribute row in a dynamic product form, fed from a SellDateAttrBean: a titled
 * label with a required star and optional tip icon, plus a value text. bindView copies the bean
 * into the views and hides the whole row when the bean is not visible. onVisibilityChanged resets
 * the star from the visibility flag, and createController always supplies a SellDateController.
 * Because bindView and onVisibilityChanged both set the star, whichever runs last decides it. Most
 * methods open with a PatchProxy guard that can take over the call.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.SellDateController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.SellDateAttrBean;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class SellDateDynamicView extends DynamicAttrComponent2<SellDateAttrBean> {
    /**
     * Static hook read by the PatchProxy guard in every method except getEditableViews.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.layout.retail_product_im_general_product_item)
    public ItemLeftTitleView labelLayout;

    @BindView(2131497480)
    public TextView mTagTV;

    @BindView(2131497590)
    public View mTimeLayout;

    @BindView(2131498593)
    public TextView mValueTV;

    static {
        Paladin.record(8750195157237622114L);
    }

    @Override
    public final int getLayoutId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "cc075a580871bb16aaae1e8f690f14c4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "cc075a580871bb16aaae1e8f690f14c4")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_dynamic_selldate_layout_new);
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "ebbc8163330c1a58a8b92a1cf525fef9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "ebbc8163330c1a58a8b92a1cf525fef9");
            return;
        }
        super.onVisibilityChanged(z);
        this.labelLayout.setShowStar(z);
    }

    @Override
    public final void bindView(View view, SellDateAttrBean sellDateAttrBean) {
        Object[] objArr = {view, sellDateAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "227f41341e7bdfba33b57fe5bea88774", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "227f41341e7bdfba33b57fe5bea88774");
            return;
        }
        super.bindView(view, sellDateAttrBean);
        if (sellDateAttrBean != null) {
            setLoading(sellDateAttrBean.visibility);
            this.labelLayout.setLabelText(sellDateAttrBean.label);
            this.labelLayout.setShowStar(sellDateAttrBean.isRequired);
            this.labelLayout.setShowTipIcon(!TextUtils.isEmpty(sellDateAttrBean.prompt));
            this.mValueTV.setText(sellDateAttrBean.value);
            view.setVisibility(sellDateAttrBean.visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final AbstractDynamicViewController createController(SellDateAttrBean sellDateAttrBean) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{sellDateAttrBean}, this, changeQuickRedirect2, false, "f226d4b3c7eea61f46d1494056235683", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{sellDateAttrBean}, this, changeQuickRedirect2, false, "f226d4b3c7eea61f46d1494056235683");
        }
        return new SellDateController(this);
    }

    @Override
    public final void onVisibilityObserved(MutableLiveData liveValue) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{liveValue}, this, changeQuickRedirect2, false, "f082a27dcfb89998b7dac5ac6b700830", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{liveValue}, this, changeQuickRedirect2, false, "f082a27dcfb89998b7dac5ac6b700830");
            return;
        }
        super.onVisibilityObserved(liveValue);
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        return new View[]{this.mTimeLayout, this.mValueTV, this.mTagTV};
    }

    /**
     * Follows the same steps as bindView, guarded by the same PatchProxy key string.
     */
    private void bindSellDateView(View view, SellDateAttrBean sellDateAttrBean) {
        Object[] objArr = {view, sellDateAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "227f41341e7bdfba33b57fe5bea88774", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "227f41341e7bdfba33b57fe5bea88774");
            return;
        }
        super.bindView(view, sellDateAttrBean);
        if (sellDateAttrBean != null) {
            setLoading(sellDateAttrBean.visibility);
            this.labelLayout.setLabelText(sellDateAttrBean.label);
            this.labelLayout.setShowStar(sellDateAttrBean.isRequired);
            this.labelLayout.setShowTipIcon(!TextUtils.isEmpty(sellDateAttrBean.prompt));
            this.mValueTV.setText(sellDateAttrBean.value);
            view.setVisibility(sellDateAttrBean.visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Like createController, returns a new SellDateController for any bean, null included.
     */
    private AbstractDynamicViewController createSellDateController(SellDateAttrBean sellDateAttrBean) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{sellDateAttrBean}, this, changeQuickRedirect2, false, "f226d4b3c7eea61f46d1494056235683", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{sellDateAttrBean}, this, changeQuickRedirect2, false, "f226d4b3c7eea61f46d1494056235683");
        }
        return new SellDateController(this);
    }
}
