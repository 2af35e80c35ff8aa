/*
 * Generated ButterKnife-style binder that fills the view fields of a FoodDetailVB2.VH from an
 * inflated row and clears them again. The constructor looks up each required view by resource id
 * under the given source view and stores it on the holder. unbind() later sets every one of those
 * fields back to null. The two calls must run in that order: construct once, then unbind at most
 * once.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.roodesign.widgets.view.RooFlowLayout;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodDetailVB2$VH_ViewBinding implements Unbinder {
    /**
     * Static hook checked by PatchProxy at the start of the constructor. While it stays null, no
     * dispatch is expected and the normal binding runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. It stays non-null from construction until unbind() clears it, and
     * unbind() uses it to detect a second call.
     */
    public FoodDetailVB2.VH target;

    @UiThread
    public FoodDetailVB2$VH_ViewBinding(FoodDetailVB2.VH target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the same arguments are handed to
        // accessDispatch and the constructor returns early. In that case target is not stored and
        // no holder field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad6d03480f06b42c35961c5a129bbbfa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad6d03480f06b42c35961c5a129bbbfa");
            return;
        }
        // Stored before any lookups so that unbind() can reach the same holder later.
        this.target = target;
        // Each lookup is "required": a missing id throws instead of leaving a null field. The
        // quoted field name is used only in that error message. The casting variants also fail
        // when the view found has a different class than the field expects.
        target.picIV = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIV'", ImageView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
        target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTV'", TextView.class);
        target.amountTV = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTV'", TextView.class);
        target.waimaTipsTV = Utils.findRequiredViewAsType(source, R.id.tv_waima_tips, "field 'waimaTipsTV'", TextView.class);
        target.skuCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_sku_code, "field 'skuCodeTV'", TextView.class);
        target.skuCodeKeyTV = Utils.findRequiredViewAsType(source, R.id.tv_sku_code_key, "field 'skuCodeKeyTV'", TextView.class);
        target.formatTV = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'formatTV'", TextView.class);
        target.formatKeyTV = Utils.findRequiredViewAsType(source, R.id.tv_format_key, "field 'formatKeyTV'", TextView.class);
        target.upcTV = Utils.findRequiredViewAsType(source, R.id.tv_upc, "field 'upcTV'", TextView.class);
        target.upcKeyTV = Utils.findRequiredViewAsType(source, R.id.tv_upc_key, "field 'upcKeyTV'", TextView.class);
        target.sevenDayTag = Utils.findRequiredViewAsType(source, R.id.seven_day_tag, "field 'sevenDayTag'", RooFlowLayout.class);
        target.lackStock = Utils.findRequiredViewAsType(source, R.id.tv_lack_stock, "field 'lackStock'", TextView.class);
        // Plain findRequiredView because lackBlock is declared as a generic View, so no cast is
        // needed.
        target.lackBlock = Utils.findRequiredView(source, R.id.backup_stock_block, "field 'lackBlock'");
        target.backupImage = Utils.findRequiredViewAsType(source, R.id.backup_image, "field 'backupImage'", ImageView.class);
        target.backupGoodName = Utils.findRequiredViewAsType(source, R.id.backup_good_name, "field 'backupGoodName'", TextView.class);
        target.backupGoodPrice = Utils.findRequiredViewAsType(source, R.id.backup_good_price, "field 'backupGoodPrice'", TextView.class);
        target.backupFormatTV = Utils.findRequiredViewAsType(source, R.id.backup_format, "field 'backupFormatTV'", TextView.class);
        target.backupUpcTV = Utils.findRequiredViewAsType(source, R.id.backup_upc, "field 'backupUpcTV'", TextView.class);
        target.backupSkuCodeTV = Utils.findRequiredViewAsType(source, R.id.backup_sku_code, "field 'backupSkuCodeTV'", TextView.class);
        target.backupFormatKey = Utils.findRequiredViewAsType(source, R.id.backup_format_key, "field 'backupFormatKey'", TextView.class);
        target.backupUpcKey = Utils.findRequiredViewAsType(source, R.id.backup_upc_key, "field 'backupUpcKey'", TextView.class);
        target.backupSkuCodeKey = Utils.findRequiredViewAsType(source, R.id.backup_sku_code_key, "field 'backupSkuCodeKey'", TextView.class);
        target.picErrorCL = Utils.findRequiredViewAsType(source, R.id.iv_pic_error, "field 'picErrorCL'", ConstraintLayout.class);
        target.picRetryTV = Utils.findRequiredViewAsType(source, R.id.tv_pic_failed_retry, "field 'picRetryTV'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Read into a local first so the instance field can be cleared before the holder's fields
        // are nulled.
        FoodDetailVB2.VH target = this.target;
        if (target != null) {
            // Clearing target first means any later call to unbind() reaches the throw below.
            this.target = null;
            target.picIV = null;
            target.nameTV = null;
            target.countTV = null;
            target.amountTV = null;
            target.waimaTipsTV = null;
            target.skuCodeTV = null;
            target.skuCodeKeyTV = null;
            target.formatTV = null;
            target.formatKeyTV = null;
            target.upcTV = null;
            target.upcKeyTV = null;
            target.sevenDayTag = null;
            target.lackStock = null;
            target.lackBlock = null;
            target.backupImage = null;
            target.backupGoodName = null;
            target.backupGoodPrice = null;
            target.backupFormatTV = null;
            target.backupUpcTV = null;
            target.backupSkuCodeTV = null;
            target.backupFormatKey = null;
            target.backupUpcKey = null;
            target.backupSkuCodeKey = null;
            target.picErrorCL = null;
            target.picRetryTV = null;
            return;
        }
        // A second unbind(), or an unbind() after a patched constructor left target null, fails
        // loudly here instead of silently doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
