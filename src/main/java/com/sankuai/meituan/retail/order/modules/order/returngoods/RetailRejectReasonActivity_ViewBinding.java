/*
 * Binds the activity's reason list and tip text by id and clears both again on unbind. Only these
 * two fields are set here; the footer's submit button and editor are found in the activity's
 * addFooter.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRejectReasonActivity_ViewBinding implements Unbinder {

    static {
        Paladin.record(-9120574276751343271L);
    }

    public RetailRejectReasonActivity target;

    @UiThread
    private RetailRejectReasonActivity_ViewBinding(RetailRejectReasonActivity target) {
        // The window's decor view is the root searched for both views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetailRejectReasonActivity_ViewBinding(RetailRejectReasonActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has another type.
        target.mListView =
                Utils.findRequiredViewAsType(
                        source, R.id.retail_reject_reason_list, "field 'mListView'", ListView.class);
        target.mTipTV =
                Utils.findRequiredViewAsType(
                        source, R.id.retail_reject_tv_tip, "field 'mTipTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailRejectReasonActivity target = this.target;
        // A second unbind throws, since the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
        target.mTipTV = null;
    }
}
