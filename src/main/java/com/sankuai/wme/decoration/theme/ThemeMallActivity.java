/*
 * Shows a theme catalogue made of a banner image, a tab strip with one tab per category, and an
 * expandable list with one group per category. Each resume calls initData, which refills the
 * shared mThemeMallInfos list, hands it to the adapter, rebuilds the tabs in setHeader and
 * highlights the first tab. Tabs and list follow each other both ways: picking a tab jumps the
 * list to that group, and a user scroll moves the tab strip to the group of the first visible row.
 * The isScrolled flag decides which side leads, and init installs both listeners once in onCreate,
 * before the first load.
 */
package com.sankuai.wme.decoration.theme;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.decoration.theme.adapter.ThemeListAdapter;
import com.sankuai.wme.decoration.theme.api.ThemeApi;
import com.sankuai.wme.decoration.theme.model.ThemeListInfo;
import com.sankuai.wme.decoration.theme.model.ThemeMallInfo;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.ocean.OceanTracker;

import java.util.ArrayList;
import java.util.List;

public class ThemeMallActivity extends BaseTitleBackActivity {

    @BindView(R.id.theme_img)
    public ImageView mThemeImg;

    @BindView(R.id.theme_tab)
    public TabLayout mThemeTab;

    @BindView(R.id.theme_list)
    public ExpandableListView mThemeList;

    // True while the user scrolls the list, so tab selection does not move the list
    private boolean isScrolled;

    /**
     * Categories shown by both the tab strip and the list, so tab index i and list group i name
     * the same entry; it is cleared and refilled on each successful load.
     */
    private List<ThemeListInfo> mThemeMallInfos;

    /**
     * Last loaded response, null until the first successful load, so banner clicks before then do
     * nothing.
     */
    private ThemeMallInfo mThemeMallInfo;

    /**
     * Banner linkType that opens the theme detail page built from banner.themeId; any other value
     * falls back to bannerLinkUrl when that is not empty.
     */
    private static final int LINK_TYPE_DETAIL = 1;

    private static final int LINK_TYPE_BANNER = 2;

    /**
     * Created on the first successful load and reused afterwards, so later loads only replace its
     * data.
     */
    private ThemeListAdapter mThemeListAdapter;

    static {
        PaladinResolver.register("67936c46c3d94971e7cfa420d6fe96f1");
    }

    public ThemeMallActivity() {
        mThemeMallInfos = new ArrayList<>();
        isScrolled = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_theme_mall));
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means every return to this screen fetches the
        // catalogue again.
        initData();
    }

    @OnClick(R.id.theme_img)
    public void goToThemeDetail() {
        if (mThemeMallInfo == null || mThemeMallInfo.banner == null) {
            return;
        }
        // The detail URI takes the banner's themeId as templateId and fixes every other query
        // value at "0"; for example, themeId 42 gives
        // ...&templateId=42&themeVersion=0&auditStatus=0.
        if (mThemeMallInfo.banner.linkType == LINK_TYPE_DETAIL) {
            Uri.Builder builder = Uri.parse("itakeawaybiz://bizapi.example/mtf?mtf_page=decorationThemeDetail").buildUpon();
            builder.appendQueryParameter("showStatus", "0");
            builder.appendQueryParameter("templateVersion", "0");
            builder.appendQueryParameter("templateId", String.valueOf(mThemeMallInfo.banner.themeId));
            builder.appendQueryParameter("themeVersion", "0");
            builder.appendQueryParameter("auditStatus", "0");
            Uri mtfUri = builder.build();
            Router.getInstance().build(mtfUri.toString()).navigate(this);
        } else if (!TextUtils.isEmpty(mThemeMallInfo.banner.bannerLinkUrl)) {
            Router.getInstance().build(mThemeMallInfo.banner.bannerLinkUrl).navigate(this);
        }
        // The click is tracked whenever banner data exists, even when nothing was opened because
        // bannerLinkUrl was empty.
        OceanTracker.create(this, "c_waimai_e_vzyx6l9j", "b_waimai_e_3o0j8i5a_mc").asClick().send();
    }

    public void init() {
        mThemeList.setGroupIndicator(null);
        mThemeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection is handled like selection, so tapping the current tab jumps the list
                // back to the start of its group.
                tabSelect(tab);
            }
        });

        mThemeList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    isScrolled = false;
                } else {
                    isScrolled = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll also fires when the list moves without a user gesture, for example
                // after setSelection; acting only while isScrolled keeps those calls from changing
                // the tab.
                if (!isScrolled) {
                    return;
                }
                // Flat positions count group headers and child rows together, so the first visible
                // flat index is mapped back to its group; with every group expanded and 3 children
                // each, flat row 5 lies in group 1.
                long pos = mThemeList.getExpandableListPosition(firstVisibleItem);
                int group = ExpandableListView.getPackedPositionGroup(pos);
                if (!CollectionUtils2.isEmpty(mThemeMallInfos) && group < mThemeMallInfos.size()) {
                    // setScrollPosition moves the strip and indicator without selecting a tab, so
                    // tabSelect does not run and the highlight is applied by calling
                    // setSelectStyle directly.
                    mThemeTab.setScrollPosition(group, 0, true);
                    setSelectStyle(group);
                }
            }
        });
    }

    /**
     * Converts the tab index to the flat position of that group's header and jumps the list there,
     * but only when no scroll is in progress; styling and tracking happen either way.
     */
    private void tabSelect(TabLayout.Tab tab) {
        int select = tab.getPosition();
        setSelectStyle(select);
        long pos = ExpandableListView.getPackedPositionForGroup(select);
        int flatPos = mThemeList.getFlatListPosition(pos);
        if (!isScrolled) {
            mThemeList.setSelection(flatPos);
        }
        OceanTracker.create(this, "c_waimai_e_vzyx6l9j", "b_waimai_e_hph9mo1w_mc").asClick().send();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.theme_decoration_buyed, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The purchased-themes item opens its page and is tracked, and the item is still passed to
        // the superclass, whose result is returned.
        if (item.getItemId() == R.id.theme_decoration_buyed) {
            Router.getInstance().build("itakeawaybiz://bizapi.example/mtf?mtf_page=shop/main/myTheme").navigate(this);
            OceanTracker.create(this, "c_waimai_e_vzyx6l9j", "b_waimai_e_tw5uylu6_mc").asClick().send();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initData(){
        // Both callbacks hide this indicator; onSuccess hides it before its null-data early
        // return.
        showProgress(R.string.loading);
        ResponseCallback<BaseResponse<ThemeMallInfo>> themeMallResponse = new ResponseCallback<BaseResponse<ThemeMallInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ThemeMallInfo> response) {
                hideProgress();
                // A response without data leaves mThemeMallInfo, the tabs and the list as they
                // were.
                if (response.data == null) {
                    return;
                }
                mThemeMallInfo = response.data;
                if (mThemeMallInfo.banner != null && !TextUtils.isEmpty(mThemeMallInfo.banner.bannerUrl)) {
                    mThemeImg.setVisibility(View.VISIBLE);
                    ImageLoader2.getInstance().with(ThemeMallActivity.this).load(mThemeMallInfo.banner.bannerUrl).setFlag(true).placeholder(PaladinResolver.resolve(R.drawable.ic_food_default)).into(mThemeImg);
                } else {
                    mThemeImg.setVisibility(View.GONE);
                }

                mThemeMallInfos.clear();
                // The adapter receives this same list object, so list groups and tabs built from
                // it share one index order.
                mThemeMallInfos.addAll(response.data.themeList);
                if (mThemeListAdapter == null) {
                    mThemeListAdapter = new ThemeListAdapter(ThemeMallActivity.this);
                    mThemeList.setAdapter(mThemeListAdapter);
                }

                mThemeListAdapter.setThemeList(mThemeMallInfos);
                setHeader();
                setSelectStyle(0);
                // Every group is expanded so all categories form one continuous list, which the
                // flat-position mapping in onScroll and tabSelect depends on.
                for (int i = 0; i < mThemeMallInfos.size(); i++) {
                    mThemeList.expandGroup(i);
                }
                // Consume group clicks so every group stays expanded
                mThemeList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        return true;
                    }
                });

            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse<ThemeMallInfo>> errorResponse) {
                super.onFailure(errorResponse);
                hideProgress();
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(ThemeApi.class).getThemeMallList(), themeMallResponse, getNetWorkTag());
    }

    private void setHeader() {
        // Old tabs are removed first so repeated loads do not append duplicates; adding the first
        // new tab selects it, which runs tabSelect and moves the list to group 0.
        mThemeTab.removeAllTabs();
        View view;
        for (int i = 0; i < mThemeMallInfos.size(); i++) {
            TabLayout.Tab tab = mThemeTab.newTab();
            // Each tab uses a custom view with the category name and a tag line that is hidden
            // when the category has no tag.
            view = LayoutInflater.from(this).inflate(PaladinResolver.resolve(R.layout.item_page_tab_picture_theme), null);
            TextView tv_one = (TextView) view.findViewById(R.id.tv_page_tab_one);
            TextView tv_two = (TextView) view.findViewById(R.id.tv_page_tab_two);

            tv_one.setText(mThemeMallInfos.get(i).themeCateName);
            if(TextUtils.isEmpty(mThemeMallInfos.get(i).themeCateTag)){
                tv_two.setVisibility(View.GONE);
            } else {
                tv_two.setVisibility(View.VISIBLE);
                tv_two.setText(mThemeMallInfos.get(i).themeCateTag);
            }
            tab.setCustomView(view);
            mThemeTab.addTab(tab);
        }
    }

    /**
     * Colours the title and shows the indicator for the tab at select and dims all the others; an
     * index at or beyond the tab count leaves every tab unchanged.
     */
    private void setSelectStyle(int select) {
        if (mThemeTab.getTabCount() <= select) {
            return;
        }
        for (int i = 0; i < mThemeTab.getTabCount(); i++) {
            TabLayout.Tab tab = mThemeTab.getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv_one = (TextView) view.findViewById(R.id.tv_page_tab_one);
                    View indicatorView = view.findViewById(R.id.them_indicator);
                    if (select == i) {
                        tv_one.setTextColor(getResources().getColor(R.color.yellow_F89800));
                        indicatorView.setVisibility(View.VISIBLE);
                    } else {
                        tv_one.setTextColor(getResources().getColor(R.color.gray_676A78));
                        indicatorView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
