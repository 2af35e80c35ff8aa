/*
 * Hosts the report-category selection screen. On creation it sets a container layout and places a
 * new ReportCategorySelectFragment into flFragment.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.view.fragment.ReportCategorySelectFragment;

public class ReportCategorySelectActivity extends RetailBaseActivity {

    static {
        Paladin.record(3309949635247687973L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_product_category_report_select_activity));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This runs on every onCreate, including recreation with a non-null savedInstanceState, so
        // a fresh fragment replaces any restored one in the container.
        transaction.replace(R.id.flFragment, new ReportCategorySelectFragment());
        transaction.commit();
    }
}
