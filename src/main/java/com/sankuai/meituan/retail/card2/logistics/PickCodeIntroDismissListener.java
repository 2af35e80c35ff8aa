/*
 * Click handler that hides the card's pick-code intro layout and saves false under the preference
 * key "retail_first_pick_code_intro" through SpManager.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.view.View;

import com.sankuai.wme.sp.SpManager;

final class PickCodeIntroDismissListener implements View.OnClickListener {

    private final OrderLogisticsCard orderCard;

    PickCodeIntroDismissListener(OrderLogisticsCard orderCard) {
        this.orderCard = orderCard;
    }

    @Override
    public final void onClick(View v) {
        this.orderCard.firstPickCodeIntroLayout.setVisibility(View.GONE);
        SpManager.clearObservers().saveEncrypted("retail_first_pick_code_intro", false);
    }
}
