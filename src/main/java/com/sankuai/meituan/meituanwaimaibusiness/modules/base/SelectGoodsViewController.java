/*
 * Drives a goods picker: a category list chooses which goods are loaded, page by page, into a
 * goods list, and a bottom panel shows what has been picked so far. The builder supplies the
 * activity, data source, selection limits and container view, and views are bound in the
 * constructor, but nothing loads until loadCategories is called. One SpuSelectionListener is
 * shared by the goods adapter and the selected-goods adapter, so both read and change the same
 * selectedSpus and selectedIds lists, and each change also updates the matching category's count.
 * The confirm button is enabled only once the minimum is reached, and confirming hands the
 * selection to the ConfirmListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend.BossGoodsSelectAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend.SelectedGoodsAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.GoodsSpuResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.SelectGoodsCategoryResponse;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.emptyview.EmptyCategoryView;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.decoration.bossrecommend.BossCategoryAdapter;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.util.TagPathFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class SelectGoodsViewController {
    /**
     * Page number that loadGoods treats as a fresh load: it shows progress, replaces the goods
     * list and resets the page counter, while any other page is appended.
     */
    private static final int FIRST_PAGE = 1;
    @BindView(R.id.btn_submit)
    public View mBossSelectContainer;

    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.guideline_top)
    public PullToRefreshView mPullToRefreshView;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.cl_img_container)
    public Button mSelectedGoodsConfirm;
    @BindView(R.id.poster_container)
    public View mSelectedGoodsBg;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.guideline_bottom)
    public EmptyRecyclerView mListGoods;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.guideline_left)
    public EmptyRecyclerView mListGoodsCategory;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.guideline_right)
    public TextView mTxtFoodcategoryName;
    @BindView(R.id.preview_container)
    public EmptyView mGoodsEmpty;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.blank)
    public EmptyCategoryView mEmptyCategoryView;
    @BindView(R.id.poster_preview_layout)
    public RecyclerView mSelectedGoodsList;
    @BindView(R.id.image_food)
    public TextView mSelectedGoodsDesc;
    @NonNull
    private BaseActivity activity;
    @NonNull
    private ArrayList<WmProductSpuVo> selectedSpus = new ArrayList<>();
    private List<Long> selectedIds = new ArrayList<>();
    private SelectedGoodsAdapter selectedGoodsAdapter;
    private BossGoodsSelectAdapter goodsAdapter;
    private BossCategoryAdapter categoryAdapter;
    /**
     * minSelectCount gates the confirm button in updateSelectedCount, and maxSelectCount caps
     * additions in the selection listener.
     */
    private int minSelectCount;
    private int maxSelectCount;
    private ConfirmListener confirmListener;
    /**
     * Only passed on to BossGoodsSelectAdapter.
     */
    private boolean bossMode;
    /**
     * Tracks whether the selected-goods panel is open, for the toggle click and onBackPressed.
     */
    private boolean selectedListVisible = false;
    /**
     * Number of the last goods page loaded successfully for the current category.
     */
    private int pageIndex = FIRST_PAGE;
    /**
     * Post-increment, so it returns the value from before the advance; the caller ignores the
     * result.
     */
    private static int nextPageIndex (SelectGoodsViewController selectGoodsViewController){
        return selectGoodsViewController.pageIndex++;
    }
    /**
     * Sets the counter back to FIRST_PAGE and returns it.
     */
    private static int resetPageIndex (SelectGoodsViewController selectGoodsViewController, int pageIndex){
        return selectGoodsViewController.pageIndex = FIRST_PAGE;
    }
    private static int getPageIndex (SelectGoodsViewController selectGoodsViewController){
        return selectGoodsViewController.pageIndex;
    }
    @NonNull
    private GoodsDataSource dataSource;

    /**
     * These static accessors let the anonymous listeners and callbacks below reach fields through
     * the outer instance.
     */
    private static List getSelectedIds (SelectGoodsViewController selectGoodsViewController){
        return selectGoodsViewController.selectedIds;
    }
    private static BossGoodsSelectAdapter getGoodsAdapter (SelectGoodsViewController selectGoodsViewController){
        return selectGoodsViewController.goodsAdapter;
    }
    private static BaseActivity getActivity (SelectGoodsViewController selectGoodsViewController){
        return selectGoodsViewController.activity;
    }
    private static ArrayList getSelectedSpus (SelectGoodsViewController selectGoodsViewController){
        return selectGoodsViewController.selectedSpus;
    }
    private static int getMaxSelectCount (SelectGoodsViewController selectGoodsViewController){
        return selectGoodsViewController.maxSelectCount;
    }
    private static SelectedGoodsAdapter getSelectedGoodsAdapter (SelectGoodsViewController selectGoodsViewController){
        return selectGoodsViewController.selectedGoodsAdapter;
    }
    /**
     * All settings are copied before bindViews runs, because the adapters it creates read activity
     * and bossMode.
     */
    public  SelectGoodsViewController(SelectGoodsControllerBuilder builder) {
        activity = builder.getActivity();
        dataSource = builder.getDataSource();
        maxSelectCount = builder.getMaxSelectCount();
        minSelectCount = builder.getMinSelectCount();
        bossMode = builder.isBossMode();

        View container = builder.getContainerView();

        //绑定View初始化
        bindViews(container);
    }

    /**
     * ButterKnife.bind must run first, because every later step uses the bound views; the one
     * listener built here is given to both adapters so they share a single selection.
     */
    private void bindViews(@NonNull View container) {
        ButterKnife.bind(this, container);
        initCategoryAdapter();
        SpuSelectionListener listener = new SpuSelectionListener() {
            @Override
            public boolean setSpuSelected(WmProductSpuVo spu, boolean isSelected) {
                if (isSelected) {
                    //选择操作
                    if (getSelectedSpus(SelectGoodsViewController.this).size() >= getMaxSelectCount(SelectGoodsViewController.this)) {
                        ToastUtils2.showToast(TextFormatUtils.format(com.sankuai.meituan.meituanwaimaibusiness.R.string.error_hint_selected_enough_goods_format, getMaxSelectCount(SelectGoodsViewController.this)));
                        return false;
                    } else {
                        addSpu(spu);
                        return true;
                    }
                } else {
                    // Deselection is always accepted, even for a spu not in the list; removeSpu
                    // then leaves the lists unchanged.
                    removeSpu(spu);
                    return true;
                }
            }

            @Override
            public boolean isSpuSelected(long spuId) {
                // The long is autoboxed to Long for the lookup, which scans the list.
                return getSelectedIds(SelectGoodsViewController.this).contains(spuId);
            }
        };

        setupGoodsAdapter(listener);
        mSelectedGoodsList.setLayoutManager(new LinearLayoutManager(activity));
        selectedGoodsAdapter = new SelectedGoodsAdapter(activity, listener);
        mSelectedGoodsList.setAdapter(selectedGoodsAdapter);

        initRefresh();
    }

    /**
     * Progress is hidden in doOnTerminate, so it clears on both success and error. A failed or
     * null response leaves the categories and the selection as they were.
     */
    public final void loadCategories() {
        activity.showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading);
        WMNetwork.request(
                dataSource.loadCategoryData()
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                getActivity(SelectGoodsViewController.this).hideProgress();
                            }
                        }), new ResponseCallback<SelectGoodsCategoryResponse>() {
                    private void handleCategories(SelectGoodsCategoryResponse response){
                        if(response!=null && response.isSuccess()) {
                            // After the tags are set, whatever tag the adapter reports as selected
                            // has its goods loaded; if it reports none, the goods list is not
                            // loaded.
                            SelectGoodsViewController.this.categoryAdapter.setTags(response.data.tags);
                            WmProductTagVo tag = SelectGoodsViewController.this.categoryAdapter.getSelectedTag();
                            if (tag != null) {
                                selectCategory(tag);
                            }

                            // The server's spuList replaces the local selection. Both lists are
                            // cleared together to stay parallel, and a null spuList leaves the
                            // selection empty.
                            getSelectedSpus(SelectGoodsViewController.this).clear();
                            getSelectedIds(SelectGoodsViewController.this).clear();
                            if(response.data.spuList!= null){
                                getSelectedSpus(SelectGoodsViewController.this).addAll(response.data.spuList);
                                for(WmProductSpuVo spu:response.data.spuList){
                                    getSelectedIds(SelectGoodsViewController.this).add(spu.id);
                                }
                            }
                            updateSelectedCount();
                            getSelectedGoodsAdapter(SelectGoodsViewController.this).setGoods(getSelectedSpus(SelectGoodsViewController.this));
                        }
                    }

                    @Override
                    public void onSuccess(SelectGoodsCategoryResponse response) {
                        handleCategories(response);
                    }
                }, activity.getNetWorkTag()

        );
    }

    private void initCategoryAdapter() {
        categoryAdapter = new BossCategoryAdapter(activity, null);
        mListGoodsCategory.setLayoutManager(new LinearLayoutManager(activity));
        mListGoodsCategory.setAdapter(categoryAdapter);
        mEmptyCategoryView.setAddCategoryBtnVisibility(View.GONE);
        mListGoodsCategory.setEmptyCallback(mEmptyCategoryView);
        mEmptyCategoryView.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.exfood_empty_offine_activity));

        categoryAdapter.setOnCategoryClickListener(new BossCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(WmProductTagVo tag) {
                selectCategory(tag);
            }
        });
        categoryAdapter.setOnScrollToPositionListener(new BossCategoryAdapter.OnScrollToPositionListener() {
            // Position 0 has no item above it, so no scroll is done; the cast relies on the
            // LinearLayoutManager set in initCategoryAdapter.
            public void onScrollToPosition(int position) {
                // 这是为了让分类菜单中选中分类的上一个分类置顶
                if (position > 0) {
                    ((LinearLayoutManager) mListGoodsCategory.getLayoutManager()).scrollToPositionWithOffset(position - 1, 0);
                }
            }
        });
    }

    /**
     * The tag must be set on the adapter first, because loadGoods and the title both read the
     * selected tag back from the adapter.
     */
    private void selectCategory(@NonNull WmProductTagVo tag) {
        categoryAdapter.setSelectedTag(tag);
        loadGoods(FIRST_PAGE);

        mTxtFoodcategoryName.setText(TagPathFormatter.buildTagPath(categoryAdapter.getSelectedTag()));
    }

    /**
     * The formatted count is parsed as HTML before display. With minSelectCount 3 and 2 selected,
     * the confirm button stays disabled.
     */
    public final void updateSelectedCount() {
        int selectedCount = selectedSpus.size();
        mSelectedGoodsDesc.setText(Html.fromHtml(TextFormatUtils.format(com.sankuai.meituan.meituanwaimaibusiness.R.string.selected_goods_count_format, selectedCount)));
        mSelectedGoodsConfirm.setEnabled(selectedCount >= minSelectCount);
    }

    private void loadGoods(final int pageIndex) {
        // Without a selected category nothing is requested.
        if(categoryAdapter==null || categoryAdapter.getSelectedTag()==null)
            return;

        WmProductTagVo tag = categoryAdapter.getSelectedTag();

        // Only a first-page load shows the blocking progress; later pages rely on the footer
        // indicator.
        if (pageIndex == FIRST_PAGE) {
            activity.showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading);
        }

        WMNetwork.request(
                dataSource.loadGoodsData(tag.id, pageIndex)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                getActivity(SelectGoodsViewController.this).hideProgress();
                                if (mPullToRefreshView.isHeaderRefreshing()) {
                                    mPullToRefreshView.onHeaderRefreshComplete();
                                }
                                if (mPullToRefreshView.isFooterRefreshing()) {
                                    mPullToRefreshView.onFooterRefreshComplete();
                                }
                            }
                        }), new ResponseCallback<GoodsSpuResponse>() {

                    private void handleGoods(GoodsSpuResponse response){
                        if(response!=null && response.isSuccess()) {
                            if (pageIndex == FIRST_PAGE) {
                                // A fresh load replaces the list, scrolls back to the top, resets
                                // the counter and turns footer loading back on, since an earlier
                                // short page may have turned it off.
                                getGoodsAdapter(SelectGoodsViewController.this).setGoods(response.data);
                                mListGoods.scrollToPosition(0);
                                resetPageIndex(SelectGoodsViewController.this, FIRST_PAGE);
                                mPullToRefreshView.setFooterRefreshale(true);
                            } else {
                                // The counter advances only here, after a later page succeeds, so
                                // a failed footer load asks for the same page next time.
                                nextPageIndex(SelectGoodsViewController.this);
                                getGoodsAdapter(SelectGoodsViewController.this).appendGoods(response.data);
                            }

                            //不满页
                            if (response.data == null || response.data.size() < 20) {
                                if (getGoodsAdapter(SelectGoodsViewController.this).getItemCount() > 0) {
                                    getGoodsAdapter(SelectGoodsViewController.this).addGoods(null);
                                }
                                mPullToRefreshView.setFooterRefreshale(false);
                            }
                        }
                    }


                    @Override
                    public void onSuccess(GoodsSpuResponse response) {
                        handleGoods(response);
                    }
                }, activity.getNetWorkTag());
    }

    private void removeSpu(WmProductSpuVo data) {
        // The index must be read before removal; the id is then removed by value, because the long
        // boxes to Long and selects remove(Object), not remove(int).
        int index = selectedIds.indexOf(data.id);

        if (index >= 0 && selectedSpus.size() > index) {
            selectedSpus.remove(index);
            selectedIds.remove(data.id);
            updateSelectedCount();
        }

        //更新所属分类的已选数量
        WmProductTagVo tag = categoryAdapter.findTagById(data.getValidTagID());
        if (tag != null) {
            tag.recommendSpuCount = tag.recommendSpuCount > 0 ? tag.recommendSpuCount - 1 : 0;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    //添加已选商品并增加所属分类的已选数量
    private void addSpu(WmProductSpuVo spu) {
        // An id already selected is not added again, so the lists keep no duplicates.
        if (!this.selectedIds.contains(spu.id)) {
            this.selectedSpus.add(spu);
            this.selectedIds.add(spu.id);
            updateSelectedCount();
        }

        //更新所属分类的已选数量
        WmProductTagVo tag = categoryAdapter.findTagById(spu.getValidTagID());
        if (tag != null) {
            tag.recommendSpuCount++;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A header pull reloads the current category from page 1; a footer pull asks for the next
     * page.
     */
    private void initRefresh() {
        mPullToRefreshView.setHeaderRefreshable(true);
        mPullToRefreshView.setFooterRefreshale(true);

        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                loadGoods(FIRST_PAGE);
            }
        });

        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // The page after the counter is requested, so after page 1 the next request asks
                // for page 2. The counter advances only when that page loads successfully.
                loadGoods(getPageIndex(SelectGoodsViewController.this) + 1);
            }
        });
    }

    /**
     * The goods list shows mGoodsEmpty when the adapter has no rows, and uses the same image and
     * text as the empty category list.
     */
    private void setupGoodsAdapter(SpuSelectionListener listener) {
        goodsAdapter = new BossGoodsSelectAdapter(activity, bossMode);
        mListGoods.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mListGoods.setAdapter(goodsAdapter);
        goodsAdapter.setSelectListener(listener);
        mListGoods.setEmptyCallback(mGoodsEmpty);
        mGoodsEmpty.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, TextFormatUtils.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.exfood_empty_offine_activity));
    }

    /**
     * Tapping the dimmed background closes the panel.
     */
    @OnClick(R.id.bg_modal_inner)
    public void onListBgClicked() {
        hideSelectedList();
    }

    @OnClick(R.id.image_food)
    public void onSelectedGoodsDescClicked() {
        // With nothing selected the panel never opens, and a click does nothing.
        if (CollectionUtils2.isEmpty(selectedSpus)) {
            return;
        }

        if (selectedListVisible) {
            hideSelectedList();
        } else {
            showSelectedList();
        }
    }

    /**
     * The list starts pushed down by its own height; post waits until layout has run, so the
     * animation uses the measured height and slides the list up to offset 0.
     */
    private void showSelectedList() {
        if (selectedSpus.size() > 0) {
            selectedListVisible = true;
            mSelectedGoodsList.setVisibility(View.VISIBLE);
            // The panel is refilled from the current selection each time it opens.
            selectedGoodsAdapter.setGoods(selectedSpus);
            mSelectedGoodsList.setTranslationY(mSelectedGoodsList.getHeight());
            mSelectedGoodsList.post(new Runnable() {
                @Override
                public void run() {
                    ValueAnimator anim = ValueAnimator.ofFloat(mSelectedGoodsList.getHeight(), 0);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            mSelectedGoodsList.setTranslationY(value);
                        }
                    });
                    anim.start();
                    mSelectedGoodsBg.setVisibility(View.VISIBLE);
                    mSelectedGoodsDesc.setSelected(true);
                }
            });
        }
    }

    /**
     * The reverse of showSelectedList: the list slides down by its height, and only when the
     * animation ends are the list and background hidden.
     */
    public final void hideSelectedList() {
        selectedListVisible = false;
        ValueAnimator anim = ValueAnimator.ofFloat(0, mSelectedGoodsList.getHeight());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mSelectedGoodsList.setTranslationY(value);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mSelectedGoodsList.setVisibility(View.GONE);
                mSelectedGoodsBg.setVisibility(View.GONE);
                // The goods rows are redrawn after the panel closes, because picks may have been
                // removed in the panel through the shared listener.
                goodsAdapter.notifyDataSetChanged();
                mSelectedGoodsDesc.setSelected(false);
            }
        });
        anim.start();
    }

    /**
     * Returns true when the press only closed the panel, so the caller should not handle it
     * further; returns false otherwise.
     */
    public final boolean onBackPressed() {
        if (selectedListVisible) {
            hideSelectedList();
            return true;
        }
        return false;
    }

    @OnClick(com.sankuai.meituan.meituanwaimaibusiness.R.id.cl_img_container)
    public void confirmGoods() {
        if (confirmListener != null) {
            confirmListener.onConfirm(selectedSpus);
        }
    }

    public final void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * loadGoodsData gets the selected tag's id and a page number starting at FIRST_PAGE.
     */
    public interface GoodsDataSource {
        Observable<SelectGoodsCategoryResponse> loadCategoryData();

        Observable<GoodsSpuResponse> loadGoodsData(long categoryId, int page);
    }

    /**
     * Receives the current selection when the confirm button is clicked.
     */
    public interface ConfirmListener {
        void onConfirm(ArrayList<WmProductSpuVo> selected);
    }

    /**
     * setSpuSelected returns whether the change was accepted, and isSpuSelected answers from the
     * shared id list.
     */
    public interface SpuSelectionListener {
        boolean setSpuSelected(WmProductSpuVo spu, boolean isSelected);
        boolean isSpuSelected(long spuId);
    }
}
