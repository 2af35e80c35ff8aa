/*
 * Fragment that places a three-tab header over a ViewPager of picture sources. onCreateView
 * inflates the layout, binds both views with ButterKnife, sets the pager adapter and builds the
 * headers. The tab views are restyled, and any failure during that is logged instead of thrown.
 * Two listeners then keep the views in step: a pager change bolds the matching tab and reports the
 * 1-based page, and a tab tap moves the pager.
 */
package com.sankuai.meituan.retail.health.poster.online.fragment;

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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.picture.adapter.RetailHealthPictureChoiceAdapter;
import com.sankuai.meituan.retail.health.seed.SeedStatistics;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class RetailHealthPictureChoiceFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(92763245893903516L);
    }

    @BindView(R.id.picture_header)
    public PageTab mPictureHeader;
    @BindView(R.id.picture_viewpager)
    public ViewPager mPictureViewpager;

    /**
     * Built in initHeadersAndPager on the child fragment manager, so the pager's page fragments
     * belong to this fragment.
     */
    public RetailHealthPictureChoiceAdapter adapter;

    /**
     * Rebuilt on each setupHeaders call; both listeners use the list index directly as the pager
     * position.
     */
    public List<PageTab.TabItem> headers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_health_fragment_picture_choice), container, false);
        // Binding has to come before initHeadersAndPager, which uses mPictureViewpager and
        // mPictureHeader right away.
        ButterKnife.bind(this, view);
        initHeadersAndPager();
        return view;
    }

    private void initHeadersAndPager() {
        adapter = new RetailHealthPictureChoiceAdapter(getChildFragmentManager());
        mPictureViewpager.setAdapter(adapter);
        setupHeaders();
    }

    private void setupHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa37311876ea9e07029947020a65524e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa37311876ea9e07029947020a65524e");
            return;
        }
        headers = new ArrayList<>();
        PageTab.TabItem tabItem1 = new PageTab.TabItem();
        tabItem1.title = getString(R.string.retail_picture_shop_tv);
        tabItem1.type = 5;
        headers.add(tabItem1);

        PageTab.TabItem tabItem2 = new PageTab.TabItem();
        tabItem2.title = getString(R.string.retail_picture_online_tv);
        tabItem2.type = 5;
        headers.add(tabItem2);
        PageTab.TabItem tabItem3 = new PageTab.TabItem();
        tabItem3.title = getString(R.string.retail_picture_album_tv);
        tabItem3.type = 5;
        headers.add(tabItem3);
        // Styling runs right after setHeaders and acts on the children that mPictureHeader holds
        // at that moment.
        mPictureHeader.setHeaders(headers);
        styleTabs();
        mPictureViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, moving to page index 1 bolds tab 1 and reports 2 through
                // SeedStatistics, because the statistics values are 1-based.
                mPictureHeader.setSelectionBold(position);
                // 1 代表商家图库 2 代表在线图库 3 代表相册
                SeedStatistics.reportProductPicCategory(position + 1);
            }
        });
        // Tapping a tab moves the pager, which fires onPageSelected when the page changes, so taps
        // are bolded and reported the same way as swipes.
        mPictureHeader.setTabListener(position -> mPictureViewpager.setCurrentItem(position));
    }

    private void styleTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f457c6e701a69ca504e2281911f22d14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f457c6e701a69ca504e2281911f22d14");
            return;
        }
        // Any failure while styling, such as a child without a tv_page_tab TextView, is caught and
        // handed to AppLogger.failFastException.
        try {
            int tabCount = mPictureHeader.getChildCount();
            for (int ii = 0; ii < tabCount; ++ii) {
                View tabView = mPictureHeader.getChildAt(ii);
                tabView.setBackgroundColor(TextResources.getColor4(R.color.retail_shop_list_tab_bg_color));
                TextView tabTextView = (TextView) tabView.findViewById(R.id.tv_page_tab);
                // With a single argument, setTextSize treats 14 as scaled pixels, so the size
                // follows the user's font scale.
                tabTextView.setTextSize(14);
                // A color state list lets the text color change with the tab's state, for example
                // when it is selected.
                tabTextView.setTextColor(getResources().getColorStateList(R.color.retail_shop_tv_bg_selector));
            }
        } catch (Exception re) {
            AppLogger.failFastException(re);
        }
    }
}
