/*
 * Shows signboard templates grouped by category in a RecyclerView, with one tab per category and a
 * separate bought list; the user picks one template, sees its preview and moves on to a
 * content-editing screen. The presenter, attached in init, loads the data and calls back
 * setAllThemes and updatePurchasedTheme. These flatten the data into ListItem rows (type 0 for a
 * category title, type 1 for a template) in mTemplateVos and mBoughtTemplateVos, and notifyAdapter
 * copies whichever set is showing into mAdapterData. mIsBought selects the mode, and scrolling and
 * tab selection keep each other in step through mThemeTitleIndexes and isScrolled. Each method
 * first asks PatchProxy.isSupport about changeQuickRedirect; when it answers yes, the call goes to
 * PatchProxy.accessDispatch and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardCategoryVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model.SignboardTemplateVo;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LinearLayoutManagerWrapper;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddSignboardThemeActivity extends BaseTitleBackActivity implements AddSignboardThemeContract.ThemeView {

    /**
     * Intent extra holding the category id to preselect, read as a long in handleIntent.
     */
    public static final String SIGNBOARD_THEME_CATEGORY_ID = "signboard_theme_category_id";
    /**
     * Key under which goToNext passes the chosen template to the next screen.
     */
    public static final String SIGNBOARD_SELECT_TEMPLATE = "signboard_select_template";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views are filled in by ButterKnife.bind in onCreate, so they stay null until then and
     * init must run after binding.
     */
    @BindView(R.id.txt_order_sound_auto_setting)
    public TabLayout mSignboardThemeTab;
    @BindView(R.id.txt_loop_setting_order)
    public EmptyRecyclerView mSignboardThemeRecycle;
    @BindView(R.id.ll_loop_setting_refund)
    public EmptyView mSignboardThemeEmpty;
    @BindView(R.id.delivery_list_ly)
    public ImageView mSignboardThemeImage;
    @BindView(R.id.ll_order_sound_auto_setting)
    public TextView mSignboardThemeTv;
    @BindView(R.id.ll_setting_volume)
    public TextView mSignboardThemeBuy;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.img_refresh)
    public View mThemeBoughtIndicator;
    @BindView(R.id.sb_volume_setting)
    public PullToRefreshView mRefreshLy;

    /**
     * Created and attached in init, detached in onDestroy; its callbacks arrive through the
     * ThemeView methods below.
     */
    private AddSignboardThemeContract.Presenter mPresenter;

    /**
     * onActivityResult reacts only to results carrying this request code.
     */
    private static final int EDIT_CONTENT_REQUEST_CODE = 1000;

    /**
     * Categories in tab order, so tab i, title index i and category i match; initTemplates
     * replaces the list with only the non-null entries.
     */
    private ArrayList<SignboardCategoryVo> mCategoryVos;
    /**
     * For each tab, the adapter position of that category's title row; e.g. category A with 2
     * templates then B gives [0, 3].
     */
    private List<Integer> mThemeTitleIndexes;
    /**
     * Bought template rows, all of type 1 with no title rows; each updatePurchasedTheme call
     * appends to this list.
     */
    private List<ListItem> mBoughtTemplateVos;
    /**
     * Flat rows for all categories: a title row, then that category's template rows.
     */
    private List<ListItem> mTemplateVos;
    /**
     * The single list instance handed to the adapter; notifyAdapter refills it instead of giving
     * the adapter the source lists.
     */
    private List<ListItem> mAdapterData;

    private SignboardThemeAdapter mSignboardThemeAdapter;
    private LinearLayoutManagerWrapper mLayoutManager;
    /**
     * The chosen template, whose isSelected flag is true; goToNext does nothing while this is
     * null.
     */
    private SignboardTemplateVo mSelectTemplateVo;

    /**
     * True while the list is dragging or settling, false once it is idle; set in
     * onScrollStateChanged.
     */
    private boolean isScrolled;
    /**
     * True while the bought list is showing, false while the categorised list is showing.
     */
    private boolean mIsBought;
    /**
     * Long.MIN_VALUE when the intent carries no id, so the default lookups fall back to their
     * first-item defaults.
     */
    private long mDefaultCategoryId;//默认选中主题分类
    /**
     * One-shot flag: lets the draw listener set up in refreshDefaultThemeImage call selectTab on
     * its first draw only.
     */
    private boolean mTabDraw;

    /**
     * Sets the fields' start values, with no category preselected and the all-themes mode showing.
     */
    public AddSignboardThemeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d6d907f8e1eba0fa57a679f6eac9249", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d6d907f8e1eba0fa57a679f6eac9249", new Class[0], Void.TYPE);
            return;
        }
        mCategoryVos = new ArrayList<>();
        mThemeTitleIndexes = new ArrayList<>();
        mBoughtTemplateVos = new ArrayList<>();
        mTemplateVos = new ArrayList<>();
        mAdapterData = new ArrayList<>();
        isScrolled = false;
        mIsBought = false;
        mDefaultCategoryId = Long.MIN_VALUE;
        mTabDraw = true;
    }

    /**
     * Binding must come before init, which uses the bound views; handleIntent runs before init so
     * mDefaultCategoryId is set before the presenter is asked for data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bc4012df4f386ae32f3345dfa1fd602f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bc4012df4f386ae32f3345dfa1fd602f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_add_signboard_theme_ly);

        ButterKnife.bind(this);

        handleIntent();

        init();

        getFonts();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c48bd5e2600c196ab41eada3bd8540d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c48bd5e2600c196ab41eada3bd8540d", new Class[0], Void.TYPE);
            return;
        }
        // Rebinds every row each time the screen comes back; the null check covers the case where
        // init has not built the adapter.
        super.onResume();
        if (mSignboardThemeAdapter != null) {
            mSignboardThemeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts FontLoader with this screen's network tag.
     */
    private void getFonts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1e757705cc268bbb387b74416017656", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1e757705cc268bbb387b74416017656", new Class[0], Void.TYPE);
            return;
        }
        FontLoader.load(getNetWorkTag());
    }

    /**
     * A null intent or a missing extra leaves mDefaultCategoryId at Long.MIN_VALUE.
     */
    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32d1c365d8a83031651419d307d89275", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32d1c365d8a83031651419d307d89275", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            mDefaultCategoryId = intent.getLongExtra(SIGNBOARD_THEME_CATEGORY_ID, Long.MIN_VALUE);
        }
    }


    /**
     * Wires the list, empty view, pull-to-refresh and listeners, and starts the presenter's loads;
     * the adapter must exist before the select listener is set on it.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02cf85736cab291dcb03e4520a14dc10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02cf85736cab291dcb03e4520a14dc10", new Class[0], Void.TYPE);
            return;
        }
        mPresenter = new AddSignboardThemePresenter();
        mPresenter.attachView(this);
        // findFirstVisibleItemPosition in recycleScrolled and the scroll calls in tabSelect and
        // refreshDefaultThemeImage go through this manager.
        mLayoutManager = new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false);
        mSignboardThemeRecycle.setLayoutManager(mLayoutManager);
        mSignboardThemeRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                if (PatchProxy.isSupport(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, "a0e0c5631956de83e4dd3ef1d1f21df1", 4611686018427387904L, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, "a0e0c5631956de83e4dd3ef1d1f21df1", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                    return;
                }
                // Puts a 15dp gap above every row, including the first.
                rect.top = DensityUtils.dp2px(15f);
            }
        });
        mSignboardThemeAdapter = new SignboardThemeAdapter(this);
        mSignboardThemeRecycle.setAdapter(mSignboardThemeAdapter);
        mSignboardThemeEmpty.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.theme_load_no_result));
        mSignboardThemeRecycle.setEmptyCallback(mSignboardThemeEmpty);

        // Both requests start here; their results come back through setAllThemes and
        // updatePurchasedTheme.
        mPresenter.loadThemes(false);
        mPresenter.loadCategories();



        // Pull-to-refresh starts off at both ends; onBoughtClicked turns the footer on for the
        // bought list, and tabSelect turns it off again.
        mRefreshLy.setFooterRefreshale(false);
        mRefreshLy.setHeaderRefreshable(false);
        mRefreshLy.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "2b56030fed56820b3c426f04d105c3a3", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "2b56030fed56820b3c426f04d105c3a3", new Class[]{PullToRefreshView.class}, Void.TYPE);
                } else if (mPresenter != null) {
                    // Footer load-more is enabled only in bought mode, so this request runs only
                    // while the bought list is showing.
                    mPresenter.loadThemes(true);// 加载已购主题
                }
            }
        });
        mSignboardThemeRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "4262d02176259a4ddce7ac636a2f2e41", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "4262d02176259a4ddce7ac636a2f2e41", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step re-syncs the tab strip to the first visible row.
                recycleScrolled();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "f29e6a09289cd9288e44e4ca29911916", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "f29e6a09289cd9288e44e4ca29911916", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, dragging or settling, counts as scrolling, so tabSelect
                // won't move the list while it is still in motion.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolled = false;
                } else {
                    isScrolled = true;
                }
            }
        });
        mSignboardThemeAdapter.setListener(new SignboardThemeAdapter.OnThemeSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onThemeSelected(int position, SignboardTemplateVo vo) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), vo}, this, changeQuickRedirect, false, "e0208f3116aae42a610350389fd89a65", 4611686018427387904L, new Class[]{Integer.TYPE, SignboardTemplateVo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position), vo}, this, changeQuickRedirect, false, "e0208f3116aae42a610350389fd89a65", new Class[]{Integer.TYPE, SignboardTemplateVo.class}, Void.TYPE);
                    return;
                }
                // The preview image is reloaded only when the template has a URL; otherwise the
                // previous preview stays.
                String templateDisplayPicUrl = vo.templateDisplayPicUrl;
                if (!TextUtils.isEmpty(templateDisplayPicUrl)) {
                    ImageLoader2.getInstance().with(AddSignboardThemeActivity.this)
                            .load(templateDisplayPicUrl)
                            .setCacheEnabled(true)
                            .setAnimated(false)
                            .setRetryEnabled(true)
                            .transform(new BitmapTransformation[]{new ImageTransformation(2)})
                            .placeholder(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.comment_img_load_placeholder)
                            .into(mSignboardThemeImage);
                }
                // The previous choice is unflagged first so the old and new rows don't both show
                // as selected after the rebind.
                if (mSelectTemplateVo != null) {
                    mSelectTemplateVo.isSelected = false;
                }
                vo.isSelected = true;
                mSelectTemplateVo = vo;
                mSignboardThemeAdapter.notifyDataSetChanged();
            }
        });

        mSignboardThemeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "fadb0b48074565dd5ba8feeb3fd0f864", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "fadb0b48074565dd5ba8feeb3fd0f864", new Class[]{TabLayout.Tab.class}, Void.TYPE);
                } else {
                    // A tab tap scrolls the list to that category's title and leaves bought mode.
                    tabSelect(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "37767cd17ad3ed97841ebf2eeb186e56", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "37767cd17ad3ed97841ebf2eeb186e56", new Class[]{TabLayout.Tab.class}, Void.TYPE);
                } else {
                    tabSelect(tab);
                }
            }
        });
    }

    /**
     * Keeps the tab strip in step with the list: finds the category of the first visible row and
     * highlights its tab.
     */
    private void recycleScrolled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcab8c5dd662a5cadecd9fb61969d31f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcab8c5dd662a5cadecd9fb61969d31f", new Class[0], Void.TYPE);
            return;
        }
        // Runs only while the list is moving and the categorised list is showing, because
        // positions in mTemplateVos match the rows only in that mode.
        if (isScrolled && !mIsBought) {
            int position = mLayoutManager.findFirstVisibleItemPosition();
            ListItem item = mTemplateVos.get(position);
            String categoryName = null;
            // A title row carries the category name as a String, while a template row carries it
            // in categoryName.
            if (item.getType() == 0) {
                if (item.getData() instanceof String) {
                    categoryName = (String) item.getData();
                }
            } else if (item.getType() == 1) {
                if (item.getData() instanceof SignboardTemplateVo) {
                    SignboardTemplateVo vo = (SignboardTemplateVo) item.getData();
                    if (vo != null) {
                        categoryName = vo.categoryName;
                    }
                }
            }
            // Falls back to tab 0 when no category matches; without a break, the last matching
            // category wins. For example, first visible row 4 in [titleA, A1, A2, titleB, B1]
            // gives "B", which is index 1.
            int index = 0;
            for (int i = 0; i < mCategoryVos.size(); i++) {
                if (mCategoryVos.get(i) != null) {
                    if (categoryName != null) {
                        if (TextUtils.equals(mCategoryVos.get(i).categoryName, categoryName)) {
                            index = i;
                        }
                    }
                }
            }

            // Moves the tab strip and its indicator; setSelectStyle then applies the
            // bold-and-indicator styling to the same tab.
            mSignboardThemeTab.setScrollPosition(index, 0, true);
            // 滚动条跟随
            setSelectStyle(index);
        }
    }


    /**
     * Leaves bought mode if needed, styles the chosen tab and scrolls the list so that category's
     * title row is at the top.
     */
    private void tabSelect(TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "791f339a0147d95e3a79b06ff7aa94e1", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "791f339a0147d95e3a79b06ff7aa94e1", new Class[]{TabLayout.Tab.class}, Void.TYPE);
            return;
        }
        // Coming back from the bought list: restore the categorised rows and turn load-more off
        // before scrolling by title index.
        if (mIsBought) {// 上一次是在看已购买主题
            notifyAdapter(mTemplateVos);
            if (mRefreshLy != null) {
                mRefreshLy.setFooterRefreshale(false);
            }
        }
        mIsBought = false;
        final int position = tab.getPosition();
        setSelectStyle(position);
        setBoughtStatus(false);
        // Scrolls only when idle and a title index exists for this tab; e.g. tab 1 with indexes
        // [0, 3] puts row 3 at the top with no offset.
        if (!isScrolled && !CollectionUtils.isEmpty(mThemeTitleIndexes) && mThemeTitleIndexes.size() > position) {
            mLayoutManager.scrollToPositionWithOffset(mThemeTitleIndexes.get(position), 0);
        }
    }

    /**
     * Copies the given rows into mAdapterData, so the adapter always holds the same list and the
     * source lists stay untouched; null input changes nothing.
     */
    private void notifyAdapter(List<ListItem> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b8f72a442b6b09e94d23d4a17f889d32", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b8f72a442b6b09e94d23d4a17f889d32", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (data != null) {
            mAdapterData.clear();
            mAdapterData.addAll(data);
            mSignboardThemeAdapter.setData(mAdapterData);
        }
    }

    /**
     * Returns the position of the first template row whose categoryId equals mDefaultCategoryId;
     * with [titleA, A1, A2, titleB, B1] and B's id, it returns 4. Title rows hold Strings, so they
     * never match, and null rows are skipped.
     */
    private int getDefaultThemePosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f7fd36e76995dc2abdec68fff1f3baf", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f7fd36e76995dc2abdec68fff1f3baf", new Class[0], Integer.TYPE);
        }
        for (int i = 0; i < mTemplateVos.size(); i++) {
            ListItem item = mTemplateVos.get(i);
            if (item == null) continue;
            if (item.getData() instanceof SignboardTemplateVo) {
                if (((SignboardTemplateVo) item.getData()).categoryId == mDefaultCategoryId) {
                    return i;
                }
            }
        }
        return 1;//默认返回1，因为第0项是分类标题
    }

    /**
     * The parameter shadows the field; it finds the first category with that id (0 if none) and
     * highlights its tab. With no categories it does nothing.
     */
    private void selectTab(long mDefaultCategoryId) {
        if (PatchProxy.isSupport(new Object[]{new Long(mDefaultCategoryId)}, this, changeQuickRedirect, false, "d7666c5349b67c3299b0e6f1ac695af1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(mDefaultCategoryId)}, this, changeQuickRedirect, false, "d7666c5349b67c3299b0e6f1ac695af1", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(mCategoryVos)) {
            return;
        }
        int index = 0;
        for (int i = 0; i < mCategoryVos.size(); i++) {
            if (mCategoryVos.get(i) != null) {
                if (mCategoryVos.get(i).categoryId == mDefaultCategoryId) {
                    index = i;
                    break;
                }
            }
        }
        mSignboardThemeTab.setScrollPosition(index, 0, true);
        setSelectStyle(index);
    }

    /**
     * Switches to the bought list: highlights the bought button, unstyles every tab, moves the tab
     * strip and scrolls the list to the top.
     */
    @OnClick(R.id.ll_setting_volume)
    public void onBoughtClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8d1dc90f8213e1db157585a71a7e657", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8d1dc90f8213e1db157585a71a7e657", new Class[0], Void.TYPE);
            return;
        }
        setBoughtStatus(true);
        // -1 matches no tab, and getTabCount() > -1 always holds, so every tab gets the unselected
        // style.
        setSelectStyle(-1);
        mSignboardThemeTab.setScrollPosition(-1, 0, true);
        mSignboardThemeRecycle.scrollToPosition(0);
        // The rows are swapped and load-more enabled only on the switch itself; tapping again
        // while bought just scrolls to the top.
        if (!mIsBought) {// 切换到已购主题
            notifyAdapter(mBoughtTemplateVos);
            mIsBought = true;
            if (mRefreshLy != null) {
                mRefreshLy.setFooterRefreshale(true);
            }
        }
    }


    /**
     * Opens the empty-content screen when the chosen template has neither image nor text settings,
     * and the content screen otherwise; both are opened for result with EDIT_CONTENT_REQUEST_CODE.
     */
    @OnClick(R.id.ll_order_sound_auto_setting)
    public void goToNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ec8b57086f3adc8aac24ceb440444f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ec8b57086f3adc8aac24ceb440444f2", new Class[0], Void.TYPE);
            return;
        }
        if (mSelectTemplateVo != null) {
            if (CollectionUtils.isEmpty(mSelectTemplateVo.imageSettings) && CollectionUtils.isEmpty(mSelectTemplateVo.textSettings)) {
                Router.getInstance()
                        .path("/shopDecoration/addSignboardEmptyContent")
                        .with(SIGNBOARD_SELECT_TEMPLATE, mSelectTemplateVo)
                        .navigate(this, EDIT_CONTENT_REQUEST_CODE);
            } else {
                Router.getInstance()
                        .path("/shopDecoration/addSignboardContent")
                        .with(SIGNBOARD_SELECT_TEMPLATE, mSelectTemplateVo)
                        .navigate(this, EDIT_CONTENT_REQUEST_CODE);
            }
        }
    }

    /**
     * Presenter callback with every category and its templates; this rebuilds the categorised list
     * and selects the default template.
     */
    @Override
    public void setAllThemes(@NotNull ArrayList<SignboardCategoryVo> categoryVos) {
        if (PatchProxy.isSupport(new Object[]{categoryVos}, this, changeQuickRedirect, false, "1ee7682559c27721f6af02a95bc7b9f4", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryVos}, this, changeQuickRedirect, false, "1ee7682559c27721f6af02a95bc7b9f4", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        initAllThemes(categoryVos);
    }

    @Override
    public void hideLoadMoreLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a3ea6022af83fecad6008658b2c4dc9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a3ea6022af83fecad6008658b2c4dc9", new Class[0], Void.TYPE);
            return;
        }
        if (mRefreshLy != null && mRefreshLy.isFooterRefreshing()) {
            mRefreshLy.onFooterRefreshComplete();
        }
    }

    /**
     * Empty input returns at once and changes nothing; otherwise the rows are appended, and they
     * are shown right away only when updateUI is true, or else on the next switch to the bought
     * list.
     */
    @Override
    public void updatePurchasedTheme(ArrayList<SignboardTemplateVo> templateVos, boolean updateUI) {
        if (PatchProxy.isSupport(new Object[]{templateVos, new Byte(updateUI ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c8e56a56e06dbb1453f9a7f944135a3d", 4611686018427387904L, new Class[]{ArrayList.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{templateVos, new Byte(updateUI ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c8e56a56e06dbb1453f9a7f944135a3d", new Class[]{ArrayList.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(templateVos)) {
            return;
        }
        initBoughtThemes(templateVos);
        if (updateUI) {
            notifyAdapter(mBoughtTemplateVos);
        }
    }


    /**
     * @param categoryVos 所有主题（分组）
     */
    private void initAllThemes(@NotNull ArrayList<SignboardCategoryVo> categoryVos) {
        if (PatchProxy.isSupport(new Object[]{categoryVos}, this, changeQuickRedirect, false, "470a4563b340c3377dbbe5121a05637d", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryVos}, this, changeQuickRedirect, false, "470a4563b340c3377dbbe5121a05637d", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }

        initTemplates(categoryVos);

        setHeader(mCategoryVos);

        notifyAdapter(mTemplateVos);

        refreshDefaultThemeImage(mTemplateVos, getDefaultThemePosition());

    }

    /**
     * Flattens the categories into rows and records each title row's position before adding it; a
     * category with no templates still gets its title row and a tab.
     */
    private void initTemplates(@NotNull ArrayList<SignboardCategoryVo> categoryVos) {
        if (PatchProxy.isSupport(new Object[]{categoryVos}, this, changeQuickRedirect, false, "285504855be125b4f24795f63abe8e81", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryVos}, this, changeQuickRedirect, false, "285504855be125b4f24795f63abe8e81", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Only the non-null entries are kept as the category list, so tab i, title index i and
        // category i all refer to the same category.
        mCategoryVos = new ArrayList<>();
        mTemplateVos.clear();
        for (int i = 0; i < categoryVos.size(); i++) {
            SignboardCategoryVo categoryVo = categoryVos.get(i);
            if (categoryVo == null) continue;
            mCategoryVos.add(categoryVo);
            String title = categoryVo.categoryName;
            // The title's index is the list size before the title row is added; e.g. A with 2
            // templates gives 0, and the next category's title gives 3.
            mThemeTitleIndexes.add(mTemplateVos.size());
            mTemplateVos.add(new ListItem(0, title));
            List<SignboardTemplateVo> items = categoryVo.templateList;
            if (CollectionUtils.isEmpty(items)) continue;
            for (SignboardTemplateVo item : items) {
                mTemplateVos.add(new ListItem(1, item));
            }
        }
    }

    /**
     * @param templateVos 所有已购主题
     */
    private void initBoughtThemes(ArrayList<SignboardTemplateVo> templateVos) {
        if (PatchProxy.isSupport(new Object[]{templateVos}, this, changeQuickRedirect, false, "6b8df83302d8189a02ed343410b70049", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{templateVos}, this, changeQuickRedirect, false, "6b8df83302d8189a02ed343410b70049", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        if (mBoughtTemplateVos == null) {
            mBoughtTemplateVos = new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(templateVos)) {
            return;
        }
        for (int i = 0; i < templateVos.size(); i++) {
            mBoughtTemplateVos.add(new ListItem(1, templateVos.get(i)));
        }
    }

    /**
     * Selects and previews the template at defaultThemePosition, but only if that index is in
     * range and the row is a template row; a title row or an out-of-range index changes nothing.
     */
    private void refreshDefaultThemeImage(@NotNull List<ListItem> templateVos, int defaultThemePosition) {
        if (PatchProxy.isSupport(new Object[]{templateVos, new Integer(defaultThemePosition)}, this, changeQuickRedirect, false, "0a46dc68e6ed8cac9f9e376585837bb2", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{templateVos, new Integer(defaultThemePosition)}, this, changeQuickRedirect, false, "0a46dc68e6ed8cac9f9e376585837bb2", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With the fallback position 1 and a first category that has no templates, row 1 is the
        // next title, so no template is preselected.
        if (templateVos.size() > defaultThemePosition) {
            if (templateVos.get(defaultThemePosition).getType() == 1) {
                if (templateVos.get(defaultThemePosition).getData() instanceof SignboardTemplateVo) {
                    SignboardTemplateVo signboardTemplateVo = (SignboardTemplateVo) templateVos.get(defaultThemePosition).getData();
                    String templateDisplayPicUrl = signboardTemplateVo.templateDisplayPicUrl;
                    mSelectTemplateVo = signboardTemplateVo;
                    mSelectTemplateVo.isSelected = true;
                    if (!TextUtils.isEmpty(templateDisplayPicUrl)) {
                        ImageLoader2.getInstance().with(this)
                                .load(templateDisplayPicUrl)
                                .setCacheEnabled(true)
                                .setAnimated(false)
                                .setRetryEnabled(true)
                                .setAnimated(true)
                                .transform(new BitmapTransformation[]{new ImageTransformation(2)})
                                .placeholder(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.comment_img_load_placeholder)
                                .into(mSignboardThemeImage);
                        // The text view is hidden only once a preview URL exists, so it stays
                        // visible for templates without an image.
                        mSignboardThemeTv.setVisibility(View.GONE);
                    }
                    if (mLayoutManager != null && defaultThemePosition > 0 && defaultThemePosition < templateVos.size()) {
                        // Scrolls to the row above the chosen one, which for a category's first
                        // template is its title; e.g. position 4 scrolls to 3.
                        mLayoutManager.scrollToPosition(defaultThemePosition - 1);
                        mSignboardThemeAdapter.notifyDataSetChanged();
                        // The listener stays registered, but mTabDraw lets it call selectTab only
                        // on the first draw after it is added.
                        mSignboardThemeTab.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onDraw() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3f4a8a21b9ca9b7f454308d678e6467", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3f4a8a21b9ca9b7f454308d678e6467", new Class[0], Void.TYPE);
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
     * Adds one custom tab per category, showing its name and, only when non-empty, its label; tabs
     * are appended to those already present.
     */
    private void setHeader(List<SignboardCategoryVo> categoryVos) {
        if (PatchProxy.isSupport(new Object[]{categoryVos}, this, changeQuickRedirect, false, "097697846fe4ed9780ccbee364228aab", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryVos}, this, changeQuickRedirect, false, "097697846fe4ed9780ccbee364228aab", new Class[]{List.class}, Void.TYPE);
            return;
        }
        for (int i = 0; i < categoryVos.size(); i++) {
            TabLayout.Tab tab = mSignboardThemeTab.newTab();
            View headView = LayoutInflater.from(this).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.item_page_tab_picture_theme, null);
            TextView tvPageTabOne = (TextView) headView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_page_tab_one);
            TextView tvPageTabTwo = (TextView) headView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_page_tab_two);
            tvPageTabOne.setText(categoryVos.get(i).categoryName);
            if (TextUtils.isEmpty(categoryVos.get(i).label)) {
                tvPageTabTwo.setVisibility(View.GONE);
            } else {
                tvPageTabTwo.setVisibility(View.VISIBLE);
                tvPageTabTwo.setText(categoryVos.get(i).label);
            }
            tab.setCustomView(headView);
            mSignboardThemeTab.addTab(tab);
        }

    }

    /**
     * @param position 选中标示，-1代表为已购买
     */
    private void setSelectStyle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fe7d5d4e7e5c3a384ac4e58532c4399e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fe7d5d4e7e5c3a384ac4e58532c4399e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (mSignboardThemeTab.getTabCount() > position) {
            for (int i = 0; i < mSignboardThemeTab.getTabCount(); i++) {
                TabLayout.Tab tabAt = mSignboardThemeTab.getTabAt(i);
                if (tabAt != null) {
                    View customView = tabAt.getCustomView();
                    if (customView != null) {
                        TextView tvPageTabOne = (TextView) customView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_page_tab_one);
                        View indicator = customView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.them_indicator);
                        if (position == i) {
                            tvPageTabOne.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_36394D));
                            tvPageTabOne.setTypeface(Typeface.DEFAULT_BOLD);
                            indicator.setVisibility(View.VISIBLE);
                        } else {
                            tvPageTabOne.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_91949E));
                            tvPageTabOne.setTypeface(Typeface.MONOSPACE);
                            indicator.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the same selected and unselected styling as setSelectStyle to the bought button and
     * its indicator.
     */
    private void setBoughtStatus(boolean bought) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bought ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "449258e60afbaf8857fa14e48b081a71", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bought ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "449258e60afbaf8857fa14e48b081a71", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (bought) {
            mSignboardThemeBuy.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_36394D));
            mSignboardThemeBuy.setTypeface(Typeface.DEFAULT_BOLD);
            mThemeBoughtIndicator.setVisibility(View.VISIBLE);
        } else {
            mSignboardThemeBuy.setTextColor(getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.gray_91949E));
            mSignboardThemeBuy.setTypeface(Typeface.MONOSPACE);
            mThemeBoughtIndicator.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Detaches the view so the presenter no longer calls back into this finished activity.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1deb87071968ca118309032399e0802f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1deb87071968ca118309032399e0802f", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * When the edit screen reports success, this screen passes RESULT_OK on to its own caller and
     * closes; any other code or result leaves it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "ac926091b0bbbafb2f5b8935850260c2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "ac926091b0bbbafb2f5b8935850260c2", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_CONTENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
