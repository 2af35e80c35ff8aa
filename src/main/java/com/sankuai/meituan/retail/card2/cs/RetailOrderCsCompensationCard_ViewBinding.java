/*
 * Binds the views of a RetailOrderCsCompensationCard's layout to the card's fields and later
 * clears them again. The constructor looks up twelve views by resource id in the given root view,
 * stores each on the card, and keeps a reference to the card. unbind nulls the same twelve fields
 * and drops that reference. unbind works only once per binding: a second call finds no card and
 * throws. It also throws if the constructor handed off to PatchProxy, because the card reference
 * is then never set.
 */
package com.sankuai.meituan.retail.card2.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;

public class RetailOrderCsCompensationCard_ViewBinding implements Unbinder {
    /**
     * Read by the PatchProxy check in the constructor; with the method key, it decides whether the
     * binding body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the card whose fields are bound. It is non-null from construction until unbind and
     * null afterwards, and unbind relies on that null to detect a repeated call.
     */
    public RetailOrderCsCompensationCard card;

    static {
        Paladin.record(575423494931315678L);
    }

    @UiThread
    public RetailOrderCsCompensationCard_ViewBinding(RetailOrderCsCompensationCard retailOrderCsCompensationCard, View view) {
        Object[] objArr = {retailOrderCsCompensationCard, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a replacement for this constructor, the arguments go to
        // accessDispatch and nothing below runs, so the card's fields stay unset and this.card
        // stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aae3028ef99f8e6c44cf678073ab7a5c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aae3028ef99f8e6c44cf678073ab7a5c");
            return;
        }
        this.card = retailOrderCsCompensationCard;
        // Each findRequired lookup throws with a message naming the quoted field when the id is
        // absent from the view tree. The AsType variants also cast to the given class.
        // devideCsCompensate is kept as a plain View.
        retailOrderCsCompensationCard.devideCsCompensate = Utils.findRequiredView(view, R.id.divider_cs_compensate, "field 'devideCsCompensate'");
        retailOrderCsCompensationCard.compensationTitle = Utils.findRequiredViewAsType(view, R.id.compensation_title, "field 'compensationTitle'", TextView.class);
        retailOrderCsCompensationCard.tvCompensationSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_compensation_sub_title, "field 'tvCompensationSubTitle'", TextView.class);
        retailOrderCsCompensationCard.ivTopPoint = Utils.findRequiredViewAsType(view, R.id.iv_top_point, "field 'ivTopPoint'", ImageView.class);
        retailOrderCsCompensationCard.tvCompensationTime = Utils.findRequiredViewAsType(view, R.id.tv_compensation_time, "field 'tvCompensationTime'", TextView.class);
        retailOrderCsCompensationCard.tvCompensationMoney = Utils.findRequiredViewAsType(view, R.id.tv_compensation_money, "field 'tvCompensationMoney'", TextView.class);
        retailOrderCsCompensationCard.tvCompensationRule = Utils.findRequiredViewAsType(view, R.id.tv_compensation_rule, "field 'tvCompensationRule'", TextView.class);
        retailOrderCsCompensationCard.tvCompensationReason = Utils.findRequiredViewAsType(view, R.id.tv_compensation_reason, "field 'tvCompensationReason'", TextView.class);
        retailOrderCsCompensationCard.gvFoodPic = Utils.findRequiredViewAsType(view, R.id.gv_food_pic, "field 'gvFoodPic'", GridEntryView.class);
        retailOrderCsCompensationCard.rbCompensationAppeal = Utils.findRequiredViewAsType(view, R.id.rb_compensation_appeal, "field 'rbCompensationAppeal'", BRooButton.class);
        retailOrderCsCompensationCard.tvCompensationAppealDesc = Utils.findRequiredViewAsType(view, R.id.tv_compensation_appeal_desc, "field 'tvCompensationAppealDesc'", TextView.class);
        // This field is looked up under the id rv_content, not an id matching its own name.
        retailOrderCsCompensationCard.compensationRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'compensationRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The card is read into a local so that the null check and all the clearing below work on
        // the same instance.
        RetailOrderCsCompensationCard retailOrderCsCompensationCard = this.card;
        if (retailOrderCsCompensationCard == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so card code that runs after
        // this sees null views.
        this.card = null;
        retailOrderCsCompensationCard.devideCsCompensate = null;
        retailOrderCsCompensationCard.compensationTitle = null;
        retailOrderCsCompensationCard.tvCompensationSubTitle = null;
        retailOrderCsCompensationCard.ivTopPoint = null;
        retailOrderCsCompensationCard.tvCompensationTime = null;
        retailOrderCsCompensationCard.tvCompensationMoney = null;
        retailOrderCsCompensationCard.tvCompensationRule = null;
        retailOrderCsCompensationCard.tvCompensationReason = null;
        retailOrderCsCompensationCard.gvFoodPic = null;
        retailOrderCsCompensationCard.rbCompensationAppeal = null;
        retailOrderCsCompensationCard.tvCompensationAppealDesc = null;
        retailOrderCsCompensationCard.compensationRecyclerView = null;
    }
}
