/*
 * Presents signboard template themes grouped by category so a user can pick one and go on to edit
 * it. On creation the activity attaches a SignboardThemePresenterImpl and asks it for purchased
 * and all themes; the presenter answers through setAllThemes, updatePurchasedTheme and
 * hideLoadMoreLoading. All themes are flattened into mTemplateVos as category title rows and
 * template rows, with one tab per category, and the tabs and list scroll are kept in step in both
 * directions. A separate bought tab swaps the adapter to mBoughtTemplateVos and enables footer
 * load-more, and mIsBought records which list is shown. Tapping a template makes it the single
 * selection and shows its preview, and the next button routes it to one of two edit screens,
 * closing this screen with RESULT_OK once editing succeeds.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardCategoryVo;
import com.sankuai.wme.decoration.signboard.add.online.model.SignboardTemplateVo;
import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LinearLayoutManagerWrapper;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class AddSignboardThemeActivity extends BaseTitleBackActivity implements SignboardThemeContract.SignboardThemeView {

    /**
     * Intent extra read in handleIntent as a long category id to preselect; when it is absent the
     * default stays Long.MIN_VALUE.
     */
    public static final String SIGNBOARD_THEME_CATEGORY_ID = "signboard_theme_category_id";
    /**
     * Extra key under which goToNext passes the selected SignboardTemplateVo to the edit screen.
     */
    public static final String SIGNBOARD_SELECT_TEMPLATE = "signboard_select_template";
    /**
     * Request code for the edit screen; onActivityResult reacts only to this code combined with
     * RESULT_OK.
     */
    private static final int EDIT_CONTENT_REQUEST_CODE = 1000;
    /**
     * Checked at the start of every method: when PatchProxy.isSupport reports a redirect for a
     * method, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until it runs.
     */
    @BindView(R.id.st_signboard_theme_category)
    public TabLayout mSignboardThemeTab;
    @BindView(R.id.signboard_theme_recycler_view)
    public EmptyRecyclerView mSignboardThemeRecycle;
    @BindView(R.id.ll_signboard_theme_empty)
    public EmptyView mSignboardThemeEmpty;
    @BindView(R.id.refresh_ly)
    public PullToRefreshView mRefreshLy;
    @BindView(R.id.iv_signboard_theme_image)
    public ImageView mSignboardThemeImage;
    @BindView(R.id.tv_theme_buy)
    public TextView mSignboardThemeBuy;
    @BindView(R.id.v_them_buy_indicator)
    public View mThemeBoughtIndicator;
    @BindView(R.id.tv_signboard_theme)
    public TextView mSignboardThemeTv;
    /**
     * Non-null categories in the order received; index i matches tab i, because setHeader creates
     * one tab per entry. initTemplates replaces this list.
     */
    private ArrayList<SignboardCategoryVo> mCategoryVos;
    /*position of each category title in mTemplateVos*/
    private List<Integer> mThemeTitleIndexes;
    /**
     * Purchased templates as type 1 rows with no title rows; initBoughtThemes only appends, so
     * successive load-more pages accumulate here.
     */
    private List<ListItem> mBoughtTemplateVos;
    /**
     * Full flattened list: a type 0 row holding the category name, followed by a type 1 row for
     * each SignboardTemplateVo of that category.
     */
    private List<ListItem> mTemplateVos;
    /**
     * The only list handed to the adapter; notifyAdapter clears and refills it from mTemplateVos
     * or mBoughtTemplateVos, so the adapter never holds either source list directly.
     */
    private List<ListItem> mAdapterData;
    private SignboardThemeAdapter mSignboardThemeAdapter;
    private SignboardThemeContract.SignboardThemePresenter mPresenter;
    private LinearLayoutManagerWrapper mLayoutManager;
    /**
     * True while the RecyclerView is in any non-idle scroll state; recycleScrolled runs only when
     * it is true and tabSelect jumps only when it is false.
     */
    private boolean isScrolled;
    /**
     * True while the adapter shows the bought list; recycleScrolled then skips tab syncing,
     * because bought rows do not line up with mTemplateVos positions.
     */
    private boolean mIsBought;
    /**
     * Category to preselect; Long.MIN_VALUE means none was passed in.
     */
    private long mDefaultCategoryId;
    /**
     * Starts true so the draw listener added in refreshDefaultThemeImage calls selectTab only on
     * its first draw.
     */
    private boolean mTabDraw;//判断tab是否已经绘制过
    /**
     * The template currently marked isSelected by this activity; null until
     * refreshDefaultThemeImage or a click sets it, and goToNext does nothing while it is null.
     */
    private SignboardTemplateVo mSelectTemplateVo;

    static {
        // Registers this class with PaladinResolver under a fixed key; the layout and drawable ids
        // below are passed through PaladinResolver.resolve.
        PaladinResolver.register("772aa0dd84f98448376eb468c1853921");
    }

    public AddSignboardThemeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03252c732e98c62c024cf59d7d1a857b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03252c732e98c62c024cf59d7d1a857b");
            return;
        }
        // Fields start as empty lists so listeners and callbacks can read them before any data
        // arrives.
        mCategoryVos = new ArrayList<>();
        mThemeTitleIndexes = new ArrayList<>();
        mBoughtTemplateVos = new ArrayList<>();
        mTemplateVos = new ArrayList<>();
        mAdapterData = new ArrayList<>();
        isScrolled = false;
        mIsBought = false;
        // Unless some template's categoryId equals this value, getDefaultThemePosition falls back
        // to position 1.
        mDefaultCategoryId = Long.MIN_VALUE;
        mTabDraw = true;
    }


    /**
     * ButterKnife.bind must run before init, which configures the bound views; handleIntent sets
     * mDefaultCategoryId before init starts the loads whose results read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1c5e0296abdbba8ae97433211617f20c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1c5e0296abdbba8ae97433211617f20c");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.main_add_signboard_theme_ly));
        ButterKnife.bind(this);
        handleIntent();
        init();
    }

    /**
     * Rebinds every row on each resume; the adapter is null only if init did not run.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d8fd269a4679d83a6dd434e09183665", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d8fd269a4679d83a6dd434e09183665");
            return;
        }
        super.onResume();
        if (mSignboardThemeAdapter != null) {
            mSignboardThemeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Detaches this view from the presenter; mPresenter is created in init, so this relies on
     * onCreate having run its body.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc2b0a001d8d7712d75136b02c5f4aa0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc2b0a001d8d7712d75136b02c5f4aa0");
            return;
        }
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Only a successful return from the edit screen started by goToNext closes this screen,
     * passing RESULT_OK on to its own caller; any other result leaves the user here to pick again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "46e86b813f43db6de7617cda91af255b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "46e86b813f43db6de7617cda91af255b");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_CONTENT_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Reads the requested category id; with no intent or no extra the field keeps Long.MIN_VALUE.
     */
    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4c15a7895fe7e5b4b721acfe61b557c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4c15a7895fe7e5b4b721acfe61b557c");
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mDefaultCategoryId = intent.getLongExtra(AddSignboardThemeActivity.SIGNBOARD_THEME_CATEGORY_ID,
                Long.MIN_VALUE);
    }

    /**
     * Builds the presenter, list, empty view and listeners, and starts both loads.
     * loadPurchasedThemes(false) only fills mBoughtTemplateVos, since updatePurchasedTheme pushes
     * rows to the adapter only when its flag is true.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a836825a37d91fe76b70d0d1bc4cc8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a836825a37d91fe76b70d0d1bc4cc8b");
            return;
        }
        mPresenter = new SignboardThemePresenterImpl();
        mPresenter.attachView(this);
        mLayoutManager = new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false);
        mSignboardThemeRecycle.setLayoutManager(mLayoutManager);
        mSignboardThemeRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "ffaf89a0bef386065beb8285f77cc43b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "ffaf89a0bef386065beb8285f77cc43b");
                } else {
                    // Adds a 15dp gap above every row, title rows and template rows alike.
                    outRect.top = DensityUtils2.dp2px(15.0F);
                }
            }
        });
        mSignboardThemeAdapter = new SignboardThemeAdapter(this);
        mSignboardThemeRecycle.setAdapter(mSignboardThemeAdapter);
        mSignboardThemeEmpty.setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_empty_food_page),
                TextFormatUtils.getString(R.string.theme_load_no_result));
        mSignboardThemeRecycle.setEmptyCallback(mSignboardThemeEmpty);
        mPresenter.loadPurchasedThemes(false);
        mPresenter.loadAllThemes();

        // Footer load-more starts disabled; onBoughtClicked turns it on in bought mode and
        // tabSelect turns it off again. Pull-down refresh is never enabled here.
        mRefreshLy.setFooterRefreshale(false);
        mRefreshLy.setHeaderRefreshable(false);
        mRefreshLy.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e183ce208fd8ff10d44ea6a5a0124851", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e183ce208fd8ff10d44ea6a5a0124851");
                    return;
                }
                if (mPresenter != null) {
                    // Asks for more purchased templates; passing true makes updatePurchasedTheme
                    // append the page and push the whole bought list to the adapter.
                    mPresenter.loadPurchasedThemes(true);
                }
            }
        });
        mSignboardThemeRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, "f2ebc649cf6ed82f495aca592bada2ed", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, "f2ebc649cf6ed82f495aca592bada2ed");
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Called on every scroll step, user-driven or programmatic; recycleScrolled itself
                // returns unless a drag or settle is in progress.
                recycleScrolled();
            }

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, "6ed8a9b85847c511ee2e4f6e39053336", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, "6ed8a9b85847c511ee2e4f6e39053336");
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, that is dragging or settling, counts as scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolled = false;
                } else {
                    isScrolled = true;
                }
            }
        });

        mSignboardThemeAdapter.setListener(new SignboardThemeAdapter.TemplateClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Makes vo the single selected template: the previous selection's flag is cleared
            // before the new one is set, then every row is rebound to show the change. The preview
            // is replaced only when vo has a display URL; otherwise the last preview stays.
            @Override
            public final void onTemplateClick(int position, SignboardTemplateVo vo) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), vo}, this, changeQuickRedirect, false, "d522fb9477aa63875b470c1cd24d6020", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), vo}, this, changeQuickRedirect, false, "d522fb9477aa63875b470c1cd24d6020");
                    return;
                }
                String templateDisplayPicUrl = vo.templateDisplayPicUrl;
                if (!TextUtils.isEmpty(templateDisplayPicUrl)) {
                    // Loads the preview center-cropped, without animation, cached in memory and
                    // with corner radius 2, showing a placeholder while it loads.
                    ImageLoader2.getInstance().with(AddSignboardThemeActivity.this).load(templateDisplayPicUrl).centerCrop(true).animate(false).cacheInMemory(true)
                            .transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)})
                            .placeholder(PaladinResolver.resolve(R.drawable.comment_img_load_placeholder)).into(mSignboardThemeImage);
                }
                if (mSelectTemplateVo != null) {
                    mSelectTemplateVo.isSelected = false;
                }
                vo.isSelected = true;
                mSelectTemplateVo = vo;
                mSignboardThemeAdapter.notifyDataSetChanged();
            }
        });

        // Both selecting and reselecting a tab run tabSelect, so tapping the already highlighted
        // tab still jumps the list to that category; unselecting does nothing.
        mSignboardThemeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "b9086f16fc43f8653f03e21c71670ac8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "b9086f16fc43f8653f03e21c71670ac8");
                } else {
                    tabSelect(tab);
                }
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "0427a51508c823b46c30866d081f49f0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "0427a51508c823b46c30866d081f49f0");
                } else {
                    tabSelect(tab);
                }
            }
        });
    }

    /**
     * Highlights the tab of the category the first visible row belongs to. A title row gives the
     * category name directly and a template row gives vo.categoryName; the name is then matched
     * against mCategoryVos. Lookups use mTemplateVos positions, which equal adapter positions only
     * while the full list is shown, and the mIsBought check ensures that.
     */
    private void recycleScrolled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5fc76ce1723ab81d96df266802ee14b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5fc76ce1723ab81d96df266802ee14b");
            return;
        }
        //如果是已经购买的状态，则不需要滑动tab
        if (!isScrolled || mIsBought) {
            return;
        }
        // Example: for rows [A, a1, a2, B, b1] with first visible position 2, the row is a2, its
        // categoryName is A, and tab 0 is highlighted.
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        ListItem entry = mTemplateVos.get(firstItem);
        //获取当前的模板名称
        String name = null;
        if (entry.getType() == 0) {
            if (entry.getData() instanceof String) {
                name = (String) entry.getData();
            }
        } else if (entry.getType() == 1) {
            if (entry.getData() instanceof SignboardTemplateVo) {
                SignboardTemplateVo vo = (SignboardTemplateVo) entry.getData();
                if (vo != null) {
                    name = vo.categoryName;
                }
            }
        }
        /*find the Tab of the current item's belonging*/
        int index = 0;
        // The loop has no break, so if two categories share a name the later tab wins; with no
        // match or an unknown row type, index stays 0 and the first tab is highlighted.
        for (int i = 0; i < mCategoryVos.size(); i++) {
            if (mCategoryVos.get(i) != null && name != null) {
                if (TextUtils.equals(mCategoryVos.get(i).categoryName, name)) {
                    index = i;
                }
            }
        }
        // setScrollPosition moves the tab strip and indicator without selecting a tab, so
        // onTabSelected does not run and the list is not scrolled back; the custom views are
        // restyled by hand.
        mSignboardThemeTab.setScrollPosition(index, 0, true);
        setSelectStyle(index);
    }


    /*tab的选中滑动*/
    private void tabSelect(TabLayout.Tab tab) {
        // Leaves bought mode if needed, highlights the tapped tab, and scrolls the list so that
        // tab's category title row sits at the top. Example: with mThemeTitleIndexes [0, 3],
        // tapping tab 1 puts row 3 at offset 0. The jump is skipped while the list is moving and
        // when the index has no recorded title position.
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "400f77cf9b9b88db4c4ce7af6db253b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "400f77cf9b9b88db4c4ce7af6db253b7");
            return;
        }
        //判断如果上次显示的是已经购买的模板,点击列表tab时需要显示全部tab
        if (mIsBought) {
            // Restores the full list and disables footer load-more, which applies only to
            // purchased templates.
            notifyAdapter(mTemplateVos);
            if (mRefreshLy != null) {
                mRefreshLy.setFooterRefreshale(false);
            }
        }
        mIsBought = false;
        int index = tab.getPosition();
        setSelectStyle(index);
        setBoughtStatus(false);
        if (!isScrolled && !CollectionUtils2.isEmpty(mThemeTitleIndexes) && mThemeTitleIndexes.size() > index) {
            int scrollIndex = mThemeTitleIndexes.get(index);
            mLayoutManager.scrollToPositionWithOffset(scrollIndex, 0);
        }
    }

    /**
     * Replaces the adapter rows with a copy of data held in mAdapterData; null leaves the current
     * rows shown. data must not be mAdapterData itself, because clearing it first would empty the
     * source before the copy.
     */
    private void notifyAdapter(List<ListItem> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "06cf3997cf386dd17f8df3971e83493f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "06cf3997cf386dd17f8df3971e83493f");
            return;
        }
        if (data != null) {
            mAdapterData.clear();
            mAdapterData.addAll(data);
            mSignboardThemeAdapter.setData(mAdapterData);
        }
    }

    /**
     * Returns the row index of the first template whose categoryId equals mDefaultCategoryId,
     * scanning mTemplateVos in order and skipping title and null rows. Without a match it returns
     * 1, the row right after the first title, which is a template only when the first category has
     * templates. Example: for rows [A, a1, a2, B, b1, b2] with b1 in the requested category, the
     * result is 4.
     */
    private int getDefaultThemePosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0fbc8d4545945e6f695ee1a5999f70f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0fbc8d4545945e6f695ee1a5999f70f")).intValue();
        }
        //默认选中第二个模板
        int position = 1;
        for (int i = 0; i < mTemplateVos.size(); i++) {
            ListItem listItem = mTemplateVos.get(i);
            if (listItem == null) continue;
            if (listItem.getData() instanceof SignboardTemplateVo) {
                SignboardTemplateVo vo = (SignboardTemplateVo) listItem.getData();
                if (vo.categoryId == mDefaultCategoryId) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /*根据分类id选中对应的tab*/
    private void selectTab(long id) {
        // Moves the tab strip to the first category whose id equals id and restyles the tabs; with
        // no match index 0 is used. An empty category list leaves the tabs untouched.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "728a245d4bb790e9df001f9bb42bf029", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "728a245d4bb790e9df001f9bb42bf029");
            return;
        }
        if (CollectionUtils2.isEmpty(mCategoryVos)) {
            return;
        }
        int mSize = mCategoryVos.size();
        int index = 0;
        for (int i = 0; i < mSize; i++) {
            if (mCategoryVos.get(i) != null) {
                if (mCategoryVos.get(i).categoryId == id) {
                    index = i;
                    break;
                }
            }
        }
        mSignboardThemeTab.setScrollPosition(index, 0, true);
        setSelectStyle(index);
    }


    /**
     * Switches to bought mode: the bought tab is styled as selected, every category tab as
     * unselected because -1 matches no index, and the list jumps to the top. The data swap and
     * enabling load-more happen only when not already in bought mode, so a repeat tap just
     * rescrolls.
     */
    @OnClick(R.id.tv_theme_buy)
    public void onBoughtClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f33650267f1a0b841d0b5413f48efac5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f33650267f1a0b841d0b5413f48efac5");
            return;
        }
        setBoughtStatus(true);
        setSelectStyle(-1);
        mSignboardThemeTab.setScrollPosition(-1, 0, true);
        mSignboardThemeRecycle.scrollToPosition(0);
        if (!mIsBought) {
            notifyAdapter(mBoughtTemplateVos);
            mIsBought = true;
            if (mRefreshLy != null) {
                mRefreshLy.setFooterRefreshale(true);
            }
        }
    }

    /**
     * Opens the edit screen for the selected template with EDIT_CONTENT_REQUEST_CODE, which
     * onActivityResult watches. A template whose image and text settings are both empty goes to
     * the empty-content route; one with either kind goes to the content route. Nothing happens
     * without a selection.
     */
    @OnClick(R.id.signboard_theme_buy)
    public void goToNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "343317126520bd496f9231d42ea06d9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "343317126520bd496f9231d42ea06d9b");
            return;
        }
        //前往编辑页面
        if (mSelectTemplateVo != null) {
            if (CollectionUtils2.isEmpty(mSelectTemplateVo.imageSettings) && CollectionUtils2.isEmpty(mSelectTemplateVo.textSettings)) {
                Router.getInstance().build("/shopDecoration/addSignboardEmptyContent")
                        .putExtra(AddSignboardThemeActivity.SIGNBOARD_SELECT_TEMPLATE, mSelectTemplateVo)
                        .startForResult(this, EDIT_CONTENT_REQUEST_CODE);
            } else {
                Router.getInstance().build("/shopDecoration/addSignboardContent")
                        .putExtra(AddSignboardThemeActivity.SIGNBOARD_SELECT_TEMPLATE, mSelectTemplateVo)
                        .startForResult(this, EDIT_CONTENT_REQUEST_CODE);
            }
        }
    }

    /**
     * Presenter callback carrying the full catalogue; all the work is done in initAllThemes.
     */
    @Override
    public void setAllThemes(@NonNull ArrayList<SignboardCategoryVo> themes) {
        if (PatchProxy.isSupport(new Object[]{themes}, this, changeQuickRedirect, false, "138e275d2a8c0f1b0512a15f6f06488e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{themes}, this, changeQuickRedirect, false, "138e275d2a8c0f1b0512a15f6f06488e");
            return;
        }
        initAllThemes(themes);
    }

    /**
     * Ends the footer spinner only while a footer refresh is in progress; otherwise it does
     * nothing.
     */
    @Override
    public void hideLoadMoreLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d79fd081dc3f7bf87ea1664a18610727", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d79fd081dc3f7bf87ea1664a18610727");
            return;
        }
        if (mRefreshLy != null && mRefreshLy.isFooterRefreshing()) {
            mRefreshLy.onFooterRefreshComplete();
        }
    }

    /**
     * Presenter callback with a page of purchased templates. A page that CollectionUtils2 reports
     * empty changes nothing. Rows are appended to mBoughtTemplateVos, and the adapter is updated
     * only for a load-more call, so the initial load from init is stored without being shown.
     */
    @Override
    public void updatePurchasedTheme(ArrayList<SignboardTemplateVo> purchasedTemplate, boolean isrefresh) {
        if (PatchProxy.isSupport(new Object[]{purchasedTemplate, Byte.valueOf(isrefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dbffe07416d890987206fad40d61d450", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{purchasedTemplate, Byte.valueOf(isrefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dbffe07416d890987206fad40d61d450");
            return;
        }
        if (CollectionUtils2.isEmpty(purchasedTemplate)) {
            return;
        }
        initBoughtThemes(purchasedTemplate);
        if (isrefresh) {
            notifyAdapter(mBoughtTemplateVos);
        }
    }

    /*初始化整体模板数据*/
    private void initAllThemes(@NonNull ArrayList<SignboardCategoryVo> themes) {
        // Order matters: initTemplates fills mCategoryVos and mTemplateVos, setHeader builds tabs
        // from mCategoryVos, the adapter then receives the full list, and only after that is the
        // default template chosen and scrolled to.
        if (PatchProxy.isSupport(new Object[]{themes}, this, changeQuickRedirect, false, "a52a8367430e79c9adec954a57cd9013", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{themes}, this, changeQuickRedirect, false, "a52a8367430e79c9adec954a57cd9013");
            return;
        }
        initTemplates(themes);
        setHeader(mCategoryVos);
        notifyAdapter(mTemplateVos);
        int defaultPosition = getDefaultThemePosition();
        refreshDefaultThemeImage(mTemplateVos, defaultPosition);
    }

    /**
     * 将分类展开为标题项和模板项，并记录每个分类标题所在的位置
     */
    private void initTemplates(@NonNull ArrayList<SignboardCategoryVo> themes) {
        // Example: categories A with templates a1, a2 and B with b1 give rows [A, a1, a2, B, b1]
        // and title indexes [0, 3]. A category with an empty template list still gets its title
        // row and its tab.
        if (PatchProxy.isSupport(new Object[]{themes}, this, changeQuickRedirect, false, "43ca500f1557b5bce715754e3e538384", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{themes}, this, changeQuickRedirect, false, "43ca500f1557b5bce715754e3e538384");
            return;
        }
        // Only non-null categories are kept, so tab indexes in setSelectStyle, selectTab and
        // recycleScrolled refer to positions in mCategoryVos. Null categories add no items.
        mCategoryVos = new ArrayList<>();
        mTemplateVos.clear();
        SignboardCategoryVo template;
        for (int i = 0; i < themes.size(); i++) {
            template = themes.get(i);
            if (template != null) {
                mCategoryVos.add(template);
                String categoryName = template.categoryName;
                /*add [Tab-Category] index*/
                mThemeTitleIndexes.add(mTemplateVos.size());
                mTemplateVos.add(new ListItem(0, categoryName));
                List<SignboardTemplateVo> templateVos = template.templateList;
                if (!CollectionUtils2.isEmpty(templateVos)) {
                    for (SignboardTemplateVo vo : templateVos) {
                        mTemplateVos.add(new ListItem(1, vo));
                    }
                }
            }
        }
    }

    /**
     * Appends one type 1 row per purchased template, with no title rows, keeping earlier pages;
     * the list is created first if it is null.
     */
    private void initBoughtThemes(ArrayList<SignboardTemplateVo> purchasedTemplate) {
        if (PatchProxy.isSupport(new Object[]{purchasedTemplate}, this, changeQuickRedirect, false, "23ef56aea5dd26ba1606f27f8bf9aacf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{purchasedTemplate}, this, changeQuickRedirect, false, "23ef56aea5dd26ba1606f27f8bf9aacf");
            return;
        }
        if (mBoughtTemplateVos == null) {
            mBoughtTemplateVos = new ArrayList<>();
        }
        if (CollectionUtils2.isEmpty(purchasedTemplate)) {
            return;
        }
        for (int i = 0; i < purchasedTemplate.size(); i++) {
            mBoughtTemplateVos.add(new ListItem(1, purchasedTemplate.get(i)));
        }
    }

    /**
     * 刷新当前选中模板的大图
     */
    private void refreshDefaultThemeImage(@NonNull List<ListItem> posterTemplateVos, int defaultPosition) {
        // Selects the template at defaultPosition and shows its preview, then scrolls its category
        // into view and highlights its tab. Nothing happens if the position is out of range or
        // holds a title row, as with the fallback position 1 when the first category has no
        // templates.
        if (PatchProxy.isSupport(new Object[]{posterTemplateVos, Integer.valueOf(defaultPosition)}, this, changeQuickRedirect, false, "13d977828f4e7a5a750db00f94870095", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{posterTemplateVos, Integer.valueOf(defaultPosition)}, this, changeQuickRedirect, false, "13d977828f4e7a5a750db00f94870095");
            return;
        }
        if (posterTemplateVos.size() > defaultPosition) {
            if (posterTemplateVos.get(defaultPosition).getType() == 1) {
                if (posterTemplateVos.get(defaultPosition).getData() instanceof SignboardTemplateVo) {
                    SignboardTemplateVo vo = (SignboardTemplateVo) posterTemplateVos.get(defaultPosition).getData();
                    String templateDisplayPicUrl = vo.templateDisplayPicUrl;
                    // The default becomes mSelectTemplateVo with isSelected set, so goToNext works
                    // before any click.
                    mSelectTemplateVo = vo;
                    mSelectTemplateVo.isSelected = true;
                    if (!TextUtils.isEmpty(templateDisplayPicUrl)) {
                        ImageLoader2.getInstance().with(this).load(templateDisplayPicUrl).centerCrop(true).animate(false).cacheInMemory(true).animate(true)
                                .transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)})
                                .placeholder(PaladinResolver.resolve(R.drawable.comment_img_load_placeholder)).into(mSignboardThemeImage);
                        // The placeholder text is hidden only when an image URL exists.
                        mSignboardThemeTv.setVisibility(View.GONE);
                    }
                    // Scrolls to the row before the template; for the first template of a
                    // category, as getDefaultThemePosition returns, that row is its title, so
                    // position 4 scrolls to row 3.
                    if (mLayoutManager != null && defaultPosition > 0 && defaultPosition < posterTemplateVos.size()) {
                        mLayoutManager.scrollToPosition(defaultPosition - 1);
                        mSignboardThemeAdapter.notifyDataSetChanged();
                        // Tab selection waits for the tab strip to draw, since the tabs were just
                        // added by setHeader. mTabDraw limits selectTab to the first draw, while
                        // the listener stays registered and runs on every later draw.
                        mSignboardThemeTab.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onDraw() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "503063d64c52ee01bd17b2ee3946cda3", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "503063d64c52ee01bd17b2ee3946cda3");
                                    return;
                                }
                                if (mTabDraw) {
                                    selectTab(mDefaultCategoryId);
                                }
                                mTabDraw = false;
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Adds one custom tab per category, showing the category name plus a label that is hidden when
     * empty. Tabs are appended after any existing ones, and entries must be non-null, which
     * initTemplates ensures for mCategoryVos.
     */
    private void setHeader(List<SignboardCategoryVo> cateGories) {
        if (PatchProxy.isSupport(new Object[]{cateGories}, this, changeQuickRedirect, false, "54f5bae78fb8fe8a182cf1d4c18bd858", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cateGories}, this, changeQuickRedirect, false, "54f5bae78fb8fe8a182cf1d4c18bd858");
            return;
        }
        for (int i = 0; i < cateGories.size(); i++) {
            TabLayout.Tab tab = mSignboardThemeTab.newTab();
            View inflate = LayoutInflater.from(this).inflate(PaladinResolver.resolve(R.layout.item_page_tab_picture_theme), null);
            TextView tvName = inflate.findViewById(R.id.tv_page_tab_one);
            TextView tvTwo = inflate.findViewById(R.id.tv_page_tab_two);
            tvName.setText(cateGories.get(i).categoryName);
            if (TextUtils.isEmpty(cateGories.get(i).label)) {
                tvTwo.setVisibility(View.GONE);
            } else {
                tvTwo.setVisibility(View.VISIBLE);
                tvTwo.setText(cateGories.get(i).label);
            }
            tab.setCustomView(inflate);
            mSignboardThemeTab.addTab(tab);
        }
    }

    /**
     * Styles tab id as selected, with dark bold text and a visible indicator, and every other tab
     * as unselected, with gray monospace text and a hidden indicator. An id at or beyond the tab
     * count returns early and leaves styles as they were, while a negative id passes the check and
     * unstyles all tabs, as onBoughtClicked relies on. Null tabs or custom views are skipped.
     */
    private void setSelectStyle(int id) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, "e8b0b8676a682d6a10674772645e633a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, "e8b0b8676a682d6a10674772645e633a");
            return;
        }
        if (mSignboardThemeTab.getTabCount() <= id) {
            return;
        }
        for (int i = 0; i < mSignboardThemeTab.getTabCount(); i++) {
            TabLayout.Tab tab = mSignboardThemeTab.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View tabView = tab.getCustomView();
            if (tabView == null) {
                continue;
            }
            TextView textView = tabView.findViewById(R.id.tv_page_tab_one);
            View indicator = tabView.findViewById(R.id.them_indicator);
            if (id == i) {
                textView.setTextColor(getResources().getColor(R.color.gray_36394D));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                indicator.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(getResources().getColor(R.color.gray_91949E));
                textView.setTypeface(Typeface.MONOSPACE);
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does
                // not shift between states.
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Applies the same selected or unselected style as setSelectStyle to the bought tab text and
     * its indicator; tabSelect passes false and onBoughtClicked passes true.
     */
    private void setBoughtStatus(boolean isBought) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isBought ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a8e8ef016b3dc012db5eedd725fcaab3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isBought ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a8e8ef016b3dc012db5eedd725fcaab3");
            return;
        }
        if (isBought) {
            mSignboardThemeBuy.setTextColor(getResources().getColor(R.color.gray_36394D));
            mSignboardThemeBuy.setTypeface(Typeface.DEFAULT_BOLD);
            mThemeBoughtIndicator.setVisibility(View.VISIBLE);
        } else {
            mSignboardThemeBuy.setTextColor(getResources().getColor(R.color.gray_91949E));
            mSignboardThemeBuy.setTypeface(Typeface.MONOSPACE);
            mThemeBoughtIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
