/*
 * Shows a picture chooser made of a three-tab header over a ViewPager, whose pages
 * PictureChoiceAdapter supplies as child fragments. onCreateView inflates the layout, binds the
 * header and pager fields, installs the adapter and builds the tab items. It then wires two
 * listeners so that swiping selects the matching tab and clicking a tab shows the matching page.
 * The work of initPagerAndTabs and initTabs is written out inline in onCreateView, under the same
 * patch checks.
 */
package com.sankuai.wme.decoration.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.decoration.picture.list.PictureChoiceAdapter;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表展示Fragment
 */
public class PictureChoiceFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PictureChoiceAdapter pageAdapter;
    /**
     * Filled in onCreateView. A tab's position in this list is its tab index, and that index is
     * also the pager page shown for the tab.
     */
    public List<PageTab.TabItem> headers;
    @BindView(R.id.picture_header)
    public PageTab mPictureHeader;
    @BindView(R.id.picture_viewpager)
    public ViewPager mPictureViewpager;
    static {
        b.a("4bbcac09144f873468148a03a3598ac5");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "0eccfeebe35ad8336ef7e9830f6a7ffd", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "0eccfeebe35ad8336ef7e9830f6a7ffd");
        }
        View view =inflater.inflate(b.a(R.layout.fragment_picture_choice), container, false);
        // Binding must come first. Until it runs, mPictureHeader and mPictureViewpager are null
        // and the setup below would throw.
        ButterKnife.bind(this, view);
        // This check uses the same patch key as initPagerAndTabs, so a patch for that method
        // replaces the whole pager and tab setup, including the inner tab step.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f66b81b1c4aa037daa6bd2d5c746376", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f66b81b1c4aa037daa6bd2d5c746376");
        } else {
            // The child fragment manager is used because the pages are fragments nested inside
            // this one.
            pageAdapter = new PictureChoiceAdapter(getChildFragmentManager());
            mPictureViewpager.setAdapter(pageAdapter);
            // This shares its patch key with initTabs, and a patch for it replaces only the tab
            // building and listener wiring.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b175292fd72569d0f330365875bc9a7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b175292fd72569d0f330365875bc9a7");
            } else {
                headers = new ArrayList<>();
                // Tabs are added in display order, picture_shop_tv, then picture_online_tv, then
                // picture_album_tv, and each tab uses tab type 9.
                PageTab.TabItem shopTab = new PageTab.TabItem();
                shopTab.title = getString(R.string.picture_shop_tv);
                shopTab.tabType = 9;
                headers.add(shopTab);
                PageTab.TabItem foodTab = new PageTab.TabItem();
                foodTab.title = getString(R.string.picture_online_tv);
                foodTab.tabType = 9;
                headers.add(foodTab);
                PageTab.TabItem albumTab = new PageTab.TabItem();
                albumTab.title = getString(R.string.picture_album_tv);
                albumTab.tabType = 9;
                headers.add(albumTab);
                mPictureHeader.setHeaders(headers);
                // Swipes update the header through PictureChoiceFragment$1, and tab clicks update
                // the pager through PictureChoiceFragment$2, which keeps both on the same index.
                mPictureViewpager.addOnPageChangeListener(new PictureChoiceFragment$1(this));
                mPictureHeader.setTabListener(new PictureChoiceFragment$2(this));
            }
        }
        return view;
    }
    /**
     * Does the same pager and tab setup as onCreateView does inline. It works only after the views
     * are bound, since it uses mPictureViewpager directly.
     */
    private void initPagerAndTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f66b81b1c4aa037daa6bd2d5c746376", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f66b81b1c4aa037daa6bd2d5c746376");
            return;
        }
        pageAdapter = new PictureChoiceAdapter(getChildFragmentManager());
        mPictureViewpager.setAdapter(pageAdapter);
        initTabs();
    }
    private void initTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b175292fd72569d0f330365875bc9a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b175292fd72569d0f330365875bc9a7");
            return;
        }
        headers = new ArrayList<>();
        PageTab.TabItem shopTab = new PageTab.TabItem();
        shopTab.title = getString(R.string.picture_shop_tv);
        shopTab.tabType = 9;
        headers.add(shopTab);
        PageTab.TabItem foodTab = new PageTab.TabItem();
        foodTab.title = getString(R.string.picture_online_tv);
        foodTab.tabType = 9;
        headers.add(foodTab);
        PageTab.TabItem albumTab = new PageTab.TabItem();
        albumTab.title = getString(R.string.picture_album_tv);
        albumTab.tabType = 9;
        headers.add(albumTab);
        mPictureHeader.setHeaders(headers);
        mPictureViewpager.addOnPageChangeListener(new PictureChoiceFragment$1(this));
        mPictureHeader.setTabListener(new PictureChoiceFragment$2(this));
    }
}
