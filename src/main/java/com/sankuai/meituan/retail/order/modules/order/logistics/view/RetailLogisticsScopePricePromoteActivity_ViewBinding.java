/*
 * Links the price notice activity to its layout. The constructor finds five required views under a
 * root view, checks their types, writes them into the activity's public fields and then keeps the
 * activity. unbind clears those five fields and the stored activity, and a second unbind throws.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailLogisticsScopePricePromoteActivity_ViewBinding implements Unbinder {
    /**
     * Static hook passed to every patch proxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5864205093637962131L);
    }

    @UiThread
    private RetailLogisticsScopePricePromoteActivity_ViewBinding(
            RetailLogisticsScopePricePromoteActivity promotionActivity) {
        // The window's decor view serves as the root, and because this() must come first, the
        // patch check runs only after binding is done.
        this(promotionActivity, promotionActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{promotionActivity}, this, changeQuickRedirect, false, "d0db25b201758dbe88994ad6fd6cf491", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{promotionActivity}, this, changeQuickRedirect, false, "d0db25b201758dbe88994ad6fd6cf491");
        }
    }

    @UiThread
    public RetailLogisticsScopePricePromoteActivity_ViewBinding(
            RetailLogisticsScopePricePromoteActivity promotionActivity, View view) {
        // If a patch takes this call, the method returns before any view is bound or activity is
        // set.
        if (PatchProxy.isSupport(new Object[]{promotionActivity, view}, this, changeQuickRedirect, false, "819109465c16ccbf6e115b9108e97500", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{promotionActivity, view}, this, changeQuickRedirect, false, "819109465c16ccbf6e115b9108e97500");
            return;
        }
        this.activity = promotionActivity;
        // A missing id or a view of another class makes the lookup fail, and the message names the
        // quoted field.
        promotionActivity.txtPricePromote =
                Utils.findRequiredViewAsType(view, R.id.txt_price_promote, "field 'txtPricePromote'",
                        TextView.class);
        promotionActivity.llPricePromoteContainer =
                Utils.findRequiredViewAsType(view, R.id.ll_price_promote_container, "field 'llPricePromoteContainer'",
                        LinearLayout.class);
        promotionActivity.txtMapIntroduce =
                Utils.findRequiredViewAsType(view, R.id.txt_map_introduce, "field 'txtMapIntroduce'",
                        TextView.class);
        promotionActivity.btnClosePricePromote =
                Utils.findRequiredViewAsType(view, R.id.btn_close_price_promote, "field 'btnClosePricePromote'",
                        Button.class);
        promotionActivity.llMapIntroduceContainer =
                Utils.findRequiredViewAsType(view, R.id.ll_map_introduce_container, "field 'llMapIntroduceContainer'",
                        LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        RetailLogisticsScopePricePromoteActivity promotionActivity = activity;
        // activity is null only after an earlier unbind or when the patched path skipped binding,
        // and in either case this throws.
        if (promotionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding no longer holds the activity.
        activity = null;

        promotionActivity.txtPricePromote = null;
        promotionActivity.llPricePromoteContainer = null;
        promotionActivity.txtMapIntroduce = null;
        promotionActivity.btnClosePricePromote = null;
        promotionActivity.llMapIntroduceContainer = null;
    }

    /**
     * The bound activity, non-null from binding until unbind.
     */
    public RetailLogisticsScopePricePromoteActivity activity;
}
