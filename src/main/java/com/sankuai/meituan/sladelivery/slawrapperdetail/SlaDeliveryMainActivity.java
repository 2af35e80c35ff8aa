/*
 * Shows a pager of up to two SlaDeliveryDetailFragment pages, one for each SLA info wrapper that
 * SlaDataManager returns, with a PageTab header kept in step with the pager in both directions.
 * onCreate binds the views, installs click and page listeners and sets an adapter that starts with
 * no pages, because the tab list is empty. Each onResume requests current SLA data. On success it
 * runs refreshData, refreshTopTitle, refreshPageTab and refreshViewPagerFragment in that order,
 * since the title and tabs read the infos that refreshData stores. The adapter's page count is the
 * tab count. The action bar menu opens the wrapper's packageInfoURL through the router.
 */
package com.sankuai.meituan.sladelivery.slawrapperdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sladelivery.model.SlaDataManager;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAInfoWrapperVo;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖服务主页
 */
public class SlaDeliveryMainActivity extends BaseActivity {
    static {
        PaladinResolver.mark("a44ecb92d4d7f45194b49fbd0cd4b3b6");
    }
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Hidden by refreshPageTab unless whole-city info exists; its clicks drive mViewPager and page
     * changes select back on it.
     */
    @BindView(R.id.delivery_tab_pager)
    public PageTab mSlaDeliveryPageTab;
    @BindView(R.id.sla_view_pager)
    public ViewPagerFixed mViewPager;
    @BindView(R.id.container)
    public RelativeLayout mRootView;
    @BindView(R.id.common_actionbar)
    public CommonActionBar mCommonActionBar;

    private static final String TAG = "SlaDeliveryMainActivity";

    private Unbinder mUnbinder;

    /**
     * Set by refreshData from getPrimaryWrapper, so it stays null until the first successful
     * request; getItem, refreshPageTab and refreshTopTitle all read it.
     */
    public WmPoiLogisticsSLAInfoWrapperVo mMeituanSLAInfo;

    /**
     * Set by refreshData from getWholeCityWrapper; non-null means a second tab and a page of
     * delivery_type 1 may exist.
     */
    public WmPoiLogisticsSLAInfoWrapperVo mWholeCitySLAInfo;
    /**
     * Taken in onCreate; the null checks in the refresh and navigation methods cover calls before
     * that assignment.
     */
    private SlaDataManager mSlaDataMgr;

    /**
     * Set by the adapter's getItem, or taken from instantiateItem when pages are restored, so
     * refreshViewPagerFragment can reach whichever pages exist.
     */
    private SlaDeliveryDetailFragment mMeituanFragment;
    private SlaDeliveryDetailFragment mWholeCityFragment;

    /**
     * One TabItem per non-null info, primary first, then whole city, so tab i lines up with the
     * page getItem builds for position i; its size is the adapter's page count.
     */
    private List<PageTab.TabItem> mHeaderTabList;

    /**
     * Created once in initPageView; refreshPageTab calls notifyDataSetChanged on it after
     * rebuilding mHeaderTabList.
     */
    private ViewPagerAdapter mViewPaperAdapter;

    public SlaDeliveryMainActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10a04841a5e66083c5f0989368cba6ba", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10a04841a5e66083c5f0989368cba6ba");
            return;
        }
        this.mHeaderTabList = new ArrayList<>();
        // The list must exist before onCreate, since getCount reads its size as soon as the
        // adapter is attached.
        this.mCurrentPosition = 0;
    }

    /**
     * Last page selected by swipe or tab; written only in onPageSelected, where it is passed
     * straight back to the tab header.
     */
    private int mCurrentPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "978aa6be7c342c3b13d00a2e0de44a77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "978aa6be7c342c3b13d00a2e0de44a77");
            return;
        }
        // setContentView must come before ButterKnife.bind so the bound ids resolve, and the
        // binding must come before initView, initTab and initPageView, which use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolveLayout(R.layout.activity_sla_delivery_main));
        // The returned Unbinder is kept for onDestroy, which clears the bindings.
        this.mUnbinder = ButterKnife.bind(this, this);
        this.mSlaDataMgr = SlaDataManager.getInstance();
        initView();
        initTab();
        initPageView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dac96890c886864c39196498cce219a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dac96890c886864c39196498cce219a9");
            return;
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8ed7621a747fc3bf4e00bca99f03994", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8ed7621a747fc3bf4e00bca99f03994");
            return;
        }
        super.onDestroy();
        Unbinder unbinder = this.mUnbinder;
        // The null check covers an onCreate that returned before the binding was made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93cef95ed2b7147e41e4d505e1a79832", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93cef95ed2b7147e41e4d505e1a79832");
            return;
        }
        super.onResume();
        // Runs on every resume, including the first, so the first data load happens here rather
        // than in onCreate, and returning from another screen reloads the SLA state.
        refreshCurrentWrapperData();
    }

    private void refreshCurrentWrapperData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a392ae2553499e70ea9cd0760c7ca8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a392ae2553499e70ea9cd0760c7ca8a");
        } else if (this.mSlaDataMgr != null) {
            // The request is tagged with this activity via RequestTagUtils. Only onSuccess is
            // handled here, so when a request does not succeed the pages, tabs and title keep
            // their previous state.
            this.mSlaDataMgr.requestCurrentSla(RequestTagUtils.getRequestTag(this), new SlaDataManager.SlaCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.sladelivery.model.SlaDataManager.SlaCallback
                public final void onSuccess() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a55571951f034db52871736d75f97851", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a55571951f034db52871736d75f97851");
                        return;
                    }
                    // refreshData must run first because the title, tab and page refreshes all
                    // read the two info fields it sets.
                    SlaDeliveryMainActivity.this.refreshData();
                    SlaDeliveryMainActivity.this.refreshTopTitle();
                    SlaDeliveryMainActivity.this.refreshPageTab();
                    SlaDeliveryMainActivity.this.refreshViewPagerFragment();
                }
            });
        }
    }

    private void refreshViewPagerFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70ee8759ecd2e8c2a482aa22456733d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70ee8759ecd2e8c2a482aa22456733d2");
            return;
        }
        // A fragment field is null until getItem or instantiateItem has produced that page, for
        // example on the first success, before the pager has laid out its pages.
        if (this.mMeituanFragment != null) {
            this.mMeituanFragment.refreshView();
        }
        if (this.mWholeCityFragment != null) {
            this.mWholeCityFragment.refreshView();
        }
    }

    private void refreshData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "017408c23342da0421edc4e15c702b7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "017408c23342da0421edc4e15c702b7d");
        } else if (this.mSlaDataMgr != null) {
            this.mMeituanSLAInfo = this.mSlaDataMgr.getPrimaryWrapper();
            this.mWholeCitySLAInfo = this.mSlaDataMgr.getWholeCityWrapper();
        }
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "418354e23a17503a51c1a8acb97bef51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "418354e23a17503a51c1a8acb97bef51");
            return;
        }
        // The back button just finishes this activity.
        this.mCommonActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // android.view.View.OnClickListener
            public final void onClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ff3e865c182297c093a61008ef69f342", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ff3e865c182297c093a61008ef69f342");
                } else {
                    SlaDeliveryMainActivity.this.finish();
                }
            }
        });
        this.mCommonActionBar.setActionBarMenuOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // android.view.View.OnClickListener
            public final void onClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "0d889c1e03cd6e5e23a7549df9d90787", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "0d889c1e03cd6e5e23a7549df9d90787");
                } else {
                    // The menu action does nothing unless the manager holds a wrapper with a
                    // non-empty packageInfoURL.
                    SlaDeliveryMainActivity.this.goToServiceDeclare();
                }
            }
        });
    }

    private void initTab() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0e877253e7f620ebe3ce442c9576d0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0e877253e7f620ebe3ce442c9576d0c");
            return;
        }
        // Setting the pager item fires onPageSelected, which calls setSelection back on this tab,
        // so a tab click and a swipe end in the same state.
        this.mSlaDeliveryPageTab.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // com.sankuai.wme.tab.PageTab.TabClickListener
            public final void onTabClick(int i) {
                Object[] objArr2 = {new Integer(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "56feb4415de33c6ce2a91c5eb7b7c9d4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "56feb4415de33c6ce2a91c5eb7b7c9d4");
                    return;
                }
                LogUtils.info(SlaDeliveryMainActivity.TAG, "page select:" + i);
                SlaDeliveryMainActivity.this.mViewPager.setCurrentItem(i);
            }
        });
    }

    private void initPageView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2643534214ad2f5d44b543328cc1331", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2643534214ad2f5d44b543328cc1331");
            return;
        }
        // FragmentPagerAdapter keeps created pages in this manager under position-based tags, so
        // after the activity is recreated existing fragments are reused rather than rebuilt.
        FragmentManager fm = getSupportFragmentManager();
        this.mViewPaperAdapter = new ViewPagerAdapter(fm);
        this.mViewPager.setAdapter(this.mViewPaperAdapter);
        this.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // android.support.v4.view.ViewPager.SimpleOnPageChangeListener, android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                Object[] objArr2 = {new Integer(position)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5d2a398659c904f1d01bbb4f1f2b0607", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5d2a398659c904f1d01bbb4f1f2b0607");
                    return;
                }
                // The position is stored and then echoed to the header so the selected tab follows
                // swipes.
                SlaDeliveryMainActivity.this.mCurrentPosition = position;
                SlaDeliveryMainActivity.this.mSlaDeliveryPageTab.setSelection(SlaDeliveryMainActivity.this.mCurrentPosition);
            }
        });
    }

    /**
     * Builds pages from the two info fields and reports one page per tab; instantiateItem keeps
     * the activity's fragment fields pointing at whichever fragments the manager actually holds.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            Object[] objArr = {SlaDeliveryMainActivity.this, fm};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35a77e7a4e329198f3d140e6ac0e3123", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35a77e7a4e329198f3d140e6ac0e3123");
            }
        }

        @Override // android.support.v4.app.FragmentPagerAdapter
        public Fragment getItem(int position) {
            Object[] objArr = {new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4a325b35a95d332f431543d852700a7", 4611686018427387904L)) {
                return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4a325b35a95d332f431543d852700a7");
            }
            // Worked mapping: with both infos, position 0 gives type 0 and position 1 gives type
            // 1; with only whole-city info there is one page and position 0 gives type 1; with
            // only primary info position 0 gives type 0.
            Bundle args = new Bundle();
            // The page kind is passed as delivery_type: 0 for the Meituan page, 1 for the
            // whole-city page.
            boolean wholeCity = SlaDeliveryMainActivity.this.mWholeCitySLAInfo != null && (position == 1 || SlaDeliveryMainActivity.this.mMeituanSLAInfo == null);
            args.putInt("delivery_type", wholeCity ? 1 : 0);
            // Position 1, or position 0 while Meituan info is null, maps to the whole-city
            // fragment when whole-city info exists; anything else maps to the Meituan fragment.
            if (!wholeCity) {
                LogUtils.info(SlaDeliveryMainActivity.TAG, "page meituan SlaDeliveryDetailFragment()");
                // getItem runs only when no page with this position's tag exists, so a fresh
                // fragment is made; a cached one may already sit under another position's tag.
                SlaDeliveryMainActivity.this.mMeituanFragment = new SlaDeliveryDetailFragment();
                SlaDeliveryMainActivity.this.mMeituanFragment.setArguments(args);
                return SlaDeliveryMainActivity.this.mMeituanFragment;
            }
            LogUtils.info(SlaDeliveryMainActivity.TAG, "page wholecity SlaDeliveryDetailFragment()");
            SlaDeliveryMainActivity.this.mWholeCityFragment = new SlaDeliveryDetailFragment();
            SlaDeliveryMainActivity.this.mWholeCityFragment.setArguments(args);
            return SlaDeliveryMainActivity.this.mWholeCityFragment;
        }

        @Override // android.support.v4.app.FragmentPagerAdapter
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses a fragment already registered under this position's tag and
            // only calls getItem when none exists, so a restored page bypasses getItem and is
            // sorted into the right field here.
            Object item = super.instantiateItem(container, position);
            if (item instanceof SlaDeliveryDetailFragment) {
                Bundle itemArgs = ((Fragment) item).getArguments();
                // Null arguments, or a delivery_type other than 1, fall through to
                // mMeituanFragment.
                if (itemArgs != null && itemArgs.getInt("delivery_type") == 1) {
                    SlaDeliveryMainActivity.this.mWholeCityFragment = (SlaDeliveryDetailFragment) item;
                } else {
                    SlaDeliveryMainActivity.this.mMeituanFragment = (SlaDeliveryDetailFragment) item;
                }
            }
            return item;
        }

        @Override // android.support.v4.view.PagerAdapter
        public int getCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd9c9889d0dc71204e39a48dab6b665d", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd9c9889d0dc71204e39a48dab6b665d")).intValue();
            }
            // With no tabs this returns 0 and the pager shows nothing; notifyDataSetChanged in
            // refreshPageTab makes the pager read this count again.
            return SlaDeliveryMainActivity.this.mHeaderTabList != null ? SlaDeliveryMainActivity.this.mHeaderTabList.size() : 0;
        }
    }

    public void goToServiceDeclare() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0c2fa0a8f710ffd49ce431193b27b49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0c2fa0a8f710ffd49ce431193b27b49");
        } else if (this.mSlaDataMgr != null && this.mSlaDataMgr.getWrapperVo() != null && !TextUtils.isEmpty(this.mSlaDataMgr.getWrapperVo().packageInfoURL)) {
            // The stored URL is passed through HostHelper.getWebHost, and the result is opened
            // through the Router with this activity as the context.
            String url = HostHelper.getWebHost(this.mSlaDataMgr.getWrapperVo().packageInfoURL);
            Router.getInstance().build(url).navigate(this);
        }
    }

    private void refreshPageTab() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5010b8aed4b905b37e12ca6823fc57e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5010b8aed4b905b37e12ca6823fc57e");
            return;
        }
        // Cleared first so repeated resumes rebuild the list instead of appending duplicate tabs.
        this.mHeaderTabList.clear();
        // Worked cases: both infos give two tabs with the header shown; primary only gives one tab
        // with the header gone; whole-city only gives one tab with the header shown; neither gives
        // no tabs, header gone and zero pages.
        if (this.mMeituanSLAInfo != null) {
            PageTab.TabItem meituanTab = new PageTab.TabItem();
            meituanTab.title = this.mMeituanSLAInfo.logisticsName;
            meituanTab.type = PageTab.TabItem.TYPE_LARGE_WHITE;
            this.mHeaderTabList.add(meituanTab);
        }
        if (this.mWholeCitySLAInfo != null) {
            PageTab.TabItem citywideTab = new PageTab.TabItem();
            citywideTab.title = this.mWholeCitySLAInfo.logisticsName;
            citywideTab.type = PageTab.TabItem.TYPE_LARGE_WHITE;
            this.mHeaderTabList.add(citywideTab);
            this.mSlaDeliveryPageTab.setVisibility(View.VISIBLE);
        } else {
            this.mSlaDeliveryPageTab.setVisibility(View.GONE);
        }
        // Headers are set before notifyDataSetChanged so the tab count and the pager's page count
        // change together.
        this.mSlaDeliveryPageTab.setHeaders(this.mHeaderTabList);
        this.mViewPaperAdapter.notifyDataSetChanged();
    }

    private void refreshTopTitle() {
        String name;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d545084fad492689ae725ad184fd03ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d545084fad492689ae725ad184fd03ea");
        } else if (this.mCommonActionBar != null && this.mMeituanSLAInfo != null) {
            if (this.mWholeCitySLAInfo == null) {
                name = this.mMeituanSLAInfo.logisticsName;
            } else {
                name = getString(R.string.sla_delivery_info);
            }
            this.mCommonActionBar.setActionBarTitle(name);
        }
    }
}
