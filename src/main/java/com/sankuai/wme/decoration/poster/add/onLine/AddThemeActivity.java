/*
 * Shows the poster templates a shop can choose from, split into category tabs, and opens the
 * content editor for the template the user taps. The intent's material type sets the mode and the
 * presenter. In type 0, templates load in sorted pages, with a sort bar and footer paging; other
 * types load a category's whole list through the view model. The presenter first reports the
 * categories, which become tabs. Selecting a tab resets the sort to default and requests
 * templates, and the presenter's callbacks fill the adapter. The fields currentType,
 * currentSortType, currentPageIndex and loading tie the tab, sort and paging steps together.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.LinearSpaceItemDecoration;
import com.sankuai.wme.decoration.poster.add.onLine.contract.AddThemePresenter;
import com.sankuai.wme.decoration.poster.add.onLine.contract.AddThemeView;
import com.sankuai.wme.decoration.poster.add.onLine.viewmodel.AddPosterThemeViewModel;
import com.sankuai.wme.decoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.TemplateListResponse;
import com.sankuai.wme.decoration.specialdecorate.template.SpecialTemplatePresenter;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the AddThemeView for whichever presenter getPresenter picks, so category and template
 * results come back through the three set methods below.
 */
public class AddThemeActivity extends BaseTitleBackActivity implements AddThemeView {

    /**
     * Intent key for the material type; 0 selects plain poster mode, and the same key carries the
     * type on to the content page.
     */
    public static final String MATERIAL_TAG = "mMaterialType";
    /**
     * Matches the literal key used when the tapped template is passed to the content page.
     */
    public static final String POSTER_SELECT_TEMPLATE = "poster_select_template";
    /**
     * Sort codes passed to the presenter; currentSortType holds one of them, and setSortType uses
     * it to restyle the previously chosen label.
     */
    public static final int SORT_TYPE_DEFAULT = 1;
    public static final int SORT_TYPE_SALES_VOLUME = 2;
    public static final int SORT_TYPE_PRICE_DOWN = 3;
    public static final int SORT_TYPE_PRICE_UP = 4;
    public static final int SORT_TYPE_NEW = 5;
    /**
     * Number of templates asked for in each paged request in plain poster mode.
     */
    public static final int PAGE_SIZE = 20;
    private PosterThemeAdapter mPosterThemeAdapter;
    private AddThemePresenter mPresenter;
    /**
     * Starts empty, so the size checks in setSortType and tabSelect return early until
     * setAllThemesType replaces it; tab positions index into this list.
     */
    private ArrayList<ShopPosterCategoryVo> mCategoryVos = new ArrayList<>();
    private int mMaterialType = 0;
    @BindView(R.id.poster_theme_recycle)
    public EmptyRecyclerView mPosterThemeRecycle;

    @BindView(R.id.poster_theme_tab)
    public TabLayout mPosterThemeTab;

    @BindView(R.id.poster_theme_empty)
    public EmptyView mPosterThemeEmpty;

    @BindView(R.id.refresh_view)
    public PullToRefreshView mRefreshView;

    @BindView(R.id.bg_window)
    public View bgWindow;
    @BindView(R.id.tv_synthesize)
    public TextView mSynthesizeText;
    @BindView(R.id.tv_sales)
    public TextView mSalesText;
    @BindView(R.id.tv_new)
    public TextView mNewText;
    @BindView(R.id.tv_price)
    public TextView mPriceText;
    @BindView(R.id.iv_price_down)
    public ImageView mPriceDownImage;
    @BindView(R.id.iv_price_up)
    public ImageView mPriceUpImage;
    @BindView(R.id.group_sequencer)
    public Group mSequencerGroup;


    /**
     * Holds a tab position used as an index into mCategoryVos, not a category id.
     */
    private int currentType = 0;//当前的模板主题分类
    /**
     * Last page received for the current tab and sort; 0 means nothing has loaded yet, so the next
     * request asks for page 1.
     */
    private int currentPageIndex = 0;
    private int currentSortType = SORT_TYPE_DEFAULT;
    private boolean hasMore = false;
    /**
     * True while a paged request is in flight, so repeated footer pulls are ignored;
     * setPosterTemplateByType clears it.
     */
    private boolean loading;


    /**
     * Closes this screen when a local broadcast reports that a poster was added.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (TextUtils.equals(intent.getAction(), "wmb_add_poster_success")) {
                finish();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_poster_theme);
        ButterKnife.bind(this);
        init();
        // Registered after init and unregistered in onDestroy, so the receiver lives exactly as
        // long as the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("wmb_add_poster_success"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no menu, so the bought-templates entry exists only in plain poster
        // mode.
        if (!isNormalPosterTemplate()) {
            return false;
        }
        getMenuInflater().inflate(R.menu.add_poster_theme_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action) {
            Router.getInstance().build("/shopDecoration/BoughtTemplateList").start(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onResume() {
        OceanTracker.pageView(this, "c_waimai_e_twfk0d65");
        super.onResume();
    }

    private void init() {
        // Defaults to 0, plain poster mode, when the caller passes no type.
        mMaterialType = getIntent().getIntExtra(MATERIAL_TAG, 0);
        initUIByMaterialType(mMaterialType);

        // The presenter must exist and be attached before loadThemeTypes below, whose result
        // arrives in setAllThemesType.
        mPresenter = getPresenter();
        mPresenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mPosterThemeRecycle.setLayoutManager(manager);
        mPosterThemeRecycle.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils2.dp2px(15f), LinearLayoutManager.VERTICAL, false));
        mPosterThemeAdapter = new PosterThemeAdapter(this, mMaterialType);
        mPosterThemeRecycle.setAdapter(mPosterThemeAdapter);

        mPosterThemeEmpty.setEmptyTextImage(R.drawable.shop_template_empty, TextFormatUtils.getString(R.string.theme_load_no_result));
        mPosterThemeRecycle.setEmptyCallback(mPosterThemeEmpty);
        mPresenter.loadThemeTypes(mMaterialType);

        mPosterThemeAdapter.setListener(new PosterThemeAdapter.OnPosterClickListener() {
            @Override
            public void onPosterClick(ShopPosterManagerTemplateVo section) {
                HashMap<String, Object> paramsM = new HashMap<>();
                paramsM.put("template_name", section.templateName);
                OceanTracker.event(this, "c_waimai_e_twfk0d65", "b_waimai_e_u4yx683z_mc").params(paramsM).click().send();
                // Sends the chosen template and the material type along, so the content page works
                // in the same mode.
                Router.getInstance().build("/shopDecoration/addPosterContent").withExtra("poster_select_template", section).withInt(MATERIAL_TAG, mMaterialType).start(AddThemeActivity.this);
            }
        });

        mPosterThemeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tells the view model first, then tabSelect restyles the tab, resets the sort and
                // reloads.
                AddPosterThemeViewModel.obtain(AddThemeActivity.this).selectCategory(tab.getPosition());
                tabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mRefreshView.setHeaderRefreshable(false);
        // hasMore starts false, so footer paging stays off until a returned page reports more.
        mRefreshView.setFooterRefreshale(hasMore && isNormalPosterTemplate());
        mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Skips the pull while a page is still loading, so the same page isn't requested
                // twice.
                if (loading) return;
                loading = true;
                // Asks for the page after the last one received; for example, with
                // currentPageIndex 1 it requests page 2 of 20 items.
                mPresenter.loadTemplates(mCategoryVos.get(currentType).id, currentSortType, currentPageIndex + 1, PAGE_SIZE);
            }
        });
        // Lets the view model drive tab selection; a null index falls back to the first tab, and
        // an index with no tab is ignored.
        AddPosterThemeViewModel.obtain(this).selectedIndex.observe(this, index -> {
            if (index == null){
                index = 0;
            }
            TabLayout.Tab tab = mPosterThemeTab.getTabAt(index);
            if (tab == null){
                return;
            }
            tab.select();
        });
        // In the whole-list mode, the view model's list for the selected category replaces the
        // adapter's content.
        AddPosterThemeViewModel.obtain(this).selectedCategoryTemplates.observe(this, list ->{
            mPosterThemeAdapter.setPosters(list);
        });
    }

    private void initUIByMaterialType(int materialType) {
        // Material types other than 0, 5 and 6 keep the activity's default title.
        switch (materialType) {
            case 0:
                setTitle(R.string.shop_poster);
                break;
            case 5:
                setTitle(R.string.special_post_shop_entry_title);
                break;
            case 6:
                setTitle(R.string.special_post_shop_entry_board_title);
                break;
        }
        // The sort bar only makes sense for paged, sortable loading, so it is hidden outside plain
        // poster mode.
        int visible = isNormalPosterTemplate() ? View.VISIBLE : View.GONE;
        mSequencerGroup.setVisibility(visible);
    }

    private void tabSelect(TabLayout.Tab tab) {
        currentType = tab.getPosition();
        // Must run before the bolding below, because setSortType greys the previously chosen
        // label, which may be this same default label.
        setSortType(SORT_TYPE_DEFAULT);
        mSynthesizeText.setTextColor(getResources().getColor(R.color.gray_36394D));
        mSynthesizeText.setTypeface(Typeface.DEFAULT_BOLD);
        setSelectStyle(currentType);

        // Logs the tab click only when the position maps to a loaded category.
        if (!CollectionUtils2.isEmpty(mCategoryVos) && mCategoryVos.size() > currentType) {
            HashMap<String, Object> paramsM = new HashMap<>();
            paramsM.put("category_name", mCategoryVos.get(currentType).categoryName);
            OceanTracker.event(this, "c_waimai_e_twfk0d65", "b_waimai_e_t9nhqe56_mc").params(paramsM).click().send();
        }
    }

    @Override
    public void setAllThemesType(@NonNull ArrayList<ShopPosterCategoryVo> categoryVoArrayList) {
        // Replaces the initial empty list. TabLayout selects the first tab added, which fires
        // onTabSelected and starts the first template load.
        mCategoryVos = categoryVoArrayList;
        AddPosterThemeViewModel.obtain(this).addCategories(categoryVoArrayList);
        setHeader(mCategoryVos);
    }

    @Override
    public void setPosterTemplateByType(long categoryId, int mPageType, TemplateListResponse.TemplateListPage templateListPage) {
        // On a null page the index stays put and loading is cleared, so the next footer pull
        // retries the same page.
        if(null != templateListPage){
            // Counts received pages; for example, after a tab or sort change the index goes from 0
            // to 1, so the page replaces the list, and later pages are appended.
            currentPageIndex+=1;
            hasMore = templateListPage.hasMore;

            // The server's hasMore flag decides whether another footer pull is offered.
            mRefreshView.setFooterRefreshale(hasMore);
            if(currentPageIndex == 1) {
                mPosterThemeAdapter.setPosters(templateListPage.templates);
            }else{
                mPosterThemeAdapter.addPosters(templateListPage.templates);
            }
        }
        // Runs whether or not a page came back, so the footer spinner never stays stuck and paging
        // can resume.
        mRefreshView.onFooterRefreshComplete();
        loading = false;
    }

    @Override
    public void setAllThemeTemplates(List<ShopPosterManagerTemplateVo> templateVoList) {
        // Ignores the result when there are no templates or no category list to select from.
        if (templateVoList == null || mCategoryVos == null) {
            return;
        }
        AddPosterThemeViewModel.obtain(this).addAllTemplates(templateVoList);
        AddPosterThemeViewModel.obtain(this).selectCategory(mCategoryVos.get(currentType).id);
    }

    private void setHeader(List<ShopPosterCategoryVo> categoryVos) {
        // Adds one tab per category in list order, so a tab's position equals its category's index
        // in mCategoryVos.
        for (int i = 0; i < categoryVos.size(); i++) {
            TabLayout.Tab tabAt = mPosterThemeTab.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_page_tab_picture_theme, null);
            TextView pageTabOne = (TextView) view.findViewById(R.id.tv_page_tab_one);
            TextView pageTabTwo = (TextView) view.findViewById(R.id.tv_page_tab_two);
            pageTabOne.setText(categoryVos.get(i).categoryName);
            // The second line shows the category's label and is hidden when the label is empty.
            if (TextUtils.isEmpty(categoryVos.get(i).label)) {
                pageTabTwo.setVisibility(View.GONE);
            } else {
                pageTabTwo.setVisibility(View.VISIBLE);
                pageTabTwo.setText(categoryVos.get(i).label);

            }
            tabAt.setCustomView(view);
            mPosterThemeTab.addTab(tabAt);
        }
    }

    private void setSelectStyle(int position) {
        // Returns without restyling when the position has no tab, for example before the tabs
        // exist.
        if (mPosterThemeTab.getTabCount() <= position) {
            return;
        }

        for (int i = 0; i < mPosterThemeTab.getTabCount(); i++) {
            TabLayout.Tab tabAt = mPosterThemeTab.getTabAt(i);
            if (tabAt == null) {
                continue;
            }

            View customView = tabAt.getCustomView();
            if (customView == null) {
                continue;
            }

            TextView pageTabOne = (TextView) customView.findViewById(R.id.tv_page_tab_one);
            View them_indicator = customView.findViewById(R.id.them_indicator);
            // The selected tab gets the highlight colour, bold text and a visible indicator; the
            // others are greyed, and their indicator space is kept.
            if (position == i) {
                pageTabOne.setTextColor(TextFormatUtils.getColor(R.color.yellow_F89800));
                pageTabOne.setTypeface(Typeface.DEFAULT_BOLD);
                them_indicator.setVisibility(View.VISIBLE);
            } else {
                pageTabOne.setTextColor(getResources().getColor(R.color.gray_676A78));
                pageTabOne.setTypeface(Typeface.MONOSPACE);
                them_indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onClickSortByDefault(View view) {
        // Returns when this sort is already active, which avoids a needless reload.
        if (currentSortType == SORT_TYPE_DEFAULT) return;
        // Casts the clicked view, so this handler must be bound to a TextView.
        TextView sortText = (TextView) view;
        sortText.setTextColor(getResources().getColor(R.color.gray_36394D));
        sortText.setTypeface(Typeface.DEFAULT_BOLD);
        setSortType(SORT_TYPE_DEFAULT);
    }

    public void onClickSortBySales(View view) {
        if (currentSortType == SORT_TYPE_SALES_VOLUME) return;
        TextView sortText = (TextView) view;
        sortText.setTextColor(getResources().getColor(R.color.gray_36394D));
        sortText.setTypeface(Typeface.DEFAULT_BOLD);
        setSortType(SORT_TYPE_SALES_VOLUME);
    }

    public void onClickSortByPrice(View view) {
        // Toggles the price order: from price-up it goes to price-down; from any other sort,
        // including price-down, it goes to price-up.
        if (currentSortType == SORT_TYPE_PRICE_UP) {
            setSortType(SORT_TYPE_PRICE_DOWN);
            // Set after setSortType, because setSortType resets both arrows to unselected when the
            // previous sort was by price.
            mPriceDownImage.setImageResource(R.drawable.icon_arrow_down_light_yellow);
        } else {
            setSortType(SORT_TYPE_PRICE_UP);
            mPriceUpImage.setImageResource(R.drawable.icon_arrow_up_light_yellow);
        }
        mPriceText.setTextColor(getResources().getColor(R.color.gray_36394D));
        mPriceText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void onClickSortByNew(View view) {
        if (currentSortType == SORT_TYPE_NEW) return;
        TextView sortText = (TextView) view;
        sortText.setTextColor(getResources().getColor(R.color.gray_36394D));
        sortText.setTypeface(Typeface.DEFAULT_BOLD);
        setSortType(SORT_TYPE_NEW);
    }

    /**
     * Hides the dim overlay when it is tapped.
     */
    @OnClick(R.id.bg_window)
    public void onClickBgWindow() {
        bgWindow.setVisibility(View.GONE);
    }

    public void onClickMoreThemeType(View view) {
        // Dims the screen behind the category popup and removes the dimming when the popup is
        // dismissed by any means.
        AddPosterThemeTypeWindow typeWindow = new AddPosterThemeTypeWindow(this);
        bgWindow.setVisibility(View.VISIBLE);
        typeWindow.setOnDismissListener(() -> bgWindow.setVisibility(View.GONE));
        PopupWindowCompat.showAsDropDown(typeWindow, this.findViewById(R.id.id_add_poster_theme_type_window_anchor), 0, 0, Gravity.TOP);
    }

    private void setSortType(int sortType) {
        // Marks a load as started before the request, so footer pulls wait for the result.
        loading = true;
        //设置之前选中排序的样式
        switch (currentSortType) {
            case SORT_TYPE_DEFAULT:
                mSynthesizeText.setTextColor(Color.parseColor("#676A78"));
                mSynthesizeText.setTypeface(Typeface.DEFAULT);
                break;
            case SORT_TYPE_SALES_VOLUME:
                mSalesText.setTextColor(Color.parseColor("#676A78"));
                mSalesText.setTypeface(Typeface.DEFAULT);
                break;
            case SORT_TYPE_PRICE_DOWN:
            case SORT_TYPE_PRICE_UP:
                mPriceText.setTextColor(Color.parseColor("#676A78"));
                mPriceText.setTypeface(Typeface.DEFAULT);
                mPriceUpImage.setImageResource(R.drawable.icon_arrow_up_unselected);
                mPriceDownImage.setImageResource(R.drawable.icon_arrow_down_unselected);
                break;
            case SORT_TYPE_NEW:
                mNewText.setTextColor(Color.parseColor("#676A78"));
                mNewText.setTypeface(Typeface.DEFAULT);
                break;
        }
        // Assigned only after the restyle, because the switch above must see the old sort code.
        currentSortType = sortType;
        // A new sort or tab starts paging again from the first page.
        currentPageIndex = 0;
        // Stops after the restyle, with no request, when the current tab has no matching category.
        if (currentType >= mCategoryVos.size() || currentType <= -1) {
            return;
        }
        ShopPosterCategoryVo vo = mCategoryVos.get(currentType);
        if (null == vo) {
            return;
        }

        // Plain mode requests the first sorted page. Other modes request the category's whole
        // list, which arrives in setAllThemeTemplates and ignores the sort.
        if (isNormalPosterTemplate()) {
            mPresenter.loadTemplates(vo.id, currentSortType, currentPageIndex + 1, PAGE_SIZE);
        } else {
            mPresenter.loadCategoryTemplates(Arrays.asList(vo.id), mMaterialType);
        }
    }

    private AddThemePresenter getPresenter() {
        // Picks the presenter by mode, so the load calls made elsewhere reach the matching
        // implementation.
        if (isNormalPosterTemplate()) {
            return new PosterTemplatePresenter();
        } else {
            return new SpecialTemplatePresenter();
        }
    }


    private boolean isNormalPosterTemplate() {
        return mMaterialType == 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so presenter callbacks no longer reach this destroyed activity.
        mPresenter.detachView();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }
}
