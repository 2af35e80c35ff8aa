/*
 * Shows poster theme templates grouped by category, with one tab per category above a single
 * scrolling list, a separate list of bought templates, and a large preview of the chosen template.
 * After the views are bound, init attaches a presenter and asks it to load themes. The presenter
 * answers through setAllThemes, which flattens each category into a header row followed by its
 * template rows, builds the tabs, and selects the first template. Tabs and list stay in step both
 * ways: selecting a tab scrolls to that category's header, and scrolling highlights the category
 * of the first visible row. The bought entry swaps the adapter to the bought list, tracked by
 * mIsBought. The next button routes on with the selected template, and a local broadcast closes
 * the screen after a poster is added.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements the contract's view side, so the presenter delivers loaded data through setAllThemes
 * once it is attached and loadThemes has been called in init.
 */
public class AddPosterThemeActivity extends BaseTitleBackActivity implements AddPosterThemeContract.ThemeView {

    /**
     * Read by the PatchProxy guard at the top of each method of this class. Each anonymous class
     * below declares its own field of the same name for its own guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key under which goToNext passes the selected template object to the router.
     */
    public static final String POSTER_SELECT_TEMPLATE = "poster_select_template";

    /**
     * Text that acts as the bought-templates entry. Its view id is also the click id of
     * onBoughtClicked, and setBoughtStatus restyles it.
     */
    @BindView(R.id.img_capture)
    public
    TextView mPosterThemeBuy;

    /**
     * Holds one tab per non-null category, in the same order as mCategoryVos. setHeader adds these
     * tabs.
     */
    @BindView(R.id.et_login_capture)
    public
    TabLayout mPosterThemeTab;

    /**
     * Marker made visible under the bought entry while the bought list is active and made
     * invisible otherwise.
     */
    @BindView(R.id.img_refresh)
    public
    View mThemeBoughtIndicator;

    /**
     * Large preview image of the currently selected template.
     */
    @BindView(R.id.search_badge)
    public
    ImageView mPosterThemeImage;

    /**
     * List showing either the flattened category list or the bought list, depending on mIsBought.
     */
    @BindView(com.sankuai.meituan.shell.R.id.advice_one_name)
    public
    EmptyRecyclerView mPosterThemeRecycle;

    /**
     * Registered with the recycler through setEmptyCallback in init, so it stands in for the list
     * when there are no items.
     */
    @BindView(com.sankuai.meituan.shell.R.id.advice_one_pic1)
    public
    EmptyView mPosterThemeEmpty;

    /**
     * Text over the preview area. refreshPosterImage hides it once a first template with a display
     * URL is found.
     */
    @BindView(R.id.ll_login_get_captcha)
    public
    TextView mPosterThemeTv;

    /**
     * Next button. Its id matches the click binding of goToNext.
     */
    @BindView(com.sankuai.meituan.shell.R.id.advice_one_sub)
    public
    TextView mPosterThemeNext;

    /**
     * Created and attached in init and detached in onDestroy.
     */
    private AddPosterThemeContract.ThemePresenter mPresenter;
    /**
     * Vertical layout manager. It is used both to jump to header positions in tabSelect and to
     * read the first visible row in recycleScrolled.
     */
    private LinearLayoutManager mLayoutManager;
    private PosterThemeAdapter mPosterThemeAdapter;
    /**
     * Categories in tab order with null entries dropped. Index i here is tab i, which both
     * recycleScrolled and tabSelect rely on.
     */
    private ArrayList<ShopPosterCategoryVo> mCategoryVos;
    /**
     * For each category, the list position of its header row in mTemplateVos. For example,
     * category A with two templates followed by B with one template gives [0, 3].
     */
    private List<Integer> mThemeTitleIndexes;
    /**
     * Flattened full list. Type 0 items carry a category name String, and type 1 items carry a
     * ShopPosterManagerTemplateVo.
     */
    private List<ListItem> mTemplateVos;
    /**
     * The list instance handed to the adapter. notifyAdapter refills it instead of replacing it.
     */
    private List<ListItem> mAdapterData;
    /**
     * True while the list is dragging or settling. While set, scroll events sync the tabs, and
     * tabSelect does not jump the list.
     */
    private boolean isScrolled;
    /**
     * True while the bought list is what the adapter shows. In that state, adapter positions no
     * longer match mTemplateVos.
     */
    private boolean mIsBought;
    /**
     * Template handed on by goToNext. refreshPosterImage sets it initially, and template clicks
     * update it.
     */
    private ShopPosterManagerTemplateVo mSelectTemplateVo;

    /**
     * Bought templates as type 1 items only, with no header rows, so the header index lookups do
     * not apply to it.
     */
    private List<ListItem> mBoughtTemplateVos;

    /**
     * Registered in onCreate and unregistered in onDestroy under the same action string.
     */
    private BroadcastReceiver mReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports support for this method, the call is dispatched through it and
        // the body below is skipped. The same guard opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1795cdd120594133a2b7bffbd4960ee4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1795cdd120594133a2b7bffbd4960ee4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster_theme);
        // Binding must come before init, because init configures the bound recycler, tabs and
        // empty view.
        ButterKnife.bind(this);
        init();
        getFonts();
        // Listens locally for the action string that the receiver's onReceive also checks.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                new IntentFilter("wmb_add_poster_success"));
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc21b44215cb354d8365608339d1d692", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc21b44215cb354d8365608339d1d692", new Class[0], Void.TYPE);
            return;
        }
        // Page view is reported on every resume, not only on first creation.
        OceanTracker.pageView(this, "c_waimai_e_twfk0d65");
        super.onResume();
    }

    private void getFonts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b52184e30641eead6d81b46337a2e16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b52184e30641eead6d81b46337a2e16", new Class[0], Void.TYPE);
        } else {
            // Font loading is passed this activity's network tag.
            PosterFontLoader.loadFonts(getNetWorkTag());
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b93db905d7b0cc26793de6ffeae3fce4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b93db905d7b0cc26793de6ffeae3fce4", new Class[0], Void.TYPE);
        } else {
            mPresenter = new AddPosterThemePresenter();
            // Attaching before loadThemes below lets the presenter deliver results to this view.
            mPresenter.attachView(this);

            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mPosterThemeRecycle.setLayoutManager(mLayoutManager);
            // Spaces list rows by 15dp converted to pixels.
            mPosterThemeRecycle.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(15.0F), 1, false));
            mPosterThemeAdapter = new PosterThemeAdapter(this);
            mPosterThemeRecycle.setAdapter(mPosterThemeAdapter);
            mPosterThemeEmpty.setEmptyTextImage(R.drawable.ic_empty_food_page, TextFormatUtils.getString(R.string.theme_load_no_result));
            // Hands the empty view to the recycler so it can show it when the adapter has no
            // items.
            mPosterThemeRecycle.setEmptyCallback(mPosterThemeEmpty);
            // Results come back asynchronously through setAllThemes, which builds the tabs and
            // fills the list.
            mPresenter.loadThemes();

            mPosterThemeRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "01f0d0ffe60fbd1c9561c986ec3a0c10", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "01f0d0ffe60fbd1c9561c986ec3a0c10", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }

                    super.onScrolled(recyclerView, dx, dy);
                    // Every scroll step re-evaluates which tab to highlight. recycleScrolled
                    // itself checks isScrolled and mIsBought.
                    AddPosterThemeActivity.this.recycleScrolled();
                }

                @Override
                public final void onScrollStateChanged(RecyclerView view, int newState) {
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(newState)}, this, changeQuickRedirect, false, "e02ae4df5091ea16aeb599c4a161062e", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(newState)}, this, changeQuickRedirect, false, "e02ae4df5091ea16aeb599c4a161062e", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }

                    super.onScrollStateChanged(view, newState);
                    // Only the idle state clears the flag. Dragging and settling both count as
                    // user scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isScrolled = false;
                    } else {
                        isScrolled = true;
                    }
                }
            });

            // A tapped template becomes the selection for goToNext and replaces the preview image.
            mPosterThemeAdapter.setListener(new PosterThemeAdapter.TemplateClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTemplateClick(int position, ShopPosterManagerTemplateVo templateVo) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position), templateVo}, this, changeQuickRedirect, false, "f68582aa2125056348432ec821ce33bc", 4611686018427387904L, new Class[]{Integer.TYPE, ShopPosterManagerTemplateVo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position), templateVo}, this, changeQuickRedirect, false, "f68582aa2125056348432ec821ce33bc", new Class[]{Integer.TYPE, ShopPosterManagerTemplateVo.class}, Void.TYPE);
                        return;
                    }

                    String url = templateVo.templateDisplayPicUrl;
                    // An empty display URL leaves the previous preview image in place, but the
                    // selection below still changes.
                    if (!TextUtils.isEmpty(url)) {
                        ImageLoader2.getInstance().with(AddPosterThemeActivity.this).load(url)
                                .setFade(true).setCache(false)
                                .setCenterCrop(true).setCache(true)
                                .placeholder(R.drawable.comment_img_load_placeholder).into(mPosterThemeImage);
                    }

                    mSelectTemplateVo = templateVo;
                    // Click tracking carries the tapped template's name.
                    Map<String, Object> tms = new HashMap<>();
                    tms.put("template_name", templateVo.templateName);
                    OceanTracker.click(this, "c_waimai_e_twfk0d65", "b_waimai_e_u4yx683z_mc").withParams
                            (tms).commit().commit();
                }
            });

            mPosterThemeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTabSelected(TabLayout.Tab tab) {
                    if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "fd79d9f6f3173b73d71895e4af4d443d", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "fd79d9f6f3173b73d71895e4af4d443d", new Class[]{TabLayout.Tab.class}, Void.TYPE);
                        return;
                    }

                    // Selection goes through tabSelect, which also restores the full list if the
                    // bought list was showing.
                    tabSelect(tab);
                }

                @Override
                public final void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public final void onTabReselected(TabLayout.Tab tab) {
                    if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "e490ab4ba22f3a9686c9a0be8cd6a7a7", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "e490ab4ba22f3a9686c9a0be8cd6a7a7", new Class[]{TabLayout.Tab.class}, Void.TYPE);
                        return;
                    }

                    // Reselect is handled too, so tapping the already-selected tab after viewing
                    // the bought list still brings back the full list and scrolls to that
                    // category.
                    tabSelect(tab);
                }
            });
        }
    }

    /**
     * Highlights the tab for the category of the first visible row. It runs only while the user is
     * scrolling the full list, because only then do adapter positions match mTemplateVos.
     */
    private void recycleScrolled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9313dc8d763e19d0e86cdfb3db761565", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9313dc8d763e19d0e86cdfb3db761565", new Class[0], Void.TYPE);
            return;
        }

        if (isScrolled && !mIsBought) {
            int firstItem = mLayoutManager.findFirstVisibleItemPosition();
            int selectTabPosition = 0;
            // The visible position indexes mTemplateVos directly, which is valid only because
            // mIsBought is false here and the adapter holds a copy of that list.
            ListItem listItem = mTemplateVos.get(firstItem);
            String categoryName = null;
            // A header row carries its category name as data, while a template row carries the
            // name in its categoryName field. For the list [A, a1, a2, B, b1], first visible
            // position 2 yields a2 and therefore category A.
            if (listItem.getType() == 0) {
                if (listItem.getData() instanceof String) {
                    categoryName = (String) listItem.getData();
                }
            } else if (listItem.getType() == 1) {
                if (listItem.getData() instanceof ShopPosterManagerTemplateVo) {
                    ShopPosterManagerTemplateVo templateVo = (ShopPosterManagerTemplateVo) listItem.getData();
                    if (templateVo != null) {
                        categoryName = templateVo.categoryName;
                    }
                }
            }
            // Scans every category, and a later match overwrites an earlier one. When nothing
            // matches, tab 0 stays selected.
            for (int i = 0; i < mCategoryVos.size(); i++) {
                if (mCategoryVos.get(i) != null) {
                    if (categoryName != null && TextUtils.equals(mCategoryVos.get(i).categoryName, categoryName)) {
                        selectTabPosition = i;
                    }
                }
            }
            // setScrollPosition only moves the indicator and does not select the tab, so no tab
            // callback fires, and the custom styling has to be applied by the next call.
            mPosterThemeTab.setScrollPosition(selectTabPosition, 0, true);
            setSelectStyle(selectTabPosition);
        }
    }

    /**
     * Handles a tab choice: it switches back from the bought list if needed, restyles the tabs and
     * the bought entry, and scrolls to the category header.
     */
    private void tabSelect(TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "d4b3c2e9ab9b0072c398770b35015cf6", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "d4b3c2e9ab9b0072c398770b35015cf6", new Class[]{TabLayout.Tab.class}, Void.TYPE);
            return;
        }

        // The full list is restored before the flag is cleared, because the flag is what says the
        // bought list is currently shown.
        if (mIsBought) {
            notifyAdapter(mTemplateVos);
        }
        mIsBought = false;
        int position = tab.getPosition();
        setSelectStyle(position);
        setBoughtStatus(false);
        // The jump is skipped while the user is scrolling, so a tab change caused by scrolling
        // does not pull the list. It also requires a header index to exist for this position.
        if (!isScrolled && !CollectionUtils.isEmpty(mThemeTitleIndexes) && mThemeTitleIndexes.size() > position) {
            mLayoutManager.scrollToPositionWithOffset(mThemeTitleIndexes.get(position), 0);
        }
        // Click tracking carries the category name, guarded against tab positions beyond the
        // category list.
        if (!CollectionUtils.isEmpty(mCategoryVos) && mCategoryVos.size() > position) {
            Map<String, Object> tms = new HashMap<>();
            tms.put("category_name", mCategoryVos.get(position).categoryName);
            OceanTracker.click(this, "c_waimai_e_twfk0d65", "b_waimai_e_t9nhqe56_mc").withParams(tms)
                    .commit().commit();
        }
    }

    /**
     * Copies data into the shared adapter list and hands that list to the adapter. With null data
     * the list is emptied but setData is not called.
     */
    private void notifyAdapter(List<ListItem> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "efa9b661a394933e2e070b12bf46196e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "efa9b661a394933e2e070b12bf46196e", new Class[]{List.class}, Void.TYPE);
            return;
        }

        mAdapterData.clear();
        if (data != null) {
            mAdapterData.addAll(data);
            mPosterThemeAdapter.setData(mAdapterData);
        }
    }

    /**
     * Switches to the bought list: it styles the bought entry as active, clears all tab
     * highlights, and scrolls to the top.
     */
    @OnClick(R.id.img_capture)
    public void onBoughtClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19459fe3abe2f977a3fe37b98bac9a28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19459fe3abe2f977a3fe37b98bac9a28", new Class[0], Void.TYPE);
            return;
        }

        setBoughtStatus(true);
        // An index of -1 matches no tab, so setSelectStyle styles every tab as unselected.
        setSelectStyle(-1);
        mPosterThemeTab.setScrollPosition(-1, 0, true);
        mPosterThemeRecycle.scrollToPosition(0);
        // The guard keeps repeated taps from reloading the bought list that is already showing.
        if (!mIsBought) {
            notifyAdapter(mBoughtTemplateVos);
            mIsBought = true;
        }
        OceanTracker.click(this, "c_waimai_e_twfk0d65", "b_waimai_e_hmxxvt1i_mc").commit().commit();
    }

    /**
     * Opens the content step with the selected template. Until a template has been selected, a tap
     * does nothing.
     */
    @OnClick(com.sankuai.meituan.shell.R.id.advice_one_sub)
    public void goToNext () {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9031f1bc8f538d6c0448db113d5e85c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9031f1bc8f538d6c0448db113d5e85c1", new Class[0], Void.TYPE);
        } else if (mSelectTemplateVo != null){
            Router.getInstance().build("/shopDecoration/addPosterContent")
                    .withObject(POSTER_SELECT_TEMPLATE, mSelectTemplateVo).navigate(this);
        }
    }

    /**
     * Presenter callback. The full category list is built before the bought list.
     */
    @Override
    public void setAllThemes(@NotNull ArrayList<ShopPosterCategoryVo> categoryVos, @Nullable ShopPosterCategoryVo boughtTemplateVos) {
        if (PatchProxy.isSupport(new Object[]{categoryVos, boughtTemplateVos}, this, changeQuickRedirect, false, "0c0798a2918efc47fe5fe94272b0e369", 4611686018427387904L, new Class[]{ArrayList.class, ShopPosterCategoryVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryVos, boughtTemplateVos}, this, changeQuickRedirect, false, "0c0798a2918efc47fe5fe94272b0e369", new Class[]{ArrayList.class, ShopPosterCategoryVo.class}, Void.TYPE);
            return;
        }

        initAllThemes(categoryVos);
        initBoughtThemes(boughtTemplateVos);
    }

    /**
     * The order matters. initTemplates fills mCategoryVos, which setHeader reads.
     * setSelectStyle(0) needs the tabs to exist because it checks the tab count. The preview and
     * selection are then set before the adapter is filled.
     */
    private void initAllThemes(@NotNull ArrayList<ShopPosterCategoryVo> categoryVos) {
        if (PatchProxy.isSupport(new Object[]{categoryVos}, this, changeQuickRedirect, false, "93ebdc45006cffc67610f6a3b7ba1b36", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryVos}, this, changeQuickRedirect, false, "93ebdc45006cffc67610f6a3b7ba1b36", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }

        initTemplates(categoryVos);
        setHeader(mCategoryVos);
        setSelectStyle(0);
        refreshPosterImage(mTemplateVos);
        notifyAdapter(mTemplateVos);
    }

    /**
     * Flattens categories into header and template rows and records each header's position. For
     * A=[a1,a2] and B=[b1], it gives rows [A, a1, a2, B, b1] and indexes [0, 3]. Null categories
     * are skipped in both lists, so tab indexes stay aligned.
     */
    private void initTemplates(@NotNull ArrayList<ShopPosterCategoryVo> categoryVos) {
        if (PatchProxy.isSupport(new Object[]{categoryVos}, this, changeQuickRedirect, false, "b1f2f1ce857ac9d54428627b7b511bc3", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryVos}, this, changeQuickRedirect, false, "b1f2f1ce857ac9d54428627b7b511bc3", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }

        mCategoryVos = new ArrayList<>();
        mTemplateVos.clear();
        for (int i = 0; i < categoryVos.size(); i++) {
            ShopPosterCategoryVo categoryVo = categoryVos.get(i);
            if (categoryVo != null) {
                mCategoryVos.add(categoryVo);
                String title = categoryVo.categoryName;
                // The size is read before the header is added, so it equals the header's own
                // position.
                mThemeTitleIndexes.add(mTemplateVos.size());
                mTemplateVos.add(new ListItem(0, title));
                List<ShopPosterManagerTemplateVo> list = categoryVo.templateList;
                // A category with no templates still gets a header row and an index entry.
                if (!CollectionUtils.isEmpty(list)) {
                    for (ShopPosterManagerTemplateVo templateVo1 : list) {
                        mTemplateVos.add(new ListItem(1, templateVo1));
                    }
                }
            }
        }
    }

    /**
     * Replaces the bought list on every call. A null category or a null template list yields an
     * empty list.
     */
    private void initBoughtThemes(@Nullable ShopPosterCategoryVo boughtTemplateVos) {
        if (PatchProxy.isSupport(new Object[]{boughtTemplateVos}, this, changeQuickRedirect, false, "e42186a4b8fc6a704af11e2ac120d029", 4611686018427387904L, new Class[]{ShopPosterCategoryVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boughtTemplateVos}, this, changeQuickRedirect, false, "e42186a4b8fc6a704af11e2ac120d029", new Class[]{ShopPosterCategoryVo.class}, Void.TYPE);
            return;
        }

        mBoughtTemplateVos = new ArrayList<>();
        if (boughtTemplateVos != null && boughtTemplateVos.templateList != null) {
            List<ShopPosterManagerTemplateVo> list = boughtTemplateVos.templateList;
            for (int i = 0; i < list.size(); i++) {
                mBoughtTemplateVos.add(new ListItem(1, list.get(i)));
            }
        }
    }

    /**
     * Selects and previews the item at index 1, which is the first template only when the first
     * category has at least one. If that category is empty, index 1 is the next header and nothing
     * is selected.
     */
    private void refreshPosterImage(@NotNull List<ListItem> templateVos) {
        if (PatchProxy.isSupport(new Object[]{templateVos}, this, changeQuickRedirect, false, "d1c6d8c5b3c26a355477135698dd1d5c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{templateVos}, this, changeQuickRedirect, false, "d1c6d8c5b3c26a355477135698dd1d5c", new Class[]{List.class}, Void.TYPE);
            return;
        }

        if (templateVos.size() > 1) {
            if (templateVos.get(1).getType() == 1) {
                if (templateVos.get(1).getData()instanceof ShopPosterManagerTemplateVo) {
                    ShopPosterManagerTemplateVo templateVo = (ShopPosterManagerTemplateVo) templateVos.get(1).getData();
                    String templateDisplayPicUrl = templateVo.templateDisplayPicUrl;
                    // The selection is set even when the URL is empty. The text is hidden only
                    // when an image load starts.
                    mSelectTemplateVo = templateVo;
                    if (!TextUtils.isEmpty(templateDisplayPicUrl)) {
                        ImageLoader2.getInstance().with(this).load(templateDisplayPicUrl)
                                .setFade(true).setCache(false)
                                .setCenterCrop(true).setCache(true)
                                .placeholder(R.drawable.comment_img_load_placeholder).into(mPosterThemeImage);
                        mPosterThemeTv.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Adds one custom tab per category in list order, inflating the tab layout without a parent.
     * The second text shows the category label and is hidden when the label is empty.
     */
    private void setHeader(List<ShopPosterCategoryVo> categoryVos) {
        if (PatchProxy.isSupport(new Object[]{categoryVos}, this, changeQuickRedirect, false, "018f2b5c6f2dd06dc37b5e8c15902d0f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryVos}, this, changeQuickRedirect, false, "018f2b5c6f2dd06dc37b5e8c15902d0f", new Class[]{List.class}, Void.TYPE);
            return;
        }

        for (int i = 0; i < categoryVos.size(); i++) {
            TabLayout.Tab tab = mPosterThemeTab.newTab();
            View customView = LayoutInflater.from(this).inflate(R.layout.item_page_tab_picture_theme, null);
            final TextView tabOne = (TextView) customView.findViewById(R.id.tv_page_tab_one);
            final TextView tabTwo = (TextView) customView.findViewById(R.id.tv_page_tab_two);
            tabOne.setText(categoryVos.get(i).categoryName);
            if (TextUtils.isEmpty(categoryVos.get(i).label)) {
                tabTwo.setVisibility(View.GONE);
            } else {
                tabTwo.setVisibility(View.VISIBLE);
                tabTwo.setText(categoryVos.get(i).label);
            }
            tab.setCustomView(customView);
            mPosterThemeTab.addTab(tab);
        }
    }

    /**
     * Bolds and darkens tab index and shows its indicator, while every other tab is greyed out
     * with its indicator hidden. An index at or beyond the tab count changes nothing. Tabs without
     * a custom view are skipped.
     */
    private void setSelectStyle(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "8302e2f47d3be6bc6040c24bee2661e9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "8302e2f47d3be6bc6040c24bee2661e9", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        if (mPosterThemeTab.getTabCount() > index) {
            for (int i = 0; i < mPosterThemeTab.getTabCount(); i++) {
                TabLayout.Tab tab = mPosterThemeTab.getTabAt(i);
                if (tab == null) {
                    continue;
                }
                View customView = tab.getCustomView();
                if (customView == null) {
                    continue;
                }
                final TextView tabOne = (TextView) customView.findViewById(R.id.tv_page_tab_one);
                final View indicator = customView.findViewById(R.id.them_indicator);
                if (index == i) {
                    tabOne.setTextColor(getResources().getColor(R.color.gray_36394D));
                    tabOne.setTypeface(Typeface.DEFAULT_BOLD);
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    tabOne.setTextColor(getResources().getColor(R.color.gray_91949E));
                    tabOne.setTypeface(Typeface.MONOSPACE);
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Applies the same active and inactive colours and typefaces as setSelectStyle, but to the
     * bought entry and its indicator.
     */
    private void setBoughtStatus(boolean isSelect) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSelect ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "91d3937cae272e2029f4b2b652c66a1f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSelect ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "91d3937cae272e2029f4b2b652c66a1f", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        if (isSelect) {
            mPosterThemeBuy.setTextColor(getResources().getColor(R.color.gray_36394D));
            mPosterThemeBuy.setTypeface(Typeface.DEFAULT_BOLD);
            mThemeBoughtIndicator.setVisibility(View.VISIBLE);
        } else {
            mPosterThemeBuy.setTextColor(getResources().getColor(R.color.gray_91949E));
            mPosterThemeBuy.setTypeface(Typeface.MONOSPACE);
            mThemeBoughtIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e61b2e3253d0b34c9443932517266a58", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e61b2e3253d0b34c9443932517266a58", new Class[0], Void.TYPE);
        } else {
            // The presenter is detached and the receiver registered in onCreate is unregistered,
            // so neither reaches this activity after destruction.
            super.onDestroy();
            mPresenter.detachView();
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
    }

    /**
     * Lists and flags are created here so init and the data callbacks can clear and append to them
     * without null checks.
     */
    public AddPosterThemeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00b76c2996ac9b54044a511cb6edf21f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00b76c2996ac9b54044a511cb6edf21f", new Class[0], Void.TYPE);
        } else {
            mCategoryVos = new ArrayList<>();
            mThemeTitleIndexes = new ArrayList<>();
            mTemplateVos = new ArrayList<>();
            mAdapterData = new ArrayList<>();
            isScrolled = false;
            mIsBought = false;
            // Closes this screen once a poster has been added successfully
            mReceiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "327211402a0ab222e63071ef278534cf", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "327211402a0ab222e63071ef278534cf", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    } else if (intent != null && TextUtils.equals(intent.getAction(), "wmb_add_poster_success")) {
                        AddPosterThemeActivity.this.finish();
                    }
                }
            };
        }
    }
}
