/*
 * Shows a screen of food-preparation appeals split into tabs, one per status entry returned by
 * AppealService.getAppealCount. onCreate binds the views and calls initData, which wires the back
 * button and title and then requests the per-status counts. Only a non-empty reply replaces
 * mCountInfoList and triggers initView. initView attaches AppealPagerAdapter, links the TabLayout
 * to the pager, labels each tab with a status name and its order count, and restyles tabs through
 * tabSelected as the selection changes. mCountInfoList is the shared state: the adapter reads its
 * size for the page count and each entry's appealStatus for the page at that position.
 */
package com.sankuai.wme.order.today.foodPrepareAppeal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.utils.ViewClickListener;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.RequestTagUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FoodPrepareAppealActivity extends BaseActivity {
    /**
     * Hook read by the PatchProxy.isSupport check at the top of each method of this class; when
     * that check returns true, the work is handed to PatchProxy.accessDispatch and the code below
     * it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor sets this to an empty list, so the pager has no pages until onSuccess
     * replaces it with the server's counts.
     */
    private List<AppealCountInfo> mCountInfoList;
    @BindView(R.color.green_54D175)
    public CommonActionBar mActionBar;
    @BindView(2131494762)
    public TabLayout mTabAppeal;
    @BindView(2131495344)
    public ViewPagerFixed mVpAppeal;
    /**
     * Created only in initView, so it stays null if the count request never yields a non-empty
     * list.
     */
    private AppealPagerAdapter mPaperAdapter;

    static {
        Paladin.record("7e289e39a9aa1b992e6f2fdd61e284e1");
    }

    public FoodPrepareAppealActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "321d8e822b08cb03ba9c0865820d0df7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "321d8e822b08cb03ba9c0865820d0df7");
        } else {
            this.mCountInfoList = new ArrayList();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "048a3ec838112b6226305a1b8c8c828f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "048a3ec838112b6226305a1b8c8c828f");
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it,
        // and initData uses those views, so these three calls cannot be reordered.
        setContentView(Paladin.trace(R.layout.activity_food_prepare_appeal));
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94cbb91f80866c7b0c88e02a0f68e8c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94cbb91f80866c7b0c88e02a0f68e8c9");
            return;
        }
        // 1 is TabLayout.MODE_FIXED, so all tabs share the bar's width instead of scrolling.
        this.mTabAppeal.setTabMode(1);
        this.mActionBar.setBackBtnOnClickListener(new ViewClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onViewClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e0839b058d9b599bd1254240e0ff24a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e0839b058d9b599bd1254240e0ff24a");
                    return;
                }
                FoodPrepareAppealActivity.this.finish();
            }
        });
        this.mActionBar.setActionBarTitleToCenter();
        this.mActionBar.setActionBarTitleStyle(true);
        // Requests the appeal counts per status; the result arrives in the callback below, and the
        // request is tagged with this activity through RequestTagUtils.
        WMNetwork.request(WMNetwork.getService(AppealService.class).getAppealCount(), new ResponseCallback<BaseResponse<List<AppealCountInfo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<List<AppealCountInfo>> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "267a91682b6e6e30a40f3ab84b83d7c6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "267a91682b6e6e30a40f3ab84b83d7c6");
                    return;
                }
                // A null or empty list leaves the pager without an adapter and the tabs unset, so
                // no pages are shown; only a list with at least one entry is stored and turned
                // into tabs.
                if (baseResponse.data != null && !CollectionUtils.isEmpty((Collection) baseResponse.data)) {
                    FoodPrepareAppealActivity.this.mCountInfoList = baseResponse.data;
                    FoodPrepareAppealActivity.this.initView();
                }
            }
        }, RequestTagUtils.getTag(this));
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b2941cf0f17dc3472416487c7c4e0a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b2941cf0f17dc3472416487c7c4e0a7");
            return;
        }
        // The adapter reads mCountInfoList through the enclosing instance, so it must be created
        // only after onSuccess has stored the list.
        this.mPaperAdapter = new AppealPagerAdapter(getSupportFragmentManager());
        this.mVpAppeal.setAdapter(this.mPaperAdapter);
        // setupWithViewPager builds one tab per adapter page, so tab i matches list entry i; the
        // custom views must be set after this call, because it rebuilds the tabs.
        this.mTabAppeal.setupWithViewPager(this.mVpAppeal);
        int i = 0;
        while (i < this.mCountInfoList.size()) {
            // A null entry keeps the tab's default view and the loop moves on to the next index.
            if (this.mCountInfoList.get(i) != null) {
                TabLayout.Tab tab = this.mTabAppeal.getTabAt(i);
                if (tab != null) {
                    View inflate = View.inflate(this, Paladin.trace(R.layout.appeal_tab_item), null);
                    if (inflate != null) {
                        ((TextView) inflate.findViewById(R.id.tab_title)).setText(getString(R.string.order_appeal_tab, new Object[]{this.mCountInfoList.get(i).appealStatusName, Long.valueOf(this.mCountInfoList.get(i).orderCount)}));
                        tab.setCustomView(inflate);
                    } else {
                        // A missing view or tab ends initView here, so later tabs keep their
                        // default views, and neither the first-tab styling nor the selection
                        // listener is installed.
                        return;
                    }
                } else {
                    return;
                }
            }
            i++;
        }
        // setupWithViewPager has already selected the first tab before the listener below exists,
        // so its selected style has to be applied by hand.
        tabSelected(this.mTabAppeal.getTabAt(0), true);
        // From here on, each change of selection restyles two tabs: the newly selected one with
        // true and the one it replaced with false.
        this.mTabAppeal.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                Object[] objArr = {tab};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "827742ee05c0cd29687c2e7ffb328609", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "827742ee05c0cd29687c2e7ffb328609");
                    return;
                }
                FoodPrepareAppealActivity.this.tabSelected(tab, true);
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                Object[] objArr = {tab};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1b2eccfb63c548d26fe92b12992b36c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1b2eccfb63c548d26fe92b12992b36c");
                    return;
                }
                FoodPrepareAppealActivity.this.tabSelected(tab, false);
            }
        });
    }

    /**
     * Switches a tab's custom view between the selected style (18sp bold title, indicator shown)
     * and the normal style (16sp regular title, indicator hidden). A null tab, or a tab with no
     * custom view, is left unchanged; the custom view is expected to contain tab_title and
     * tab_indicator.
     */
    private void tabSelected(TabLayout.Tab tab, boolean selected) {
        // The flag goes to the patch check as byte 1 for true and 0 for false.
        Object[] objArr = {tab, Byte.valueOf(selected ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "462826b336c89d23f85135a9226019b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "462826b336c89d23f85135a9226019b0");
        } else if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView textView = (TextView) customView.findViewById(R.id.tab_title);
                View findViewById = customView.findViewById(R.id.tab_indicator);
                if (selected) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    findViewById.setVisibility(View.VISIBLE);
                    return;
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                textView.setTypeface(Typeface.DEFAULT);
                // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the
                // title does not shift between the two states.
                findViewById.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Supplies one AppealFragment per entry of the activity's mCountInfoList. FragmentPagerAdapter
     * keeps the fragments it creates in the FragmentManager, keyed by getItemId, so getItem runs
     * only for a position that has no fragment there yet.
     */
    public final class AppealPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final long getItemId(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8eb3a9935b43d3c86008203fe062fc78", 4611686018427387904L)) {
                return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8eb3a9935b43d3c86008203fe062fc78")).longValue();
            }
            // Uses the default id, the position itself, which ties each cached fragment to its
            // index in mCountInfoList.
            return super.getItemId(i);
        }

        public AppealPagerAdapter(FragmentManager fragmentManager) {
            // A Java constructor must call super first, so the patch check can only follow it.
            super(fragmentManager);
            Object[] objArr = {FoodPrepareAppealActivity.this, fragmentManager};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b83912a4f28919478e7dd7465a4ba590", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b83912a4f28919478e7dd7465a4ba590");
            }
        }

        @Override
        public final Fragment getItem(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "538aefc20679088b5343cbfb857d2600", 4611686018427387904L)) {
                return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "538aefc20679088b5343cbfb857d2600");
            }
            // The page learns which status to list from the "appealStatus" argument, taken from
            // the entry at the same position as its tab. Setting the arguments before returning
            // lets the fragment read them when it is created and again after it is recreated.
            AppealFragment appealFragment = new AppealFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("appealStatus", FoodPrepareAppealActivity.this.mCountInfoList.get(i).appealStatus);
            appealFragment.setArguments(bundle);
            return appealFragment;
        }

        @Override
        public final int getCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "badae625907243552e4cc9ba516a704e", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "badae625907243552e4cc9ba516a704e")).intValue();
            }
            // The page count equals the list size, which keeps the number of pages equal to the
            // number of tabs set up in initView.
            return FoodPrepareAppealActivity.this.mCountInfoList.size();
        }

        @Override
        public final void finishUpdate(ViewGroup viewGroup) {
            Object[] objArr = {viewGroup};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95caaf23f5894ba987cb38327dbe5067", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95caaf23f5894ba987cb38327dbe5067");
                return;
            }
            // Only a NullPointerException from the base finishUpdate is caught and logged instead
            // of crashing the screen; any other exception still propagates.
            try {
                super.finishUpdate(viewGroup);
            } catch (NullPointerException unused) {
                LogUtils2.log("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }
}
