/*
 * Shows a food help page. onCreate inflates the help layout and binds its views, and onResume
 * reports the page to analytics under a fixed page key before the base class resumes.
 */
package com.sankuai.meituan.retail.modules.food;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public class FoodHelpActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2306172744685387249L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_food_help));
        // Binding has to come after setContentView, because the binding looks up views in the
        // window's content.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        AnalyticsHelper.updatePageInfo(this, "c_wi7pvwjc");
        super.onResume();
    }
}
