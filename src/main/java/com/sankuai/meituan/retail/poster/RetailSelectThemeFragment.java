/*
 * Lets the user pick a poster theme. When its view is created it fetches template categories from
 * the poster service, gives them to a ViewPager adapter and builds one custom TabLayout tab per
 * category, with a separate album label standing for the pager index just past the last category.
 * Tab taps drive the pager, and pager page changes drive the highlighting, so the tab row and the
 * album indicator follow whichever one the user touches. The categories list is shared by the
 * network callback, the tab listener and the page listener. A first-load flag lives in shared
 * preferences behind static accessors. Every method first asks PatchProxy whether its call is
 * redirected; if so it returns the dispatched result and skips its own body.
 */
package com.sankuai.meituan.retail.poster;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.service.RetailPosterService;
import com.sankuai.meituan.retail.poster.list.RetailSelectThemeAdapter;
import com.sankuai.meituan.retail.poster.list.RetailShopPosterCategoryVo;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetailSelectThemeFragment extends BaseFragment {
    /**
     * Redirect handle passed to every PatchProxy check in this class. It is static, so all
     * instances and both static accessors share it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Preference key that isFirstLoad and setFirstLoad read and write.
     */
    private static final String FIRST_LOAD_KEY = "firstLoad";

    @BindView(R.id.txt_adapter_bluetooth_name)
    public TabLayout mThemeOnlineTab;

    @BindView(R.id.point)
    public ViewPager mThemeViewpager;

    @BindView(R.id.img_billcheck_group_item_expand)
    public TextView mThemeAlbum;

    @BindView(R.id.txt_balance_item_sum)
    public View mThemeAlbumIndicator;

    @BindView(R.id.txt_billcheck_item_num)
    public View mVetialView;
    private List<PageTab.TabItem> pageTabs;
    /**
     * Categories from the last successful response with a non-null payload; empty until then. Its
     * size is also the pager index that selectThemeAlbum and onPageSelected treat as the album
     * page.
     */
    private ArrayList<RetailShopPosterCategoryVo> categories;
    private static final int FIRST_PAGE_INDEX = 0;
    private static final int ALBUM_PAGE_INDEX = 1;
    private static final int NO_PAGE_INDEX = -1;
    /**
     * Replaced by a new adapter on each successful response.
     */
    private RetailSelectThemeAdapter themeAdapter;
    /**
     * Cached sum of the tab custom-view widths in pixels. Zero means not yet measured, and
     * canFitAlbumTab then recomputes it.
     */
    private int totalTabWidth;

    public RetailSelectThemeFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2297eb632b447ae6cfa18dd54a93959c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2297eb632b447ae6cfa18dd54a93959c", new Class[0], Void.TYPE);
        } else {
            categories = new ArrayList<>();
            totalTabWidth = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "c7e8c067965fbaf9a1b9b5fd609f636d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "c7e8c067965fbaf9a1b9b5fd609f636d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Binding has to come before loadCategories, because the response callbacks write to the
        // bound pager, tabs and album views.
        View view = inflater.inflate(com.sankuai.meituan.retail.R.layout.retail_fragment_select_theme, container, false);
        ButterKnife.bind(this, view);
        loadCategories();
        return view;
    }

    private void loadCategories() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b4e156a2d2b40a3ded8cdf74b3d7eb7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b4e156a2d2b40a3ded8cdf74b3d7eb7a", new Class[0], Void.TYPE);
            return;
        }
        // The request runs only while the fragment is attached, since getString and the tab
        // inflater need a host activity. The flag is set to true each time a request starts here.
        if (getActivity() != null) {
            setFirstLoad(true);
            requestCategories();
        }
    }

    public static boolean isFirstLoad() {
        // Returns false when the key has never been written.
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "457a55433eb8e6baf85ffa1f2d64da6b", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "457a55433eb8e6baf85ffa1f2d64da6b", new Class[0], Boolean.TYPE)).booleanValue() : SpManager.clearObservers().getBoolean(FIRST_LOAD_KEY, false);
    }

    public static void setFirstLoad(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "7bd3b24a1b4c0eedbc7b44b3bfd8968c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "7bd3b24a1b4c0eedbc7b44b3bfd8968c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Writes to the same preference store, obtained from SpManager.clearObservers(), that
            // isFirstLoad reads.
            SpManager.clearObservers().putBoolean(FIRST_LOAD_KEY, z);
        }
    }

    @OnClick({R.id.img_billcheck_group_item_expand})
    public void selectThemeAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "666eb3fadab6ea8e734253da044f78a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "666eb3fadab6ea8e734253da044f78a4", new Class[0], Void.TYPE);
        } else {
            // With 3 categories this moves to index 3. onPageSelected also treats that index as
            // the album, because it is not below categories.size(). The direct setAlbumSelected
            // call matters when the pager is already on that page, because then no page-change
            // callback fires.
            mThemeViewpager.setCurrentItem(categories.size());
            setAlbumSelected(true);
        }
    }

    private void requestCategories() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e54fd09a301a3220b8793f30da3665fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e54fd09a301a3220b8793f30da3665fe", new Class[0], Void.TYPE);
            return;
        }
        // Both callbacks hide this progress indicator.
        showProgress(getString(com.sankuai.meituan.retail.R.string.retail_loading_base));
        WMNetwork.request(WMNetwork.getService(RetailPosterService.class).getTemplate(), new ResponseCallback<BaseResponse<ArrayList<RetailShopPosterCategoryVo>>>() {
            public ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(@NonNull BaseResponse<ArrayList<RetailShopPosterCategoryVo>> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "5dc930d2d0ee95dec9cdacdc2f4d6bdb", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "5dc930d2d0ee95dec9cdacdc2f4d6bdb", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                RetailSelectThemeFragment.this.hideProgress();
                if (baseResponse.data != null) {
                    // Results replace the previous entries. A null payload leaves the list as it
                    // was, and the adapter and tabs are still built, so an empty list falls
                    // through to the album branch in setupTabs.
                    RetailSelectThemeFragment.this.categories.clear();
                    RetailSelectThemeFragment.this.categories.addAll(baseResponse.data);
                }
                // A fresh adapter is built on every response and given the fragment's own
                // categories list.
                RetailSelectThemeFragment.this.themeAdapter = new RetailSelectThemeAdapter(RetailSelectThemeFragment.this.getChildFragmentManager());
                RetailSelectThemeFragment.this.themeAdapter.setCategories(RetailSelectThemeFragment.this.categories);
                RetailSelectThemeFragment.this.mThemeViewpager.setAdapter(RetailSelectThemeFragment.this.themeAdapter);
                // Tabs are set up after setAdapter, so the setCurrentItem calls inside setupTabs
                // act on the new adapter.
                RetailSelectThemeFragment.this.setupTabs(RetailSelectThemeFragment.this.categories);
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<ArrayList<RetailShopPosterCategoryVo>>> errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, patchRedirect, false, "5024286213af9b2a019a2fdfb1b185d6", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, patchRedirect, false, "5024286213af9b2a019a2fdfb1b185d6", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                super.onErrorResponse(errorResponse);
                RetailSelectThemeFragment.this.hideProgress();
                // On failure no tabs are built and categories keeps its previous contents. The
                // pager goes to index 1 and the album label is highlighted, the same as the
                // empty-list branch in setupTabs.
                RetailSelectThemeFragment.this.mThemeViewpager.setCurrentItem(1);
                RetailSelectThemeFragment.this.setAlbumSelected(true);
            }
        }, getNetWorkTag());
    }

    private void setupTabs(final List<RetailShopPosterCategoryVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "5f5dde714f24f53faae87342de636057", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "5f5dde714f24f53faae87342de636057", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // One tab per category in list order, so tab position i, category i and pager page i line
        // up. The listeners below depend on this.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = this.mThemeOnlineTab.newTab();
            View inflate = LayoutInflater.from(getActivity()).inflate(com.sankuai.meituan.retail.R.layout.retail_item_page_tab_picture_theme, (ViewGroup) null);
            TextView textView = (TextView) inflate.findViewById(com.sankuai.meituan.retail.R.id.tv_page_tab_one);
            TextView textView2 = (TextView) inflate.findViewById(com.sankuai.meituan.retail.R.id.tv_page_tab_two);
            textView.setText(list.get(i).categoryName);
            // The second line appears only when the category has a label. Otherwise it is GONE, so
            // it takes no space in the tab.
            if (TextUtils.isEmpty(list.get(i).label)) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(list.get(i).label);
            }
            tab.setCustomView(inflate);
            this.mThemeOnlineTab.addTab(tab);
        }
        // Attached after the tabs are added, so the selection TabLayout makes while adding the
        // first tab does not reach this listener.
        this.mThemeOnlineTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public ChangeQuickRedirect patchRedirect;

            @Override // android.support.design.widget.TabLayout.OnTabSelectedListener
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override // android.support.design.widget.TabLayout.OnTabSelectedListener
            public final void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, patchRedirect, false, "01e717ece985aca35ff5af998974d51d", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, patchRedirect, false, "01e717ece985aca35ff5af998974d51d", new Class[]{TabLayout.Tab.class}, Void.TYPE);
                    return;
                }
                // Only moves the pager. onPageSelected then recolours the tabs and the album
                // label.
                RetailSelectThemeFragment.this.mThemeViewpager.setCurrentItem(tab.getPosition());
                HashMap hashMap = new HashMap();
                // Guards the list lookup. When the list is empty or tab.getPosition() is past its end, only
                // a log line is written.
                if (CollectionUtils.isEmpty(list) || list.size() <= tab.getPosition()) {
                    // A null list is logged with size -1.
                    LogUtils.log("addposter.SelectThemeFragment", "size:" + (list == null ? -1 : list.size()) + " position:" + tab.getPosition());
                } else {
                    hashMap.put("category_name", list.get(tab.getPosition()).categoryName);
                }
            }

            @Override // android.support.design.widget.TabLayout.OnTabSelectedListener
            public final void onTabReselected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, patchRedirect, false, "adb0093c7e70b10e57a8aab6aa1f06ee", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, patchRedirect, false, "adb0093c7e70b10e57a8aab6aa1f06ee", new Class[]{TabLayout.Tab.class}, Void.TYPE);
                } else {
                    // highlightTab(-1) only recolours the tabs and leaves the TabLayout selection
                    // unchanged. After the album page is shown, tapping the still-selected tab
                    // arrives here and not in onTabSelected, and this call brings the pager back
                    // to that tab's page.
                    RetailSelectThemeFragment.this.mThemeViewpager.setCurrentItem(tab.getPosition());
                }
            }
        });
        this.mThemeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public ChangeQuickRedirect patchRedirect;

            @Override // android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageScrolled(int i2, float f, int i3) {
            }

            @Override // android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int i2) {
            }

            @Override // android.support.v4.view.ViewPager.OnPageChangeListener
            public void onPageSelected(int i2) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i2)}, this, patchRedirect, false, "58b8bed89130f797f0b258e01c5b08e1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i2)}, this, patchRedirect, false, "58b8bed89130f797f0b258e01c5b08e1", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    // An index below categories.size() is a category page: the album is dimmed and
                    // that tab is highlighted. For example, with 3 categories, pages 0 to 2 reach
                    // this branch, and page 3 falls through to the album branch, which dims every
                    // tab.
                    if (i2 < RetailSelectThemeFragment.this.categories.size()) {
                        RetailSelectThemeFragment.this.setAlbumSelected(false);
                        RetailSelectThemeFragment.this.highlightTab(i2);
                        return;
                    }
                    RetailSelectThemeFragment.this.setAlbumSelected(true);
                    RetailSelectThemeFragment.this.highlightTab(-1);
                }
            }
        });
        // With no categories no tabs exist, so the album side is shown, as on a request error.
        if (list.isEmpty()) {
            this.mThemeViewpager.setCurrentItem(1);
            setAlbumSelected(true);
            return;
        }
        // highlightTab(0) and setAlbumSelected(false) are called directly because setCurrentItem
        // with the page the pager already shows does not fire onPageSelected.
        this.mThemeViewpager.setCurrentItem(0);
        highlightTab(0);
        setAlbumSelected(false);
    }

    /**
     * The argument is either -1, meaning no tab selected, or a valid tab index. Any other value
     * makes getTabAt return null, which is then dereferenced.
     */
    private void highlightTab(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "7b52ad10f52c16e8d0598b583527f3b1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "7b52ad10f52c16e8d0598b583527f3b1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // For -1 the TabLayout's own selection is left as it is and only the colours below change.
        if (i != -1) {
            this.mThemeOnlineTab.getTabAt(i).select();
        }
        // Every tab is repainted, so at most one shows the selected colour and indicator.
        // INVISIBLE keeps each indicator's space, so tab widths do not shift as selection moves.
        for (int i2 = 0; i2 < this.mThemeOnlineTab.getTabCount(); i2++) {
            View customView = this.mThemeOnlineTab.getTabAt(i2).getCustomView();
            TextView textView = (TextView) customView.findViewById(com.sankuai.meituan.retail.R.id.tv_page_tab_one);
            View findViewById = customView.findViewById(com.sankuai.meituan.retail.R.id.them_indicator);
            if (i == i2) {
                // The selected colour here matches the one setAlbumSelected uses for the album
                // label, and the unselected colour below matches its dimmed state.
                textView.setTextColor(Color.parseColor("#3F4156"));
                findViewById.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(Color.parseColor("#858692"));
                findViewById.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reports whether the tab row fits beside the album label on the screen. For example, a 1080
     * px wide screen with a 200 px album label leaves 880 px, so tabs totalling 800 px give true
     * and tabs totalling 900 px give false. Needs an attached activity, because getActivity() is
     * dereferenced.
     */
    private boolean canFitAlbumTab() {
        int computeTotalTabWidth;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b95a833322425915896323c71293ca4f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b95a833322425915896323c71293ca4f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getActivity().getWindowManager();
        if (windowManager == null) {
            // Without a window manager the screen width is unknown, so the answer is false.
            return false;
        }
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        float f = displayMetrics.widthPixels;
        // The cached width is reused once it is non-zero. Before layout, view widths are 0, so the
        // cache stays 0 and each call measures again.
        if (this.totalTabWidth == 0) {
            computeTotalTabWidth = computeTotalTabWidth();
        } else {
            computeTotalTabWidth = this.totalTabWidth;
        }
        // Strict comparison: a row exactly as wide as the remaining space does not fit.
        return f - ((float) this.mThemeAlbum.getWidth()) > ((float) computeTotalTabWidth);
    }

    private int computeTotalTabWidth() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "066aaabb0aec6e884d821a9b8a38b1fc", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "066aaabb0aec6e884d821a9b8a38b1fc", new Class[0], Integer.TYPE)).intValue();
        }
        // Sums the widths into the totalTabWidth field, so the result is cached as it is computed.
        // Starting from the field's current value gives a true total only when the field is 0,
        // which is the only case in which canFitAlbumTab calls this.
        int b = this.mThemeOnlineTab.getTabCount();
        for (int i = 0; i < b; i++) {
            // Reads each tab's custom view, so every tab must have been given one, as setupTabs
            // does.
            this.totalTabWidth += this.mThemeOnlineTab.getTabAt(i).getCustomView().getWidth();
        }
        return this.totalTabWidth;
    }

    /**
     * Sets only the album label and its indicator. The tab row is left unchanged, so callers pair
     * this with highlightTab, passing -1 when the album is selected.
     */
    private void setAlbumSelected(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "35b8f70f001296eb66a795ad06cc1e0c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "35b8f70f001296eb66a795ad06cc1e0c", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (z) {
            this.mThemeAlbum.setTextColor(Color.parseColor("#3F4156"));
            // The indicator is shown for the album and set INVISIBLE otherwise, so its space is
            // kept and the label does not move.
            this.mThemeAlbumIndicator.setVisibility(View.VISIBLE);
            return;
        }
        this.mThemeAlbum.setTextColor(Color.parseColor("#858692"));
        this.mThemeAlbumIndicator.setVisibility(View.INVISIBLE);
    }
}
