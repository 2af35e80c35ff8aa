/*
 * Renders the brand field of the product edit form from a BrandValueData and takes part in the
 * form's validate, submit and reset passes. initData() sets the row's visibility, the brand name
 * and the required marker. It then picks by editability: either the untouched style with no arrow,
 * or the touched style with the right arrow. onValidated() returns true, after a toast, only when
 * the brand is required and the shown name is empty; onSubmit() passes the shown text to
 * RetailDataManager under the key brandName. A tap first reports to the optional listener and
 * then, if editing is allowed, opens the search route for a result.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.dianping.jscore.Value;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValueData;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

/**
 * Form row for a product's brand. It shows the brand name and a required marker, and opens brand
 * search on tap when the brand is editable. setBrandValue() must be called before initData() for
 * anything to show.
 */
public class RetailBrandView extends BaseView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setBrandValue(). While it is null, initData() changes nothing, onValidated()
     * passes, onSubmit() treats the field as optional and a tap opens search with empty content.
     */
    private BrandValueData brandValue;
    /**
     * Right arrow drawn after the brand text only while the brand is editable.
     */
    @BindDrawable(R.drawable.im_icon_arrow_right_gray)
    public Drawable imgIcRight;
    /**
     * Optional; when it is null, taps are simply not reported.
     */
    private OceanBrandListener mOceanBrandListener;
    @BindView(com.sankuai.meituan.shell.R.id.single_tag)
    public ImageView mIvBrand;
    @BindView(com.sankuai.meituan.shell.R.id.id_radio_group)
    public TextView mTvCommodityBrand;
    @BindView(com.sankuai.meituan.shell.R.id.combo_tag)
    public TextView mTvCommodityBrandEdit;

    /**
     * Called on every tap of the brand text, before the editability check, so taps on a read-only
     * brand are reported too.
     */
    public interface OceanBrandListener {
        void oceanBrandReport();
    }

    public RetailBrandView(Context context) {
        super(context);
        // The patch check runs after the base constructor, so it cannot skip BaseView's setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b6b01f0adc3ea55a2e6cb150bc4bcf46", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b6b01f0adc3ea55a2e6cb150bc4bcf46", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public RetailBrandView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "c4a8517f085ff5aac0d556e998f1fbb0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "c4a8517f085ff5aac0d556e998f1fbb0", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.meituan.retail.modules.exfood.view.BaseView
    public final int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.retail_activity_brand;
    }

    /**
     * Only stores the reference and returns this so calls can chain. Nothing on screen changes
     * until initData() runs.
     */
    public final RetailBrandView setBrandValue(BrandValueData brandValueData) {
        this.brandValue = brandValueData;
        return this;
    }

    public void setOceanBrandListener(OceanBrandListener oceanBrandListener) {
        this.mOceanBrandListener = oceanBrandListener;
    }

    @Override // com.sankuai.meituan.retail.modules.exfood.view.BaseView
    public final void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b43cc6b01013d3e82517714d0400c368", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b43cc6b01013d3e82517714d0400c368", new Class[0], Void.TYPE);
        } else if (this.brandValue != null) {
            // Hiding the row does not stop the steps below: its text and style are still set.
            setVisibility(this.brandValue.isVisible() ? View.VISIBLE : View.GONE);
            // Assumes getValue() is non-null whenever brandValue is set. A blank name shows as
            // empty text, which onValidated() later reports as missing.
            this.mTvCommodityBrandEdit.setText(this.brandValue.getValue().getName());
            // The required marker shows only for required brands.
            this.mIvBrand.setVisibility(this.brandValue.isRequire() ? View.VISIBLE : View.GONE);
            // Read-only brands get the untouched style and no compound drawables, so no arrow
            // suggests a tap; the return skips the editable styling.
            if (!this.brandValue.isEditable()) {
                ExFoodViewUtils.setUntouchedStyle(this.mIvBrand, this.mTvCommodityBrand, this.mTvCommodityBrandEdit);
                this.mTvCommodityBrandEdit.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                return;
            }
            ExFoodViewUtils.setTouchedStyle(this.mIvBrand, this.mTvCommodityBrand, this.mTvCommodityBrandEdit);
            // The arrow goes in the right slot and the other three slots are cleared.
            this.mTvCommodityBrandEdit.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, this.imgIcRight, (Drawable) null);
        }
    }

    @Override // com.sankuai.meituan.retail.modules.exfood.view.BaseView
    public final boolean onValidated(boolean flag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8d2d895250171ee5cf0536823a5b55fe", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8d2d895250171ee5cf0536823a5b55fe", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (this.brandValue == null || !this.brandValue.isRequire() || !StringUtil.isEmpty(this.mTvCommodityBrandEdit.getText().toString())) {
            return false;
        } else {
            ToastUtils2.show(this.mContext, R.string.retail_check_brand_empty);
            return true;
        }
    }

    @Override // com.sankuai.meituan.retail.modules.exfood.view.BaseView
    public final boolean onSubmit(boolean flag, JSONObject jSONObject) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0), jSONObject}, this, patchRedirect, false, "6d0fc829805d317e353c48cb86e7fd19", 4611686018427387904L, new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0), jSONObject}, this, patchRedirect, false, "6d0fc829805d317e353c48cb86e7fd19", new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)).booleanValue();
        }
        // The required flag passed on is false when brandValue is null. The shown text and the
        // text view itself go to checkAndPut, and its boolean result is returned unchanged.
        return RetailDataManager.getInstance().checkAndPut("brandName", new Value(this.mTvCommodityBrandEdit.getText().toString()), jSONObject, this.brandValue != null && this.brandValue.isRequire(), this.mTvCommodityBrandEdit);
    }

    @Override // com.sankuai.meituan.retail.modules.exfood.view.BaseView
    public final void onReset() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4d90246758087968d5c8d1b7d908e636", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4d90246758087968d5c8d1b7d908e636", new Class[0], Void.TYPE);
        } else {
            // Only turns off focus in touch mode on the brand text, so a tap is not spent on
            // giving it focus; the text itself is kept.
            this.mTvCommodityBrandEdit.setFocusableInTouchMode(false);
        }
    }

    /**
     * Reached through the debounced listener that the view binding puts on the brand text.
     */
    @OnClick({R.id.tv_commodity_brand_edit})
    public void onClickBrand() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "31978e67ea0de8dee8447bd53affea8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "31978e67ea0de8dee8447bd53affea8d", new Class[0], Void.TYPE);
            return;
        }
        if (this.mOceanBrandListener != null) {
            this.mOceanBrandListener.oceanBrandReport();
        }
        // Missing data counts as editable, so search still opens, with empty content.
        if (this.brandValue == null || this.brandValue.isEditable()) {
            // The current name, passed through toStringOrEmpty, fills the search page's content;
            // with no data it is empty.
            String content = this.brandValue != null ? ProductUtil.toStringOrEmpty((CharSequence) this.brandValue.getValue().getName()) : "";
            // opens the brand search page, result comes back with request code 1009
            Router.getInstance().build("/retail/edit/search").withInt("type", 1).withString("content", content).startForResult(this.mContext, 1009);
        }
    }
}
