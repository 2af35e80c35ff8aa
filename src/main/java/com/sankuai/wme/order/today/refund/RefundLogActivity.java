/*
 * Hosts the refund history screen. onCreate sets the layout, places a new RefundLogFragment in
 * fragment_content and requests the order_refund survey, and onResume sets the page name before
 * the base resume runs.
 */
package com.sankuai.wme.order.today.refund;

import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.QuestionUtil;

public class RefundLogActivity extends BaseTitleBackActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1015804675940917454L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_refund_log));
        setWebFragment();
        QuestionUtil.requestSurvey("order", "order_refund");
    }

    private void setWebFragment() {
        RefundLogFragment fragment = new RefundLogFragment();
        // replace removes any fragment already in the container, so a recreated activity shows a
        // new fragment; commitAllowingStateLoss does not throw after state is saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        OceanBuilder.configurePageName(this, "c_w9hfyk7p");
        super.onResume();
    }
}
