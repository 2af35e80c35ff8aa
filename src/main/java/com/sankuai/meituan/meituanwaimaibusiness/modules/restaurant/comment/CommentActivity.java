/*
 * Hosts a two-page swipeable screen whose tab strip sits in a custom title bar. onCreate inflates
 * the layout and binds views, then builds the title bar with its PageTab and back button
 * (setTitleView), then creates the ViewPager and its adapter (initTab). The two parts drive each
 * other: a tab click moves mViewPager, and a page change calls setSelection on mPageTab. Page 0
 * holds a user-comment fragment and page 1 a statistics fragment, with titles read from mHeaders.
 * On each page selection the shown fragment gets onVisible if it implements
 * FragmentVisibilityCallback and is resumed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseTitleActivity {
    /**
     * Page indexes matching getItem: 0 gets CommentUserFragment, 1 gets CommentStatisticsFragment;
     * PAGE_COUNT equals the fixed value getCount returns.
     */
    public static final int PAGE_COMMENT_COUNT = 1;
    public static final int PAGE_COMMENT_USER = 0;
    public static final int PAGE_COUNT = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab headers built in setTitleView, shared by the PageTab and by getPageTitle, so list
     * positions must line up with pager positions.
     */
    public List<PageTab.TabItem> mHeaders;
    public PageTab mPageTab;
    public ViewPaperAdapter mPagerAdapter;
    public ViewPager mViewPager;

    /**
     * Supplies the two pages; FragmentPagerAdapter keeps created fragments in the FragmentManager
     * and calls getItem only when no fragment exists yet for a position.
     */
    private class ViewPaperAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ViewPaperAdapter(FragmentManager fm) {
            super(fm);
            Object[] objArr = {CommentActivity.this, fm};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e5b8a04b72788adfbaf12a7c87c270a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e5b8a04b72788adfbaf12a7c87c270a");
            }
        }

        /**
         * Any position other than 0 yields the statistics fragment, so with getCount fixed at 2
         * only 0 and 1 ever arrive.
         */
        public Fragment getItem(int position) {
            Object[] objArr = {Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "061636c0f2020f1f8ecece6be7c57ff2", 4611686018427387904L)) {
                return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "061636c0f2020f1f8ecece6be7c57ff2");
            } else if (position == 0) {
                return new CommentUserFragment();
            } else {
                return new CommentStatisticsFragment();
            }
        }

        public int getCount() {
            return 2;
        }

        public CharSequence getPageTitle(int position) {
            Object[] objArr = {Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b1be5df664197e7720fe327520f37bd9", 4611686018427387904L)) {
                return (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b1be5df664197e7720fe327520f37bd9");
            }
            // Reads from mHeaders, which setTitleView fills before initTab attaches this adapter;
            // a position beyond its two entries would throw IndexOutOfBoundsException.
            return CommentActivity.this.mHeaders.get(position).title;
        }

        public long getItemId(int position) {
            Object[] objArr = {Integer.valueOf(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4ae9c00636596382a08cd3050b71fc0", 4611686018427387904L)) {
                return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4ae9c00636596382a08cd3050b71fc0")).longValue();
            }
            // The default id is the position itself; FragmentPagerAdapter uses it to tag each
            // fragment, so changing it changes which already-added fragment is found again.
            return super.getItemId(position);
        }

        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Object[] objArr = {container, Integer.valueOf(position), object};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b349b3d3af56421f0f166c82c2f53313", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b349b3d3af56421f0f166c82c2f53313");
                return;
            }
            super.setPrimaryItem(container, position, object);
        }

        public void finishUpdate(ViewGroup container) {
            Object[] objArr = {container};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41d3f6e24b0bf322283a4756db6b5a22", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41d3f6e24b0bf322283a4756db6b5a22");
                return;
            }
            // finishUpdate commits the pending fragment transaction; a NullPointerException thrown
            // there is logged and swallowed instead of ending the activity.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException e) {
                LogUtils.log("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }

    static {
        PaladinResolver.register("6966fe2b12b035548c724649327d5ec3");
    }

    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59202081966e8e6f42097ba63a63c280", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59202081966e8e6f42097ba63a63c280");
            return;
        }
        // setContentView runs before ButterKnife.bind so the views exist; setTitleView runs before
        // initTab so mHeaders and mPageTab exist before the adapter and page listener use them.
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_comment));
        ButterKnife.bind(this);
        setTitleView();
        Log.d("onCreate", "onCreate");
        initTab();
    }

    private void setTitleView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eaac5e72f5c8e1dc3e6eb63c53e481dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eaac5e72f5c8e1dc3e6eb63c53e481dc");
            return;
        }
        // Inflated with no parent; setCustomTitleView at the end of this method hands it to the
        // base activity as the title bar.
        View view = LayoutInflater.from(this).inflate(PaladinResolver.resolve(R.layout.comment_actionbar), null);
        this.mPageTab = (PageTab) view.findViewById(R.id.tab_page);
        view.findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0db8bbd9eb2e95bc8e59b1b4cf57d0b3", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0db8bbd9eb2e95bc8e59b1b4cf57d0b3");
                    return;
                }
                CommentActivity.this.finish();
            }
        });
        // Two headers in page order; their titles appear in the tab strip and, through
        // getPageTitle, as the pager's page titles.
        this.mHeaders = new ArrayList();
        PageTab.TabItem tab = new PageTab.TabItem();
        tab.title = "用户评价";
        tab.count = 0;
        // A count of zero keeps the badge hidden on both tabs.
        this.mHeaders.add(tab);
        PageTab.TabItem tab2 = new PageTab.TabItem();
        tab2.title = "评价统计";
        tab2.count = 0;
        this.mHeaders.add(tab2);
        this.mPageTab.setHeaders(this.mHeaders);
        this.mPageTab.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabClick(int position) {
                Object[] objArr = {Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d72450af5dd2a6d124b321f25dc01d3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d72450af5dd2a6d124b321f25dc01d3");
                    return;
                }
                // Moving the pager fires onPageSelected, which calls setSelection back on the tab
                // strip, so both stay in step whichever one the user touches.
                CommentActivity.this.mViewPager.setCurrentItem(position);
            }
        });
        setCustomTitleView(view);
    }

    public void initTab() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4196d63d1fa8a93f30400d385afadaae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4196d63d1fa8a93f30400d385afadaae");
            return;
        }
        // The pager lives in the activity layout, not in the inflated title bar.
        this.mViewPager = (ViewPager) findViewById(R.id.comment_view_pager);
        this.mPagerAdapter = new ViewPaperAdapter(getSupportFragmentManager());
        this.mViewPager.setAdapter(this.mPagerAdapter);
        this.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onPageSelected(int position) {
                Object[] objArr = {Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01efea80f5eab9bd654b219251de0bfd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01efea80f5eab9bd654b219251de0bfd");
                    return;
                }
                // Swiping also lands here, so the tab strip follows pages changed by gesture as
                // well as by tab click.
                CommentActivity.this.mPageTab.setSelection(position);
                // On a FragmentPagerAdapter, instantiateItem returns the fragment already added
                // for this position when one exists, so this fetches the current page rather than
                // a fresh copy.
                Object object = CommentActivity.this.mPagerAdapter.instantiateItem(CommentActivity.this.mViewPager, position);
                // The isResumed check keeps onVisible from reaching a fragment that is not yet, or
                // no longer, resumed.
                if ((object instanceof FragmentVisibilityCallback) && (object instanceof Fragment) && ((Fragment) object).isResumed()) {
                    ((FragmentVisibilityCallback) object).onVisible();
                }
            }
        });
    }
}
