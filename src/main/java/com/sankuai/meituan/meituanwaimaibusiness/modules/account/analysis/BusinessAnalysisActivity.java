/*
 * Shows a set of web pages in a pager with a tab strip, where the tabs themselves come from a
 * server request. onCreate finds the back button and title bar, then getInfo posts the request; on
 * success parseTabInfo fills mPageTabs and initTab builds the adapter, header and pager and links
 * tab and page selection both ways. PagerAdapter creates one AnalysisWebFragment per tab and uses
 * its load callback to show or hide the shared title bar. The back button, the home item and key
 * presses go to the current tab's fragment, and mPagerAdapter and mViewPager stay null until the
 * tabs have loaded.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.view.PageTab;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.StatsApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;

public class BusinessAnalysisActivity extends BaseTitleBackActivity {
    /**
     * Robust patch hook read by the PatchProxy check at the start of each of the activity's own
     * methods; when a patch is installed for a method, its body is skipped and the patch's result
     * is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab strip filled in initTab from getHeaders; its selection follows the pager, and tapping a
     * tab moves the pager.
     */
    private PageTab mHeader;
    private ImageView mImgBack;
    /**
     * Null until initTab runs after a successful tab request, and never created when the request
     * fails; onKeyDown checks it before touching the pager.
     */
    private PagerAdapter mPagerAdapter;
    /**
     * Tabs in the order of the server's JSON array; PagerAdapter and getHeaders both index it by
     * position, so position i in the pager and in the header is the same tab.
     */
    private List<TabInfo> mPageTabs;
    /**
     * Native title bar shared by all pages; only the load callback of the page that is current
     * changes its visibility.
     */
    private RelativeLayout mRlTitle;
    /**
     * Looked up in initTab, so it is null until the tab list has loaded.
     */
    private ViewPager mViewPager;

    /**
     * One tab entry as filled by parseTabInfo: its header title, the web URL loaded for it and its
     * number; missing JSON keys leave name and url empty and no at 0.
     */
    private static final class TabInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private int no;
        private String url;

        public final String getName() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.name;
        }

        public final void setName(String str) {
            this.name = str;
        }

        public final String getUrl() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.url;
        }

        public final void setUrl(String str) {
            this.url = str;
        }

        public final void setNo(int i) {
            this.no = i;
        }

        public TabInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdc9023635d2ead5131571d1d83b2b9f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdc9023635d2ead5131571d1d83b2b9f", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Inner adapter that reads the activity's mPageTabs directly, so its count and pages follow
     * that list; notifyDataSetChanged has to be called after the list grows for the pager to pick
     * up new tabs.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            if (PatchProxy.isSupport(new Object[]{BusinessAnalysisActivity.this, fragmentManager}, this, changeQuickRedirect, false, "799f52d700bedab1057673f21e9db1e1", 4611686018427387904L, new Class[]{BusinessAnalysisActivity.class, FragmentManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BusinessAnalysisActivity.this, fragmentManager}, this, changeQuickRedirect, false, "799f52d700bedab1057673f21e9db1e1", new Class[]{BusinessAnalysisActivity.class, FragmentManager.class}, Void.TYPE);
            }
        }

        @Override
        public Fragment getItem(int i) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c1f7e67d3921660bc83e2a7b544b5c1b", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c1f7e67d3921660bc83e2a7b544b5c1b", new Class[]{Integer.TYPE}, Fragment.class);
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", RegionUrlParams.addCommonParams(BusinessAnalysisActivity.this.mPageTabs.get(i).getUrl()));
            bundle.putBoolean("hide_nav_bar", true);
            AnalysisWebFragment analysisWebFragment = new AnalysisWebFragment();
            analysisWebFragment.setArguments(bundle);
            // This runs on every URL change of every tab's fragment, and all of them share one
            // mRlTitle, so only the fragment of the current tab sets its visibility.
            final int position = i;
            analysisWebFragment.setLoadedListener(new AnalysisWebFragment.OnLoadedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLoaded(AnalysisWebFragment loadedFragment) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{loadedFragment}, this, changeQuickRedirect, false, "0c16cc1bedf1d8a4297e5a4550696042", 4611686018427387904L, new Class[]{AnalysisWebFragment.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{loadedFragment}, this, changeQuickRedirect, false, "0c16cc1bedf1d8a4297e5a4550696042", new Class[]{AnalysisWebFragment.class}, Void.TYPE);
                        return;
                    }
                    // The native title bar is shown only while the web page can go back
                    boolean isCurrent = position == BusinessAnalysisActivity.this.mViewPager.getCurrentItem();
                    // The navigation-bar calls run for every page, current or not, so an
                    // off-screen page the pager has already loaded keeps its own state; only the
                    // shared title bar is guarded by isCurrent. Example: while tab 0 is shown, if
                    // preloaded tab 1 moves to a second page, tab 1 calls suppressNavBarUpdateNow
                    // but the title bar stays as tab 0 left it.
                    if (!loadedFragment.isFirstPage()) {
                        loadedFragment.suppressNavBarUpdateNow();
                        if (isCurrent) {
                            BusinessAnalysisActivity.this.mRlTitle.setVisibility(View.VISIBLE);
                        }
                    } else {
                        loadedFragment.resumeNavBarUpdate();
                        if (isCurrent) {
                            BusinessAnalysisActivity.this.mRlTitle.setVisibility(View.GONE);
                        }
                    }
                }
            });
            return analysisWebFragment;
        }

        @Override
        public int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d116eb439300f046a08365ff8723ef3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d116eb439300f046a08365ff8723ef3", new Class[0], Integer.TYPE)).intValue();
            }
            if (BusinessAnalysisActivity.this.mPageTabs != null) {
                return BusinessAnalysisActivity.this.mPageTabs.size();
            }
            return 0;
        }

        @Override
        public void finishUpdate(ViewGroup viewGroup) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "954f754a3edd96675d52045649269fac", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "954f754a3edd96675d52045649269fac", new Class[]{ViewGroup.class}, Void.TYPE);
                return;
            }
            try {
                super.finishUpdate(viewGroup);
            } catch (NullPointerException e) {
                AppLogger.log("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }

    /**
     * The list is created here, so getCount, getHeaders and parseTabInfo can use it before the tab
     * request returns.
     */
    public BusinessAnalysisActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d435803030b99098ab01b0a31e009a45", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d435803030b99098ab01b0a31e009a45", new Class[0], Void.TYPE);
            return;
        }
        this.mPageTabs = new ArrayList();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2226e5139767a8157ffe1fb8a5494836", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2226e5139767a8157ffe1fb8a5494836", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_analysis);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        this.mImgBack = (ImageView) findViewById(R.id.back);
        this.mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        getInfo();
    }

    /**
     * Builds the callback first and then posts one request for the tab list, tagged with
     * getNetWorkTag() and carrying an empty parameter map; all further setup of the screen happens
     * in the callback.
     */
    private void getInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07e587ba761a0e3ea825431e285692a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07e587ba761a0e3ea825431e285692a4", new Class[0], Void.TYPE);
            return;
        }
        CommonNetListener netListener = new CommonNetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object obj) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8a61c493deff2d26333bca22817c24e1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8a61c493deff2d26333bca22817c24e1", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                BusinessAnalysisActivity.this.parseTabInfo((JSONArray) obj);
                BusinessAnalysisActivity.this.initTab();
            }

            @Override
            public void onError(VolleyError volleyError) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "0454e1749b791d03f219c1202e33c5e8", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "0454e1749b791d03f219c1202e33c5e8", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(volleyError);
                BusinessAnalysisActivity.this.mImgBack.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "078d06c642af927f876d7a52102e22da", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "078d06c642af927f876d7a52102e22da", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        BusinessAnalysisActivity.this.finish();
                    }
                });
            }
        };
        String netWorkTag = getNetWorkTag();
        // A patch registered on StatsApi can take over this request step; it then receives the tag
        // and the listener, and nothing is posted here.
        if (PatchProxy.isSupport(new Object[]{netWorkTag, netListener}, null, StatsApi.changeQuickRedirect, true, "dd96f071629a9228b46e458c419ecc68", 4611686018427387904L, new Class[]{String.class, NetListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, netListener}, null, StatsApi.changeQuickRedirect, true, "dd96f071629a9228b46e458c419ecc68", new Class[]{String.class, NetListener.class}, Void.TYPE);
            return;
        }
        HashMap params = new HashMap();
        // The endpoint path is appended straight to ApiUrls.getBaseUrl() with no separator added
        // between them.
        UserStatsPostRequest request = new UserStatsPostRequest(netWorkTag, ApiUrls.getBaseUrl() + "api/poiAnalysis/business/querytab", params, netListener);
        NetRequestManager.getInstance().addRequest(request);
    }

    /**
     * Appends one TabInfo per array element in array order, so a second call would add tabs after
     * the existing ones rather than replace them. Example: an array with {name A, url u1, no 1}
     * and {name B} gives two tabs, the second with an empty url and no 0.
     */
    private void parseTabInfo(JSONArray jSONArray) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONArray}, this, changeQuickRedirect, false, "62370c7d98af42e384fba89e3f994fea", 4611686018427387904L, new Class[]{JSONArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONArray}, this, changeQuickRedirect, false, "62370c7d98af42e384fba89e3f994fea", new Class[]{JSONArray.class}, Void.TYPE);
            return;
        }
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            TabInfo tabInfo = new TabInfo();
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            tabInfo.setName(optJSONObject.optString("name", ""));
            tabInfo.setUrl(optJSONObject.optString("url", ""));
            tabInfo.setNo(optJSONObject.optInt("no", 0));
            this.mPageTabs.add(tabInfo);
            // On the first load mPagerAdapter is still null, because initTab runs after this
            // method, so nothing is notified; if an adapter already exists it is notified once per
            // appended tab.
            if (this.mPagerAdapter != null) {
                this.mPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates the pager views only once the tab list is known. The header gets its items before
     * the pager gets its adapter, and the two listeners keep them in step: swiping a page selects
     * the header tab, tapping a tab moves the pager.
     */
    private void initTab() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d1e3017d57c34bf76ea1113d0203e76", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d1e3017d57c34bf76ea1113d0203e76", new Class[0], Void.TYPE);
            return;
        }
        this.mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        this.mHeader = (PageTab) findViewById(R.id.header);
        this.mHeader.setHeaders(getHeaders());
        this.mViewPager = (ViewPager) findViewById(R.id.viewpager);
        this.mViewPager.setAdapter(this.mPagerAdapter);
        this.mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ca87fef69cd4122d77c3ea5ce84b9438", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ca87fef69cd4122d77c3ea5ce84b9438", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                BusinessAnalysisActivity.this.mHeader.setSelection(i);
            }
        });
        this.mHeader.setTabListener(new PageTab.OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabSelected(int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2385df474c242cddec6bc3f605e0bc98", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2385df474c242cddec6bc3f605e0bc98", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                BusinessAnalysisActivity.this.mViewPager.setCurrentItem(i);
            }
        });
        // With no tabs the back button closes the activity; otherwise it calls navigateBack on the
        // current page, which instantiateItem returns as the fragment already added for that
        // position, creating it through getItem only if none exists.
        this.mImgBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0641ea8766d972e2b04edf6754789249", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0641ea8766d972e2b04edf6754789249", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (BusinessAnalysisActivity.this.mPagerAdapter.getCount() == 0) {
                    BusinessAnalysisActivity.this.finish();
                    return;
                }
                ((AnalysisWebFragment) BusinessAnalysisActivity.this.mPagerAdapter.instantiateItem(BusinessAnalysisActivity.this.mViewPager, BusinessAnalysisActivity.this.mViewPager.getCurrentItem())).navigateBack();
            }
        });
    }

    /**
     * Maps each tab to a header item in the same order, taking only its name as title; every item
     * gets count 0 and the same itemType, so headers differ only by title. Three tabs named A, B
     * and C give three items titled A, B and C.
     */
    private List<PageTab.PageTabItem> getHeaders() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0659cbd5a880228dde539fa9c96fc03", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0659cbd5a880228dde539fa9c96fc03", new Class[0], List.class);
        }
        List<PageTab.PageTabItem> arrayList = new ArrayList();
        for (TabInfo tabInfo : this.mPageTabs) {
            PageTab.PageTabItem pageTabItem = new PageTab.PageTabItem();
            pageTabItem.title = tabInfo.getName();
            pageTabItem.count = 0;
            pageTabItem.itemType = 2;
            arrayList.add(pageTabItem);
        }
        return arrayList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "b14a15f94856b7bc8f890d9bfb9353a0", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "b14a15f94856b7bc8f890d9bfb9353a0", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                ((AnalysisWebFragment) this.mPagerAdapter.instantiateItem(this.mViewPager, this.mViewPager.getCurrentItem())).navigateBack();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "67bc28a4ce79dda0a057f3fec53b1fb8", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "67bc28a4ce79dda0a057f3fec53b1fb8", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // The pager exists only after the tab list has loaded
        AnalysisWebFragment analysisWebFragment = this.mPagerAdapter != null && this.mPagerAdapter.getCount() > 0 ? (AnalysisWebFragment) this.mPagerAdapter.instantiateItem(this.mViewPager, this.mViewPager.getCurrentItem()) : null;
        // When a page exists the base activity's onKeyDown is not called, so whether Back leaves
        // the activity depends only on what the fragment returns.
        if (analysisWebFragment != null) {
            return analysisWebFragment.handleKeyDown(i, keyEvent);
        }
        return super.onKeyDown(i, keyEvent);
    }
}
