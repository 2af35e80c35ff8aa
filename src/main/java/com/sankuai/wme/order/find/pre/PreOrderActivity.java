/*
 * Hosts PreOrderFragment as the whole screen and sets its page name on resume. On destroy it posts
 * a RequestPreOrderEvent flagged to fetch from the network, so listeners reload pre-orders once
 * the screen closes.
 */
package com.sankuai.wme.order.find.pre;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.event.RequestPreOrderEvent;

public class PreOrderActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8720995823604404706L);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_preorder_list));
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.ll_preorder_fragment, new PreOrderFragment());
        // Does not throw if state is already saved, though the transaction can then be lost.
        beginTransaction.commitAllowingStateLoss();
    }

    public void onResume() {
        // The page name is set before super.onResume runs.
        OceanBuilder.configurePageName(this, "c_5bcfru39");
        super.onResume();
    }

    public void onDestroy() {
        super.onDestroy();
        RequestPreOrderEvent requestPreOrderEvent = new RequestPreOrderEvent();
        // The flag tells the event's receivers to go to the network.
        requestPreOrderEvent.needRequestFromNetwork = true;
        RequestPreOrderEvent.sendRequestPreOrder(requestPreOrderEvent);
    }
}
