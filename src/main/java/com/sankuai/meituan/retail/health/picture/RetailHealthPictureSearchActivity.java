/*
 * Hosts a two-tab picture picker made of a PageTab header and a ViewPagerFixed whose pages come
 * from RetailHealthPictureSearchAdapter. Listeners keep the header and the pager on the same index
 * in both directions, and the back image finishes the activity. The starting tab comes from the
 * intent's "type" extra.
 */
package com.sankuai.meituan.retail.health.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.picture.adapter.RetailHealthPictureSearchAdapter;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

public class RetailHealthPictureSearchActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131495856)
    public ViewPagerFixed mPictureVp;

    @BindView(2131495730)
    public ImageView mPageBack;

    @BindView(2131497476)
    public PageTab mTabPage;
    public RetailHealthPictureSearchAdapter mSearchAdapter;
    public int mSelectPosition;

    static {
        Paladin.record(1358770006109881207L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The theme is chosen before super.onCreate, and the content view is set before
        // ButterKnife.bind, which needs the inflated views. init then reads the bound fields.
        setOldActionBarTheme();
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.retail_health_activity_picture_search));
        ButterKnife.bind(this);
        hideTitleView();
        init();
    }

    private void init() {
        if (getIntent() != null) {
            // A missing extra means tab 0. The value is used as given, with no range check against
            // the two tabs.
            this.mSelectPosition = getIntent().getIntExtra("type", 0);
        }
        List<PageTab.TabItem> arrayList = new ArrayList<>();
        PageTab.TabItem tabItem = new PageTab.TabItem();
        tabItem.title = getString(R.string.retail_picture_shop_tv);
        // Both headers use the same tab type, 9; only their titles differ.
        tabItem.type = 9;
        arrayList.add(tabItem);
        PageTab.TabItem tabItem2 = new PageTab.TabItem();
        tabItem2.title = getString(R.string.retail_picture_online_tv);
        tabItem2.type = 9;
        arrayList.add(tabItem2);
        this.mTabPage.setHeaders(arrayList);
        this.mSearchAdapter = new RetailHealthPictureSearchAdapter(getSupportFragmentManager());
        this.mPictureVp.setAdapter(this.mSearchAdapter);
        // Swipes update the header and header taps move the pager, so either control keeps the
        // other in step.
        this.mPictureVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int i) {
                RetailHealthPictureSearchActivity.this.mTabPage.setSelection(i);
            }
        });
        this.mTabPage.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabClick(int i) {
                RetailHealthPictureSearchActivity.this.mPictureVp.setCurrentItem(i);
            }
        });
        this.mPageBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                RetailHealthPictureSearchActivity.this.finish();
            }
        });
        // Both controls are set explicitly after the listeners are attached. For example, type 1
        // marks the second header and moves the pager to index 1.
        this.mPictureVp.setCurrentItem(this.mSelectPosition);
        this.mTabPage.setSelection(this.mSelectPosition);
    }
}
