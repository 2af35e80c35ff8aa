/*
 * Hosts a two-tab picture search page: a PageTab header over a ViewPager whose pages come from
 * RetailPictureSearchAdapter. init builds both tabs, keeps the tabs and pager in step in both
 * directions, and opens on the tab given by the "type" extra.
 */
package com.sankuai.meituan.retail.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.picture.adapter.RetailPictureSearchAdapter;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

public class RetailPictureSearchActivity extends BaseTitleActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tab_page)
    public PageTab mTabPage;
    @BindView(R.id.picture_vp)
    public ViewPagerFixed mPictureVp;
    @BindView(R.id.page_back)
    public ImageView mPageBack;

    public RetailPictureSearchAdapter mSearchAdapter;

    public int mSelectPosition;
    static {
        Paladin.record(-8540114514871487217L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setOldActionBarTheme();
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_picture_search));
        // Views must be bound before init, which uses all three of them.
        ButterKnife.bind(this);
        hideTitleView();
        init();
    }

    private void init() {
        if (getIntent() != null) {
            // Used as a tab index: 0 opens the first tab and 1 the second, with 0 when the extra
            // is missing.
            mSelectPosition = getIntent().getIntExtra("type", 0);
        }
        List<PageTab.TabItem> tabItems = new ArrayList<>();
        PageTab.TabItem tab1 = new PageTab.TabItem();
        tab1.title = getString(R.string.retail_picture_shop_tv);
        tab1.type = 9;
        tabItems.add(tab1);

        PageTab.TabItem tab2 = new PageTab.TabItem();
        tab2.title = getString(R.string.retail_picture_online_tv);
        tab2.type = 9;
        tabItems.add(tab2);

        mTabPage.setHeaders(tabItems);
        mSearchAdapter = new RetailPictureSearchAdapter(getSupportFragmentManager());
        mPictureVp.setAdapter(mSearchAdapter);
        // Swiping moves the tab highlight and tapping a tab moves the pager, so each control keeps
        // the other in step.
        mPictureVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int state) {
                mTabPage.setSelection(state);
            }
        });
        mTabPage.setTabListener(position -> mPictureVp.setCurrentItem(position));
        mPageBack.setOnClickListener(view -> finish());
        // Setting the pager to its current page 0 fires no onPageSelected, so the tab is also
        // selected directly.
        mPictureVp.setCurrentItem(mSelectPosition);
        mTabPage.setSelection(mSelectPosition);
    }
}
