/*
 * Hosts a two-tab picture search screen made of a PageTab header and a ViewPager that are kept in
 * step both ways. The starting tab comes from the "type" extra, given either as an int or as a
 * string. A "fromFlutter" flag is read from a string extra. The standard title bar is hidden and a
 * separate back image closes the screen.
 */
package com.sankuai.wme.decoration.picture;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.decoration.picture.list.PictureSearchAdapter;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

public class PictureSearchActivity extends BaseTitleActivity {

    @BindView(R.id.tab_page)
    public PageTab mTabPage;

    @BindView(R.id.picture_vp)
    public ViewPagerFixed mPictureVp;

    @BindView(R.id.page_back)
    public ImageView mPageBack;

    public PictureSearchAdapter mSearchAdapter;

    public int mSelectPosition;

    /**
     * True only when the "fromFlutter" string extra parses as true; Boolean.parseBoolean ignores
     * case.
     */
    public boolean fromFlutter = false;

    static {
        Paladin.record(4766082886956999337L);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_picture_search));
        ButterKnife.bind(this);
        hideTitleView();
        init();
    }

    private void init() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // The int extra is read first, defaulting to tab 0 when it is absent.
            mSelectPosition = intent.getIntExtra("type", 0);

            String fromFlutterStr = intent.getStringExtra("fromFlutter");
            if (!TextUtils.isEmpty(fromFlutterStr)) {
                fromFlutter = Boolean.parseBoolean(fromFlutterStr);
            }

            // A string "type" overrides the int one: "1" gives 1, and a non-numeric string is
            // logged while the int value is kept. When "type" was stored as an int, as
            // OnlinePictureFragment does, getStringExtra returns null and the int value stays.
            String index = intent.getStringExtra("type");
            try {
                if (!TextUtils.isEmpty(index)) {
                    mSelectPosition = Integer.parseInt(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final List<PageTab.TabItem> tabItems = new ArrayList<>();
        PageTab.TabItem tabItem = new PageTab.TabItem();
        tabItem.title = getString(R.string.picture_shop_tv);
        tabItem.type = 9;
        tabItems.add(tabItem);
        PageTab.TabItem tabItem1 = new PageTab.TabItem();
        tabItem1.title = getString(R.string.picture_online_tv);
        tabItem1.type = 9;
        tabItems.add(tabItem1);
        // Tab positions are 0 for the shop title and 1 for the online title.
        mTabPage.setHeaders(tabItems);
        mSearchAdapter = new PictureSearchAdapter(getSupportFragmentManager());
        mPictureVp.setAdapter(mSearchAdapter);
        // A swipe moves the tab highlight, and a tab click moves the pager.
        mPictureVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                mTabPage.setSelection(position);
            }
        });
        mTabPage.setTabListener(new PageTab.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                mPictureVp.setCurrentItem(position);
            }
        });
        mPageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tab is also selected directly, because ViewPager fires onPageSelected only when the
        // page really changes, so a start position of 0 would otherwise leave the tab unset.
        mPictureVp.setCurrentItem(mSelectPosition);
        mTabPage.setSelection(mSelectPosition);
    }
}
