/*
 * Shows the poster theme picker: a tab strip of online categories plus an album label, above a
 * ViewPager whose pages are the categories followed by the album page. onCreateView binds the
 * views and starts the category request. The SelectThemeFragment$1 callback then fills the
 * categories list, installs the adapter and calls fillTabs. fillTabs builds the tabs, attaches the
 * tab listener SelectThemeFragment$2 and the page listener SelectThemeFragment$3, and picks the
 * first page. From then on, tab taps, swipes and the album click route through highlightTab and
 * updateAlbumSelection, so both highlights follow the current page.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.graphics.Color;
import android.os.Bundle;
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.SelectThemeAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterService;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

public class SelectThemeFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page 1 is where the error and empty-list paths put the pager, page 0 is the first category,
     * and -1 is the highlightTab argument meaning no tab.
     */
    private static final int ALBUM_PAGE_INDEX = 1;
    private static final int FIRST_PAGE_INDEX = 0;
    private static final int NO_TAB_INDEX = -1;
    /**
     * Set to true when a category request is started; being static, one value is shared by every
     * instance of this fragment.
     */
    public static boolean isLoading;
    @BindView(R.id.ll_setting_ticket)
    public TabLayout mThemeOnlineTab;
    @BindView(R.id.ll_setting_print)
    public TextView mThemeAlbum;
    @BindView(R.id.txt_setting_print_printer_action)
    public View mThemeAlbumIndicator;
    /**
     * Pager of category pages followed by the album page; its current item drives the tab and
     * album highlights through SelectThemeFragment$3.
     */
    @BindView(R.id.ll_add_gprs_printers)
    public ViewPager mThemeViewpager;
    @BindView(R.id.txt_setting_print_printer_name)
    public View mVetialView;
    /**
     * Created anew on each successful category reply, through setAdapter.
     */
    private SelectThemeAdapter adapter;
    /**
     * Category list shared with the callbacks. It is replaced on a successful reply and read to
     * build the tabs, and its size is the index of the album page.
     */
    private ArrayList<ShopPosterCategoryVo> categories;
    private List<PageTab.TabItem> pageTabs;
    /**
     * Summed width in pixels of the tabs' custom views. 0 means not measured yet, and
     * computeTabsWidth adds onto this value.
     */
    private int tabsWidth;

    public SelectThemeFragment() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2c608b4f93dc61b4f107e3e9802804b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2c608b4f93dc61b4f107e3e9802804b", new Class[0], Void.TYPE);
            return;
        }
        // Starts empty, so the page listener and the album click can read its size before any
        // reply arrives.
        this.categories = new ArrayList<>();
        this.tabsWidth = 0;
    }

    // Accessors used by the callback and listener classes of this fragment.
    public static SelectThemeAdapter setAdapter(SelectThemeFragment fragment, SelectThemeAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    public static ArrayList getCategories(SelectThemeFragment fragment) {
        return fragment.categories;
    }

    public static void selectTab(SelectThemeFragment fragment, int position) {
        fragment.highlightTab(position);
    }

    public static void populateTabs(SelectThemeFragment fragment, List list) {
        fragment.fillTabs(list);
    }

    public static void setAlbumSelected(SelectThemeFragment fragment, boolean selected) {
        fragment.updateAlbumSelection(selected);
    }

    public static SelectThemeAdapter getAdapter(SelectThemeFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "41c404614204ee12b4bd6ed133fff21a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "41c404614204ee12b4bd6ed133fff21a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_select_theme, viewGroup, false);
        // Views are bound before the request starts, because the reply callback reads
        // mThemeViewpager and the tab strip.
        ButterKnife.bind(this, inflate);
        loadCategories();
        return inflate;
    }

    private void loadCategories() {
        String str = "dd8800b1ff9f3f6e1f3bd21339618857";
        // A patch for this method replaces it entirely. Otherwise the request only starts when the
        // fragment has an activity, since getString needs the host; without one, no progress is
        // shown and isLoading is left unchanged.
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, str, 4611686018427387904L, new Class[0], Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, str, new Class[0], Void.TYPE);
        } else if (getActivity() != null) {
            isLoading = true;
            // This guard uses the same patch key as requestCategories, so a patch for that method
            // also replaces the request made here, after isLoading has already been set.
            if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "580ef9e3b8dc9d5248a23d8457916585", 4611686018427387904L, new Class[0], Void.TYPE)) {
                com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "580ef9e3b8dc9d5248a23d8457916585", new Class[0], Void.TYPE);
                return;
            }
            showProgress(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base));
            // The request carries the fragment's network tag, and its reply arrives in
            // SelectThemeFragment$1.
            WMNetwork.request(WMNetwork.getService(PosterService.class).getAllCategory(), new SelectThemeFragment$1(this), getNetWorkTag());
        }
    }

    @OnClick({R.id.ll_setting_print})
    public void selectThemeAlbum() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a88c8fa0860e86534c4b979274a6fa3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a88c8fa0860e86534c4b979274a6fa3d", new Class[0], Void.TYPE);
            return;
        }
        // The album page comes right after the category pages, so its index equals the category
        // count; with 3 categories, the pager moves to page 3.
        this.mThemeViewpager.setCurrentItem(this.categories.size());
        // The album is highlighted here directly. When the page actually changes,
        // SelectThemeFragment$3 also runs and clears the tab highlight.
        updateAlbumSelection(true);
        OceanTracker.create(this, "c_rrexzm7b", "b_24grxs69").build().send();
    }

    private void requestCategories() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "580ef9e3b8dc9d5248a23d8457916585", 4611686018427387904L, new Class[0], Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "580ef9e3b8dc9d5248a23d8457916585", new Class[0], Void.TYPE);
            return;
        }
        // Same request as the tail of loadCategories, but without the activity check or the
        // isLoading flag.
        showProgress(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base));
        WMNetwork.request(WMNetwork.getService(PosterService.class).getAllCategory(), new SelectThemeFragment$1(this), getNetWorkTag());
    }

    private void fillTabs(List<ShopPosterCategoryVo> list) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "da6a45a8b50795d261b667a2dd9f1fa9", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "da6a45a8b50795d261b667a2dd9f1fa9", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // One tab per category, in list order, so tab i lines up with pager page i.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = this.mThemeOnlineTab.newTab();
            View inflate = LayoutInflater.from(getActivity()).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.item_page_tab_picture_theme, (ViewGroup) null);
            TextView textView = (TextView) inflate.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_page_tab_one);
            TextView textView2 = (TextView) inflate.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_page_tab_two);
            textView.setText(list.get(i).categoryName);
            // The second line shows the label only when it is non-empty; otherwise it is GONE, so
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
        // Listeners are attached only after every tab is added, so selections made while adding
        // tabs send no tracking events.
        this.mThemeOnlineTab.addOnTabSelectedListener(new SelectThemeFragment$2(this, list));
        this.mThemeViewpager.addOnPageChangeListener(new SelectThemeFragment$3(this));
        // An empty list leaves only the album to select, so no tab is highlighted.
        if (list.size() == 0) {
            this.mThemeViewpager.setCurrentItem(1);
            updateAlbumSelection(true);
            return;
        }
        // highlightTab(0) calls select() on the first tab, and the tab listener just attached
        // turns that into a pager move to page 0.
        this.mThemeViewpager.setCurrentItem(0);
        highlightTab(0);
        updateAlbumSelection(false);
    }

    private void highlightTab(int position) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "e8c847f58ec6ecac355b71cd639ba62c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "e8c847f58ec6ecac355b71cd639ba62c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // -1 selects nothing. Any other value must be a valid tab index, because getTabAt returns
        // null for positions out of range.
        if (position != -1) {
            this.mThemeOnlineTab.getTabAt(position).select();
        }
        // Every tab is redrawn. The tab at position gets #3F4156 text and a visible indicator; the
        // rest get #858692 text and an INVISIBLE indicator, which keeps its space so tab widths do
        // not shift.
        for (int i = 0; i < this.mThemeOnlineTab.getTabCount(); i++) {
            View customView = this.mThemeOnlineTab.getTabAt(i).getCustomView();
            TextView textView = (TextView) customView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_page_tab_one);
            View findViewById = customView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.them_indicator);
            if (position == i) {
                textView.setTextColor(Color.parseColor("#3F4156"));
                findViewById.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(Color.parseColor("#858692"));
                findViewById.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns true when the tabs fit beside the album label. With tabs summing to 400 px, a 1080
     * px screen and a 200 px album label, 400 < 880 gives true. A missing window manager gives
     * false.
     */
    private boolean canShowAlbumTab() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "642e9597a18ece46320959cb07730764", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "642e9597a18ece46320959cb07730764", new Class[0], Boolean.TYPE)).booleanValue();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getActivity().getWindowManager();
        if (windowManager == null) {
            return false;
        }
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        float screenWidth = (float) displayMetrics.widthPixels;
        // The summed width is measured once and then reused; a total of 0 is measured again on the
        // next call.
        int width = this.tabsWidth == 0 ? computeTabsWidth() : this.tabsWidth;
        if (((float) width) < screenWidth - ((float) this.mThemeAlbum.getWidth())) {
            return true;
        }
        return false;
    }

    private int computeTabsWidth() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d9e5a0bc3cf00de9475cd8d1eab8791", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d9e5a0bc3cf00de9475cd8d1eab8791", new Class[0], Integer.TYPE)).intValue();
        }
        // Adds each tab's custom view width to tabsWidth and returns the new total. It is reached
        // only when tabsWidth is 0, so the sum starts from zero.
        int tabCount = this.mThemeOnlineTab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            this.tabsWidth += this.mThemeOnlineTab.getTabAt(i).getCustomView().getWidth();
        }
        return this.tabsWidth;
    }

    /**
     * Draws the album label and its indicator with the same two colors and visibility rules that
     * highlightTab uses for tabs. It leaves every tab unchanged, so callers pair it with
     * highlightTab or a page change.
     */
    private void updateAlbumSelection(boolean selected) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4dfdcecb3ae6334877a2a3c908b61690", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4dfdcecb3ae6334877a2a3c908b61690", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (selected) {
            this.mThemeAlbum.setTextColor(Color.parseColor("#3F4156"));
            this.mThemeAlbumIndicator.setVisibility(View.VISIBLE);
        } else {
            this.mThemeAlbum.setTextColor(Color.parseColor("#858692"));
            this.mThemeAlbumIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
