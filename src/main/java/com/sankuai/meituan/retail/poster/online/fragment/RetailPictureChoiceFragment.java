/*
 * A fragment offering three picture sources as tabs over a ViewPager: shop, online and album,
 * titled from string resources. onCreateView inflates and binds the layout, gives the pager an
 * adapter on the child fragment manager, sets the three tab headers, styles them and links header
 * and pager both ways. Selecting a page bolds its tab and reports the page to SeedTracker as a
 * 1-based number; clicking a tab moves the pager to that page. Errors while styling the tabs are
 * caught and passed to AppLogger.
 */
package com.sankuai.meituan.retail.poster.online.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.picture.adapter.RetailPictureChoiceAdapter;
import com.sankuai.meituan.retail.seed.SeedTracker;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class RetailPictureChoiceFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2992528783025049324L);
    }

    @BindView(R.id.picture_header)
    public PageTab mPictureHeader;
    @BindView(R.id.picture_viewpager)
    public ViewPager mPictureViewpager;
    /**
     * Tab headers in header order: index 0 shop, 1 online, 2 album; each item uses type 5.
     */
    public List<PageTab.TabItem> tabs;
    /**
     * Pager adapter built on the child fragment manager, so the page fragments belong to this
     * fragment rather than to the activity.
     */
    public RetailPictureChoiceAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.retail_fragment_picture_choice), container, false);
        // Binding right after inflation fills mPictureHeader and mPictureViewpager, which every
        // following line uses.
        ButterKnife.bind(this, rootView);
        adapter = new RetailPictureChoiceAdapter(getChildFragmentManager());
        mPictureViewpager.setAdapter(adapter);
        tabs = new ArrayList<>();
        PageTab.TabItem itemShop = new PageTab.TabItem();
        itemShop.title = getString(R.string.retail_picture_shop_tv);
        itemShop.type = 5;
        tabs.add(itemShop);
        PageTab.TabItem itemOnline = new PageTab.TabItem();
        itemOnline.title = getString(R.string.retail_picture_online_tv);
        itemOnline.type = 5;
        tabs.add(itemOnline);
        PageTab.TabItem itemAlbum = new PageTab.TabItem();
        itemAlbum.title = getString(R.string.retail_picture_album_tv);
        itemAlbum.type = 5;
        tabs.add(itemAlbum);
        // applyTabStyle runs after setHeaders because it styles the header's children as they
        // exist at that moment.
        mPictureHeader.setHeaders(tabs);
        applyTabStyle();
        mPictureViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                mPictureHeader.setSelectionBold(position);
                // Reports the page as a 1-based category number: position 0 (shop) reports 1,
                // position 2 (album) reports 3.
                SeedTracker.reportProductPicCat(position + 1);
            }
        });
        mPictureHeader.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabClick(int position) {
                // When this changes the page, ViewPager calls onPageSelected above, so a tab click
                // also bolds the tab and reports it.
                mPictureViewpager.setCurrentItem(position);
            }
        });

        return rootView;
    }


    private void setupViews() {
        adapter = new RetailPictureChoiceAdapter(getChildFragmentManager());
        mPictureViewpager.setAdapter(adapter);
        tabs = new ArrayList<>();
        PageTab.TabItem itemShop = new PageTab.TabItem();
        itemShop.title = getString(R.string.retail_picture_shop_tv);
        itemShop.type = 5;
        tabs.add(itemShop);
        PageTab.TabItem itemOnline = new PageTab.TabItem();
        itemOnline.title = getString(R.string.retail_picture_online_tv);
        itemOnline.type = 5;
        tabs.add(itemOnline);
        PageTab.TabItem itemAlbum = new PageTab.TabItem();
        itemAlbum.title = getString(R.string.retail_picture_album_tv);
        itemAlbum.type = 5;
        tabs.add(itemAlbum);
        mPictureHeader.setHeaders(tabs);
        applyTabStyle();
        mPictureViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                mPictureHeader.setSelectionBold(position);
                SeedTracker.reportProductPicCat(position + 1);
            }
        });
        mPictureHeader.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabClick(int position) {
                mPictureViewpager.setCurrentItem(position);
            }
        });
    }

    private void initTabs() {
        tabs = new ArrayList<>();
        PageTab.TabItem itemShop = new PageTab.TabItem();
        itemShop.title = getString(R.string.retail_picture_shop_tv);
        itemShop.type = 5;
        tabs.add(itemShop);
        PageTab.TabItem itemOnline = new PageTab.TabItem();
        itemOnline.title = getString(R.string.retail_picture_online_tv);
        itemOnline.type = 5;
        tabs.add(itemOnline);
        PageTab.TabItem itemAlbum = new PageTab.TabItem();
        itemAlbum.title = getString(R.string.retail_picture_album_tv);
        itemAlbum.type = 5;
        tabs.add(itemAlbum);
        mPictureHeader.setHeaders(tabs);
        applyTabStyle();
        mPictureViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                mPictureHeader.setSelectionBold(position);
                SeedTracker.reportProductPicCat(position + 1);
            }
        });
        mPictureHeader.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabClick(int position) {
                mPictureViewpager.setCurrentItem(position);
            }
        });
    }

    private void applyTabStyle() {
        // Any exception in the loop, for instance a child whose tv_page_tab lookup returns null,
        // stops styling at that child and is handed to AppLogger.failFastException.
        try {
            int childCount = mPictureHeader.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = mPictureHeader.getChildAt(i);
                // Every header child gets the same background color, and its tv_page_tab text gets
                // a 14 sp size and a color state list, so the text color follows the view's state.
                childAt.setBackgroundColor(TextResources.getColor(R.color.retail_shop_list_tab_bg_color));
                TextView tvPageTab = (TextView) childAt.findViewById(R.id.tv_page_tab);
                tvPageTab.setTextSize(14);
                tvPageTab.setTextColor(getResources().getColorStateList(R.color.retail_shop_tv_bg_selector));
            }
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }
}
