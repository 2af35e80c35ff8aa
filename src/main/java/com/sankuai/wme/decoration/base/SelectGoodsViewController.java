/*
 * Drives a goods picker with three parts: a category list, a paged goods list for the chosen
 * category, and a chosen-goods panel that slides up, where rows can be dragged to reorder or
 * swiped away. The constructor takes the activity, data source, count limits, mode and root view
 * from a builder and wires every view. The caller then runs loadCategories, which fills the
 * categories, preselects goods from the response and loads page 1 of the selected category. One
 * SpuSelectListener is shared by the goods list and the panel, so both edit the same selectedSpus
 * and selectedSpuIds lists. Confirming hands selectedSpus to the SelectionCallback.
 */
package com.sankuai.wme.decoration.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragCallback;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback.ItemTouchListener;
import com.sankuai.wme.decoration.bossrecommend.BossCategoryAdapter;
import com.sankuai.wme.decoration.bossrecommend.BossGoodsSelectAdapter;
import com.sankuai.wme.decoration.bossrecommend.SelectedGoodsAdapter;
import com.sankuai.wme.decoration.model.GoodsSpuResponse;
import com.sankuai.wme.decoration.model.SelectGoodsCategoryResponse;
import com.sankuai.wme.decoration.widget.EmptyCategoryView;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.util.TagPathFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class SelectGoodsViewController {
    /**
     * Static hook read by the methods and callbacks that open with PatchProxy.isSupport. When that
     * call reports a replacement, accessDispatch runs instead of the body and its result, if any,
     * is returned. Otherwise the body below the check runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed as the page number on a header pull. Because it equals 1, a pull goes through the
     * same page-1 path as a category change: it shows progress, replaces the list and resets
     * paging.
     */
    private static final int REFRESH_MODE = 1;

    static {
        // Runs once when the class loads and registers with PaladinResolver. The setup methods
        // later use the same resolver to look up their empty-state drawables.
        PaladinResolver.register("5c4f8b532a94091834410f27d21a1d3b");
    }

    /**
     * Host screen used as the adapters' context, for the progress dialog and as the network tag
     * for both requests.
     */
    @NonNull
    private BaseActivity activity;

    /**
     * Title bar over the chosen-goods panel. showSelectedList shows it only when more than one
     * item is chosen, and it moves with the panel during both slide animations.
     */
    @BindView(R.id.view_top_title_framelayout)
    public FrameLayout mTopTitleFrameLayout;

    /**
     * Left-hand category list, fed by categoryAdapter. A tap on a row loads that category's goods
     * through selectCategory.
     */
    @BindView(R.id.list_food_category_left)
    public EmptyRecyclerView mListGoodsCategory;
    @BindView(R.id.category_empty)
    public EmptyCategoryView mEmptyCategoryView;
    @BindView(R.id.room_template_name)
    public TextView mTxtFoodcategoryName;

    /**
     * Goods of the selected category, one page appended per footer pull. mGoodsEmpty is its empty
     * callback.
     */
    @BindView(R.id.list_goods)
    public EmptyRecyclerView mListGoods;
    @BindView(R.id.goods_empty)
    public EmptyView mGoodsEmpty;
    /**
     * Wraps the goods list. A header pull reloads page 1, a footer pull asks for the next page,
     * and loadGoodsPage ends both spinners.
     */
    @BindView(R.id.pull_to_refresh)
    public PullToRefreshView mPullToRefreshView;

    @BindView(R.id.goods_select_container)
    public View mBossSelectContainer;
    /**
     * Backdrop behind the open panel. It is visible only while the panel is shown, and tapping it
     * closes the panel through onListBgClicked.
     */
    @BindView(R.id.list_selected_goods_bg)
    public View mSelectedGoodsBg;
    /**
     * Shows the chosen count; tapping it opens or closes the panel. Its selected state is true
     * while the panel is open and false after it closes.
     */
    @BindView(R.id.tv_selected_goods_count)
    public TextView mSelectedGoodsDesc;
    @BindView(R.id.list_selected_goods)
    public RecyclerView mSelectedGoodsList;
    /**
     * Enabled by updateSelectedDesc only when the chosen count is at least minCount.
     */
    @BindView(R.id.btn_confirm_goods)
    public Button mSelectedGoodsConfirm;

    /**
     * Chosen goods in display order. The same list object is given to selectedGoodsAdapter and to
     * SelectionCallback.onConfirm.
     */
    @NonNull
    private ArrayList<WmProductSpuVo> selectedSpus = new ArrayList<>();
    /**
     * Supplies the category and goods-page observables. This controller only subscribes to them
     * through WMNetwork.request.
     */
    @NonNull
    private GoodsDataSource dataSource;

    private BossCategoryAdapter categoryAdapter;
    private BossGoodsSelectAdapter goodsAdapter;
    private SelectedGoodsAdapter selectedGoodsAdapter;

    /**
     * Ids of the chosen goods. removeSelectedSpu and onItemMove treat it as parallel to
     * selectedSpus: the id at index i belongs to the spu at index i. isSpuSelected and
     * addSelectedSpu search it by id.
     */
    private List<Long> selectedSpuIds = new ArrayList<>();
    /**
     * Lower bound for enabling confirm. Example: with minCount 2 and one item chosen, the button
     * stays disabled.
     */
    private int minCount;
    /**
     * Upper bound checked in onSpuChecked before a new item is added.
     */
    private int maxCount;
    /**
     * True from the start of showSelectedList's animation until hideSelectedList begins. It
     * decides what the back key and a tap on the count text do.
     */
    private boolean selectedListVisible = false;

    /**
     * Number of the last goods page that loaded. It is reset to 1 on a page-1 success and raised
     * by one on each later-page success.
     */
    private int pageIndex = 1;

    private SelectionCallback selectionCallback;

    /**
     * Posts work onto the main looper, so it runs after the current callback has returned.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Drag and swipe handling for the chosen-goods panel. setupViews hands it to the
     * ItemDragCallback attached there.
     */
    private ItemTouchListener itemTouchCallback = new ItemTouchListener() {
        @Override
        public void onItemSwiped(final int adapterPosition) {
            Object[] objArr = {Integer.valueOf(adapterPosition)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1540a8439cbe229816773a79b95dd346", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1540a8439cbe229816773a79b95dd346");
                return;
            }
            // Removes the spu at the swiped adapter position from selectedSpus and tells the panel
            // adapter that the row is gone.
            if (selectedSpus != null) {
                selectedSpus.remove(adapterPosition);
                selectedGoodsAdapter.notifyItemRemoved(adapterPosition);
            }
        }

        @Override
        public boolean onItemMove(final int fromPosition, final int toPosition) {
            Object[] objArr = {Integer.valueOf(fromPosition), Integer.valueOf(toPosition)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "deaf70d52b2018892f102422499aa2bb", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "deaf70d52b2018892f102422499aa2bb")).booleanValue();
            }
            // A move with either position outside selectedSpus returns false, and neither list
            // changes.
            if (selectedSpus == null || !isValidIndex(fromPosition, selectedSpus) || !isValidIndex(toPosition, selectedSpus)) {
                return false;
            }
            // Both lists are swapped so the id at each index keeps matching its spu. Example: a
            // drag from 0 to 1 exchanges entries 0 and 1 in each list.
            Collections.swap(selectedSpus, fromPosition, toPosition);
            Collections.swap(selectedSpuIds, fromPosition, toPosition);
            selectedGoodsAdapter.setGoodsListSilently(selectedSpus);
            selectedGoodsAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            Object[] objArr = {recyclerView, viewHolder};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f293161694aa9eac2d677f61570bbe01", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f293161694aa9eac2d677f61570bbe01");
                return;
            }
            // The full redraw after a drag ends is posted, so it runs after this callback has
            // returned rather than during it.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fb8f84e2a51c295d13858f6aed957500", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fb8f84e2a51c295d13858f6aed957500");
                        return;
                    }
                    selectedGoodsAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    private boolean bossMode;

    /**
     * Source of the picker's data. requestGoodsPage takes the category id and a page number
     * counted from 1.
     */
    public interface GoodsDataSource {
        Observable<SelectGoodsCategoryResponse> requestCategories();

        Observable<GoodsSpuResponse> requestGoodsPage(long tagId, int pageIndex);
    }

    /**
     * Binds the views first, because every later step uses the bound fields. It then builds the
     * category list, the goods list and the panel around one shared listener, and sets up
     * pull-to-refresh last.
     */
    private void setupViews(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "057643c7b80d1f723166b86451a6cc76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "057643c7b80d1f723166b86451a6cc76");
            return;
        }
        ButterKnife.bind(this, rootView);

        setupCategoryAdapter();
        // Shared by the goods adapter and the panel adapter, so a check or uncheck in either list
        // edits the same selection.
        SpuSelectListener selectListener = new SpuSelectListener() {
            /**
             * 选中/取消选中商品的回调
             */
            @Override
            public boolean onSpuChecked(WmProductSpuVo spu, boolean checked) {
                Object[] objArr = {spu, Byte.valueOf(checked ? (byte) 1 : (byte) 0)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "9b96c44c1e1cd6d86dd2615a2a89165b", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "9b96c44c1e1cd6d86dd2615a2a89165b")).booleanValue();
                }
                if (checked) {
                    // Adding is refused once the cap is reached. Example: with maxCount 5 and 5
                    // chosen, checking a sixth item shows the toast and returns false, and the
                    // selection stays unchanged. Unchecking always returns true.
                    if (selectedSpus.size() >= maxCount) {
                        ToastUtils2.show(TextFormatUtils.format(R.string.error_hint_selected_enough_goods_format,
                                maxCount));
                        return false;
                    } else {
                        addSelectedSpu(spu);
                    }
                } else {
                    removeSelectedSpu(spu);
                }
                return true;
            }

            /**
             * 检查商品是否选中
             */
            @Override
            public boolean isSpuSelected(long spuId) {
                Object[] objArr = {Long.valueOf(spuId)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "a894301cad44af38bd43efa95b37162f", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "a894301cad44af38bd43efa95b37162f")).booleanValue();
                }
                // Linear search over the chosen ids, so the cost grows with the number of chosen
                // goods.
                return selectedSpuIds.contains(spuId);
            }

            @Override
            public void onSpusReplaced(List<WmProductSpuVo> spus) {
                Object[] objArr = {spus};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "ad622c127fcc622dad6052d5413040b5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "ad622c127fcc622dad6052d5413040b5");
                    return;
                }
                // Replaces the whole selection with the given list and rebuilds the ids in the
                // same order. The count text is not touched here.
                selectedSpus.clear();
                selectedSpus.addAll(spus);
                selectedSpuIds.clear();
                for (WmProductSpuVo spu : selectedSpus) {
                    selectedSpuIds.add(spu.id);
                }
            }
        };
        setupGoodsAdapter(selectListener);
        selectedGoodsAdapter = new SelectedGoodsAdapter(activity, selectListener);
        mSelectedGoodsList.setLayoutManager(new LinearLayoutManager(activity));
        mSelectedGoodsList.setAdapter(selectedGoodsAdapter);
        // Drag support comes from itemTouchCallback. The adapter also gets the callback through
        // setDragCallback.
        ItemDragCallback callback = new ItemDragCallback(itemTouchCallback);
        callback.attachToRecyclerView(mSelectedGoodsList);
        selectedGoodsAdapter.setDragCallback(callback);
        // The panel adapter gets the live selectedSpus list, which may still be empty until
        // loadCategories fills it.
        selectedGoodsAdapter.setGoodsList(selectedSpus);

        setupPullToRefresh();
    }

    /**
     * Turns on both header and footer pulls. loadGoodsPage later turns the footer off after a
     * short page and back on after a page-1 load.
     */
    private void setupPullToRefresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39e8ae3a28c1d0ad7b5843d3cb6baa06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39e8ae3a28c1d0ad7b5843d3cb6baa06");
            return;
        }
        mPullToRefreshView.setHeaderRefreshable(true);
        mPullToRefreshView.setFooterRefreshale(true);
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "40fb9191019def27e77c4b4c45a5d88a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "40fb9191019def27e77c4b4c45a5d88a");
                } else {
                    loadGoodsPage(REFRESH_MODE);
                }
            }
        });
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f3063de1f84505f3ab5fd773ed533d26", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f3063de1f84505f3ab5fd773ed533d26");
                } else {
                    // The page after pageIndex is requested. pageIndex advances only when that
                    // page loads, and is set back to 1 when a page-1 load succeeds.
                    loadGoodsPage(pageIndex + 1);
                }
            }
        });
    }

    /**
     * True only for 0 <= pos < list.size(), so an empty list rejects every position.
     */
    private boolean isValidIndex(int pos, List list) {
        Object[] objArr = {Integer.valueOf(pos), list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51782c1f844d5ec173305b60557fd934", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51782c1f844d5ec173305b60557fd934")).booleanValue();
        }
        return pos >= 0 && pos < list.size();
    }

    /**
     * 初始化商品列表
     */
    private void setupGoodsAdapter(SpuSelectListener selectListener) {
        Object[] objArr = {selectListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d48314e8acf49e438f3b6d6c7f5edc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d48314e8acf49e438f3b6d6c7f5edc0");
            return;
        }
        // bossMode must already be set, so the constructor assigns it before calling setupViews.
        goodsAdapter = new BossGoodsSelectAdapter(activity, bossMode);
        mListGoods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mListGoods.setAdapter(goodsAdapter);
        goodsAdapter.setSelectListener(selectListener);
        // The goods list shows mGoodsEmpty, with the drawable and text set on the next line, as
        // its empty state.
        mListGoods.setEmptyCallback(mGoodsEmpty);
        mGoodsEmpty.setEmptyTextImage(PaladinResolver.resolve(R.drawable.shop_template_empty),
                TextFormatUtils.format(R.string.exfood_empty_offine_activity));
    }

    /**
     * Builds the category list. Clicks are routed to selectCategory, and the adapter's scroll
     * requests are turned into scrolls of the list.
     */
    private void setupCategoryAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5d4977a22d14376e6efd81ca65d332c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5d4977a22d14376e6efd81ca65d332c");
            return;
        }
        categoryAdapter = new BossCategoryAdapter(activity, null);
        mListGoodsCategory.setLayoutManager(new LinearLayoutManager(activity));
        mListGoodsCategory.setAdapter(categoryAdapter);
        // The category empty view hides its add-category button and shows while the category
        // list is empty.
        mEmptyCategoryView.setAddCategoryBtnVisibility(View.GONE);
        mListGoodsCategory.setEmptyCallback(mEmptyCategoryView);
        mEmptyCategoryView.setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_empty_food_page),
                TextFormatUtils.format(R.string.exfood_empty_offine_activity));
        // A category tap sets the adapter's selection, reloads that category from page 1 and
        // updates the title path.
        categoryAdapter.setOnCategoryClickListener(new BossCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(WmProductTagVo tag) {
                Object[] objArr2 = {tag};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a7332b7ef46fb73d706d3870fa4351fe", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a7332b7ef46fb73d706d3870fa4351fe");
                } else {
                    selectCategory(tag);
                }
            }
        });
        // Scrolls so the row before the requested one sits at the top, leaving the target second.
        // Example: position 5 puts row 4 at the top. Positions below 1 are ignored.
        categoryAdapter.setOnScrollToPositionListener(new BossCategoryAdapter.OnScrollToPositionListener() {
            @Override
            public void onScrollToPosition(int position) {
                Object[] objArr2 = {Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "98bed2e7cecdfba801d2ad98984a1bb0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "98bed2e7cecdfba801d2ad98984a1bb0");
                } else if (position < 1) {
                } else {
                    ((LinearLayoutManager)mListGoodsCategory.getLayoutManager()).scrollToPositionWithOffset(position-1, 0);
                }
            }
        });
    }

    /**
     * Used for taps and after categories load. It does nothing more than what its three steps
     * below do.
     */
    private void selectCategory(@NonNull WmProductTagVo selectedTag) {
        Object[] objArr = {selectedTag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2566330c49ef5f7e86436a0826ad334b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2566330c49ef5f7e86436a0826ad334b");
            return;
        }
        // The tag is set on the adapter first, because loadGoodsPage reads the category from
        // categoryAdapter.getSelectedTag(), not from this argument.
        categoryAdapter.setSelectedTag(selectedTag);
        loadGoodsPage(1);
        // The title is built from the adapter's selected tag after it has been set, so it shows
        // the path that the adapter holds.
        mTxtFoodcategoryName.setText(TagPathFormatter.buildTagPath(categoryAdapter.getSelectedTag()));
    }

    /**
     * Called after each change to the chosen count made through add, remove or loadCategories. The
     * formatted string is parsed as HTML before it is shown.
     */
    public final void updateSelectedDesc() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ee29067f94a243dea0714ca981a8df9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ee29067f94a243dea0714ca981a8df9");
            return;
        }
        int count = selectedSpus.size();
        mSelectedGoodsDesc.setText(Html.fromHtml(TextFormatUtils.format(R.string.selected_goods_count_format, count)));
        // Example: with minCount 1 the button is disabled at 0 chosen and enabled from 1. With
        // minCount 0 it is always enabled.
        mSelectedGoodsConfirm.setEnabled(count >= minCount);
    }

    /**
     * 加载当前分类的商品
     *
     * @param page 页码
     */
     private void loadGoodsPage(int page) {
         Object[] objArr = {Integer.valueOf(page)};
         ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
         if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9a7e27becea684a10295af422806921", 4611686018427387904L)) {
             PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9a7e27becea684a10295af422806921");
             return;
         }
         // Without a selected category nothing is requested, and a running header or footer
         // spinner is finished here.
         if (categoryAdapter == null || categoryAdapter.getSelectedTag() == null) {
             mPullToRefreshView.onRefreshComplete();
             return;
         }
         // The category id comes from the adapter's current selection at request time.
         WmProductTagVo selectedTag = categoryAdapter.getSelectedTag();
         // A blocking progress dialog is shown only for first-page loads. Footer loads rely on the
         // footer spinner alone.
         if(page == 1){
             activity.showProgress(R.string.loading);
         }
         // Results are moved to the main thread before doOnTerminate, so the progress and spinner
         // updates run on the UI thread. doOnTerminate fires on both completion and error.
         WMNetwork.request(dataSource.requestGoodsPage(selectedTag.id, page)
                         .observeOn(AndroidSchedulers.mainThread())
                         .doOnTerminate(new Action0() {
                             @Override
                             public void call() {
                                 Object[] objArr2 = new Object[0];
                                 ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                                 if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2c44139d16b81c65363d033c80a232b5", 4611686018427387904L)) {
                                     PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2c44139d16b81c65363d033c80a232b5");
                                     return;
                                 }
                                 // Runs whether the request succeeds or fails. It hides progress
                                 // and ends whichever spinner is active.
                                 activity.hideProgress();
                                 if (mPullToRefreshView.isHeaderRefreshing()) {
                                     mPullToRefreshView.onHeaderRefreshComplete();
                                 }
                                 if (mPullToRefreshView.isFooterRefreshing()) {
                                     mPullToRefreshView.onFooterRefreshComplete();
                                 }
                             }
                         }),
                 new ResponseCallback<GoodsSpuResponse>() {
                     @Override
                     public void onSuccess(GoodsSpuResponse spuResponse) {
                         Object[] objArr2 = {spuResponse};
                         ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                         if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "40f6cfc968040c361c49ff0be5cd6acd", 4611686018427387904L)) {
                             PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "40f6cfc968040c361c49ff0be5cd6acd");
                             return;
                         }
                         // A null or unsuccessful response changes nothing. The spinners have
                         // already been ended by doOnTerminate.
                         if (spuResponse == null || !spuResponse.isSuccess()) {
                             return;
                         }
                         // page is the value this request was made with, captured by the callback,
                         // so a slow response is placed by its own page number and not by the
                         // current pageIndex.
                         if (page == 1) {
                             goodsAdapter.setGoods(spuResponse.data);
                             mListGoods.scrollToPosition(0);
                             pageIndex = 1;
                             mPullToRefreshView.setFooterRefreshale(true);
                         } else {
                             // Example: with pageIndex 2, a footer pull asks for page 3, and this
                             // line makes pageIndex 3 once it arrives. If it fails, pageIndex
                             // stays 2 and the next pull asks for page 3 again.
                             pageIndex++;
                             goodsAdapter.appendGoods(spuResponse.data);
                         }
                         // A null data list counts as 0 items.
                         int count = spuResponse.data == null ? 0 : spuResponse.data.size();
                         // A page with fewer than 20 items turns off footer loading. If the list
                         // has rows, a null entry is also added through addGoods. Example: page 1
                         // returning 7 items adds the null entry and disables the footer.
                         if (count < 20) {
                             if (goodsAdapter.getItemCount() > 0) {
                                 goodsAdapter.addGoods(null);
                             }
                             mPullToRefreshView.setFooterRefreshale(false);
                         }
                     }
                 }, activity.getNetWorkTag());
    }

    /**
     * 加载所有分类
     */
    public final void loadCategories() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d345434202eee4e32421bcd94970ab46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d345434202eee4e32421bcd94970ab46");
            return;
        }
        // Public entry point that the caller runs after construction. Its success handler also
        // starts the first goods load and sets the initial selection.
        activity.showProgress(R.string.loading);
        WMNetwork.request(dataSource.requestCategories()
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        Object[] objArr2 = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "52459586ac0fddc02c315ad4d8fa12b5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "52459586ac0fddc02c315ad4d8fa12b5");
                        } else {
                            activity.hideProgress();
                        }
                    }
                }),
                new ResponseCallback<SelectGoodsCategoryResponse>() {
                    @Override
                    public void onSuccess(SelectGoodsCategoryResponse response) {
                        Object[] objArr2 = {response};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a385fc45f2a02f5c7198619e4f93b192", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a385fc45f2a02f5c7198619e4f93b192");
                            return;
                        }
                        LogUtils.info("SelectGoodsViewController", "SelectGoodsCategoryResponse");
                        if (response == null || !response.isSuccess()) {
                            return;
                        }
                        // After the tags are set, any tag the adapter reports as selected is
                        // loaded at once through selectCategory.
                        categoryAdapter.setTags(response.data.tags);
                        WmProductTagVo selectedTag = categoryAdapter.getSelectedTag();
                        if (selectedTag != null) {
                            selectCategory(selectedTag);
                        }

                        // The selection is rebuilt from the response's spuList in its order,
                        // keeping both lists parallel. A null spuList leaves the selection empty.
                        selectedSpus.clear();
                        selectedSpuIds.clear();
                        if (response.data.spuList != null) {
                            selectedSpus.addAll(response.data.spuList);
                            for (WmProductSpuVo spu : response.data.spuList) {
                                selectedSpuIds.add(spu.id);
                            }
                        }
                        // The count text, confirm state and panel rows are refreshed together with
                        // the new selection.
                        updateSelectedDesc();
                        selectedGoodsAdapter.setGoodsList(selectedSpus);
                    }

                    @Override
                    public void onError(@NonNull ResponseError error) {
                        Object[] objArr2 = {error};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c05e1e994e7a77da4e752712bab4e28a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c05e1e994e7a77da4e752712bab4e28a");
                            return;
                        }
                        // The inherited error handling runs first, then the failure is logged.
                        // Categories and selection are left as they were.
                        super.onError(error);
                        LogUtils.info("SelectGoodsViewController", "onErrorResponse");
                    }
                }, activity.getNetWorkTag());
    }

    /**
     * 显示选中商品列表
     */
    private void showSelectedList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f66a166d3304308a6bd5b11598e846d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f66a166d3304308a6bd5b11598e846d");
            return;
        }
        // Does nothing when nothing is chosen. Otherwise it marks the panel visible at once and
        // animates it up.
        if (selectedSpus.size() > 0) {
            selectedListVisible = true;
            mSelectedGoodsList.setVisibility(View.VISIBLE);
            // The title bar appears only when two or more items are chosen, matching
            // removeSelectedSpu, which hides it when one item is left.
            if (selectedSpus.size() > 1) {
                mTopTitleFrameLayout.setVisibility(View.VISIBLE);
            } else {
                mTopTitleFrameLayout.setVisibility(View.GONE);
            }
            selectedGoodsAdapter.setGoodsList(selectedSpus);
            // Starts the panel shifted down by its own height, off its resting place, so the
            // animation can slide it up.
            mSelectedGoodsList.setTranslationY(mSelectedGoodsList.getHeight());
            // The animation is started in a posted runnable, reading the height again at that
            // point rather than reusing the value read before.
            mSelectedGoodsList.post(new Runnable() {
                @Override
                public void run() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "caeecf802a81732845dcb6f1a424c4e2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "caeecf802a81732845dcb6f1a424c4e2");
                        return;
                    }
                    // Example: for a 600px panel the offset runs from 600 to 0, over
                    // ValueAnimator's default duration, and is applied to both the panel and the
                    // title bar.
                    ValueAnimator untransAnimator = ValueAnimator.ofFloat(mSelectedGoodsList.getHeight(), 0);
                    untransAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Object[] objArr3 = {animation};
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "1a83aba79e8e90a0c259fa454b4783c5", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "1a83aba79e8e90a0c259fa454b4783c5");
                                return;
                            }
                            mSelectedGoodsList.setTranslationY((float) animation.getAnimatedValue());
                            mTopTitleFrameLayout.setTranslationY((float) animation.getAnimatedValue());
                        }
                    });
                    untransAnimator.start();
                    // The backdrop and the count text's selected state are switched on as the
                    // slide starts.
                    mSelectedGoodsBg.setVisibility(View.VISIBLE);
                    mSelectedGoodsDesc.setSelected(true);
                }
            });
        }
    }

    /**
     * 隐藏选中商品列表
     */
    public final void hideSelectedList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3107aa5a4b8499d88abe7f35d49db937", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3107aa5a4b8499d88abe7f35d49db937");
            return;
        }
        // Visibility is cleared before the animation runs, so a back press or a count tap during
        // the slide already treats the panel as closed.
        selectedListVisible = false;
        // Reverse of showSelectedList: the offset grows from 0 to the panel height.
        ValueAnimator transAnimator = ValueAnimator.ofFloat(0, mSelectedGoodsList.getHeight());
        transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object[] objArr2 = {animation};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "95e35be42b26a5bea06f32260934f1a7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "95e35be42b26a5bea06f32260934f1a7");
                    return;
                }
                mSelectedGoodsList.setTranslationY((float) animation.getAnimatedValue());
                mTopTitleFrameLayout.setTranslationY((float) animation.getAnimatedValue());
            }
        });
        transAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Object[] objArr2 = {animation};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "d0a74e73618c467144fdac4e6b1ee346", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "d0a74e73618c467144fdac4e6b1ee346");
                    return;
                }
                super.onAnimationEnd(animation);
                // The views are hidden only when the slide ends, so they stay visible while they
                // move.
                mTopTitleFrameLayout.setVisibility(View.GONE);
                mSelectedGoodsList.setVisibility(View.GONE);
                mSelectedGoodsBg.setVisibility(View.GONE);
                // Redraws the goods list so its rows match any changes made in the panel while it
                // was open.
                goodsAdapter.notifyDataSetChanged();
                mSelectedGoodsDesc.setSelected(false);
            }
        });
        transAnimator.start();
    }

    /**
     * Adds a spu unless its id is already chosen. Only a real addition updates the count text. The
     * category count step below then runs.
     */
    private void addSelectedSpu(WmProductSpuVo spu) {
        Object[] objArr = {spu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "477e9bdbdb9b76bf9ade086868da0675", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "477e9bdbdb9b76bf9ade086868da0675");
            return;
        }
        if (!selectedSpuIds.contains(spu.id)) {
            selectedSpus.add(spu);
            selectedSpuIds.add(spu.id);

            updateSelectedDesc();
        }

        // The category with the spu's valid tag id gets its recommend count raised by one. If no
        // category matches, the count step is skipped.
        WmProductTagVo category = categoryAdapter.findTagById(spu.getValidTagID());
        if (category != null) {
            category.recommendSpuCount++;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the spu by id in selectedSpuIds and removes the entry at that index from both lists.
     * The size check keeps the index inside selectedSpus.
     */
    private void removeSelectedSpu(WmProductSpuVo spu) {
        Object[] objArr = {spu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a3619d49f81f4f90c91da7ec1786aae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a3619d49f81f4f90c91da7ec1786aae");
            return;
        }

        int selectedIdIndex = selectedSpuIds.indexOf(spu.id);
        if (selectedIdIndex >= 0 && selectedSpus.size() > selectedIdIndex) {
            selectedSpus.remove(selectedIdIndex);
            selectedSpuIds.remove(spu.id);
            goodsAdapter.notifyDataSetChanged();
            updateSelectedDesc();
        }

        // When exactly one item is left, the panel title is hidden, since it is shown only for two
        // or more.
        if (selectedSpus.size() == 1) {
            mTopTitleFrameLayout.setVisibility(View.GONE);
        }

        WmProductTagVo category = categoryAdapter.findTagById(spu.getValidTagID());
        if (category != null) {
            // The category's recommend count drops by one but not below zero. Example: a count of
            // 0 stays 0.
            category.recommendSpuCount = category.recommendSpuCount > 0 ? category.recommendSpuCount - 1 : 0;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * return true代表处理事件，false代表未处理事件
     */
    public final boolean handleBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6dd90eb2c7facc22d22bc1af668183ba", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6dd90eb2c7facc22d22bc1af668183ba");
        } else {
            // When the panel is open, the back press closes it and is consumed. Otherwise the
            // caller handles the press.
            if (selectedListVisible) {
                hideSelectedList();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * A tap on the backdrop behind the open panel closes it.
     */
    @OnClick(R.id.list_selected_goods_bg)
    public void onListBgClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdb8b6ae2bbfee082c3a27999aab4b6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdb8b6ae2bbfee082c3a27999aab4b6c");
            return;
        }
        hideSelectedList();
    }

    /**
     * Does nothing when nothing is chosen. Otherwise each tap opens or closes the panel, based on
     * selectedListVisible.
     */
    @OnClick(R.id.tv_selected_goods_count)
    public void onSelectedGoodsDescClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "929dcb550641d34980b91a9057a9db46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "929dcb550641d34980b91a9057a9db46");
        } else if (CollectionUtils2.isEmpty(selectedSpus)) {
        } else {
            if (selectedListVisible) {
                hideSelectedList();
            } else {
                showSelectedList();
            }
        }
    }

    /**
     * Passes the controller's own selectedSpus object, so later changes to the selection show
     * through the reference the callback holds. Without a callback set, the tap does nothing.
     */
    @OnClick(R.id.btn_confirm_goods)
    public void confirmGoods() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "586fd22b0477426b3051513f221fb64b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "586fd22b0477426b3051513f221fb64b");
        } else if (selectionCallback != null) {
            selectionCallback.onConfirm(selectedSpus);
        }
    }

    /**
     * The builder must supply the activity, data source, limits, mode and root view. Nothing is
     * loaded here: the caller starts loading with loadCategories.
     */
    public SelectGoodsViewController(SelectGoodsControllerBuilder builder) {

        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc92bfd0dae2e6f16e41da38e993fc9a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc92bfd0dae2e6f16e41da38e993fc9a");
        } else {

        // All builder values are stored before setupViews, because the adapters built there read
        // activity and bossMode.
        activity = builder.getActivity();
        dataSource = builder.getDataSource();
        minCount = builder.getMinCount();
        maxCount = builder.getMaxCount();
        bossMode = builder.isBossMode();
        View view = builder.getView();
        setupViews(view);
    }
    }

    /**
     * Can be set at any time before confirm is tapped. A later call replaces the earlier callback.
     */
    public final void setSelectionCallback(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    /**
     * Contract between the adapters and this controller. The adapters report checks and ask
     * whether an id is chosen, and the controller keeps the only selection state.
     */
    public interface SpuSelectListener {

        /**
         * 选中/取消选中商品的回调
         */
        boolean onSpuChecked(WmProductSpuVo spu, boolean checked);

        /**
         * 检查商品是否选中
         */
        boolean isSpuSelected(long spuId);

        /**
         * Replaces the whole selection with the given list, in its order.
         */
        void onSpusReplaced(List<WmProductSpuVo> spus);
    }

    /**
     * Receives the chosen goods when the confirm button is tapped.
     */
    public interface SelectionCallback {
        void onConfirm(ArrayList<WmProductSpuVo> selectedSpu);
    }
}
