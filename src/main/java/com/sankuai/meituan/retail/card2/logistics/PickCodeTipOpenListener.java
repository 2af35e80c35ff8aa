/*
 * Click handler that opens a fixed router page for the pick-code tip. It passes the description
 * and foot text captured at construction as the "description" and "footDesc" extras, and starts
 * the route from the stored context.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.view.View;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

final class PickCodeTipOpenListener implements View.OnClickListener {

    private final OrderLogisticsCard orderCard;

    private final String description;

    private final String footDesc;

    private final Context context;

    PickCodeTipOpenListener(OrderLogisticsCard orderCard, String description, String footDesc, Context context) {
        this.orderCard = orderCard;
        this.description = description;
        this.footDesc = footDesc;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // The route is built fresh on each click, so every click sends the same extras.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_logistics_comment&flap_entry=PickCodeTip&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false")
            .putExtra("description", description)
            .putExtra("footDesc", footDesc)
            .start(context);
    }
}
