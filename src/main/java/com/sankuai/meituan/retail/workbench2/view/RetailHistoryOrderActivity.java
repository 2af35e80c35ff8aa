/*
 * Shows one of three lists of already handled orders, chosen by the from_page intent extra:
 * reminders, refunds or compensation. onCreate places the matching fragment in the content
 * container, onResume sets the analytics page name and onInitActionBar builds the title; each
 * reads the extra again, with 0 (reminders) as the default.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.wme.ocean.OceanBuilder;

public class RetailHistoryOrderActivity extends RetailMVPActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1064831126525169321L);
    }

    /**
     * Intent extra key; its int value picks one of the FROM_ constants below.
     */
    public static final String FROM_PAGE = "from_page";

    public static final int FROM_REMINDER = 0;

    public static final int FROM_REFUND = 1;

    public static final int FROM_COMPENSATE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebFragment();
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_history_list);
    }

    private void setWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2bbfcbf3a42aa093744268be0ffda44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2bbfcbf3a42aa093744268be0ffda44");
            return;
        }
        if (getIntent() == null) {
            return;
        }

        int page = getIntent().getIntExtra(FROM_PAGE, 0);

        Bundle pageArgs = new Bundle();
        // Every target fragment gets show_loading set to true; only the reminder list also gets a
        // reminder type of 2.
        pageArgs.putBoolean("show_loading", true);

        Fragment targetFragment = null;
        if (page == FROM_REMINDER) {
            pageArgs.putInt("arg_reminder_type", 2);
            targetFragment = new RetailReminderListFragment2();
        } else if (page == FROM_REFUND) {
            targetFragment = new RetailRefundLogFragment2();
        } else if (page == FROM_COMPENSATE) {
            targetFragment = new RetailOrderCompensateLogFragment2();
        }

        // Any other extra value leaves no fragment, so no transaction is made and the container
        // stays empty.
        if (targetFragment == null) {
            return;
        }

        targetFragment.setArguments(pageArgs);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost that the change may be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, targetFragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        // An unrecognised extra leaves the page name empty.
        String pageName = "";
        int page = getIntent().getIntExtra(FROM_PAGE, 0);
        if (page == FROM_REMINDER) {
            pageName = "c_zlql1bdu";
        } else if (page == FROM_REFUND) {
            pageName = "c_w9hfyk7p";
        } else if (page == FROM_COMPENSATE) {
            pageName = "c_wb41x1z7";
        }

        OceanBuilder.configurePageName(this, pageName);
        super.onResume();
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        // Each source adds a suffix to this base title, e.g. FROM_REFUND gives 已处理退款; any other
        // value leaves 已处理 alone.
        String title = "已处理";
        int page = getIntent().getIntExtra(FROM_PAGE, 0);
        if (page == FROM_REMINDER) {
            title += "催单";
        } else if (page == FROM_REFUND) {
            title += "退款";
        } else if (page == FROM_COMPENSATE) {
            title += "货损";
        }
        actionBar.setTitle(title);
    }

    @Override
    public void setRetailOldTheme() {
    }
}
