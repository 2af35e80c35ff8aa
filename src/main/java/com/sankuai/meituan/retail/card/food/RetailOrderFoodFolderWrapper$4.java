/*
 * Handles taps on the donation label, which bindDonateItem wires up only when the donation amount
 * parses to a non-zero value. It records a click statistic and opens the wrapper's detail dialog
 * with a fixed explanatory string and no title.
 */
package com.sankuai.meituan.retail.card.food;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.common.AppContext;

public final class RetailOrderFoodFolderWrapper$4 implements View.OnClickListener {
    public final RetailOrderFoodFolderWrapper wrapper;
    public final Context context;

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailOrderFoodFolderWrapper$4(RetailOrderFoodFolderWrapper retailOrderFoodFolderWrapper, Context context) {
        this.wrapper = retailOrderFoodFolderWrapper;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1c97153bb60705f58a3c6f190bf5d71d", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1c97153bb60705f58a3c6f190bf5d71d");
            return;
        }
        ClickStatistics.report("b_ixvoza_online_e_hkbmvtrn_mc");
        // The resource string is wrapped in a SpannableStringBuilder because showDetailDialog
        // takes that type and shows nothing when the content is null.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(AppContext.getInstance().getResources().getString(R.string.retail_order_donate_details));
        // A null title skips setTitle, and the null url together with downgrade true hides the
        // detail button.
        RetailOrderFoodFolderWrapper.showDetailDialog(this.wrapper, this.context, null, spannableStringBuilder, null, true);
    }
}
